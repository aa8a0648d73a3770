/*
 * Lets a grid ask how many spans the item at a position with a given view type occupies.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
