/*
 * Builds the launcher from three linked parts: a four-page ViewPager, four action-bar tabs and a
 * drawer list. Each tab moves the pager to its page, and each swipe selects the matching tab, so
 * the two always show the same index. Each tap on a drawer row starts the activity at the same
 * index of screens. The rows pass the tapped row's screen position and a fixed "cid" extra to that
 * activity. Every onCreate overwrites the static view fields, so they always point at the most
 * recently created activity.
 */
package lansanex.com.androidtabwithswipe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.JMD.Music.Digi.R;

/**
 * The launcher: the four playlist tabs in a swipeable pager, and a drawer that opens the other
 * screens. The pager, the drawer and the action bar are static, so the popups and the tabs reach
 * them through this class.
 */
public class MainActivity3 extends ActionBarActivity {

    /**
     * Static and reassigned on every onCreate, so after a re-creation these refer to the newest
     * activity's views.
     */
    public static ActionBar actionBar;
    public static DrawerLayout dLayout;
    public static ViewPager mViewPager;

    /** The drawer's entries, in the order of R.array.drawer. */
    static final Class<?>[] screens = {state_popup.class, lang_3.class, MainActivity4.class, NotificationSam.class,
            Setting_Activity.class, ratingPopup.class, Contect_US.class, Term_pollice.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        dLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter keeps fragments by position, so getItem runs only when the manager
        // has no fragment for that page yet.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages 0 to 2 map to frag12, frag13 and frag14; default gives frag15 for 3 and
                // for any other position.
                switch (position) {
                    case 0:
                        return new frag12();
                    case 1:
                        return new frag13();
                    case 2:
                        return new frag14();
                    default:
                        return new frag15();
                }
            }

            @Override
            public int getCount() {
                // Has to match the cases above and the number of titles in R.array.tabs, because
                // tab i drives page i.
                return 4;
            }
        });

        actionBar = getSupportActionBar();
        // Tabs only show in this navigation mode, so it is set before any addTab.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                // A tab's position is its page index only because the tabs are added in the same
                // order as getItem's cases.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }
        };
        // Adds one tab per title, in array order. All of them share one listener.
        for (String title : getResources().getStringArray(R.array.tabs)) {
            actionBar.addTab(actionBar.newTab().setText(title).setTabListener(tabListener));
        }
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which asks the pager for the page it
                // already shows.
                actionBar.setSelectedNavigationItem(position);
            }
        });

        ListView drawerList = (ListView) findViewById(R.id.listView);
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer)));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popups open at the tapped row's place on screen.
                int[] x = new int[2];
                // After this call, x[0] and x[1] hold the row's left and top on screen, in pixels.
                view.getLocationOnScreen(x);
                // The row position indexes screens directly, so R.array.drawer must not have more
                // entries than screens or a tap throws; the test checks that both have the same
                // length.
                Intent intent = new Intent(MainActivity3.this, screens[position]);
                intent.putExtra("x", x);
                intent.putExtra("cid", "sharaddha");
                // The drawer position is also used as the request code.
                startActivityForResult(intent, position);
            }
        });
    }
}
