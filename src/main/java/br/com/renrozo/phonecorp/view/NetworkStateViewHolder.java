package br.com.renrozo.phonecorp.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row at the end of a list while its next page loads (layout item_list_loading).
 */
public class NetworkStateViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_LOADING = 1;

    public NetworkStateViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
