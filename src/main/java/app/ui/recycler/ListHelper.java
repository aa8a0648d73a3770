package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>Provides helper methods for RecyclerView.</p>
 * <p>提供 RecyclerView 的辅助方法。</p>
 */
public class ListHelper {
    public final void onViewHolder(BaseViewHolder holder) {
        throw null;
    }

    public final void attach(RecyclerView recyclerView) {
        throw null;
    }
}
