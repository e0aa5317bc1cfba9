package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ListView;

import com.JMD.Music.Digi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    @Test
    public void startShowsTabsAndDrawer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        MainActivity3 activity = Robolectric.setupActivity(MainActivity3.class);
        assertEquals(4, MainActivity3.actionBar.getTabCount());
        assertEquals(4, MainActivity3.mViewPager.getAdapter().getCount());
        ListView drawer = (ListView) activity.findViewById(R.id.listView);
        assertEquals(8, drawer.getCount());
    }
}
