/*
 * Shows one video from one of several in-memory lists as a swipeable page: two text lines, a
 * network thumbnail and a banner ad, with buttons to play, like and share it. onCreateView reads a
 * position ("pag") and a source code ("frag") from the arguments into pos and sno, and every later
 * handler uses that pair to choose the list and the entry it reads. Source 98 reads arrays in
 * ParseJSON, 12 to 15 read lists in JsonParse12 to JsonParse15, 122 reads searchJson and 1222
 * reads MainActivity4, whose names entry serves as the video id. Liking writes the entry to a
 * local SQLite table, and the share methods build text or a link ending in the video id and pass
 * it to another app through an Intent.
 */
package lansanex.com.androidtabwithswipe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.JMD.Music.Digi.R;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass showing one video of a list
 * (thumbnail and texts) with buttons to play, like and share it.
 */
public class ScreenSlidePageFragment extends Fragment {
 /**
  * Thumbnail view found by R.id.imageView; setImageUrl in onCreateView loads the image into it
  * through mImageLoader.
  */
 NetworkImageView imgl;
    TextView tv8;Bitmap bb;
    /**
     * im1 to im6 get the touch actions set in onCreateView (like, dislike toast, link post, direct
     * share, messaging share, chooser share); im29 plays the video like a tap on the thumbnail.
     */
    ImageButton im1,im2,im3,im4,im5,im6,im29;
    /**
     * Progress bar found by progressBar2; onCreateView hides it at its end.
     */
    ProgressBar pol;Bitmap bitmap;

    /**
     * Taken from VolleySingleton just before each setImageUrl call, and only when sno matches a
     * known source.
     */
    ImageLoader mImageLoader;
  String bbbv;
    View vv;
     int no;
    public static ImageView img;
int sno;
    /**
     * tt and tt1 are static, so every page's onCreateView rebinds them, and they hold the views of
     * the page whose onCreateView ran last.
     */
    public static TextView tt,tt1;int i=0;ArrayList<Bitmap>bsd=new ArrayList<>();

    /**
     * Found with the same id as imgl, so it is the same thumbnail view held as a plain ImageView
     * to take the click handler.
     */
    ImageView impageC;
    /**
     * pos is the index into the chosen list, from argument "pag"; it must be in range for every
     * handler below, since each one indexes the list with it.
     */
    int pos,xp=3;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        i++;
    }

    /**
     * Inflates the page, wires every button, then fills the texts and thumbnail. The listeners
     * read pos and sno only when tapped, so it does not matter that those fields are set near the
     * end of this method, after the listeners are attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflate the layout containing an ImageView
        ViewGroup rootView =  (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
       imgl=(NetworkImageView) rootView.findViewById(R.id.imageView);
        pol=(ProgressBar)rootView.findViewById(R.id.progressBar2);
        im1=(ImageButton)rootView.findViewById(R.id.imageButton9);
        im2=(ImageButton)rootView.findViewById(R.id.imageButton10);
        im3=(ImageButton)rootView.findViewById(R.id.imageButton11);
        im4=(ImageButton)rootView.findViewById(R.id.imageButton12);
        im5=(ImageButton)rootView.findViewById(R.id.imageButton13);
        im6=(ImageButton)rootView.findViewById(R.id.imageButton14);
        im29=(ImageButton)rootView.findViewById(R.id.imageButton29);
        impageC=(ImageView)rootView.findViewById(R.id.imageView);
        // A tap on the thumbnail opens New_player with the position as "no", the video id as "id"
        // and the source code as "frag", so the player can look up the same list. sno 98 has no
        // branch here, so a tap on such a page does nothing.
        impageC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sno==12) {
                    String videoId=JsonParse12.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",12);
                    startActivity(i);
                }else if(sno==1222){
                    // For source 1222 the video id comes from MainActivity4.names, the same list
                    // that supplies the video id inside the thumbnail address below.
                    String videoId=MainActivity4.names.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",1222);
                    startActivity(i);
                }else if(sno==13){
                    String videoId=JsonParse13.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",13);
                    startActivity(i);
                }else if(sno==14){
                    String videoId=JsonParse14.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",14);
                    startActivity(i);
                }else if(sno==15){
                    String videoId=JsonParse15.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",15);
                    startActivity(i);
                }else if(sno==122){
                    String videoId=searchJson.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",122);
                    startActivity(i);
                }
            }
        });
        //To Load Banner Ad
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView12);
        // The banner request is built with no extra settings and loaded as soon as the view
        // exists, once per page creation.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // im29 repeats the thumbnail's play action with the same extras; the branch order differs,
        // but each sno value reaches the same Intent and sno 98 again does nothing.
        im29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sno==12) {
                    String videoId=JsonParse12.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",12);
                    startActivity(i);
                }else if(sno==122){
                    String videoId=searchJson.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",122);
                    startActivity(i);
                }else if(sno==1222){
                    String videoId=MainActivity4.names.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",1222);
                    startActivity(i);
                }else if(sno==13){
                    String videoId=JsonParse13.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",13);
                    startActivity(i);
                }else if(sno==14){
                    String videoId=JsonParse14.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",14);
                    startActivity(i);
                }else if(sno==15){
                    String videoId=JsonParse15.vid.get(pos);
                    Intent i = new Intent(getActivity().getBaseContext(), New_player.class);
                    i.putExtra("no", pos);
                    i.putExtra("id",videoId);
                    i.putExtra("frag",15);
                    startActivity(i);
                }
            }
        });
        // Assigning the static tt and tt1 here rebinds them to this page's text views.
        tt=(TextView)rootView.findViewById(R.id.textView7);
        tv8=(TextView)rootView.findViewById(R.id.textView8);
        tt1=(TextView)rootView.findViewById(R.id.textView);
        // All six action buttons share this pattern: ACTION_DOWN sets a color filter on the
        // background and ACTION_UP runs the action and sets a second filter. Returning true
        // consumes every event, so the buttons' own click handling never runs and the action fires
        // on release even when the finger has moved off the button.
        im1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        // invalidate forces a redraw so the filter change shows at once.
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        // Stores this page's entry in the liked-videos table, or reports that it
                        // is already there.
                        likedVideo();
                        v.getBackground().setColorFilter(0xFF5897, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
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
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        // This button only shows a toast on release; nothing is stored.
                        Toast.makeText(getContext(),"Added to Disliked Video",Toast.LENGTH_SHORT).show();
                        v.getBackground().setColorFilter(0xFF5897, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                }
                return true;
            }
        });
        im3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        // Posts a link to the current video through a ShareDialog.
                        mycomment();
                        v.getBackground().setColorFilter(0xFF5897, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                }
                return true;
            }
        });
        im4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        // Sends the share text straight to the package named here, without a
                        // chooser.
                        SharingToSocialMedia("com.twitter.android");
                        v.getBackground().setColorFilter(0xFF5897, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                }
                return true;
            }
        });
        im5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        // Sends the share text to one messaging app, or shows a toast when it is
                        // not installed.
                        onClickWhatsApp();
                        v.getBackground().setColorFilter(0xFF5897, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                }
                return true;
            }
        });
        im6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        // Opens the system chooser over every app that accepts plain text.
                        shj();
                        v.getBackground().setColorFilter(0xFF5897, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                }
                return true;
            }
        });
        // The fragment must be created with an arguments Bundle; getArguments() otherwise returns
        // null and this line throws. When a key is missing getInt returns 0, which matches no
        // branch below, so the page keeps the layout's default texts and loads no thumbnail.
        pos=getArguments().getInt("pag");
        sno=getArguments().getInt("frag");
        // Each branch fills tt1 and tt from the same index of the source's ids and names and loads
        // the thumbnail from the matching emails entry, which these sources use as an image
        // address. pos must lie inside that list, or array for 98, or the get or index throws
        // here.
        if(sno==98){
            tt1.setText(ParseJSON.ids[pos]);
            tt.setText(ParseJSON.names[pos]);
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            imgl.setImageUrl(ParseJSON.emails[pos],mImageLoader);
        }else if(sno==12){
            tt1.setText(JsonParse12.ids.get(pos));
            tt.setText(JsonParse12.names.get(pos));
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            imgl.setImageUrl(JsonParse12.emails.get(pos),mImageLoader);
       }else if(sno==122){
            tt1.setText(searchJson.ids.get(pos));
            tt.setText(searchJson.names.get(pos));
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            imgl.setImageUrl(searchJson.emails.get(pos),mImageLoader);
        }else if(sno==1222){
            tt1.setText(MainActivity4.ids.get(pos));
            // For 1222 both text views show the ids entry.
            tt.setText(MainActivity4.ids.get(pos));
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            // For 1222 the thumbnail address is built, not read: the names entry is placed between
            // a fixed prefix and suffix, so an entry "abc" gives an address ending in
            // "/vi/abc/hqdefault.jpg".
            imgl.setImageUrl("http://img.youtube.com/vi/"+MainActivity4.names.get(pos)+"/hqdefault.jpg",mImageLoader);
        }else if(sno==13){
            tt1.setText(JsonParse13.ids.get(pos));
            tt.setText(JsonParse13.names.get(pos));
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            imgl.setImageUrl(JsonParse13.emails.get(pos),mImageLoader);
        }else if(sno==14){
            tt1.setText(JsonParse14.ids.get(pos));
            tt.setText(JsonParse14.names.get(pos));
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            imgl.setImageUrl(JsonParse14.emails.get(pos),mImageLoader);
        }else if(sno==15){
            tt1.setText(JsonParse15.ids.get(pos));
            tt.setText(JsonParse15.names.get(pos));
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            imgl.setImageUrl(JsonParse15.emails.get(pos),mImageLoader);
        }
        // Hidden as soon as the requests are issued; setImageUrl loads asynchronously, so the
        // thumbnail can still arrive after the bar is gone.
        pol.setVisibility(View.GONE);
        return rootView;
    }
    /**
     * Stores the current entry as a liked video unless its video id already appears in table TutL
     * of the app-private database Library.db. The same sno chain as in onCreateView picks the
     * strings; they start empty, so an sno without a branch reaches the database step with
     * all-empty values.
     */
    void likedVideo(){
        String idText="",nameText="",imageUrl="",videoId="";
        if(sno==12){
            idText=JsonParse12.ids.get(pos);
            nameText=JsonParse12.names.get(pos);
            imageUrl=JsonParse12.emails.get(pos);
            videoId=JsonParse12.vid.get(pos);
        }else if(sno==122){
            idText=searchJson.ids.get(pos);
            nameText=searchJson.names.get(pos);
            imageUrl=searchJson.emails.get(pos);
            videoId=searchJson.vid.get(pos);
        }else if(sno==1222){
            idText=MainActivity4.ids.get(pos);
            nameText=MainActivity4.ids.get(pos);
            imageUrl="http://img.youtube.com/vi/"+MainActivity4.names.get(pos)+"/hqdefault.jpg";
            videoId=MainActivity4.names.get(pos);
        }else if(sno==13){
            idText=JsonParse13.ids.get(pos);
            nameText=JsonParse13.names.get(pos);
            imageUrl=JsonParse13.emails.get(pos);
            videoId=JsonParse13.vid.get(pos);
        }else if(sno==98){
            idText=ParseJSON.ids[pos];
            nameText=ParseJSON.names[pos];
            // Source 98 stores a fixed placeholder string as the image instead of a list value and
            // sets no video id.
            imageUrl="www.videoapp.example";
        }else if(sno==14){
            idText=JsonParse14.ids.get(pos);
            nameText=JsonParse14.names.get(pos);
            imageUrl=JsonParse14.emails.get(pos);
            videoId=JsonParse14.vid.get(pos);
        }else if(sno==15){
            idText=JsonParse15.ids.get(pos);
            nameText=JsonParse15.names.get(pos);
            imageUrl=JsonParse15.emails.get(pos);
            videoId=JsonParse15.vid.get(pos);
        }
        // The outer try swallows any failure, including opening the database or running the
        // insert, and the user then sees no toast at all.
        try {
            // openOrCreateDatabase creates Library.db in MODE_PRIVATE on first use, and CREATE
            // TABLE IF NOT EXISTS makes the first like also create TutL, so no setup step is
            // needed before this method. On insert, idText goes to column ids, imageUrl to email
            // and videoId to vid.
            SQLiteDatabase mydatabase = getActivity().openOrCreateDatabase("Library.db", Context.MODE_PRIVATE, null);
            mydatabase.execSQL("CREATE TABLE IF NOT EXISTS TutL(id INTEGER PRIMARY KEY AUTOINCREMENT, ids VARCHAR, email VARCHAR, vid VARCHAR );");
            // Stays 0 unless a matching vid is found; any failure while reading also leaves it 0,
            // which leads to an insert.
            int isInDB = 0;

            // Only the ids and vid columns are read; DISTINCT drops repeated pairs, so a video
            // stored twice is compared once. Column index 1 in the loop below is vid. The cursor is
            // closed when the block ends, also when it throws.
            try (Cursor likedRows = mydatabase.rawQuery("Select DISTINCT " + "ids, vid " + "from TutL", null)) {
                if (likedRows != null) {
                    // On an empty table moveToLast returns false, but the do block still runs
                    // once; getString then throws on the invalid position, the catch below
                    // swallows it, and the entry is inserted as the first like.
                    likedRows.moveToLast();
                    int i = 0;
                    // walk all stored rows from the last one and look for this video id
                    do {
                        // The match is case-insensitive but whole: a stored "abc" matches a current
                        // "ABC" and not "xABCy", and a stored "" only another "". The loop keeps
                        // scanning after a hit, and once isInDB is 1 it stays 1.
                        if (videoId.equalsIgnoreCase(likedRows.getString(1))) {
                            isInDB = 1;
                        }
                        i++;
                    } while (likedRows.moveToPrevious());
                }
            } catch (Exception e) {
            }
            // When isInDB is 0 the row is added. Otherwise only the "already added" toast is
            // shown. Either way the database is closed.
            if (isInDB == 0) {
                // The values are passed as bind arguments, so quotes or other SQL characters in
                // the texts are stored exactly as given.
                mydatabase.execSQL("INSERT INTO TutL (ids,email,vid) VALUES(?,?,?);", new Object[]{idText, imageUrl, videoId});
                Toast.makeText(getContext(), "Added to Liked Video", Toast.LENGTH_SHORT).show();
                mydatabase.close();
            } else {
                Toast.makeText(getContext(), "This video already Added to Liked Video", Toast.LENGTH_SHORT).show();
                mydatabase.close();
            }
        }catch (Exception e){}

    }
    /**
     * Posts a link to the current video through the ShareDialog attached to this fragment. The sno
     * chain picks the strings as in likedVideo; nameText becomes the description, imageUrl the
     * preview image, and the content address is a fixed watch prefix followed by videoId.
     */
    public void mycomment(){
        try {
            ShareDialog shareDialog = new ShareDialog(this);
            String idText = "", nameText = "", imageUrl = "", videoId = "";
            if(sno==12){
                idText=JsonParse12.ids.get(pos);
                nameText=JsonParse12.names.get(pos);
                imageUrl=JsonParse12.emails.get(pos);
                videoId=JsonParse12.vid.get(pos);
            }else if(sno==122){
                idText=searchJson.ids.get(pos);
                nameText=searchJson.names.get(pos);
                imageUrl=searchJson.emails.get(pos);
                videoId=searchJson.vid.get(pos);
            }else if(sno==1222){
                idText=MainActivity4.ids.get(pos);
                nameText=MainActivity4.ids.get(pos);
                imageUrl="http://img.youtube.com/vi/"+MainActivity4.names.get(pos)+"/hqdefault.jpg";
                videoId=MainActivity4.names.get(pos);
            }else if(sno==13){
                idText=JsonParse13.ids.get(pos);
                nameText=JsonParse13.names.get(pos);
                imageUrl=JsonParse13.emails.get(pos);
                videoId=JsonParse13.vid.get(pos);
            }else if(sno==98){
                // For source 98 the image is a fixed placeholder and videoId is never set, so the
                // content address is the watch prefix alone.
                idText=ParseJSON.emails[pos];
                nameText=ParseJSON.names[pos];
                imageUrl="www.videoapp.example";
            }else if(sno==14){
                idText=JsonParse14.ids.get(pos);
                nameText=JsonParse14.names.get(pos);
                imageUrl=JsonParse14.emails.get(pos);
                videoId=JsonParse14.vid.get(pos);
            }else if(sno==15){
                idText=JsonParse15.ids.get(pos);
                nameText=JsonParse15.names.get(pos);
                imageUrl=JsonParse15.emails.get(pos);
                videoId=JsonParse15.vid.get(pos);
            }


            // canShow reports whether the dialog can present link content; when it cannot, the
            // method returns without any message.
            if (ShareDialog.canShow(ShareLinkContent.class)) {

                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentTitle("Music Videos")
                        .setImageUrl(Uri.parse(imageUrl))
                        .setContentDescription(nameText)
                        .setContentUrl(Uri.parse("https://www.youtube.com/watch?v=" + videoId))
                        .build();

                shareDialog.show(linkContent);
            }
        }catch (Exception e){
            // This toast covers every exception thrown in the try, including an out-of-range pos,
            // not only the case of a missing app.
            Toast.makeText(getContext(),"Facebook App not install",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the share text to one messaging app chosen by package name. The package is looked up
     * first, so a missing app gives a toast instead of an Intent with no target. The text is a
     * fixed message, a store page link and a watch link ending in the video id; a vid entry "abc"
     * gives a last line ending in "watch?v=abc".
     */
    public void onClickWhatsApp() {

        PackageManager pm=getActivity().getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text="";
            if(sno==12){
                text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v="+JsonParse12.vid.get(pos);
            }else if(sno==122){
                text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v="+searchJson.vid.get(pos);
            }else if(sno==1222){
                text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v="+MainActivity4.names.get(pos);
            }else if(sno==13){
                text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v="+JsonParse13.vid.get(pos);
            }else if(sno==98){
                // this source has no video link to share
            }else if(sno==14){
                text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v="+JsonParse14.vid.get(pos);
            }else if(sno==15){
                text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v="+JsonParse15.vid.get(pos);
            }
            // throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            // setPackage limits the targets of the Intent to that one package.
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));
        }
        catch (PackageManager.NameNotFoundException e) {
            // Only the failed lookup is caught here; pos must be in range, since an error from the
            // list lookups above leaves this method.
            Toast.makeText(getActivity().getBaseContext(), "WhatsApp not Installed",
                    Toast.LENGTH_SHORT).show();
        }
    }
 /**
  * Shares the same text as onClickWhatsApp through the system chooser with no package set, so any
  * app that accepts plain text is offered. There is no sno 98 branch, so such pages share empty
  * text. The check for 14 starts a new if after the branch for 13; since sno holds one value,
  * still at most one branch sets text.
  */
 public void shj(){
     Intent share = new Intent(Intent.ACTION_SEND);
     share.setType("text/plain");
     String text="";
     if(sno==12){
         text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                 " \n and for watch this video click below link" +
                 "\nhttps://www.youtube.com/watch?v="+JsonParse12.vid.get(pos);
     }else if(sno==122){
         text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                 " \n and for watch this video click below link" +
                 "\nhttps://www.youtube.com/watch?v="+searchJson.vid.get(pos);
     }else if(sno==1222){
         text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                 " \n and for watch this video click below link" +
                 "\nhttps://www.youtube.com/watch?v="+MainActivity4.names.get(pos);
     }else if(sno==13){
         text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                 " \n and for watch this video click below link" +
                 "\nhttps://www.youtube.com/watch?v="+JsonParse13.vid.get(pos);
     }if(sno==14){
         text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                 " \n and for watch this video click below link" +
                 "\nhttps://www.youtube.com/watch?v="+JsonParse14.vid.get(pos);
     }else if(sno==15){
         text="For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                 " \n and for watch this video click below link" +
                 "\nhttps://www.youtube.com/watch?v="+JsonParse15.vid.get(pos);
     }
     share.putExtra(Intent.EXTRA_TEXT, text);
     startActivity(Intent.createChooser(share,"Select"));
 }
    /**
     * Sends the share text straight to targetPackage without a chooser; im4 passes a fixed package
     * name. The text is built as in shj, with the checks for 14 and 15 again forming a separate
     * if, and a page of source 98 sends empty text.
     */
    public void SharingToSocialMedia(String targetPackage) {

        // Two catches follow: ActivityNotFoundException gives the install toast, and every other
        // exception, such as an out-of-range pos, is dropped without a message.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String text = "";
            if (sno == 12) {
                text = "For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v=" + JsonParse12.vid.get(pos);
            } else if (sno == 122) {
                text =  "For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v=" + searchJson.vid.get(pos);
            } else if (sno == 1222) {
                text =  "For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v=" + MainActivity4.names.get(pos);
            } else if (sno == 13) {
                text =  "For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v=" + JsonParse13.vid.get(pos);
            }if (sno == 14) {
                text =  "For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v=" + JsonParse14.vid.get(pos);
            } else if (sno == 15) {
                text =  "For Latest Entertaining videos Download this App from below link \n https://play.google.com/store/apps/details?id=com.JMD.Music.Digi" +
                        " \n and for watch this video click below link" +
                        "\nhttps://www.youtube.com/watch?v=" + JsonParse15.vid.get(pos);
            }
            // The text is set before the target is chosen, so the same Intent carries it to
            // whichever app handles it.
            intent.putExtra(Intent.EXTRA_TEXT, text);
            boolean isAppInstalled =true;
            if (isAppInstalled) {
                // If targetPackage is not installed, startActivity throws
                // ActivityNotFoundException, and the first catch below asks to install it.
                intent.setPackage(targetPackage);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "Installed application first", Toast.LENGTH_LONG).show();
            }

        }catch (ActivityNotFoundException e){
            Toast.makeText(getActivity().getApplicationContext(), "Installed application first", Toast.LENGTH_LONG).show();
        }catch (Exception e){

        }
    }

}
