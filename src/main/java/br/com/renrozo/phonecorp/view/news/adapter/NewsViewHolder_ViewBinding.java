/*
 * Looks up each view of a NewsViewHolder in the item view and stores it in the holder's fields,
 * then clears those fields on unbind. Every view except tvHighlighted is required, and its lookup
 * throws if the view is missing. tvHighlighted may be absent and then stays null.
 */
package br.com.renrozo.phonecorp.view.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.renrozo.compal.R;
import br.com.renrozo.phonecorp.view.components.ReactionsPanel;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  @UiThread
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing or the view has another
    // type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    target.reactionsPanel = Utils.findRequiredViewAsType(source, R.id.reactions_panel, "field 'reactionsPanel'", ReactionsPanel.class);
    target.tvHighlighted = Utils.findOptionalViewAsType(source, R.id.tv_highlighted, "field 'tvHighlighted'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsViewHolder target = this.target;
    // Unbinding works only once; a second call throws because the target is already cleared.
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
