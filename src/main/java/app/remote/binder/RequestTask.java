/*
 * Finds a binder service by name by asking each registered BinderLookup in turn, and wraps the
 * first non-null binder with the given factory.
 */
package app.remote.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按名称查找 binder 服务：依次询问登记的 BinderLookup，找到后用 InterfaceFactory 包装
 */
public final class RequestTask {

    /**
     * Copy-on-write, so lookups can be registered while a search is iterating.
     */
    public static final List<BinderLookup> lookups = new CopyOnWriteArrayList<>();

    private RequestTask() {
    }

    public static void registerLookup(BinderLookup lookup) {
        // Null lookups and lookups equal to one already registered are ignored.
        if (lookup != null && !lookups.contains(lookup)) {
            lookups.add(lookup);
        }
    }

    public static IInterface obtainService(Context context, String name, InterfaceFactory factory) {
        for (BinderLookup lookup : lookups) {
            IBinder binder = lookup.resolve(context, name);
            if (binder != null) {
                return factory.create(binder);
            }
        }
        // Returns null when no lookup knows the name.
        return null;
    }

    public interface BinderLookup {
        IBinder resolve(Context context, String name);
    }

    public interface InterfaceFactory {
        IInterface create(IBinder binder);
    }
}
