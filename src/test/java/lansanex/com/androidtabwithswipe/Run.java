package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import youtube.PlaylistItemsServer;

/** What the tests share: a clean start, the playlist stand-in filled for the four tabs, and waits. */
final class Run {

    /** The playlists of frag12, frag13, frag14 and frag15. */
    static final String[] PLAYLISTS = {"UUDpVslWqciNY8Z8ZYtCj0bg", "PLgtB-i3H2Ss1JhAzty8nQv4cmlYE_kcaQ",
            "PLgtB-i3H2Ss0RwtvRFxZKPouph6RQxKTz", "PLgtB-i3H2Ss3k0c8XrOocOku9nBl23LEe"};

    static PlaylistItemsServer server;

    /**
     * Starts the stand-in with counts[t] items in tab t's playlist (video "t-n", title "Title t-n")
     * and points the app at it, forgetting what an earlier run parsed.
     */
    static void playlists(int... counts) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new PlaylistItemsServer();
        for (int t = 0; t < counts.length; t++) {
            for (int n = 0; n < counts[t]; n++) {
                server.add(PLAYLISTS[t], t + "-" + n, "Title " + t + "-" + n, "Description " + t + "-" + n,
                        server.url() + "/thumb/" + t + "-" + n + ".jpg");
            }
        }
        System.setProperty("youtube.api.host", server.url());
        forget();
    }

    /** Forgets what an earlier run parsed into the parsers' and the tabs' static lists. */
    static void forget() {
        JsonParse12.che = JsonParse13.che = JsonParse14.che = JsonParse15.che = 0;
        JsonParse12.page = JsonParse13.page = JsonParse14.page = JsonParse15.page = searchJson.page = 0;
        JsonParse12.tr = JsonParse13.tr = JsonParse14.tr = JsonParse15.tr = searchJson.tr = 0;
        for (java.util.List<?> list : new java.util.List<?>[]{JsonParse12.ids, JsonParse12.names, JsonParse12.emails,
                JsonParse12.vid, JsonParse13.ids, JsonParse13.names, JsonParse13.emails, JsonParse13.vid, JsonParse14.ids,
                JsonParse14.names, JsonParse14.emails, JsonParse14.vid, JsonParse15.ids, JsonParse15.names,
                JsonParse15.emails, JsonParse15.vid, frag12.mNavItems, frag13.mNavItems, frag14.mNavItems,
                frag15.mNavItems, searchJson.ids, searchJson.names, searchJson.emails, searchJson.vid}) {
            list.clear();
        }
    }

    /** Starts the app as Android would, with what Android grants at install. */
    static MainActivity3 start() {
        install();
        return Robolectric.setupActivity(MainActivity3.class);
    }

    /**
     * Grants what Android grants at install, on a device without Google's services: Robolectric
     * would otherwise bind Facebook's lookup of the advertising id to a null service.
     */
    static void install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** Runs the main looper until done holds, as the app's answers arrive from other threads. */
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Run() {
    }
}
