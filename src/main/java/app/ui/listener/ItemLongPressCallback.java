/*
 * Callback for a long press on a list item, receiving the adapter, the target view and its
 * position.
 */
package app.ui.listener;

import android.view.View;

import app.ui.ItemAdapter;

public interface ItemLongPressCallback {
    /**
     * <p>长按列表项回调</p>
     *
     * @param targetView 目标视图
     */
    boolean onLongPress(ItemAdapter adapter, View targetView, int position);
}
