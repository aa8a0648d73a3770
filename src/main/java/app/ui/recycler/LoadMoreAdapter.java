package app.ui.recycler;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.loadmore.LoadMoreView;
import app.ui.loadmore.LoadState;

public class LoadMoreAdapter {
    public final LoadState getLoadState() {
        throw null;
    }

    public final void setFooter(int layoutResId) {
        throw null;
    }

    public final void bindHolder(BaseViewHolder holder) {
        throw null;
    }

    public final boolean isLoading() {
        throw null;
    }

    public final void reset() {
        throw null;
    }

    public final LoadMoreView getLoadMoreView() {
        throw null;
    }

    public final void refresh() {
        throw null;
    }
}
