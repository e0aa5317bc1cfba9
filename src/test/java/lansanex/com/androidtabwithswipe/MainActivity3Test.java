/*
 * Starts MainActivity3 under Robolectric through Run and checks the tab count, the first tab title
 * and the page count. It also checks the page-1 fragment class and that selecting a tab moves the
 * pager. Each drawer row must then start the class at the same index of screens, with the x and
 * cid extras. Each target must also set up from that exact intent.
 */
package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.JMD.Music.Digi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    @Test
    public void startShowsTheFourTabsAndADrawerThatOpensEachScreen() throws Exception {
        Run.playlists();
        MainActivity3 activity = Run.start();
        assertEquals(4, MainActivity3.actionBar.getTabCount());
        assertEquals("New Bhajan", MainActivity3.actionBar.getTabAt(0).getText());
        assertEquals(4, MainActivity3.mViewPager.getAdapter().getCount());
        // instantiateItem returns the fragment for page 1, which checks the getItem mapping.
        assertEquals(frag13.class, MainActivity3.mViewPager.getAdapter().instantiateItem(MainActivity3.mViewPager, 1).getClass());
        // The pager is expected to follow through the tab listener.
        MainActivity3.actionBar.setSelectedNavigationItem(3);
        assertEquals(3, MainActivity3.mViewPager.getCurrentItem());

        ListView drawer = (ListView) activity.findViewById(R.id.listView);
        assertEquals(MainActivity3.screens.length, drawer.getCount());
        for (int i = 0; i < drawer.getCount(); i++) {
            // The real row view is passed, because the click handler reads its location on screen.
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity3.screens[i].getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntArrayExtra("x").length);
            assertEquals("sharaddha", next.getStringExtra("cid"));
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) MainActivity3.screens[i], next).setup().get();
            assertNotNull(screen.getWindow().getDecorView());
        }
    }
}
