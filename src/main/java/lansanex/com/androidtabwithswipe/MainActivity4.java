/*
 * Each time the screen is created, it reloads every row of TutL into two static lists that stay
 * aligned by index. It shows the titles through playerGrid and opens ScreenSlidePagerActivity at
 * the tapped index. New_player reads names for source 1222, so it sees whatever the last load
 * left.
 */
package lansanex.com.androidtabwithswipe;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.JMD.Music.Digi.R;

import java.util.ArrayList;

/**
 * The liked videos, as ScreenSlidePageFragment.likedVideo() stores them in TutL of Library.db:
 * titles in ids, video ids in names. A tap opens the pager at that video (source 1222).
 */
public class MainActivity4 extends ActionBarActivity {

    /**
     * Both lists are filled from the same cursor row, so index n in ids and in names always
     * belongs to one liked video.
     */
    public static ArrayList<String> ids = new ArrayList<String>();
    public static ArrayList<String> names = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        // Cleared first, so that creating the screen again does not append duplicate rows.
        ids.clear();
        names.clear();
        SQLiteDatabase mydatabase = openOrCreateDatabase("Library.db", MODE_PRIVATE, null);
        // Creates the table on a first run, so the query below reads an empty table instead of
        // failing.
        mydatabase.execSQL("CREATE TABLE IF NOT EXISTS TutL(id INTEGER PRIMARY KEY AUTOINCREMENT, ids VARCHAR, email VARCHAR, vid VARCHAR );");
        // Column 0 is ids and column 1 is vid. There is no ORDER BY, so rows come in SQLite's
        // order.
        Cursor liked = mydatabase.rawQuery("Select ids, vid from TutL", null);
        while (liked.moveToNext()) {
            ids.add(liked.getString(0));
            names.add(liked.getString(1));
        }
        liked.close();
        mydatabase.close();

        ListView list = (ListView) findViewById(R.id.listView);
        list.setAdapter(new playerGrid(this, R.layout.grid_item, ids, 1222));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent screenslide = new Intent(MainActivity4.this, ScreenSlidePagerActivity.class);
                // The adapter is built on ids, so the tapped position indexes the same entry in
                // ids and names.
                screenslide.putExtra("no", position);
                screenslide.putExtra("frag", 1222);
                startActivity(screenslide);
            }
        });
    }
}
