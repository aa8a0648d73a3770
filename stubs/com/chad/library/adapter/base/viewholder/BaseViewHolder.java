// Stand-in for the list-adapter library's view holder, which no registry serves: a plain
// RecyclerView.ViewHolder over the item view.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No getView or setText helpers here, unlike the library's holder.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
