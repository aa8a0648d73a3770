/*
 * Robolectric tests for values kept encrypted with CipherUtil in shared preferences and in a
 * system property, for how a gateway reply maps to a status, and for parsing call strings whose
 * tid the device id reader later returns. DeviceIdProvider refuses the main thread, so its reads
 * are run on single-thread executors.
 */
package app.device.identity.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.f.a;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.device.identity.store.model.ApiResponse;
import app.device.identity.store.provider.DeviceIdProvider;
import app.device.identity.store.util.MethodCall;
import app.device.identity.store.util.RequestTask;
import secsdk.support.internal.common.crypto.CipherUtil;

@RunWith(RobolectricTestRunner.class)
public class IdentityStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encryptedPreferencesRoundTrip() throws Exception {
        a.a(context, "vault", "token", "secret-1");
        String stored = context.getSharedPreferences("vault", 0).getString("token", null);
        // The raw string in the "vault" preferences file must not contain the plain value.
        assertFalse(stored.contains("secret-1"));
        assertEquals("secret-1", a.a(context, "vault", "token"));
        assertNull(a.a(context, "vault", "missing"));
        // A blank file name and a null context are each expected to read back as null.
        assertNull(a.a(context, " ", "token"));
        assertNull(a.a((Context) null, "vault", "token"));
        // An empty key must leave no "" entry in the file.
        a.a(context, "vault", "", "ignored");
        assertFalse(context.getSharedPreferences("vault", 0).contains(""));
        try {
            // Decrypting the stored text with a different key must throw a
            // GeneralSecurityException, so reaching fail means it decrypted.
            CipherUtil.decrypt("another key", stored);
            fail("a wrong key must not decrypt");
        } catch (java.security.GeneralSecurityException expected) {
        }
    }

    @Test
    public void jsonStoreReadsThePropertyAndWritingClearsIt() throws Exception {
        // The property holds a JSON object that maps the tag to a value encrypted under
        // CipherUtil's key.
        JSONObject json = new JSONObject().put("tag", CipherUtil.encrypt(CipherUtil.getKey(), "value-2"));
        System.setProperty("idstore.key", json.toString());
        assertEquals("value-2", a.a("idstore.key", "tag"));
        assertNull(a.a("idstore.key", "other"));
        a.a("idstore.key", "tag", "value-3");
        // After the write, the property is expected to be gone rather than updated, so the next
        // read is null.
        assertNull(System.getProperty("idstore.key"));
        assertNull(a.a("idstore.key", "tag"));
    }

    @Test
    public void gatewayRepliesResolveTheirStatus() {
        ApiResponse response = new ApiResponse();
        response.success = true;
        response.token = "t";
        // Expected mapping: success with a non-blank token gives 2, and success with a blank token
        // gives 1. A failure with APPKEY_ERROR gives 3, and a failure with any other message tried
        // here gives 2.
        assertEquals(2, response.resolveStatus());
        response.token = " ";
        assertEquals(1, response.resolveStatus());
        response.success = false;
        response.errorMessage = "APPKEY_ERROR";
        assertEquals(3, response.resolveStatus());
        response.errorMessage = "TIMEOUT";
        assertEquals(2, response.resolveStatus());
        assertFalse(response.isSuccess());
        response.statusCode = "1";
        // isSuccess follows statusCode "1" even though the success field is false.
        assertTrue(response.isSuccess());
        assertEquals("0", response.getResultData());
    }

    @Test
    public void methodCallsStoreTheTidThatTheDeviceIdGives() throws Exception {
        // Arguments are the quoted values inside the parentheses. Parentheses in the wrong order
        // give null.
        assertArrayEquals(new String[]{"a", "b"}, MethodCall.parseArgs("f('a', 'b')"));
        assertNull(MethodCall.parseArgs("f)("));
        List<MethodCall> calls = MethodCall.parseCalls(
                new JSONObject().put("name", "set('tid', 'tid', 'T-77');junk;set('tid', 'x');set('other', 'a', 'b')"));
        assertEquals(3, calls.size());
        assertEquals(RequestTask.Call, calls.get(0).getHandler());
        for (MethodCall call : calls) {
            // Of the three calls, the test expects the three-argument set('tid', 'tid', 'T-77') to
            // supply the id returned below.
            MethodCall.applyTid(call);
        }
        try {
            // A call from the main thread must throw IllegalStateException, which is why the real
            // reads use a worker thread.
            DeviceIdProvider.fetchId(context);
            fail("the main thread may not read the id");
        } catch (IllegalStateException expected) {
        }
        String id = Executors.newSingleThreadExecutor().submit(() -> DeviceIdProvider.fetchId(context))
                .get(10, TimeUnit.SECONDS);
        assertEquals("T-77", id);
        assertTrue(DeviceIdProvider.initialized);
        Object reader = DeviceIdProvider.reader;
        Executors.newSingleThreadExecutor().submit(() -> DeviceIdProvider.fetchId(context)).get(10, TimeUnit.SECONDS);
        // A second fetch must reuse the same reader object, which is compared by identity.
        assertTrue(reader == DeviceIdProvider.reader);
    }
}
