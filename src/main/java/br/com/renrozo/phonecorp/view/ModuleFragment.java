/*
 * Serves as the base for the screens ModuleActivity hosts. Subclasses supply a module id and an
 * icon, and inherit a visibility hook, error handling and a progress dialog. setUserVisibleHint
 * uses first, onMainScreen and shouldPreLoad to run onFirstVisible once and onVisibilityChange on
 * each hint while an activity is attached.
 */
package br.com.renrozo.phonecorp.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.common.exception.OutdatedException;
import br.com.renrozo.phonecorp.common.exception.PhonecorpException;
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException;
import br.com.renrozo.phonecorp.old.util.AppUtils;
import br.com.renrozo.phonecorp.old.util.DialogUtils;
import br.com.renrozo.phonecorp.util.firebase.CrashlyticsUtil;

@SuppressWarnings("EmptyMethod")
public abstract class ModuleFragment extends Fragment {

    /**
     * Public and settable from outside; hints set it true for a fragment that is not on the main
     * screen, and the first visible hint clears it.
     */
    public boolean shouldPreLoad = false;
    private boolean onMainScreen = false;
    private boolean first = true;
    public abstract String getModuleId();
    public abstract int getIconResource();

    public void dismissRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before attach is dropped entirely, including the onVisibilityChange
        // call.
        if (getActivity() == null) return;

        // Example: with onMainScreen false, the false hint from onCreate sets shouldPreLoad true;
        // the first true hint then runs onFirstVisible and clears it. Every later hint, visible or
        // not, sets it true again off the main screen.
        if (isVisibleToUser && first) {
            onFirstVisible();
            first = false;
            shouldPreLoad = false;
        } else if (!onMainScreen)
            shouldPreLoad = true;

        onVisibilityChange(isVisibleToUser);
    }

    protected void onFirstVisible() {
    }

    protected void onVisibilityChange(boolean isVisibleToUser) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach reports this subclass's class name as the current screen to the crash
        // reporter.
        CrashlyticsUtil.setScreen(this.getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends an initial false hint through the logic above, so shouldPreLoad is settled before
        // the fragment is first shown.
        setUserVisibleHint(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void handleError(String message) {
        DialogUtils.getInstance().showOkDialog(getContext(), getString(R.string.warning), message);
    }

    public void setShouldPreLoad(boolean shouldPreLoad) {
        this.shouldPreLoad = shouldPreLoad;
    }

    public void setOnMainScreen() {
        onMainScreen = true;
    }

    protected void showProgress(Boolean show) {
        if(show)
            br.com.renrozo.phonecorp.util.DialogUtils.init().showProgress(getActivity(),getString(R.string.wait_please));
        else
            br.com.renrozo.phonecorp.util.DialogUtils.init().dismissProgress();
    }

    /**
     * UnauthorizedException logs the user out, OutdatedException asks for an update, and any other
     * error shows its message in a warning dialog.
     */
    protected void observeError(PhonecorpException e) {
        if(e instanceof UnauthorizedException)
            AppUtils.logout(getActivity());
        else if (e instanceof OutdatedException)
            DialogUtils.getInstance().showUpdateDialog(getContext(), getString(R.string.error_update));
        else
            DialogUtils.getInstance().showOkDialog(getContext(), getString(R.string.warning), e.getMessage());
    }
}
