/*
 * Shows the contact screen by turning the action bar title white and giving a text view a tappable
 * e-mail link. A nested URLSpan subclass handles a tap by sending a view intent to one fixed
 * browser package.
 */
package lansanex.com.androidtabwithswipe;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.JMD.Music.Digi.R;

public class Contect_US extends ActionBarActivity {
	TextView tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contect__us);
		ActionBar actionBar = getSupportActionBar();
		// The span runs from index 0 to the title's length, so every character turns white.
		Spannable text = new SpannableString(actionBar.getTitle());
		text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		actionBar.setTitle(text);
		tv = (TextView)findViewById(R.id.textView6);

		tv.setClickable(true);
		// Without LinkMovementMethod, the anchor from fromHtml would show but would not react to
		// taps.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		// fromHtml turns the anchor into a URLSpan; tapping it fires a view intent for the mailto
		// address.
		tv.setText(Html.fromHtml("E-Mail : <a href='mailto:support@musicapp.example'>support@musicapp.example</a>"));

		Spannable s = new SpannableString(Html.fromHtml(tv.getText().toString()));

		Linkify.addLinks(s, Linkify.WEB_URLS);
	}
	private class LinkSpan extends URLSpan {
	    private LinkSpan(String url) {
	        super(url);
	    }
	    @Override
	    public void onClick(View widget) {
	        String url = getURL();
	        if (url != null) {
	            Intent launchBrowser = new Intent();
	            launchBrowser.setPackage("com.android.chrome");
	            launchBrowser.setAction(Intent.ACTION_VIEW);
	            launchBrowser.setData(Uri.parse(url));
	            startActivity(launchBrowser);
	        }
	    }
	}
}
