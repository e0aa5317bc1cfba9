/*
 * Loads the embed page for the "id" extra in a WebView with JavaScript enabled. Below it, the
 * screen lists a static video list that the "frag" extra selects. A tap reloads the player with
 * the tapped row's video id. The list is read once, at creation, from the parser or liked screen
 * that owns it.
 */
package lansanex.com.androidtabwithswipe;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.JMD.Music.Digi.R;

import java.util.ArrayList;

/**
 * Plays the video "id" on its embed page, above the list that "frag" names (the sources of
 * playerGrid); a tap on the list plays that video.
 */
public class New_player extends ActionBarActivity {

    WebView player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        player = (WebView) findViewById(R.id.webView);
        player.getSettings().setJavaScriptEnabled(true);
        play(getIntent().getStringExtra("id"));

        // A missing "frag" extra defaults to 12.
        int frag = getIntent().getIntExtra("frag", 12);
        // 13, 14 and 15 pick JsonParse13 to JsonParse15, 122 picks searchJson and 1222 picks the
        // liked names. Any other code, for example 99, falls back to JsonParse12.vid.
        final ArrayList<String> videos = frag == 13 ? JsonParse13.vid : frag == 14 ? JsonParse14.vid
                : frag == 15 ? JsonParse15.vid : frag == 122 ? searchJson.vid
                : frag == 1222 ? MainActivity4.names : JsonParse12.vid;
        ListView list = (ListView) findViewById(R.id.listView);
        list.setAdapter(new playerGrid(this, R.layout.grid_item, videos, frag));
        // Scrolls the list to the "no" index, or to the top when that extra is missing.
        list.setSelection(getIntent().getIntExtra("no", 0));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // videos is the same list the adapter shows, so row n always plays the n-th id.
                play(videos.get(position));
            }
        });
    }

    void play(String videoId) {
        player.loadUrl("https://www.youtube.com/embed/" + videoId);
    }
}
