package app.device.identity.store.reader;

import android.content.Context;

import app.device.identity.store.global.ConfigHolder;
import app.device.identity.store.provider.IdReader;
import app.device.identity.store.storage.SettingsStore;

public final class IdReaderFactory {

    private IdReaderFactory() {
    }

    /** A reader of the tid that the gateway's tid call stored. */
    public static IdReader create(Context context) {
        // The mode is read at each call; the result is null until a tid has been stored.
        return ctx -> SettingsStore.open(ConfigHolder.get().getMode()).get("tid");
    }
}
