/*
 * Settings screen that shows three stored notification flags as switches and writes each flag back
 * when its switch is toggled. The flags live as strings in the private "notify" preferences: a
 * checked switch stores a single letter ("N", "S", "V") and an unchecked one stores that letter
 * doubled. On a first visit, when "not" is missing, all three flags are seeded as on. Switches 4
 * to 6 are found in the layout and get listeners, but their listeners do nothing and nothing about
 * them is stored.
 */
package lansanex.com.androidtabwithswipe;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.JMD.Music.Digi.R;

public class Setting_Activity extends ActionBarActivity {
    Switch notificationSwitch, soundSwitch, vibrationSwitch, extraSwitch4, extraSwitch5, extraSwitch6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sett);

        ActionBar actionBar = getSupportActionBar();
        // Wraps the existing title in a span that colours its full length white, then sets it back
        // on the action bar.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);


        notificationSwitch = (Switch) findViewById(R.id.switch1);
        soundSwitch = (Switch) findViewById(R.id.switch2);
        vibrationSwitch = (Switch) findViewById(R.id.switch3);
        extraSwitch4 = (Switch) findViewById(R.id.switch4);
        extraSwitch5 = (Switch) findViewById(R.id.switch5);
        extraSwitch6 = (Switch) findViewById(R.id.switch6);
        final SharedPreferences sdp = getSharedPreferences("notify", MODE_PRIVATE);
        SharedPreferences.Editor editor = sdp.edit();
        // First-run seeding: apply() updates the in-memory preferences at once, so the reads just
        // below already see the seeded values.
        if (sdp.getString("not", "").equals("")) {
            editor.putString("not", "N");
            editor.putString("notV", "V");
            editor.putString("notS", "S");
            editor.apply();
        }
        // Treats "N" or an empty value as on; any other value, such as the "NN" written when the
        // switch is turned off, shows the switch unchecked.
        if(sdp.getString("not","").equals("N")||sdp.getString("not","").equals(""))
            notificationSwitch.setChecked(true);
        else
            notificationSwitch.setChecked(false);

        if(sdp.getString("notV","").equals("V")||sdp.getString("notV","").equals(""))
            vibrationSwitch.setChecked(true);
        else
            vibrationSwitch.setChecked(false);
        if(sdp.getString("notS","").equals("S")||sdp.getString("notS","").equals(""))
            soundSwitch.setChecked(true);
        else
            soundSwitch.setChecked(false);

        // Listeners are attached only after the switches have been set from storage, so that
        // initial setChecked calls do not trigger writes.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle takes a new editor from the shared preferences object and applies
                // its one change right away.
                SharedPreferences.Editor editor = sdp.edit();
                if (isChecked) {
                    editor.putString("not", "N");
                    editor.apply();
                } else {
                    editor.putString("not", "NN");
                    editor.apply();
                }
            }
        });
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sdp.edit();
                if (isChecked) {
                    editor.putString("notS", "S");
                    editor.apply();
                } else {
                    editor.putString("notS", "SS");
                    editor.apply();
                }
            }
        });

        vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sdp.edit();
                if (isChecked) {
                    editor.putString("notV", "V");
                    editor.apply();
                } else {
                    editor.putString("notV", "VV");
                    editor.apply();
                }
            }
        });

        // Switches 4 to 6 react to nothing; their state is not saved and is lost when the screen
        // is left.
        extraSwitch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        extraSwitch5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        extraSwitch6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

    }
}
