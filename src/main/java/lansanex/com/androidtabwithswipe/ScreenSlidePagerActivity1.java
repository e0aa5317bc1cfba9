/*
 * Builds its whole view in code as one TextView that holds the "met" extra, with no layout
 * resource. A missing extra shows empty text.
 */
package lansanex.com.androidtabwithswipe;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * Shows a news message, "met", of the notification list.
 */
public class ScreenSlidePagerActivity1 extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView met = new TextView(this);
        met.setText(getIntent().getStringExtra("met"));
        setContentView(met);
    }
}
