/*
 * Tests the account sign-in flow under Robolectric, from the launcher factory through the stored
 * provider row to session refresh. One listener appends each callback's name to a step list and
 * keeps the account it receives, so a test can compare the whole sequence at once. Before each
 * test the provider's row cache is cleared and a fixed device id is set.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.core.data.DbProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.account.db.AccountRepo;
import app.net.error.CodedException;
import app.sdk.account.core.config.AccountConfig;
import app.sdk.account.core.login.request.RequestTask;
import app.sdk.account.core.model.AccountInfo;
import app.sdk.account.net.callback.ResultHandler;
import app.sdk.auth.core.Session;
import app.sdk.auth.core.login.LoginLauncher;
import app.sdk.auth.core.login.LoginListener;
import app.sdk.auth.core.login.impl.ConfigLauncher;
import app.sdk.auth.core.login.impl.ServiceManager;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> steps = new ArrayList<>();
    private app.sdk.auth.core.account.AccountInfo signedIn;

    /**
     * Failures are recorded with their code, such as "failed 403", so an expected error shows up
     * in the step list.
     */
    private final LoginListener listener = new LoginListener() {
        public void onPrePrepare(int errorCode) { steps.add("prePrepare"); }
        public void onPrepareFinish() { steps.add("prepareFinish"); }
        public void onPreLogin(int errorCode) { steps.add("preLogin"); }
        public void onLoginResult(app.sdk.auth.core.account.AccountInfo account) { steps.add("result"); signedIn = account; }
        public void onLoginFailed(int errorCode, String errorMessage) { steps.add("failed " + errorCode); }
    };

    @Before
    public void forgetTheCache() {
        // The cache is static, so it is reset here to make each test ask the store afresh.
        DbProvider.hasAccountCache = null;
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
    }

    /**
     * Counts the account table's rows through the resolver directly, not through the repository.
     */
    private int rows() {
        try (Cursor cursor = context.getContentResolver().query(DbProvider.getAccountUri(context), null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void factoryMakesALauncherForEachSupportedType() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Types the factory is expected to accept when given an Activity.
        for (int type : new int[] {3, 7, 8, 9, 12, 14, 15}) {
            assertNotNull(LoginLauncher.LoginLauncherFactory.create(activity, type));
        }
        assertTrue(LoginLauncher.LoginLauncherFactory.create(activity, 15) instanceof ServiceManager);
        // Type 11 is expected to work from a plain application context.
        assertTrue("type 11 needs no Activity", LoginLauncher.LoginLauncherFactory.create(context, 11) instanceof ConfigLauncher);
        try {
            LoginLauncher.LoginLauncherFactory.create(activity, 5);
            fail("an unsupported type throws");
        } catch (CodedException expected) {
            // An unsupported type is expected to fail with a coded exception whose code equals the
            // type.
            assertEquals("the type is the error's code", 5, expected.code);
        }
        try {
            // Type 3 given a plain context is expected to fail with a cast error.
            LoginLauncher.LoginLauncherFactory.create(context, 3);
            fail("type 3 needs an Activity");
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void loginTellsEachStepAndStoresTheAccount() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginLauncher.LoginLauncherFactory.create(activity, 8).startLogin(listener);
        // A successful login is expected to report all four steps in this order, make the session
        // hold that same account, and store exactly one row.
        assertEquals(List.of("prePrepare", "prepareFinish", "preLogin", "result"), steps);
        assertEquals(8, signedIn.type);
        assertFalse(signedIn.userId.isEmpty());
        assertSame(signedIn, Session.current().account);
        assertEquals(1, rows());

        // With the device id removed, a resumed type-9 login still prepares but is expected to end
        // in failure 403.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        steps.clear();
        LoginLauncher.LoginLauncherFactory.create(activity, 9).resumeLogin(null, listener);
        assertEquals(List.of("prePrepare", "prepareFinish", "preLogin", "failed 403"), steps);
    }

    @Test
    public void storeIsAskedOnceAndRefreshSignsInWithoutAnAccount() {
        // The store starts empty, so this first check caches false.
        assertFalse(AccountRepo.hasAccountRow(context));
        assertNull(AccountRepo.loadAccount(context));
        AccountRepo.refreshAccount(context, listener);
        assertEquals("a type-11 login ran", "result", steps.get(steps.size() - 1));
        assertEquals(1, rows());
        // The row now exists, yet the cached false is returned until the cache is cleared. After
        // clearing, the next check reads the table and sees true.
        assertFalse("hasAccountRow answered from its cache", AccountRepo.hasAccountRow(context));
        DbProvider.hasAccountCache = null;
        assertTrue(AccountRepo.hasAccountRow(context));
        // the stored row's column names are hidden, so it is not read back by name
        assertNull(AccountRepo.loadAccount(context));
    }

    @Test
    public void replyBuildsTheAccountAndRequestRefreshesItsSession() throws Exception {
        // Expected: user id, access token and extra take the reply's inner "1"; expiry and session
        // id take the map's "7"; source comes out as 4 when 3 is passed.
        JSONObject reply = new JSONObject().put("", new JSONObject().put("", "1"));
        AccountInfo account = AccountRepo.fromJson(context, reply, Map.of("", "7"), 3);
        assertEquals("1", account.userId);
        assertEquals("1", account.accessToken);
        assertEquals("1", account.extra);
        assertEquals(7L, account.expireTime);
        assertEquals("7", account.sessionId);
        assertEquals(4, account.source);
        assertTrue(AccountConfig.getInstance().isEnabled());
        // A reply without that nesting is expected to give no account.
        assertNull(AccountRepo.fromJson(context, new JSONObject(), null, 3));

        // A type-11 login first creates the session that the requests below refresh.
        LoginLauncher.LoginLauncherFactory.create(context, 11).startLogin(listener);
        List<String> answers = new ArrayList<>();
        ResultHandler<AccountInfo> handler = new ResultHandler<AccountInfo>() {
            public void onFinish() { answers.add("finish"); }
            public void onSuccess(AccountInfo result) { answers.add("session " + (result.sessionId != null)); }
            public void onError(int errNo, String errMsg) { answers.add("error " + errNo); }
            public void onCancel() { answers.add("cancel"); }
        };
        // The first request is expected to succeed with a session id. After the stored refresh
        // token is overwritten through the provider, the second request is expected to fail with
        // 401. Each is followed by finish.
        new RequestTask(context).execute(handler);
        android.content.ContentValues forged = new android.content.ContentValues();
        forged.put(DbProvider.REFRESH_TOKEN, "forged");
        context.getContentResolver().update(DbProvider.getAccountUri(context), forged, null, null);
        new RequestTask(context).execute(handler);
        assertEquals(List.of("session true", "finish", "error 401", "finish"), answers);
        // With no account read back, the async load is expected to report -1, then finish.
        AccountRepo.loadAccountAsync(context, handler);
        assertEquals("no account is read back, so nothing is refreshed",
                List.of("session true", "finish", "error 401", "finish", "error -1", "finish"), answers);
    }
}
