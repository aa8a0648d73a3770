package app.ui.recycler;

public class ItemHost {
    public final void setPosition(int position) {
        throw null;
    }
}
