/*
 * Fills BaseActivity's optional toolbar field by looking up its id in a view, and nulls it again
 * on unbind.
 */
package br.com.renrozo.phonecorp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import br.com.renrozo.phonecorp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds BaseActivity's toolbar, when the screen has one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without a source view, the window's decor view is searched, so the whole screen is covered.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
