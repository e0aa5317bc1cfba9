/*
 * Uses the same layout as New_player but only its WebView and text view. It loads the embed page
 * for the "Sid" extra with JavaScript on, and puts the "met" extra in R.id.text, with no video
 * list.
 */
package lansanex.com.androidtabwithswipe;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.JMD.Music.Digi.R;

/**
 * Plays the video "Sid" of a push message and shows the message, "met".
 */
public class NotiPlayer extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        WebView player = (WebView) findViewById(R.id.webView);
        player.getSettings().setJavaScriptEnabled(true);
        player.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("Sid"));
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("met"));
    }
}
