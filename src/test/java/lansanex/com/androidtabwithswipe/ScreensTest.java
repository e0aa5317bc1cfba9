/*
 * Checks the screens reached from MainActivity3's drawer: settings, the language pickers, the
 * category popup, the rating popup, the contact and terms pages, and the share screen. fromDrawer
 * starts the app with empty playlists, opens the drawer, taps an entry and returns the intent that
 * tap started; each test then builds its screen from that intent. The drawer is the static
 * MainActivity3.dLayout, so openDrawer and frames act on the MainActivity3 started last. Any
 * change that slides the drawer needs frames before its open state is asserted. Results are read
 * back from the named SharedPreferences files the screens write.
 */
package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.JMD.Music.Digi.R;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Set by fromDrawer. The picker test later uses it as the context when it swaps the class of
     * an intent.
     */
    MainActivity3 main;

    /** Starts the app, opens its drawer and taps the entry at position; returns the screen's intent. */
    Intent fromDrawer(int position) throws Exception {
        Run.playlists();
        main = Run.start();
        openDrawer();
        ListView drawer = (ListView) main.findViewById(R.id.listView);
        // The row's own child view is passed with the same position and id, as a real tap on that
        // row would give.
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the main drawer and lets it slide until it is open. */
    static void openDrawer() {
        // Opening only starts the slide; the assert needs frames to carry it to the open state
        // first.
        MainActivity3.dLayout.openDrawer(GravityCompat.START);
        frames();
        assertTrue(MainActivity3.dLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Draws the main window once a frame for a second, which moves a sliding drawer as a device would. */
    static void frames() {
        View window = MainActivity3.dLayout.getRootView();
        // Drawing needs a bitmap the size of the window, and ARGB_8888 is a full-colour buffer for
        // it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty steps of 16 ms advance the main looper by 960 ms. A draw after each step lets the
        // drawer's slide move forward as it would on screen.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /**
     * Mode 0 is private; asking for the same name returns the file the activity wrote.
     */
    static SharedPreferences preferences(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * The title must be a Spanned whose first ForegroundColorSpan is white. A plain String title
     * would fail the cast, and a title with no span would fail on spans[0].
     */
    static void assertWhiteTitle(ActionBarActivity activity) {
        Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(Color.WHITE, spans[0].getForegroundColor());
    }

    /**
     * Drawer entry 4 opens Setting_Activity, where each of the three switches starts on. Turning a
     * switch off stores the doubled letter (NN, SS or VV) under its key in the notify file. A
     * fresh activity must then show it off, and turning it back on stores the single letter.
     */
    @Test
    public void settingsStartOnAndKeepEachSwitch() throws Exception {
        Intent intent = fromDrawer(4);
        Setting_Activity settings = Robolectric.buildActivity(Setting_Activity.class, intent).setup().get();
        int[] switches = {R.id.switch1, R.id.switch2, R.id.switch3};
        String[][] stored = {{"not", "N", "NN"}, {"notS", "S", "SS"}, {"notV", "V", "VV"}};
        for (int i = 0; i < 3; i++) {
            Switch toggle = (Switch) settings.findViewById(switches[i]);
            assertTrue(toggle.isChecked());
            toggle.setChecked(false);
            assertEquals(stored[i][2], preferences("notify").getString(stored[i][0], ""));
        }
        // A new activity from the same intent proves the switch state comes from the stored
        // preferences and not from the first instance.
        Setting_Activity again = Robolectric.buildActivity(Setting_Activity.class, intent).setup().get();
        for (int i = 0; i < 3; i++) {
            Switch toggle = (Switch) again.findViewById(switches[i]);
            assertFalse(toggle.isChecked());
            toggle.setChecked(true);
            assertEquals(stored[i][1], preferences("notify").getString(stored[i][0], ""));
        }
    }

    /**
     * Entry 1 opens lang_3, and the same flow then runs for three pickers, each built from that
     * intent with its class swapped. Tapping the given row stores a code in Language under lang:
     * row 1 gives H, row 0 gives P and row 2 gives E. The code is also returned with RESULT_OK in
     * a lang extra, the picker finishes and the main drawer closes.
     */
    @Test
    public void languagePickersStoreAndReturnTheChoiceAndCloseTheDrawer() throws Exception {
        Intent intent = fromDrawer(1);
        assertEquals(lang_3.class.getName(), intent.getComponent().getClassName());
        Object[][] pickers = {{lang_3.class, 1, "H"}, {Player_Video.class, 0, "P"}, {Post_Read.class, 2, "E"}};
        for (Object[] picker : pickers) {
            // The drawer is reopened each round because the previous pick closed it.
            openDrawer();
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) picker[0],
                    new Intent(intent).setClass(main, (Class<?>) picker[0]));
            Activity activity = controller.setup().get();
            ListView list = (ListView) activity.findViewById(R.id.listView);
            int position = (Integer) picker[1];
            list.performItemClick(list.getChildAt(position), position, position);
            // Lets the drawer's closing slide finish before isDrawerOpen is checked.
            frames();
            assertEquals(picker[2], preferences("Language").getString("lang", ""));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals(picker[2], shadowOf(activity).getResultIntent().getStringExtra("lang"));
            assertTrue(activity.isFinishing());
            assertFalse(MainActivity3.dLayout.isDrawerOpen(GravityCompat.START));
        }
    }

    /**
     * Entry 0 opens state_popup. Row 0 must move the main pager to page 1 and row 6 to page 3, and
     * each pick closes the drawer and finishes the popup.
     */
    @Test
    public void aCategoryMovesTheMainPagerAndClosesTheDrawer() throws Exception {
        Intent intent = fromDrawer(0);
        for (int[] category : new int[][]{{0, 1}, {6, 3}}) {
            openDrawer();
            state_popup popup = Robolectric.buildActivity(state_popup.class, intent).setup().get();
            ListView list = (ListView) popup.findViewById(R.id.listView);
            list.performItemClick(list.getChildAt(category[0]), category[0], category[0]);
            frames();
            // Read through the static MainActivity3.mViewPager, which belongs to the running main
            // screen.
            assertEquals(category[1], MainActivity3.mViewPager.getCurrentItem());
            assertFalse(MainActivity3.dLayout.isDrawerOpen(GravityCompat.START));
            assertTrue(popup.isFinishing());
        }
    }

    /**
     * Entry 5 opens ratingPopup, which writes y under rate as soon as it opens. Its rate button
     * opens the store details page for this app's package, writes p and finishes. A later-style
     * button only finishes, so rate stays at the y written on open.
     */
    @Test
    public void ratingPopupStoresItsStateAndOpensTheStore() throws Exception {
        Intent intent = fromDrawer(5);
        ratingPopup popup = Robolectric.buildActivity(ratingPopup.class, intent).setup().get();
        assertEquals("y", preferences("rating").getString("rate", ""));
        // The popup buttons are pressed with touch events from VideoTest.touch rather than
        // performClick.
        VideoTest.touch(popup.findViewById(R.id.imageButton4));
        assertEquals("market://details?id=com.JMD.Music.Digi", shadowOf(popup).getNextStartedActivity().getDataString());
        assertEquals("p", preferences("rating").getString("rate", ""));
        assertTrue(popup.isFinishing());

        // With activity checking on, Robolectric throws when no activity resolves a started
        // intent. The popup must then show its market toast instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ratingPopup noStore = Robolectric.buildActivity(ratingPopup.class, intent).setup().get();
        VideoTest.touch(noStore.findViewById(R.id.imageButton4));
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());

        ratingPopup later = Robolectric.buildActivity(ratingPopup.class, intent).setup().get();
        VideoTest.touch(later.findViewById(R.id.imageButton5));
        assertTrue(later.isFinishing());
        assertEquals("y", preferences("rating").getString("rate", ""));
    }

    /**
     * Entry 6 opens Contect_US, whose support line is compared word for word. Entry 7 opens
     * Term_pollice, whose single content child shows the terms_text string. Both screens must use
     * white span titles, and each fromDrawer call starts the app anew.
     */
    @Test
    public void contactAndTermsShowTheirPagesUnderWhiteTitles() throws Exception {
        Contect_US contact = Robolectric.buildActivity(Contect_US.class, fromDrawer(6)).setup().get();
        assertEquals("E-Mail : support@musicapp.example",
                ((TextView) contact.findViewById(R.id.textView6)).getText().toString());
        assertWhiteTitle(contact);
        Term_pollice terms = Robolectric.buildActivity(Term_pollice.class, fromDrawer(7)).setup().get();
        assertEquals("Terms & Policy", terms.getSupportActionBar().getTitle().toString());
        assertWhiteTitle(terms);
        TextView page = (TextView) ((ViewGroup) terms.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(terms.getString(R.string.terms_text), page.getText().toString());
    }

    /**
     * No drawer is used here. install grants internet and blocks the advertising id binding; then
     * facebook_share, given a watch link and a caption, must start the Facebook SDK's
     * FacebookActivity.
     */
    @Test
    public void facebookShareOpensTheShareDialog() {
        Run.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), facebook_share.class)
                .putExtra("ImgU", "https://www.youtube.com/watch?v=abc").putExtra("Cdec", "A bhajan");
        facebook_share share = Robolectric.buildActivity(facebook_share.class, intent).setup().get();
        assertEquals(FacebookActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
