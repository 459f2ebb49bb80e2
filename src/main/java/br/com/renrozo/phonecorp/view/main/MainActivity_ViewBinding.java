/*
 * Looks up MainActivity's views by id in a root view, stores them in the activity's fields and
 * wires the filter button to onFilterClicked. unbind reverses this: it clears those fields,
 * detaches the click listener and then lets the base class unbind its own. A binding can be
 * unbound once; a second call throws.
 */
package br.com.renrozo.phonecorp.view.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.common.PhonecorpViewPager;
import br.com.renrozo.phonecorp.view.BaseActivity_ViewBinding;
import br.com.renrozo.phonecorp.view.components.PodcastOverlay;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's tabs, pager, title, filter button and podcast overlay, and forwards filter
 * clicks to onFilterClicked.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewIvMainFilter;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabModules = Utils.findRequiredViewAsType(source, R.id.tab_modules, "field 'tabModules'", TabLayout.class);
    target.pagerModules = Utils.findRequiredViewAsType(source, R.id.pager_modules, "field 'pagerModules'", PhonecorpViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_main_filter, "field 'ivMainFilter' and method 'onFilterClicked'");
    target.ivMainFilter = Utils.castView(view, R.id.iv_main_filter, "field 'ivMainFilter'", AppCompatImageButton.class);
    viewIvMainFilter = view;
    // The debouncing listener drops further clicks until the handled one has settled, so a double
    // tap does not run onFilterClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.podcastOverlay = Utils.findRequiredViewAsType(source, R.id.podcast_overlay, "field 'podcastOverlay'", PodcastOverlay.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind finds null and throws.
    this.target = null;

    target.tabModules = null;
    target.pagerModules = null;
    target.tvTitle = null;
    target.ivMainFilter = null;
    target.podcastOverlay = null;

    viewIvMainFilter.setOnClickListener(null);
    viewIvMainFilter = null;

    super.unbind();
  }
}
