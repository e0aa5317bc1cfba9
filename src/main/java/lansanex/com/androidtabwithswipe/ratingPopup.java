/*
 * Shows a two-button rating prompt that cannot be dismissed by touching outside it, and tracks the
 * outcome in the "rating" preferences under "rate". Opening it stores "y". The first button opens
 * the app's store page and stores "p", and the second keeps "y". Both finish the activity when
 * released. Each button handles raw touches itself, darkening its background while pressed.
 */
package lansanex.com.androidtabwithswipe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import com.JMD.Music.Digi.R;

public class ratingPopup extends Activity {
    ImageButton im1;
    ImageButton im2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating_popup);
        setFinishOnTouchOutside(false);
        im1=(ImageButton) findViewById(R.id.imageButton4);
        im2=(ImageButton) findViewById(R.id.imageButton5);
        SharedPreferences sdp = getSharedPreferences("rating", MODE_PRIVATE);
        // Both touch listeners share this editor, and each reads sdp again before deciding what to
        // write.
        final SharedPreferences.Editor editor = sdp.edit();
        // Any value other than "y" is overwritten here, including a "p" from an earlier tap on the
        // rate button, so "rate" reads "y" while this popup is open.
        if(!sdp.getString("rate","").equals("y")) {
            editor.putString("rate", "y");
            editor.apply();
        }


        im1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event consumes the whole gesture, so only ACTION_DOWN
                // and ACTION_UP below act on the button and no click listener is involved.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //overlay is black with transparency of 0x77 (119)
                        v.getBackground().setColorFilter(0x77000000,PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP: {
                        // Replaces the darkening filter set on ACTION_DOWN, so the background
                        // stops looking pressed.
                        v.getBackground().setColorFilter(0xff5897,PorterDuff.Mode.SRC_ATOP);

                        // A market: URI needs an installed store app to handle it. Without one,
                        // startActivity throws ActivityNotFoundException, which is caught so the
                        // toast shows and the code below still records "p" and finishes.
                        Uri uri = Uri.parse("market://details?id=com.JMD.Music.Digi");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getBaseContext(), "Couldn't launch the market", Toast.LENGTH_LONG).show();
                        }
                        // Runs whether or not the store opened, so "p" records a tap on the rate
                        // button, not a finished rating.
                        if(!sdp.getString("rate","").equals("p")) {
                            editor.putString("rate", "p");
                            editor.apply();
                        }
                        v.invalidate();
                        finish();
                        break;
                    }
                }
                return true;
            }
        });

        im2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //overlay is black with transparency of 0x77 (119)
                        v.getBackground().setColorFilter(0x77000000,PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP: {
                        if(!sdp.getString("rate","").equals("y")) {
                            editor.putString("rate", "y");
                        }
                        // Writes whatever the check above queued, and nothing new when "rate" was
                        // already "y".
                        editor.apply();
                        v.getBackground().setColorFilter(0xff5897,PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        finish();
                        break;
                    }
                }
                return true;
            }
        });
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
