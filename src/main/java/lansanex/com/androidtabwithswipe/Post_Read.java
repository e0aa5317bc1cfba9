/*
 * A popup language picker. It lists three language names in an untitled window placed at
 * coordinates from the "x" int-array extra. A tap saves P, H or E under "lang" in the "Language"
 * preferences, closes MainActivity3's drawers and returns the code to the caller before finishing.
 * loc must be read in onCreate before onAttachedToWindow positions the window.
 */
package lansanex.com.androidtabwithswipe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import com.JMD.Music.Digi.R;

public class Post_Read extends Activity {

    int[] loc = new int[2];
    /**
     * Positions 0, 1 and 2 of this array map to P, H and E in the click handler.
     */
    static final String[] languageNames = new String[]{
            "ਪੰਜਾਬੀ ", "हिंदी", "English"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because Android rejects window features requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lang_3);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, languageNames);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // The extra replaces the default array and must hold at least two values for
        // onAttachedToWindow.
        loc = getIntent().getIntArrayExtra("x");

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
         });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sh;
                // Positions other than 0 and 1 give "E", and with three entries that is only
                // position 2.
                if(position==0){
                    sh = "P";
                }
                else if(position==1){
                    sh = "H";
                }
                else {
                    sh = "E";
                }
                SharedPreferences sdp = getSharedPreferences("Language", MODE_PRIVATE);
                SharedPreferences.Editor editor = sdp.edit();
                // Clearing first leaves lang as the only key in the Language file.
                editor.clear();
                editor.putString("lang", "" + sh);
                editor.apply();
                // apply changes the in-memory preferences immediately, so this read returns the
                // code just written.
                Toast.makeText(getBaseContext(), "" + sdp.getString("lang", ""), Toast.LENGTH_SHORT).show();
                // Closes the drawers through MainActivity3's static layout.
                MainActivity3.dLayout.closeDrawers();
                Intent returnIntent = new Intent();
                // The caller receives the stored code in the "lang" extra of the result.
                returnIntent.putExtra("lang", sdp.getString("lang", ""));
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View mRootView = getWindow().getDecorView();
        WindowManager.LayoutParams lp0 = (WindowManager.LayoutParams) mRootView.getLayoutParams();
        // Places the window's top-left corner at loc with a fixed size of 400 by 650 pixels.
        lp0.gravity = Gravity.TOP | Gravity.LEFT;
        lp0.x = loc[0];
        lp0.y = loc[1];
        lp0.width = 400;
        lp0.height = 650;
        getWindowManager().updateViewLayout(mRootView, lp0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reports the menu as shown without adding any items to it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
