/*
 * Connects a VideosViewHolder to its views. The constructor looks each one up by id in source and
 * stores it in the holder's fields, and unbind sets those fields back to null.
 */
package br.com.renrozo.phonecorp.view.videos.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.renrozo.compal.R;
import br.com.renrozo.phonecorp.view.components.ReactionsPanel;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideosViewHolder_ViewBinding implements Unbinder {
  private VideosViewHolder target;

  @UiThread
  public VideosViewHolder_ViewBinding(VideosViewHolder target, View source) {
    this.target = target;

    // The first five views are required, and a missing one makes the lookup throw; tvHighlighted
    // is optional and is left null when the layout lacks it.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    target.reactionsPanel = Utils.findRequiredViewAsType(source, R.id.reactions_panel, "field 'reactionsPanel'", ReactionsPanel.class);
    target.tvHighlighted = Utils.findOptionalViewAsType(source, R.id.tv_highlighted, "field 'tvHighlighted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.ivPlay = null;
    target.reactionsPanel = null;
    target.tvHighlighted = null;
  }
}
