/*
 * Shows a small popup list of three languages at screen coordinates given by the caller, and
 * records which one is tapped. onCreate fills the list and reads the position from the intent
 * extra "x". onAttachedToWindow later moves and resizes the window to that point. A tap stores a
 * one-letter code in the "Language" preferences, closes MainActivity3's drawer, returns the code
 * to the caller as the "lang" extra of an OK result and finishes.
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

public class lang_3 extends Activity {
    /**
     * Window origin in pixels, x then y. onCreate replaces it with the caller's array, which must
     * hold at least two ints because onAttachedToWindow reads both.
     */
    int[] loc=new int[2];
    /**
     * Entry order matters, because the click handler turns positions 0, 1 and 2 into the codes P,
     * H and E.
     */
    static final String[] languageNames = new String[] { "ਪੰਜਾਬੀ ", "हिंदी","English" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lang_3);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, languageNames);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        loc=getIntent().getIntArrayExtra("x");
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
                String sh;
                // Any position past 1 falls to E, and with three entries only position 2 reaches
                // it. Tapping the second entry stores "H".
                if(position==0)
                    sh="P";
                else if(position==1)
                    sh="H";
                else
                    sh="E";
                SharedPreferences sdp = getSharedPreferences("Language", MODE_PRIVATE);
                final SharedPreferences.Editor editor = sdp.edit();
                // Clearing first leaves "lang" as the only key in the "Language" file.
                editor.clear();
                editor.putString("lang",""+sh);
                editor.apply();
                // apply updates the in-memory preferences at once, so this read and the one for
                // the result extra already see the new code before the disk write ends.
                Toast.makeText(getBaseContext(),""+sdp.getString("lang",""),Toast.LENGTH_SHORT).show();
                // Uses MainActivity3's static drawer layout directly, so it must be set before
                // this popup is used.
                MainActivity3.dLayout.closeDrawers();
                Intent intent=new Intent();
                intent.putExtra("lang",sdp.getString("lang",""));
                setResult(RESULT_OK,intent);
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
        // is then fixed at 400 by 650 pixels.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = loc[0];
        wmlp.y = loc[1];
        wmlp.width=400;
        wmlp.height=650;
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
