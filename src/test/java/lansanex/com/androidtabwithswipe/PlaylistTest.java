/*
 * Drives the four playlist tabs end to end under Robolectric, with each test pointing the app at
 * an HTTP host through the "youtube.api.host" system property. Tests check that each tab lists its
 * own playlist and that flings load each further page once. They also cover pull to refresh, a tap
 * opening the pager, and behaviour with no network or a failed request. HeldHost keeps requests
 * open on a loopback socket, so an activity can be destroyed before its answers arrive. Each test
 * then checks that the rows parsed meanwhile appear on the next start.
 */
package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.JMD.Music.Digi.R;
import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import youtube.PlaylistItemsServer;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    /** A fling that ends at the bottom of the list, as the list reports it to the tab. */
    static void flingToEnd(ListView list) {
        // The tab's own scroll listener is read from the list's private field and called as the
        // framework would, without real scrolling.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        int total = list.getAdapter().getCount();
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        // The last row is the only visible one. With 50 rows this is onScroll(list, 49, 1, 50).
        listener.onScroll(list, total - 1, 1, total);
    }

    static View progress(ListView list) {
        // The progress bar sits beside the swipe layout that wraps the list, so it is found from
        // the list's grandparent.
        return ((View) list.getParent().getParent()).findViewById(R.id.progressBar3);
    }

    /**
     * A loopback host, which the app is pointed at, that holds each request it takes until
     * release, then answers it, and any that come later, with body, or closes it unanswered when
     * body is null.
     */
    static final class HeldHost extends Thread {
        /**
         * Port 0 picks a free port. The socket is bound to loopback only, with a backlog of 50
         * pending connections.
         */
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final List<Socket> held = new ArrayList<>();
        String body;
        boolean released;

        HeldHost() throws IOException {
            // Daemon, so the endless accept loop does not keep the JVM alive after the tests.
            setDaemon(true);
            start();
            // The port is known here because the socket was bound during field initialisation,
            // before this constructor ran.
            System.setProperty("youtube.api.host", "http://127.0.0.1:" + socket.getLocalPort());
        }

        @Override
        public void run() {
            try {
                while (true) {
                    Socket request = socket.accept();
                    // Shares its lock with release, so each request is answered exactly once: by
                    // release if it came before, or here on arrival if it came after.
                    synchronized (this) {
                        held.add(request);
                        if (released) {
                            answer(request);
                        }
                    }
                }
            } catch (IOException e) {
            }
        }

        synchronized int held() {
            return held.size();
        }

        synchronized void release(String answer) throws IOException {
            // body is set before released under the lock, so later arrivals answer with it.
            body = answer;
            released = true;
            for (Socket request : held) {
                answer(request);
            }
        }

        private void answer(Socket request) throws IOException {
            BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream()));
            // Reads and discards the request line and headers, up to the blank line; any request
            // body is ignored.
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            }
            if (body != null) {
                // Content-Length counts chars, which matches the UTF-8 byte count for the ASCII
                // JSON these tests send.
                request.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length()
                        + "\r\nConnection: close\r\n\r\n" + body).getBytes("UTF-8"));
            }
            // With a null body the socket closes unanswered, which the client sees as a failed
            // request.
            request.close();
        }
    }

    /**
     * Rows are read by reflection. Tab t, row n must have subtitle "Title t-n" and an icon URL
     * ending "/thumb/t-n.jpg".
     */
    static void assertRows(List<?> rows, int tab, int count) {
        assertEquals(count, rows.size());
        for (int n = 0; n < count; n++) {
            Object row = rows.get(n);
            assertEquals("Title " + tab + "-" + n, ReflectionHelpers.getField(row, "mSubtitle"));
            assertTrue(((String) ReflectionHelpers.getField(row, "mIcon")).endsWith("/thumb/" + tab + "-" + n + ".jpg"));
        }
    }

    @Test
    public void eachTabListsItsOwnPlaylist() throws Exception {
        // Tabs 0 to 3 get 3, 2, 4 and 1 items.
        Run.playlists(3, 2, 4, 1);
        Run.start();
        Run.await(() -> frag12.mNavItems.size() == 3);
        // Idling runs layout, so the list has a height and one child view per row.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frag12.dList.getHeight() > 0);
        assertEquals(3, frag12.dList.getChildCount());
        // Moving to the last tab brings up the remaining tabs' fragments, so all four fetch.
        MainActivity3.actionBar.setSelectedNavigationItem(3);
        Run.await(() -> frag12.mNavItems.size() == 3 && frag13.mNavItems.size() == 2
                && frag14.mNavItems.size() == 4 && frag15.mNavItems.size() == 1);
        assertRows(frag12.mNavItems, 0, 3);
        assertRows(frag13.mNavItems, 1, 2);
        assertRows(frag14.mNavItems, 2, 4);
        assertRows(frag15.mNavItems, 3, 1);
        // "2-3" names tab 2, item 3. names holds descriptions and vid holds video ids.
        assertEquals("Description 2-3", JsonParse14.names.get(3));
        assertEquals("3-0", JsonParse15.vid.get(0));
        assertEquals(4, frag14.dList.getAdapter().getCount());
        assertEquals(View.GONE, progress(frag12.dList).getVisibility());
    }

    @Test
    public void flingsLoadEachPageOfALongPlaylistOnceAndNoMore() throws Exception {
        // 120 items arrive as pages of 50, 50 and 20.
        Run.playlists(120, 0, 0, 0);
        Run.start();
        Run.await(() -> frag12.mNavItems.size() == 50);
        flingToEnd(frag12.dList);
        // A second fling while page two is still loading must not request it again, so the count
        // ends at 100, not 150.
        flingToEnd(frag12.dList);
        Run.await(() -> frag12.mNavItems.size() == 100);
        flingToEnd(frag12.dList);
        Run.await(() -> frag12.mNavItems.size() == 120);
        // After the last page a fling must start no request, and the progress bar stays hidden.
        flingToEnd(frag12.dList);
        assertEquals(View.GONE, progress(frag12.dList).getVisibility());
        assertRows(frag12.mNavItems, 0, 120);
        assertEquals(120, JsonParse12.vid.size());
        // Four is Volley's default number of dispatchers for one queue, so flings must not create
        // extra queues.
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count() <= 4);
    }

    @Test
    public void playlistsOfFiftyAndFewerListAllTheirItems() throws Exception {
        // 50 items make a single page with no token, and 7 is under one page; flings at either end
        // must load nothing.
        Run.playlists(50, 7, 0, 0);
        Run.start();
        Run.await(() -> frag12.mNavItems.size() == 50 && frag13.mNavItems.size() == 7);
        flingToEnd(frag12.dList);
        flingToEnd(frag13.dList);
        assertEquals(View.GONE, progress(frag12.dList).getVisibility());
        assertEquals(View.GONE, progress(frag13.dList).getVisibility());
        assertRows(frag12.mNavItems, 0, 50);
        assertRows(frag13.mNavItems, 1, 7);
    }

    @Test
    public void pullToRefreshRebuildsTheRowsAndATapOpensThePager() throws Exception {
        Run.playlists(3, 0, 0, 0);
        MainActivity3 activity = Run.start();
        Run.await(() -> frag12.mNavItems.size() == 3);
        ListAdapter before = frag12.dList.getAdapter();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) frag12.dList.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Advances the main looper clock by two seconds, so any refresh work posted to it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Refresh must install a new adapter, holding the same three rows.
        assertNotSame(before, frag12.dList.getAdapter());
        assertRows(frag12.mNavItems, 0, 3);

        // A null view is passed with position 2; the started intent must carry no 2 and frag 12.
        frag12.dList.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("no", -1));
        assertEquals(12, next.getIntExtra("frag", -1));
    }

    @Test
    public void leavingBeforeAnAnswerOrARefreshKeepsTheRowsForTheNextStart() throws Exception {
        Run.playlists();
        HeldHost host = new HeldHost();
        Run.install();
        // The activity is destroyed while the requests of tabs 0 and 1 are still held.
        Robolectric.buildActivity(MainActivity3.class).setup().pause().stop().destroy();
        Run.await(() -> host.held() == 2);
        // Both tabs are answered after destruction, and their parsers still record page 1.
        host.release(ParsersTest.playlistPage(3, 0, 3));
        Run.await(() -> JsonParse12.page == 1 && JsonParse13.page == 1);
        // The new activity must show the rows parsed while no activity existed, without waiting
        // for another fetch.
        ActivityController<MainActivity3> app = Robolectric.buildActivity(MainActivity3.class).setup();
        assertEquals(3, frag12.mNavItems.size());
        assertEquals(3, frag13.mNavItems.size());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) frag12.dList.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Destroying with a refresh pending, then running two seconds of looper time, must not
        // throw.
        app.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    @Test
    public void withoutNetworkTheTabSaysSo() throws Exception {
        Run.playlists(3, 0, 0, 0);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network, so the tab sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Run.start();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // No request is made, so che stays 0.
        assertEquals(0, JsonParse12.che);
    }

    @Test
    public void aFailedRequestToastsItsMessageAndTheNextViewAsksAgain() throws Exception {
        Run.playlists(3, 0, 0, 0);
        // Started then stopped, so its URL refuses connections.
        PlaylistItemsServer closed = new PlaylistItemsServer();
        System.setProperty("youtube.api.host", closed.url());
        closed.stop();
        Run.start();
        Run.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text must include the exception's class name.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(0, frag12.mNavItems.size());
        // After the failure che returns to 0 and the progress bar hides.
        Run.await(() -> JsonParse12.che == 0);
        assertEquals(View.GONE, progress(frag12.dList).getVisibility());

        HeldHost host = new HeldHost();
        Run.install();
        Robolectric.buildActivity(MainActivity3.class).setup().pause().stop().destroy();
        Run.await(() -> host.held() == 2);
        // The held requests are closed without a reply, and both tabs' che must fall back to 0.
        host.release(null);
        Run.await(() -> JsonParse12.che == 0 && JsonParse13.che == 0);
        // Pointed back at Run's server, a fresh start must ask again and list three rows.
        System.setProperty("youtube.api.host", Run.server.url());
        Run.start();
        Run.await(() -> frag12.mNavItems.size() == 3);
    }
}
