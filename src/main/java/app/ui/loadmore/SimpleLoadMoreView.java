/*
 * Load-more footer whose layout is inflated from the resource id given at construction. In the
 * Complete state convert sets the whole item view to GONE, so it takes no space. In every other
 * state the view is shown.
 */
package app.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.inflate.ViewInflateKt;

/**
 * 默认的加载更多视图：加载完成时隐藏，其余状态显示
 */
public class SimpleLoadMoreView extends LoadMoreView {

    private final int layoutResId;

    public SimpleLoadMoreView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View createView(ViewGroup parent) {
        return ViewInflateKt.inflate(parent, layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, int position, LoadState state) {
        helper.itemView.setVisibility(state == LoadState.Complete ? View.GONE : View.VISIBLE);
    }
}
