/*
 * Follows a video from the first tab through the slide pager, its page buttons, the liked list and
 * the player. openFromTab fills only the first playlist with three items (ids 0-0 to 0-2) and
 * starts MainActivity3. It waits until frag12 has parsed them, taps a row and builds
 * ScreenSlidePagerActivity from the intent that tap started. Pages are looked up among the pager's
 * fragments by their pag argument, and started intents are taken one at a time with next. Likes
 * are stored in the TutL table of Library.db, which likedRows counts.
 */
package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.JMD.Music.Digi.R;
import com.android.volley.toolbox.NetworkImageView;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Shared texts end with this prefix followed by the video id, so endsWith checks that the
     * right id was shared.
     */
    static final String WATCH = "https://www.youtube.com/watch?v=";

    /**
     * Set by openFromTab, so a test can tap the main drawer later and read the intents the main
     * screen started.
     */
    MainActivity3 main;

    /** Starts the app with three videos in the first tab and taps the row at position. */
    ScreenSlidePagerActivity openFromTab(int position) throws Exception {
        Run.playlists(3, 0, 0, 0);
        main = Run.start();
        // The playlist answer arrives on another thread. await pumps the main looper until frag12
        // holds three rows, and fails after 20 seconds.
        Run.await(() -> frag12.mNavItems.size() == 3);
        // A null view is enough for the item click; the position alone picks the video the pager
        // opens on.
        frag12.dList.performItemClick(null, position, position);
        return Robolectric.buildActivity(ScreenSlidePagerActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    static ScreenSlidePageFragment page(FragmentActivity pager, int position) {
        // ViewPager also creates pages beside the current one, so several fragments exist at once.
        // The pag argument, not list order, tells which page is which.
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScreenSlidePageFragment && fragment.getArguments().getInt("pag") == position) {
                return (ScreenSlidePageFragment) fragment;
            }
        }
        // Failing here names the missing page, instead of a null view failing later.
        throw new AssertionError("no page " + position);
    }

    static void touch(View button) {
        long now = SystemClock.uptimeMillis();
        // The down and up events share one time and the point (0,0), so the view sees a complete
        // tap at its own corner.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static Intent next(FragmentActivity activity) {
        // Each call removes one started intent, so calls must follow the order in which the
        // activity started them.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Shares go through a chooser. The action is checked, then the inner intent is unwrapped and
     * its text returned.
     */
    static String chooserText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static long likedRows() {
        // Opens the Library.db the app writes; the TutL row count is how many likes were stored.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Library.db", 0, null);
        return DatabaseUtils.queryNumEntries(db, "TutL");
    }

    /**
     * Opening row 1 puts the pager on page 1. After a move to page 2, the top share button must
     * share 0-2, the save button only toasts and the back button finishes the pager.
     */
    @Test
    public void pagerOpensAtTheTappedRowSwipesSharesAndGoesBack() throws Exception {
        ScreenSlidePagerActivity pager = openFromTab(1);
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
        assertEquals(1, viewPager.getCurrentItem());
        // Moving the pager proves the share follows the current page and not the row that opened
        // it.
        viewPager.setCurrentItem(2);
        pager.findViewById(R.id.imageButton23).performClick();
        assertTrue(chooserText(next(pager)).endsWith(WATCH + "0-2"));
        pager.findViewById(R.id.imageButton22).performClick();
        assertEquals("Offline Saving Feature Coming Soon", ShadowToast.getTextOfLatestToast());
        pager.findViewById(R.id.imageButton30).performClick();
        assertTrue(pager.isFinishing());
    }

    /**
     * Page 1 must show item 0-1's title, its description with a non-zero height, and its thumbnail
     * address. The play button and the thumbnail must both start New_player with no 1, id 0-1 and
     * frag 12.
     */
    @Test
    public void pageShowsItsVideoAndItsPlayButtonAndThumbnailOpenThePlayer() throws Exception {
        ScreenSlidePagerActivity pager = openFromTab(1);
        View page = page(pager, 1).getView();
        assertEquals("Title 0-1", ((TextView) page.findViewById(R.id.textView)).getText().toString());
        TextView description = (TextView) page.findViewById(R.id.textView7);
        assertEquals("Description 0-1", description.getText().toString());
        assertTrue(description.getHeight() > 0);
        NetworkImageView thumbnail = (NetworkImageView) page.findViewById(R.id.imageView);
        // The thumbnail address is read through reflection from the private mUrl field.
        assertTrue(((String) ReflectionHelpers.getField(thumbnail, "mUrl")).endsWith("/thumb/0-1.jpg"));
        for (int button : new int[]{R.id.imageButton29, R.id.imageView}) {
            page.findViewById(button).performClick();
            Intent play = next(pager);
            assertEquals(New_player.class.getName(), play.getComponent().getClassName());
            assertEquals(1, play.getIntExtra("no", -1));
            assertEquals("0-1", play.getStringExtra("id"));
            assertEquals(12, play.getIntExtra("frag", -1));
        }
    }

    /**
     * Liking the same video twice stores one row, and the second touch gets the "already" toast.
     * Liking page 2's video adds a second row. Of the remaining buttons, dislike toasts and one
     * opens FacebookActivity. Another sends the watch link to a fixed package, one whose app is
     * not installed only toasts, and the last shares through a chooser.
     */
    @Test
    public void likeStoresAVideoOnceAndTheOtherButtonsShareIt() throws Exception {
        ScreenSlidePagerActivity pager = openFromTab(1);
        View page = page(pager, 1).getView();
        touch(page.findViewById(R.id.imageButton9));
        assertEquals("Added to Liked Video", ShadowToast.getTextOfLatestToast());
        touch(page.findViewById(R.id.imageButton9));
        assertEquals("This video already Added to Liked Video", ShadowToast.getTextOfLatestToast());
        assertEquals(1, likedRows());
        touch(page(pager, 2).getView().findViewById(R.id.imageButton9));
        assertEquals("Added to Liked Video", ShadowToast.getTextOfLatestToast());
        assertEquals(2, likedRows());

        touch(page.findViewById(R.id.imageButton10));
        assertEquals("Added to Disliked Video", ShadowToast.getTextOfLatestToast());
        touch(page.findViewById(R.id.imageButton11));
        assertEquals(FacebookActivity.class.getName(), next(pager).getComponent().getClassName());
        touch(page.findViewById(R.id.imageButton12));
        Intent twitter = next(pager);
        assertEquals("com.twitter.android", twitter.getPackage());
        assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).endsWith(WATCH + "0-1"));
        touch(page.findViewById(R.id.imageButton13));
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        touch(page.findViewById(R.id.imageButton14));
        assertTrue(chooserText(next(pager)).endsWith(WATCH + "0-1"));
    }

    /**
     * Likes 0-2 and opens drawer entry 2, MainActivity4, whose static ids and names must then hold
     * that like's title and video id. Tapping the single row opens the pager with frag 1222 and no
     * 0. There the share button, the thumbnail and the page share all use 0-2, and liking it again
     * is refused. Liking 0-1 on the first pager still adds a second row.
     */
    @Test
    public void likedVideosListAndOpenInThePager() throws Exception {
        ScreenSlidePagerActivity pager = openFromTab(2);
        touch(page(pager, 2).getView().findViewById(R.id.imageButton9));
        ListView drawer = (ListView) main.findViewById(R.id.listView);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        MainActivity4 liked = Robolectric.buildActivity(MainActivity4.class, next(main)).setup().get();
        assertEquals(Arrays.asList("Title 0-2"), MainActivity4.ids);
        assertEquals(Arrays.asList("0-2"), MainActivity4.names);
        ListView list = (ListView) liked.findViewById(R.id.listView);
        assertEquals("Title 0-2", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());

        list.performItemClick(null, 0, 0);
        Intent open = next(liked);
        assertEquals(1222, open.getIntExtra("frag", -1));
        assertEquals(0, open.getIntExtra("no", -1));
        ScreenSlidePagerActivity likedPager = Robolectric.buildActivity(ScreenSlidePagerActivity.class, open).setup().get();
        likedPager.findViewById(R.id.imageButton23).performClick();
        assertTrue(chooserText(next(likedPager)).endsWith(WATCH + "0-2"));
        View likedPage = page(likedPager, 0).getView();
        likedPage.findViewById(R.id.imageView).performClick();
        assertEquals(1222, next(likedPager).getIntExtra("frag", -1));
        touch(likedPage.findViewById(R.id.imageButton14));
        assertTrue(chooserText(next(likedPager)).endsWith(WATCH + "0-2"));
        touch(likedPage.findViewById(R.id.imageButton9));
        assertEquals("This video already Added to Liked Video", ShadowToast.getTextOfLatestToast());
        touch(page(pager, 1).getView().findViewById(R.id.imageButton9));
        assertEquals("Added to Liked Video", ShadowToast.getTextOfLatestToast());
        assertEquals(2, likedRows());
    }

    /**
     * The play button starts New_player, which loads the embed address for 0-1 and lists all three
     * videos. Tapping row 2 must reload the player with 0-2.
     */
    @Test
    public void playerPlaysTheGivenVideoAndATappedOne() throws Exception {
        ScreenSlidePagerActivity pager = openFromTab(1);
        page(pager, 1).getView().findViewById(R.id.imageButton29).performClick();
        New_player player = Robolectric.buildActivity(New_player.class, next(pager)).setup().get();
        WebView web = (WebView) player.findViewById(R.id.webView);
        assertEquals("https://www.youtube.com/embed/0-1", shadowOf(web).getLastLoadedUrl());
        ListView list = (ListView) player.findViewById(R.id.listView);
        assertEquals(3, list.getCount());
        list.performItemClick(null, 2, 2);
        assertEquals("https://www.youtube.com/embed/0-2", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Fills by hand the static lists each source is read from, with title T, description D,
     * thumbnail and video id V. Then it opens a pager for each frag value at no 0. Every source
     * shows title T. Source 1222 also shows T as its description, and source 98 shares an empty id
     * and starts no player. All the other sources share and play V.
     */
    @Test
    public void eachSourceShowsAndSharesItsOwnVideo() throws Exception {
        Run.playlists();
        Run.install();
        for (java.util.List<String> list : Arrays.asList(JsonParse13.ids, JsonParse14.ids, JsonParse15.ids, searchJson.ids)) {
            list.add("T");
        }
        for (java.util.List<String> list : Arrays.asList(JsonParse13.names, JsonParse14.names, JsonParse15.names, searchJson.names)) {
            list.add("D");
        }
        for (java.util.List<String> list : Arrays.asList(JsonParse13.emails, JsonParse14.emails, JsonParse15.emails, searchJson.emails)) {
            list.add("http://127.0.0.1:9/t.jpg");
        }
        for (java.util.List<String> list : Arrays.asList(JsonParse13.vid, JsonParse14.vid, JsonParse15.vid, searchJson.vid)) {
            list.add("V");
        }
        MainActivity4.ids.clear();
        MainActivity4.ids.add("T");
        MainActivity4.names.clear();
        MainActivity4.names.add("V");
        // ParseJSON holds arrays rather than lists, and it is given no video id array.
        ParseJSON.ids = new String[]{"T"};
        ParseJSON.names = new String[]{"D"};
        ParseJSON.emails = new String[]{"http://127.0.0.1:9/t.jpg"};
        for (int source : new int[]{98, 13, 14, 15, 122, 1222}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenSlidePagerActivity.class)
                    .putExtra("no", 0).putExtra("frag", source);
            ScreenSlidePagerActivity pager = Robolectric.buildActivity(ScreenSlidePagerActivity.class, intent).setup().get();
            View page = page(pager, 0).getView();
            assertEquals("T", ((TextView) page.findViewById(R.id.textView)).getText().toString());
            assertEquals(source == 1222 ? "T" : "D", ((TextView) page.findViewById(R.id.textView7)).getText().toString());
            touch(page.findViewById(R.id.imageButton9));
            pager.findViewById(R.id.imageButton23).performClick();
            // The regex removes everything up to watch?v=, across line breaks, leaving only the
            // shared id.
            assertEquals(source == 98 ? "" : "V", chooserText(next(pager)).replaceAll("(?s).*watch\\?v=", ""));
            page.findViewById(R.id.imageButton29).performClick();
            Intent play = next(pager);
            // When no player starts, next returns null, so null is what gets compared for source
            // 98.
            assertEquals(source == 98 ? null : "V", play == null ? null : play.getStringExtra("id"));
        }
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Library.db", 0, null);
        // group_concat joins the vid values with commas, so ",V" means exactly two rows: an empty
        // id, then V. Six likes across sources that share ids therefore stored each distinct id
        // once.
        assertEquals(",V", DatabaseUtils.stringForQuery(db, "SELECT group_concat(vid) FROM TutL", null));
    }
}
