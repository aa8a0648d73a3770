/*
 * Tests for RemotePreferences, which reads and writes named preference files through a binder
 * service, and for PrefsHelper, which works on the app's own SharedPreferences. Values written
 * through the binder land in the ordinary preferences file of that name. Without a service, puts
 * fail and gets fall back to reading the file directly. RemotePreferences caches its binder in a
 * static field that is reset before each test, so each test looks the service up again.
 */
package app.remote.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.remote.binder.RequestTask;

@RunWith(RobolectricTestRunner.class)
public class RemotePreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetAnEarlierTestsBinder() {
        // Drops the cached binder, so getService repeats the lookup against the current
        // RequestTask state.
        RemotePreferences.instance = null;
    }

    @Test
    public void writesAndReadsThroughTheBinder() {
        assertTrue(RemotePreferences.getService(context) instanceof PrefsBinder);
        assertTrue(RemotePreferences.putString(context, "remote", "s", "text"));
        assertTrue(RemotePreferences.putInt(context, "remote", "i", 7));
        assertTrue(RemotePreferences.putLong(context, "remote", "l", 9L));
        assertTrue(RemotePreferences.putBoolean(context, "remote", "b", true));
        assertTrue(RemotePreferences.putStringSet(context, "remote", "set", Arrays.asList("x", "y")));
        Bundle bundle = new Bundle();
        bundle.putFloat("f", 1.5f);
        RemotePreferences.putBundle(context, "remote", bundle);

        assertEquals("text", RemotePreferences.getString(context, "remote", "s", null));
        assertEquals(7, RemotePreferences.getInt(context, "remote", "i", 0));
        assertEquals(9L, RemotePreferences.getLong(context, "remote", "l", 0));
        assertTrue(RemotePreferences.getBoolean(context, "remote", "b", false));
        assertEquals(new HashSet<>(Arrays.asList("x", "y")),
                new HashSet<>(RemotePreferences.getStringSet(context, "remote", "set")));
        // A value written through the binder can be read back from the plain SharedPreferences
        // file of the same name.
        assertEquals("text", context.getSharedPreferences("remote", 0).getString("s", null));

        Map<String, ?> all = RemotePreferences.getAll(context, "remote");
        // Six keys: five from the typed puts and one float from the bundle.
        assertEquals(6, all.size());
        assertEquals(7, all.get("i"));
        assertEquals(9L, all.get("l"));
        assertEquals(1.5f, all.get("f"));
        assertEquals(true, all.get("b"));
        assertEquals("text", all.get("s"));
        // By default the string set comes back from getAll as a List, so it is compared as a set
        // after copying.
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), new HashSet<>((List<?>) all.get("set")));

        // With the binder's config flag set, getAll returns the string set as a Set; the finally
        // block turns it off again for other tests.
        PrefsBinder.config = true;
        try {
            assertTrue(RemotePreferences.getAll(context, "remote").get("set") instanceof java.util.Set);
        } finally {
            PrefsBinder.config = false;
        }
        RemotePreferences.remove(context, "remote", "s");
        assertEquals("gone", RemotePreferences.getString(context, "remote", "s", "gone"));
        RemotePreferences.clear(context, "remote");
        assertTrue(RemotePreferences.getAll(context, "remote").isEmpty());
        // A file that was never written gives the caller's default.
        assertEquals(3, RemotePreferences.getInt(context, "never-written", "i", 3));
    }

    @Test
    public void withoutServicePutsFailAndGetsReadTheFile() {
        // With the lookups cleared, no service is found.
        RequestTask.lookups.clear();
        try {
            assertNull(RemotePreferences.getService(context));
            assertFalse(RemotePreferences.putString(context, "local", "s", "v"));
            RemotePreferences.putBundle(context, "local", new Bundle());
            context.getSharedPreferences("local", 0).edit().putInt("i", 4).commit();
            assertEquals(4, RemotePreferences.getInt(context, "local", "i", 0));
            // Gets read the file directly, so a string put through the binder that failed is
            // absent, while the int written locally is found.
            assertNull(RemotePreferences.getString(context, "local", "s", null));
            assertNull(RemotePreferences.getStringSet(context, "local", "set"));
        } finally {
            // Registers the service again so that later tests find the binder.
            RemotePreferences.register(context);
        }
    }

    @Test
    public void helperWorksOnTheAppsOwnPreferences() {
        Map<String, String> strings = new HashMap<>();
        strings.put("a", "1");
        strings.put("b", "2");
        PrefsHelper.putAllStrings(context, "direct", strings);
        Bundle bundle = new Bundle();
        bundle.putInt("i", 1);
        bundle.putLong("l", 2L);
        bundle.putFloat("f", 3f);
        bundle.putBoolean("z", true);
        bundle.putString("s", "x");
        PrefsHelper.putBundle(context, "direct", bundle);
        // Two strings plus five bundle entries make seven keys.
        assertEquals(7, PrefsHelper.getAll(context, "direct").size());
        assertTrue(PrefsHelper.contains(context, "direct", "z"));
        assertEquals(3f, PrefsHelper.getFloat(context, "direct", "f", 0f), 0f);
        PrefsHelper.remove(context, "direct", "z");
        assertFalse(PrefsHelper.contains(context, "direct", "z"));
        PrefsHelper.clear(context, "direct");
        assertTrue(PrefsHelper.getAll(context, "direct").isEmpty());
    }
}
