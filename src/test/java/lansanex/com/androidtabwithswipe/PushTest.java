/*
 * Drives the push path under Robolectric, from a delivered message to the screens that show it. A
 * message passed to GCMPushReceiverService is posted as notification 1 and stored in the Tut table
 * of Raj.db. NotificationSam then lists the stored messages newest first, and NotiPlayer plays the
 * one chosen. The helpers deliver a message, open the database, build NotificationSam with an
 * optional cid extra, and read a row from the static NotificationSam.dList. Because that list is
 * static, row() must follow the list() call or activity build whose rows it checks.
 */
package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.JMD.Music.Digi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a message as the push service would. */
    static void deliver(String body) {
        // Only the notification body key is filled. The service is built with its lifecycle by
        // setupService, and the message goes straight to onMessageReceived with "push" as the
        // sender.
        Bundle data = new Bundle();
        data.putString("gcm.notification.body", body);
        Robolectric.setupService(GCMPushReceiverService.class).onMessageReceived("push", data);
    }

    /**
     * Opens the Raj.db file the app writes, in mode 0 (private) and with no cursor factory. Tests
     * use it to count stored rows or to create feed tables before a screen opens.
     */
    static SQLiteDatabase feeds() {
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("Raj.db", 0, null);
    }

    /**
     * Builds NotificationSam through create, start and resume. A null cid leaves the extra out
     * entirely, which is the case the no-cid test needs.
     */
    static NotificationSam list(String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationSam.class);
        return Robolectric.buildActivity(NotificationSam.class, cid == null ? intent : intent.putExtra("cid", cid)).setup().get();
    }

    /**
     * Casts the adapter item to NotificationSam.NavItem and returns its mSubtitle, the stored
     * message text. Position 0 is the top row, the newest message.
     */
    static String row(int position) {
        return ((NotificationSam.NavItem) NotificationSam.dList.getAdapter().getItem(position)).mSubtitle;
    }

    /**
     * One message checked end to end. It must produce notification 1 titled JMD MUSIC, with a
     * content intent aimed at NotiPlayer whose Sid is the watch link's v value (v=abc gives abc)
     * and whose met is the full body. It must also leave exactly one Tut row with that body and a
     * player that loads the embed address for abc.
     */
    @Test
    public void aMessageIsStoredAndItsNotificationOpensNotiPlayer() {
        String body = "New bhajan https://www.youtube.com/watch?v=abc";
        deliver(body);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("JMD MUSIC", shadowOf(notification).getContentTitle());
        // The pending intent may hold several saved intents, so the last one is taken as the one
        // that opens the screen.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        Intent open = intents[intents.length - 1];
        assertEquals(NotiPlayer.class.getName(), open.getComponent().getClassName());
        assertEquals("abc", open.getStringExtra("Sid"));
        assertEquals(body, open.getStringExtra("met"));
        assertEquals(1, DatabaseUtils.queryNumEntries(feeds(), "Tut", "title = ?", new String[]{body}));

        // Building NotiPlayer from that exact intent shows its extras alone are enough to load the
        // video and show the text.
        NotiPlayer player = Robolectric.buildActivity(NotiPlayer.class, open).setup().get();
        assertEquals("https://www.youtube.com/embed/abc", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(body, ((TextView) player.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void theListFromTheDrawerShowsMessagesNewestFirstAndATapPlaysOne() throws Exception {
        deliver("first https://www.youtube.com/watch?v=one");
        deliver("second https://www.youtube.com/watch?v=two");
        // With no counts every tab's playlist is empty, which is enough for MainActivity3 to
        // start.
        Run.playlists();
        MainActivity3 main = Run.start();
        ListView drawer = (ListView) main.findViewById(R.id.listView);
        // Drawer row 3 leads to NotificationSam; the child view, position and id are all 3.
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        NotificationSam sam = Robolectric.buildActivity(NotificationSam.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // Two deliveries give two rows in reverse order, so row 0 is the second message.
        assertEquals(2, NotificationSam.dList.getAdapter().getCount());
        assertEquals("second https://www.youtube.com/watch?v=two", row(0));
        assertEquals("first https://www.youtube.com/watch?v=one", row(1));

        // A null view is enough for the item click. Row 1 is the older message, so Sid one and the
        // feed id sharaddha are what travel to NotiPlayer.
        NotificationSam.dList.performItemClick(null, 1, 1);
        Intent play = shadowOf(sam).getNextStartedActivity();
        assertEquals(NotiPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("one", play.getStringExtra("Sid"));
        assertEquals("sharaddha", play.getStringExtra("id"));

        // Back must both start MainActivity3 and finish this screen.
        sam.onBackPressed();
        assertEquals(MainActivity3.class.getName(), shadowOf(sam).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sam.isFinishing());
    }

    /**
     * Sixty rows are inserted with ids 1 to 60. Opening the list must trim Tut to 50 rows,
     * deleting ids 1 to 10 and leaving m60 on top. A second open must find exactly 50 rows and
     * delete nothing more.
     */
    @Test
    public void aFeedTableKeepsItsFiftyNewestRows() {
        SQLiteDatabase db = feeds();
        // Nothing has been delivered in this test, so Tut is created here. Its autoincrement id is
        // what lets the check id <= 10 pick out the ten oldest rows.
        db.execSQL("CREATE TABLE Tut(id INTEGER PRIMARY KEY AUTOINCREMENT, title VARCHAR);");
        for (int i = 1; i <= 60; i++) {
            db.execSQL("INSERT INTO Tut (title) VALUES(?);", new Object[]{"m" + i});
        }
        list("sharaddha");
        assertEquals("m60", row(0));
        assertEquals(50, DatabaseUtils.queryNumEntries(db, "Tut"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "Tut", "id <= 10", null));
        list("sharaddha");
        assertEquals(50, NotificationSam.dList.getAdapter().getCount());
        assertEquals(50, DatabaseUtils.queryNumEntries(db, "Tut"));
    }

    /**
     * Two empty cases must give the same toast: no cid extra at all, and a cid whose Tut table
     * exists but holds no rows.
     */
    @Test
    public void noCidOrNoRowsShowsNotificationNotAvailable() {
        list(null);
        assertEquals("Notification Not Available", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts makes the second assert prove a fresh toast rather than the
        // one left from the first case.
        ShadowToast.reset();
        feeds().execSQL("CREATE TABLE Tut(id INTEGER PRIMARY KEY AUTOINCREMENT, title VARCHAR);");
        list("sharaddha");
        assertEquals("Notification Not Available", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each cid has its own table: news uses TutN, video TutNV, music TutM and breaking Tut, each
     * holding one row. Tapping the news row opens ScreenSlidePagerActivity1, whose first content
     * child shows the stored text. The breaking row only toasts "Breaking News".
     */
    @Test
    public void theOtherFeedsOpenTheirScreens() {
        SQLiteDatabase db = feeds();
        String[][] feeds = {{"news", "TutN", "Temple news"}, {"video", "TutNV", "https://www.youtube.com/watch?v=vid"},
                {"music", "TutM", "https://www.youtube.com/watch?v=mus"}, {"breaking", "Tut", "Breaking"}};
        for (String[] feed : feeds) {
            db.execSQL("CREATE TABLE " + feed[1] + "(id INTEGER PRIMARY KEY AUTOINCREMENT, title VARCHAR);");
            db.execSQL("INSERT INTO " + feed[1] + " (title) VALUES(?);", new Object[]{feed[2]});
        }
        NotificationSam news = list("news");
        NotificationSam.dList.performItemClick(null, 0, 0);
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity1.class.getName(), open.getComponent().getClassName());
        ScreenSlidePagerActivity1 shown = Robolectric.buildActivity(ScreenSlidePagerActivity1.class, open).setup().get();
        ViewGroup content = (ViewGroup) shown.findViewById(android.R.id.content);
        assertEquals("Temple news", ((TextView) content.getChildAt(0)).getText().toString());

        // Each entry holds the cid, the expected id extra and the expected Sid. The video cid is
        // expected to send the id news, and music to send music.
        for (String[] feed : new String[][]{{"video", "news", "vid"}, {"music", "music", "mus"}}) {
            NotificationSam sam = list(feed[0]);
            NotificationSam.dList.performItemClick(null, 0, 0);
            Intent play = shadowOf(sam).getNextStartedActivity();
            assertEquals(NotiPlayer.class.getName(), play.getComponent().getClassName());
            assertEquals(feed[1], play.getStringExtra("id"));
            assertEquals(feed[2], play.getStringExtra("Sid"));
        }
        list("breaking");
        NotificationSam.dList.performItemClick(null, 0, 0);
        assertEquals("Breaking News", ShadowToast.getTextOfLatestToast());
    }
}
