/*
 * Connects ModuleActivity's annotated fields to views found in the given source, which by default
 * is the window's decor view. Clicks on the filter button go through a debouncing listener to
 * onFilterClicked. Every lookup is required, so a missing view or wrong type fails during
 * construction. unbind nulls the three fields, detaches the click listener and then lets the base
 * class clear its own bindings; a second call throws IllegalStateException.
 */
package br.com.renrozo.phonecorp.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.view.components.PodcastOverlay;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModuleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModuleActivity target;

  /**
   * Kept so that unbind can remove the click listener from the filter button.
   */
  private View view7f0a015b;

  public ModuleActivity_ViewBinding(ModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModuleActivity_ViewBinding(final ModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onFilterClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", AppCompatImageButton.class);
    view7f0a015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.podcastOverlay = Utils.findRequiredViewAsType(source, R.id.podcast_overlay, "field 'podcastOverlay'", PodcastOverlay.class);
  }

  @Override
  public void unbind() {
    ModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFilter = null;
    target.tvTitle = null;
    target.podcastOverlay = null;

    view7f0a015b.setOnClickListener(null);
    view7f0a015b = null;

    super.unbind();
  }
}
