/*
 * Connects an EnvActivity to its layout. The constructor finds the OK button, the URL field and
 * its layout, the environment radio group and the current-environment text, stores them in the
 * activity's fields, and sends OK clicks to onBtnOkClick. unbind clears those fields, removes the
 * click listener and then lets the base class clear its own bindings. Each binding is meant to be
 * unbound once, and a second unbind throws.
 */
package br.com.renrozo.phonecorp.old.app.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.view.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds EnvActivity's views and forwards OK clicks to onBtnOkClick.
 */
public class EnvActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnvActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewBtnOk;

  public EnvActivity_ViewBinding(EnvActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EnvActivity_ViewBinding(final EnvActivity target, View source) {
    // The base class binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if btn_ok is missing from the layout. The description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled a posted
    // message, so a double tap calls onBtnOkClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClick();
      }
    });
    target.editUrl = Utils.findRequiredViewAsType(source, R.id.edit_url, "field 'editUrl'", AppCompatEditText.class);
    target.editUrlLayout = Utils.findRequiredViewAsType(source, R.id.edit_url_layout, "field 'editUrlLayout'", TextInputLayout.class);
    target.rgEnv = Utils.findRequiredViewAsType(source, R.id.rg_env, "field 'rgEnv'", RadioGroup.class);
    target.textCurrent = Utils.findRequiredViewAsType(source, R.id.text_current, "field 'textCurrent'", TextView.class);
  }

  @Override
  public void unbind() {
    EnvActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.editUrl = null;
    target.editUrlLayout = null;
    target.rgEnv = null;
    target.textCurrent = null;

    // The anonymous listener holds the activity, so removing it stops the button from keeping the
    // activity alive.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
