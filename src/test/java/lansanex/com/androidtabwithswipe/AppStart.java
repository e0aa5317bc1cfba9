package lansanex.com.androidtabwithswipe;

import android.widget.ListView;

import com.JMD.Music.Digi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, against the playlist stand-in with a few items
 * in each tab's playlist, and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Run.playlists(3, 3, 3, 3);
        MainActivity3 activity = Run.start();
        Run.await(() -> frag12.mNavItems.size() == 3);
        System.out.println("MainActivity3");
        for (int i = 0; i < MainActivity3.actionBar.getTabCount(); i++) {
            System.out.println("  tab: " + MainActivity3.actionBar.getTabAt(i).getText());
        }
        for (frag12.NavItem row : frag12.mNavItems) {
            System.out.println("    row: " + row.mTitle + " | " + row.mSubtitle + " | " + row.mIcon);
        }
        ListView drawer = (ListView) activity.findViewById(R.id.listView);
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("  drawer: " + drawer.getItemAtPosition(i));
        }
    }
}
