/*
 * Callback for a long click on a list item, given its adapter, view and position, returning a
 * boolean.
 */
package app.ui.listener;

import android.view.View;

import app.ui.ItemAdapter;

public interface ItemLongClickListener {
    boolean onLongClick(ItemAdapter adapter, View view, int position);
}
