/*
 * Checks the session handling around expired tokens. The first two tests go through the home
 * screen. They tell the shared test server to expire access tokens, and in one case to revoke
 * refresh tokens too, then pause and resume the home screen so its unread badge is requested
 * again. The third test builds its own OkHttp client, with TokenInterceptor in front of a stub
 * that always answers 403 with an HTML body. Each test starts from TestSupport.fresh.
 */
package com.calretor.ehscheck.network;

import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.LoginActivity;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.network.interceptor.TokenInterceptor;
import com.calretor.ehscheck.utils.ACache;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Token expiry, seen through the home screen's unread badge that it refreshes on return. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /** A request refused for a stale token is answered after a silent refresh. */
    @Test
    public void staleTokenIsRefreshedAndRequestAnswered() {
        MainActivity main = TestSupport.home("admin");
        TextView badge = main.findViewById(R.id.btnNotificationCount);
        // Reaching the first count shows the original token works before it is expired.
        waitUntil("the badge", () -> "2".contentEquals(badge.getText()));
        String oldToken = DBHelper.getAuth().access_token;
        JsonObject store = TestSupport.server.store();
        // The store is locked while the test adds a message, since the server may read it from its
        // own thread.
        synchronized (store) {
            JsonObject message = store.getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
            // A copy with a new Id raises the unread count from 2 to 3. The new count can then
            // only come from a request that succeeded after the refresh.
            message.addProperty("Id", "60");
            store.getAsJsonArray("messages").add(message);
        }
        TestSupport.server.expireAccessTokens();
        // Clearing toasts first lets the later null check prove the refresh showed none.
        ShadowToast.reset();

        backToHome(main);
        waitUntil("the new count", () -> "3".contentEquals(badge.getText()));
        // The stored token changed, no toast appeared and no activity started, so the refresh
        // happened without the user seeing it.
        assertNotEquals(oldToken, DBHelper.getAuth().access_token);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** When the refresh is refused too, the stored login is cleared and login shows. */
    @Test
    public void refusedRefreshReturnsToLogin() {
        MainActivity main = TestSupport.home("admin");
        TestSupport.server.expireAccessTokens();
        // With the refresh token refused as well, nothing can renew the session.
        TestSupport.server.revokeRefreshTokens();

        backToHome(main);
        TestSupport.next(LoginActivity.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The cached authToken entry is gone, and the home screen is finishing.
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsObject("authToken"));
        assertTrue(main.isFinishing());
    }

    /** A 403 whose body is not the JSON envelope still ends the session. */
    @Test
    public void forbiddenWithAPlainBodyReturnsToLogin() throws IOException {
        TestSupport.home("admin");
        // TokenInterceptor is added first, so it receives the stub's 403 response. The stub never
        // calls proceed, so no real request leaves the client.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(403).message("Forbidden")
                        .body(ResponseBody.create(MediaType.parse("text/html"), "<html>403 Forbidden</html>")).build())
                .build();
        Response response = client.newCall(new Request.Builder().url(TestSupport.server.url()).build()).execute();
        // The interceptor hands back code 101 in place of the 403 and opens login, even though the
        // body is not JSON.
        assertEquals(101, response.code());
        TestSupport.next(LoginActivity.class);
    }

    /** The home screen comes to the front again (its onResume refreshes the badge). */
    private static void backToHome(MainActivity main) {
        // Pausing and then resuming runs onResume again, which requests the badge count anew.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }
}
