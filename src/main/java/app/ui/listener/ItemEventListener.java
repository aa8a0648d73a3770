/*
 * Callback for an event on a list item, given its adapter, view and position.
 */
package app.ui.listener;

import android.view.View;

import app.ui.ItemAdapter;

public interface ItemEventListener {
    void onItemEvent(ItemAdapter adapter, View view, int position);
}
