/*
 * Callback for a click on a list item, given its adapter, view and position.
 */
package app.ui.listener;

import android.view.View;

import app.ui.ItemAdapter;

public interface ItemClickListener {
    void onItemClick(ItemAdapter<?, ?> adapter, View view, int position);
}
