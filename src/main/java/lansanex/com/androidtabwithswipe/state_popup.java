/*
 * Shows a popup list of sixteen menu entries at screen coordinates passed by the caller, and turns
 * a tap into a page change of MainActivity3's view pager. onCreate fills the list and reads the
 * position from the intent extra "x". onAttachedToWindow moves the window to that point. A tap
 * switches the pager page, closes MainActivity3's drawer and finishes without setting a result.
 */
package lansanex.com.androidtabwithswipe;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.JMD.Music.Digi.R;

public class state_popup extends Activity{
    /**
     * Window origin in pixels, x then y. The caller's array under "x" must hold at least two ints,
     * as onAttachedToWindow reads both.
     */
    int[] loc=new int[2];
    /**
     * Entry order is tied to the position-to-page table in the click handler. Inserting or moving
     * an entry without editing that switch sends taps to the wrong page.
     */
    static final String [] menuNames = new String[] {"वैष्णो माँ", "मंत्र चालीसा", "शनि देव", "प्रार्थना", "आरती संग्रह", "लक्ष्मी माँ",
            "गंगा माता","गणेश", "हनुमान", "दुर्गा माँ", "खाटू श्याम", "राम भजन", "शिव भजन", "बालाजी", "कृष्णा भजन", "साईं बाबा" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_state_popup);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, menuNames);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        loc=getIntent().getIntArrayExtra("x");
        // Both callbacks are empty, so this listener has no effect on scrolling.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions do not map to pages in order. Positions 0 to 5 go to pages 1 to
                // 6, and 7 and 8 keep their own numbers. The rest jump: position 6 goes to page 15
                // and position 12 to page 18, for example. No position targets page 0, 16 or 17.
                switch (position) {
                    case 0:
                        MainActivity3.mViewPager.setCurrentItem(1);
                        break;
                    case 1:
                        MainActivity3.mViewPager.setCurrentItem(2);
                        break;
                    case 2:
                        MainActivity3.mViewPager.setCurrentItem(3);
                        break;
                    case 3:
                        MainActivity3.mViewPager.setCurrentItem(4);
                        break;
                    case 4:
                        MainActivity3.mViewPager.setCurrentItem(5);
                        break;
                    case 5:
                        MainActivity3.mViewPager.setCurrentItem(6);
                        break;
                    case 6:
                        MainActivity3.mViewPager.setCurrentItem(15);
                        break;
                    case 7:
                        MainActivity3.mViewPager.setCurrentItem(7);
                        break;
                    case 8:
                        MainActivity3.mViewPager.setCurrentItem(8);
                        break;
                    case 9:
                        MainActivity3.mViewPager.setCurrentItem(12);
                        break;
                    case 10:
                        MainActivity3.mViewPager.setCurrentItem(13);
                        break;
                    case 11:
                        MainActivity3.mViewPager.setCurrentItem(10);
                        break;
                    case 12:
                        MainActivity3.mViewPager.setCurrentItem(18);
                        break;
                    case 13:
                        MainActivity3.mViewPager.setCurrentItem(9);
                        break;
                    case 14:
                        MainActivity3.mViewPager.setCurrentItem(11);
                        break;
                    case 15:
                        MainActivity3.mViewPager.setCurrentItem(14);
                        break;
                }
                // MainActivity3's static pager and drawer layout must both be set before a tap, as
                // the handler uses them directly.
                MainActivity3.dLayout.closeDrawers();
                finish();

            }

        });
    }
    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        View vv = getWindow().getDecorView();
        WindowManager.LayoutParams wmlp = (WindowManager.LayoutParams) vv
                .getLayoutParams();
        // TOP|LEFT gravity makes x and y offsets from the screen's top-left corner, and the window
        // is then fixed at 500 by 800 pixels.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = loc[0];
        wmlp.y = loc[1];
        wmlp.width=500;
        wmlp.height=800;
        getWindowManager().updateViewLayout(vv,wmlp);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
