/*
 * Shows a list of stored notification texts from the local SQLite database Raj.db, picks the table
 * from the "cid" intent extra, and trims that table to its last 50 rows. onCreate opens the
 * database into the static mydatabase1. The PlaceholderFragment's onCreateView then reads that
 * handle, fills titleT and mNavItems, deletes the extra rows and closes the handle.
 * DrawerListAdapter draws mNavItems. A tap looks up titleT at the same position and, depending on
 * cIID, either shows a toast or starts another activity with that text. Back and home send the
 * "sharaddha" case to MainActivity3.
 */
package lansanex.com.androidtabwithswipe;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.JMD.Music.Digi.R;

import java.util.ArrayList;

/**
 * Hosts PlaceholderFragment and owns the static state the fragment and the click handler share:
 * the database handle, the list, its rows and cIID.
 */
public class NotificationSam extends ActionBarActivity {

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Set in onCreateView to the fragment's list, and the adapter and click listener are attached
     * to it there.
     */
    public static ListView dList;

    ArrayAdapter<String> adapter;
    /**
     * Opened in onCreate and closed by onCreateView on every path, both after trimming and in the
     * catch block.
     */
    public static SQLiteDatabase mydatabase1;

    /**
     * Holds column 1 of each row in the same order as mNavItems, so a list position indexes both.
     */
    public static String[] titleT;

    /**
     * Shared by adapterv, which holds this same list object, so clearing and refilling it changes
     * what the adapter shows.
     */
    public static ArrayList<NavItem> mNavItems = new ArrayList<NavItem>();



    /**
     * Row model. The adapter displays only mSubtitle, and this file passes empty strings for title
     * and icon.
     */
    public static class NavItem {
        String mTitle;
        String mSubtitle;
        String mIcon;

        public NavItem(String title, String subtitle, String icon) {
            mTitle = title;
            mSubtitle = subtitle;
            mIcon = icon;
        }
    }

    /**
     * Adapter over a NavItem list whose count, items and row text come straight from that list.
     */
    public static class DrawerListAdapter extends BaseAdapter {

        Context mContext;
        ArrayList<NavItem> mNavItems;

        public DrawerListAdapter(Context context, ArrayList<NavItem> navItems) {
            mContext = context;
            mNavItems = navItems;
        }

        @Override
        public int getCount() {
            return mNavItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mNavItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id. The click handler relies on position, not on this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call and convertView is never reused. With a null
            // root, the XML root's layout params are not applied.
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dwowernotification, null);


            TextView titleView = (TextView) view.findViewById(R.id.text);

            // mSubtitle holds the column-1 text read from the database.
            titleView.setText(mNavItems.get(position).mSubtitle);
            return view;
        }
    }

    public static DrawerListAdapter adapterv;
    String[] menu;
    String ghTT = "";
    /**
     * The "cid" extra, set in onCreateView and read by the back handler, the home handler and the
     * click handler.
     */
    public static String cIID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_sam);

        // Adds the fragment only on first creation. After a recreation the fragment manager
        // restores it, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new NotificationSam.PlaceholderFragment())
                    .commit();
        }
        Spannable text = new SpannableString(getSupportActionBar().getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Show the action bar title in white

        getSupportActionBar().setTitle(text);

        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        // SRC_ATOP tints the arrow's opaque pixels white so it matches the white title.
        upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // commit() runs the fragment transaction later, so the fragment's onCreateView runs after
        // this line and can query the handle opened here.
        mydatabase1 = openOrCreateDatabase("Raj.db", MODE_PRIVATE, null);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notification_sam, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // For "sharaddha" this starts MainActivity3 and finishes, and super.onBackPressed still
        // runs afterwards. Any other cid gets only the default back.
        if (cIID.equals("sharaddha")) {
            Intent mainIntent = new Intent(getBaseContext(), MainActivity3.class);
            startActivity(mainIntent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id)
        {
            case R.id.action_settings:
                return true;
            // Only "sharaddha" navigates on up. For any other cid the tap is consumed with no
            // action because true is returned.
            case android.R.id.home:

                if (cIID.equals("sharaddha")) {
                    Intent mainIntent = new Intent(getBaseContext(), MainActivity3.class);
                    startActivity(mainIntent);
                    finish();
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_notification_sam, container, false);

            // getStringExtra returns null when the extra is absent, and the equals calls below
            // then throw into the catch block.
            cIID = getActivity().getIntent().getStringExtra("cid");

            dList = (ListView) rootView.findViewById(R.id.listView3);

            try {
                Cursor resultSet = null;

                // "breaking" and "sharaddha" both read Tut, "news" reads TutN, "video" reads TutNV
                // and "music" reads TutM. Any other value leaves resultSet null, so the list stays
                // empty.
                if (cIID.equals("breaking")) {
                    resultSet = mydatabase1.rawQuery("Select * from Tut", null);

                } else if (cIID.equals("news")) {
                    resultSet = mydatabase1.rawQuery("Select * from TutN", null);
                } else if (cIID.equals("video")) {
                    resultSet = mydatabase1.rawQuery("Select * from TutNV", null);
                } else if (cIID.equals("music")) {
                    resultSet = mydatabase1.rawQuery("Select * from TutM", null);
                } else if (cIID.equals("sharaddha")) {
                    resultSet = mydatabase1.rawQuery("Select * from Tut", null);
                }
                // Clears the list so rows from an earlier onCreateView are not shown twice.
                mNavItems.clear();
                if (resultSet != null) {
                    // Reads from the last row back to the first, so titleT[0] is the last row the
                    // query returns. For example, rows A, B, C give {C, B, A}.
                    resultSet.moveToLast();
                    titleT = new String[resultSet.getCount()];
                    int asi = 0;
                    do {
                        // Column 1 is the text shown and passed on by the click handler.
                        titleT[asi] = resultSet.getString(1);
                        mNavItems.add(new NavItem("", titleT[asi++], ""));
                    } while (resultSet.moveToPrevious());
                    resultSet.close();
                }
                // Keep only the newest 50 entries of the shown table
                if (cIID.equals("breaking")) {
                    Cursor resultSet1 = mydatabase1.rawQuery("Select * from Tut", null);
                    // Walks from the last row back. With 53 rows, extr runs 0 to 52 and the rows
                    // at extr 50, 51 and 52, the first three in query order, are deleted. With
                    // exactly 50 rows extr stops at 49, so nothing is deleted.
                    resultSet1.moveToLast();
                    if (resultSet1.getCount() >= 50) {
                        int extr = 0;
                        do {
                            if (extr >= 50) {
                                // Column 0 is used as the id to match in the DELETE.
                                mydatabase1.execSQL(String.format("DELETE FROM Tut WHERE id = " + resultSet1.getString(0) + ";"));
                            }

                            extr++;
                        } while (resultSet1.moveToPrevious());

                    }
                    resultSet1.close();
                    // Closes the shared handle after trimming. The only open in this file is in
                    // onCreate.
                    mydatabase1.close();
                } else if (cIID.equals("news")) {
                    // Same trimming as the breaking branch, applied to TutN.
                    Cursor resultSet1 = mydatabase1.rawQuery("Select * from TutN", null);
                    resultSet1.moveToLast();
                    if (resultSet1.getCount() >= 50) {
                        int extr = 0;
                        do {
                            if (extr >= 50) {
                                mydatabase1.execSQL(String.format("DELETE FROM TutN WHERE id = " + resultSet1.getString(0) + ";"));
                            }

                            extr++;
                        } while (resultSet1.moveToPrevious());

                    }
                    resultSet1.close();
                    mydatabase1.close();
                } else if (cIID.equals("video")) {
                    // Same trimming, applied to TutNV.
                    Cursor resultSet1 = mydatabase1.rawQuery("Select * from TutNV", null);
                    resultSet1.moveToLast();
                    if (resultSet1.getCount() >= 50) {
                        int extr = 0;
                        do {
                            if (extr >= 50) {
                                mydatabase1.execSQL(String.format("DELETE FROM TutNV WHERE id = " + resultSet1.getString(0) + ";"));
                            }

                            extr++;
                        } while (resultSet1.moveToPrevious());

                    }
                    resultSet1.close();
                    mydatabase1.close();
                } else if (cIID.equals("music")) {
                    // Same trimming, applied to TutM.
                    Cursor resultSet1 = mydatabase1.rawQuery("Select * from TutM", null);
                    resultSet1.moveToLast();
                    if (resultSet1.getCount() >= 50) {
                        int extr = 0;
                        do {
                            if (extr >= 50) {
                                mydatabase1.execSQL(String.format("DELETE FROM TutM WHERE id = " + resultSet1.getString(0) + ";"));
                            }

                            extr++;
                        } while (resultSet1.moveToPrevious());

                    }
                    resultSet1.close();
                    mydatabase1.close();
                } else if (cIID.equals("sharaddha")) {
                    // Same trimming on Tut, the table the "breaking" branch also uses.
                    Cursor resultSet1 = mydatabase1.rawQuery("Select * from Tut", null);
                    resultSet1.moveToLast();
                    if (resultSet1.getCount() >= 50) {
                        int extr = 0;
                        do {
                            if (extr >= 50) {
                                mydatabase1.execSQL(String.format("DELETE FROM Tut WHERE id = " + resultSet1.getString(0) + ";"));
                            }

                            extr++;
                        } while (resultSet1.moveToPrevious());

                    }
                    resultSet1.close();
                    mydatabase1.close();
                }

                // Reached only when nothing above threw. The adapter wraps mNavItems itself.
                adapterv = new DrawerListAdapter(getActivity().getBaseContext(), mNavItems);
                dList.setAdapter(adapterv);
            } catch (Exception e) {
                // Any failure above ends here, including a missing cid or an empty table. The
                // shared handle is closed here too, and the click listener is still set below.
                Toast.makeText(getActivity().getBaseContext(), "Notification Not Available", Toast.LENGTH_SHORT).show();
                mydatabase1.close();
            }


            // Set even after the catch path, when the list may have no adapter.
            dList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // "breaking" only shows a toast and opens nothing.
                    if (cIID.equals("breaking")) {
                        Toast.makeText(getActivity().getBaseContext(), "Breaking News", Toast.LENGTH_SHORT).show();
                    } else if (cIID.equals("news")) {
                        Intent mainIntent = new Intent(getActivity().getBaseContext(), ScreenSlidePagerActivity1.class);
                        // titleT[position] is valid because titleT and mNavItems were filled in
                        // the same loop order.
                        mainIntent.putExtra("met", titleT[position]);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                    } else if (cIID.equals("video")) {
                        String sIdr = titleT[position];
                        // Takes the text after the last "watch?v=", so a text ending in
                        // watch?v=abc123 gives abc123. If the marker is absent, lastIndexOf
                        // returns -1 and the substring starts at index 7.
                        String sId = sIdr.substring(sIdr.lastIndexOf("watch?v=") + 8);

                        Intent mainIntent = new Intent(getActivity().getBaseContext(), NotiPlayer.class);
                        // The "video" branch sends "news" as the id extra to NotiPlayer.
                        mainIntent.putExtra("id", "news");
                        mainIntent.putExtra("Sid", sId);
                        mainIntent.putExtra("met", titleT[position]);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                    } else if (cIID.equals("music")) {
                        String sIdr = titleT[position];
                        String sId = sIdr.substring(sIdr.lastIndexOf("watch?v=") + 8);

                        Intent mainIntent = new Intent(getActivity().getBaseContext(), NotiPlayer.class);
                        // The same extraction as the video branch, but with "music" as the id
                        // extra.
                        mainIntent.putExtra("id", "music");
                        mainIntent.putExtra("Sid", sId);
                        mainIntent.putExtra("met", titleT[position]);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                    } else if (cIID.equals("sharaddha")) {
                        String sIdr = titleT[position];
                        String sId = sIdr.substring(sIdr.lastIndexOf("watch?v=") + 8);

                        Intent mainIntent = new Intent(getActivity().getBaseContext(), NotiPlayer.class);
                        // The same extraction again, with "sharaddha" as the id extra.
                        mainIntent.putExtra("id", "sharaddha");
                        mainIntent.putExtra("Sid", sId);
                        mainIntent.putExtra("met", titleT[position]);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                    }


                }
            });
            return rootView;
        }


    }

}
