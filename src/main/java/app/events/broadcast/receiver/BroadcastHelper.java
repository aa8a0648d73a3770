package app.events.broadcast.receiver;

import android.content.Context;

public class BroadcastHelper {

    public static void initialize(Context context) {}
}
