/*
 * Opens the Facebook share dialog for a link built from two intent extras: "ImgU" is used as both
 * the image URL and the link URL, and "Cdec" is used as the description, under the fixed title
 * "MH-ONE".
 */
package lansanex.com.androidtabwithswipe;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class facebook_share extends FacebookActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before mycomment builds a ShareDialog, which needs it.
		FacebookSdk.sdkInitialize(getApplicationContext());
		final String imageU= getIntent().getStringExtra("ImgU");
		final String Desc= getIntent().getStringExtra("Cdec");
		mycomment(imageU, Desc);
     }

		public void mycomment(String d,String p){
			final ShareDialog shareDialog = new ShareDialog(this);
			// When the dialog cannot show link content, nothing is shared and the activity simply
			// stays open.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				ShareLinkContent linkContent = new ShareLinkContent.Builder()
						.setContentTitle("MH-ONE")
						.setImageUrl(Uri.parse(d))
						.setContentDescription(p)
						.setContentUrl(Uri.parse(d))
						.build();
				shareDialog.show(linkContent);

			}
		}

}
