/*
 * Base type carrying an item position in a public field that setPosition overwrites without
 * checks.
 */
package app.ui.recycler;

public class ItemHost {
    public int position;

    public final void setPosition(int position) {
        this.position = position;
    }
}
