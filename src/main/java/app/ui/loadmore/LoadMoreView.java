/*
 * Abstract load-more footer: subclasses create its view under a parent, then convert binds a
 * holder at a position to the current LoadState.
 */
package app.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LoadMoreView {
    public abstract View createView(ViewGroup parent);
    public abstract void convert(BaseViewHolder helper, int position, LoadState state);
}
