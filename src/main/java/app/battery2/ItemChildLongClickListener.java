package app.battery2;

import android.content.Context;

import app.core.util.AnalyticsEvents;

/**
 * Gives the battery logs the app context that the start hands over.
 */
public final class ItemChildLongClickListener {

    public static final ItemChildLongClickListener INSTANCE = new ItemChildLongClickListener();

    private ItemChildLongClickListener() {
    }

    /**
     * Null until AnalyticsEvents.init has run in SecurityApp.onCreate.
     */
    public Context getContext() {
        return AnalyticsEvents.getContext();
    }
}
