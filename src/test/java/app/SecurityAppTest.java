/*
 * Checks under Robolectric that the manifest starts the app's own Application class and that the
 * app's label resource resolves to "Security".
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityAppTest {

    @Test
    public void startsFromManifestWithResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SecurityApp);
        assertEquals("Security", app.getString(app.getApplicationInfo().labelRes));
    }
}
