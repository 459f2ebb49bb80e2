package br.com.renrozo.phonecorp.view;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.common.exception.OutdatedException;
import br.com.renrozo.phonecorp.common.exception.PhonecorpException;
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException;
import br.com.renrozo.phonecorp.old.util.AppUtils;
import br.com.renrozo.phonecorp.old.util.DialogUtils;

import butterknife.BindView;

/**
 * What the app's screens share: the toolbar, a progress shown over the content, the handling of
 * the server's errors, and a call when the app comes back from the background. Subclasses set
 * their own content view (getLayoutId), then bind their views with ButterKnife.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** How many of the app's screens are started; 0 means the app is in the background. */
    private static int started = 0;
    private static boolean inBackground = false;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private View progress;

    public abstract int getLayoutId();

    @Override
    protected void onStart() {
        super.onStart();
        if (started++ == 0 && inBackground) {
            inBackground = false;
            onReturnToForeground();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--started == 0 && !isChangingConfigurations()) {
            inBackground = true;
        }
    }

    /**
     * Called when the app comes back from the background to this screen.
     */
    protected void onReturnToForeground() {
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    public void setToolbar(String title) {
        if (toolbar != null) {
            setToolbar(toolbar);
        }
        setTitle(title);
    }

    public void showProgress(boolean show) {
        ViewGroup content = findViewById(android.R.id.content);
        if (show && progress == null) {
            FrameLayout overlay = new FrameLayout(this);
            overlay.setClickable(true);
            overlay.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            content.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            progress = overlay;
        } else if (!show && progress != null) {
            content.removeView(progress);
            progress = null;
        }
    }

    /**
     * An unauthorized error logs out and an outdated app is asked to update. Anything else shows
     * its message.
     */
    public void observeError(PhonecorpException e) {
        if (e instanceof UnauthorizedException)
            AppUtils.logout(this);
        else if (e instanceof OutdatedException)
            DialogUtils.getInstance().showUpdateDialog(this, getString(R.string.error_update));
        else
            DialogUtils.getInstance().showOkDialog(this, getString(R.string.warning), e.getMessage());
    }

    public void openBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
