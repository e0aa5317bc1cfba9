/*
 * Shows a horizontally swipeable pager of fragment pages, starting at the page given by the "no"
 * intent extra, with back, offline and share buttons above it. The "frag" extra is a content-type
 * code that is read once in onCreate and used in three places: getCount picks which static list
 * sets the number of pages, getItem passes it to each page fragment, and shj picks which list
 * supplies the id appended to the shared watch link. The code must be read before the adapter is
 * attached, because the pager asks the adapter for its count as soon as setAdapter runs.
 */
package lansanex.com.androidtabwithswipe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.JMD.Music.Digi.R;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class ScreenSlidePagerActivity extends FragmentActivity {

    public static ImageView img;
    String label;
    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next pages.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

    int initialPage;
    Bitmap bitmap;
    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    int contentType;
    ImageButton backButton, offlineButton, shareButton;
    int extraPages = 3;
    ProgressBar progressBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());

        setContentView(R.layout.activity_screen_slide);

        // Page to open first; defaults to 0 when the extra is absent.
        initialPage = getIntent().getIntExtra("no", 0);

        // Content-type code: 12, 122, 1222, 13, 14 and 15 each select a list; any other value,
        // including the default 0, makes getCount use ParseJSON.emails and gives shj an empty
        // share body.
        contentType = getIntent().getIntExtra("frag", 0);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);

        backButton = (ImageButton) findViewById(R.id.imageButton30);
        offlineButton = (ImageButton) findViewById(R.id.imageButton22);
        shareButton = (ImageButton) findViewById(R.id.imageButton23);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls FragmentActivity's back handling directly; the override below only
                // forwards to super, so the result is the same as pressing the system back key.
                ScreenSlidePagerActivity.super.onBackPressed();
            }
        });

        offlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getBaseContext(), "Offline Saving Feature Coming Soon", Toast.LENGTH_SHORT)
                        .show();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shj();
            }
        });


        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        // Built after contentType is set, since the adapter's page count and each page's arguments
        // read that field.
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Keeps up to five pages on each side of the current one alive, so near swipes do not
        // rebuild their fragments.
        mPager.setOffscreenPageLimit(5);
        mPager.setAdapter(mPagerAdapter);


        // Runs after setAdapter so the pager has pages to move to; with initialPage 4 the pager
        // opens on the fifth page.
        mPager.setCurrentItem(initialPage);

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

            }

        });

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Builds a plain-text share message for the page now showing: for contentType 12 on page index
     * 3, element 3 of JsonParse12.vid is appended to the watch link, so the current page index
     * must stay a valid index into the chosen list. For any code not listed, the body stays empty
     * but the chooser still opens.
     */
    public void shj() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        String shareBody = "";
        if (contentType == 12)
            shareBody = "For Latest Devotional videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi \n and for watch this video click below link\nhttps://www.youtube.com/watch?v="+JsonParse12.vid.get(mPager.getCurrentItem());
        else if(contentType == 122)
            shareBody = "For Latest Devotional videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi \n and for watch this video click below link\nhttps://www.youtube.com/watch?v="+searchJson.vid.get(mPager.getCurrentItem());
        else if(contentType == 1222)
            shareBody = "For Latest Devotional videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi \n and for watch this video click below link\nhttps://www.youtube.com/watch?v="+MainActivity4.names.get(mPager.getCurrentItem());
        else if (contentType == 13)
            shareBody = "For Latest Devotional videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi \n and for watch this video click below link\nhttps://www.youtube.com/watch?v="+JsonParse13.vid.get(mPager.getCurrentItem());
        else if (contentType == 14)
            shareBody = "For Latest Devotional videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi \n and for watch this video click below link\nhttps://www.youtube.com/watch?v="+JsonParse14.vid.get(mPager.getCurrentItem());
        else if (contentType == 15)
            shareBody = "For Latest Devotional videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi \n and for watch this video click below link\nhttps://www.youtube.com/watch?v="+JsonParse15.vid.get(mPager.getCurrentItem());

        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wraps the send intent in a system chooser titled "Select", so the user picks the target
        // app each time.
        startActivity(Intent.createChooser(share, "Select"));

    }

    /**
     * A pager adapter that provides ScreenSlidePageFragment objects, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page gets a fresh fragment that learns its index ("pag") and content type
            // ("frag") only from its arguments bundle.
            Fragment fragment = new ScreenSlidePageFragment();
            Bundle args = new Bundle();
            args.putInt("pag", position);
            args.putInt("frag", contentType);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Each content-type code maps to the size of its list, so the page count follows
            // whatever those static lists hold at the time of the call.
            if (contentType == 12)
                return JsonParse12.emails.size();
            else if(contentType == 122)
                return searchJson.emails.size();
            else if(contentType == 1222)
                return MainActivity4.names.size();
            else if (contentType == 13)
                return JsonParse13.emails.size();
            else if (contentType == 14)
                return JsonParse14.emails.size();
            else if (contentType == 15)
                return JsonParse15.emails.size();
            return ParseJSON.emails.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            super.setPrimaryItem(container, initialPage, object);
        }
    }
}
