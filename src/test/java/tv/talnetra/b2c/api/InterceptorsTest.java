/*
 * Checks the requests that leave an OkHttp client built from the app's cache, cookie, language and
 * device-type interceptors and its cookie authenticator. The requests go to a local MockWebServer,
 * which is started in setUp and shut down in tearDown. The client and the cookie pieces share one
 * SharedPreferences file, so a value a test writes under SESSION_COOKIE_KEY changes what the next
 * request carries. Other tests check that a 401 clears that value without a second request, and
 * that with no active network the server is never reached.
 */
package tv.talnetra.b2c.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.talnetra.b2c.api.authenticator.CookieAuthenticator;
import tv.talnetra.b2c.api.interceptor.CacheHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.CookieInterceptor;
import tv.talnetra.b2c.api.interceptor.DeviceTypeHeaderInterceptor;
import tv.talnetra.b2c.api.interceptor.LanguageHeaderInterceptor;
import tv.talnetra.b2c.purchase.LocaleHelper;
import tv.talnetra.b2c.purchase.SessionCookieStore;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own server, and
     * its own recorded requests and request count.
     */
    private final MockWebServer server = new MockWebServer();
    private Context context;
    private SharedPreferences prefs;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        // The cookie interceptor and the session store both read this same file, so a commit here
        // is visible to the very next request.
        prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        // wired in the order NetworkModule.provideAuthenticatedOkHttpClient adds them
        client = new OkHttpClient.Builder()
                .addInterceptor(new CacheHeaderInterceptor(context))
                .addInterceptor(new CookieInterceptor(prefs))
                .authenticator(new CookieAuthenticator(context, new SessionCookieStore(prefs)))
                .addInterceptor(new LanguageHeaderInterceptor(context))
                .addInterceptor(new DeviceTypeHeaderInterceptor())
                .build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues a reply before the call, because the server answers only what is queued. It closes
     * the response to free the connection, then returns the request exactly as the server received
     * it.
     */
    private RecordedRequest call() throws Exception {
        server.enqueue(new MockResponse().setBody("[]"));
        client.newCall(new Request.Builder().url(server.url("/api/")).build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void headersOnline() throws Exception {
        RecordedRequest first = call();
        assertEquals("public, max-age=15", first.getHeader("Cache-Control"));
        assertEquals("AndroidOS", first.getHeader("Deviceos"));
        // Nothing has been stored under SESSION_COOKIE_KEY yet, so no Cookie header may be sent.
        assertNull(first.getHeader("Cookie"));
        assertEquals("en", first.getHeader("Accept-Language")); // values/strings.xml locale_name

        // The header follows the language as it is at the time of each request, so the next
        // request already carries the new value.
        LocaleHelper.setLanguage(context, "uk");
        assertEquals("uk", call().getHeader("Accept-Language"));

        prefs.edit().putString("SESSION_COOKIE_KEY", "sessionid=abc").commit();
        assertEquals("sessionid=abc", call().getHeader("Cookie"));
    }

    @Test
    public void unauthorizedClearsTheSessionWithoutRetry() throws Exception {
        prefs.edit().putString("SESSION_COOKIE_KEY", "sessionid=abc").commit();
        // Only one reply is queued, so a retry by the authenticator would show up as a second
        // request.
        server.enqueue(new MockResponse().setResponseCode(401));
        try (Response response = client.newCall(new Request.Builder().url(server.url("/profile")).build()).execute()) {
            assertEquals(401, response.code());
        }
        // A count of 1 shows the authenticator gave up rather than resending, and the next line
        // shows it removed the stored cookie.
        assertEquals(1, server.getRequestCount());
        assertNull(prefs.getString("SESSION_COOKIE_KEY", null));
    }

    @Test
    public void offlineAsksOnlyTheCache() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the client see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        try (Response response = client.newCall(new Request.Builder().url(server.url("/api/")).build()).execute()) {
            // only-if-cached with nothing cached: OkHttp answers 504 without the network
            assertEquals(504, response.code());
        }
        // Zero requests show the offline path never touched the network.
        assertEquals(0, server.getRequestCount());
    }
}
