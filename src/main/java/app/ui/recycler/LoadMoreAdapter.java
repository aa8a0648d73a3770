/*
 * Keeps the load-more footer's view and state; refresh moves the state to Loading and reset
 * returns it to Complete, the initial value.
 */
package app.ui.recycler;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.loadmore.LoadMoreView;
import app.ui.loadmore.LoadState;
import app.ui.loadmore.SimpleLoadMoreView;

public class LoadMoreAdapter {
    private LoadState loadState = LoadState.Complete;
    private LoadMoreView loadMoreView;

    public final LoadState getLoadState() {
        return loadState;
    }

    public final void setFooter(int layoutResId) {
        // Each call replaces the footer with a new SimpleLoadMoreView for the layout.
        loadMoreView = new SimpleLoadMoreView(layoutResId);
    }

    public final void bindHolder(BaseViewHolder holder) {
        // setFooter must have run first, because loadMoreView starts null; the current loadState
        // is passed so the footer draws the matching state.
        loadMoreView.convert(holder, holder.getAdapterPosition(), loadState);
    }

    public final boolean isLoading() {
        // True only between refresh and the next reset, as no method here sets Fail or End.
        return loadState == LoadState.Loading;
    }

    public final void reset() {
        loadState = LoadState.Complete;
    }

    public final LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public final void refresh() {
        loadState = LoadState.Loading;
    }
}
