/*
 * Inflates a layout resource using the parent's context and layout params while leaving the new
 * view unattached.
 */
package app.ui.inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflateKt {
    public static final View inflate(ViewGroup parent, int layoutResId) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false keeps the view out of parent, so the caller must add it.
        return layoutInflater.inflate(layoutResId, parent, false);
    }

}
