/*
 * Records the adapter position of a view holder inside an attached RecyclerView.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>Provides helper methods for RecyclerView.</p>
 * <p>提供 RecyclerView 的辅助方法。</p>
 */
public class ListHelper {
    public RecyclerView recyclerView;
    /**
     * Stays at NO_POSITION until onViewHolder runs, and becomes NO_POSITION again when the
     * holder's view has no adapter position.
     */
    public int position = RecyclerView.NO_POSITION;

    public final void onViewHolder(BaseViewHolder holder) {
        // attach must be called first, since recyclerView is null until then and this call would
        // throw.
        position = recyclerView.getChildAdapterPosition(holder.itemView);
    }

    public final void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
