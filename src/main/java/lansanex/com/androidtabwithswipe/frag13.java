/*
 * Lists the items of one YouTube Data API playlist, with each row showing a fixed title, an id as
 * subtitle and an image fetched from a URL. Only while JsonParse13.che is 0 does a view creation
 * queue the first request of up to 50 items; otherwise it rebuilds rows from the static
 * JsonParse13 lists names, ids and emails. Each reply goes to showJSON, which calls
 * JsonParse13.parseJSON and appends rows from those lists. A fling to the bottom asks for the next
 * page with JsonParse13.is as token, guarded by the progress bar's visibility. The row list,
 * ListView and adapter are static and shared by all instances, and a tapped row opens
 * ScreenSlidePagerActivity with its position.
 */
package lansanex.com.androidtabwithswipe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.JMD.Music.Digi.R;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class frag13 extends Fragment{

    String[] menu;
    ArrayAdapter<String> adapter;
    static int pp=0;
    ImageView img;
    InterstitialAd mInterstitialAd;
    /**
     * Builds an ad request that names a test device entry and loads it into mInterstitialAd. That
     * object must exist first, and onCreateView creates it right before calling this.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    int pos;
    /**
     * Returns false when there is no active network (null NetworkInfo) or it is not connected. It
     * uses getActivity, so it works only while the fragment is attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    ProgressBar pbLoad;
    /**
     * Data for one row: getView in DrawerListAdapter sets mTitle and mSubtitle as text and uses
     * mIcon as the image URL.
     */
    public static class NavItem {
        String mTitle;
        String mSubtitle;
        String mIcon;


        public NavItem(String title, String subtitle,String icon) {
            mTitle = title;
            mSubtitle = subtitle;
            mIcon = icon;

        }
    }

    int xp=3;
    View rootView;
    ImageView imgLat;
    static int start=0;

    public frag13() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Static fields, shared by all instances; onCreateView, the delayed refresh and showJSON all
     * fill and show this one row list. dList always points at the list in the most recently
     * created view.
     */
    public static DrawerListAdapter adapterv;
    public static ArrayList<NavItem> mNavItems = new ArrayList<NavItem>();
    public static ListView dList;
    public static ImageLoader mImageLoader;
    SwipeRefreshLayout swipeLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_frag, container, false);
        pbLoad = ((ProgressBar) rootView.findViewById(R.id.progressBar3));
        pbLoad.setVisibility(View.GONE);
        // The fragment instance is retained across activity recreation on configuration changes,
        // so its instance fields are kept.
        setRetainInstance(true);
        dList = (ListView) rootView.findViewById(R.id.listView2);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        // Disabled at first; onScroll enables pull-to-refresh only at the top of the list. The
        // same widget is looked up again below as refreshLayout.
        swipeLayout.setEnabled(false);

        // che becomes 1 when the first request is queued, before any reply, and 0 again if it
        // fails. Any later view creation takes the rebuild branch, even while that reply is
        // pending.
        if(JsonParse13.che==0) {
            if (isNetworkAvailable()) {
                // No pageToken, so this asks for the first page of up to 50 items. The
                // youtube.api.host system property may replace the host.
                sendRequestcat(System.getProperty("youtube.api.host", "https://www.googleapis.com")+"/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=PLgtB-i3H2Ss1JhAzty8nQv4cmlYE_kcaQ&key=YOUR_API_KEY");
                pbLoad.setVisibility(View.VISIBLE);
                JsonParse13.che=1;
            } else {
                Toast.makeText(this.getActivity().getBaseContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }else{
            // The shared row list is cleared before refilling, so recreating the view does not
            // duplicate rows. The loop bound is names.size() while ids and emails are read at the
            // same index, so those two lists need at least that many entries.
            mNavItems.clear();
            dList.clearAnimation();
            // Clearing the adapter makes the null check below true, so a fresh adapter with this
            // view's context is set.
            dList.setAdapter(null);
            for (int i = 0; i < JsonParse13.names.size(); i++) {
                mNavItems.add(new NavItem("Acme Records", JsonParse13.ids.get(i), JsonParse13.emails.get(i)));
            }
            if (dList.getAdapter() == null) {
                adapterv = new DrawerListAdapter(this.getActivity().getBaseContext(), mNavItems);
                dList.setAdapter(adapterv);
            } else {
                adapterv.notifyDataSetChanged();
                dList.deferNotifyDataSetChanged();
            }
        }
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView12);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Each view creation builds and loads a new interstitial, and the close callback is empty.
        mInterstitialAd = new InterstitialAd(this.getActivity().getBaseContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }
        });
        requestNewInterstitial();

        AnimationUtils.loadAnimation(this.getActivity().getApplicationContext(), R.anim.blink);

        // Same widget as swipeLayout, kept in the static refreshLayout for the refresh handler and
        // scroll listener.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        refreshLayout.setColorScheme(android.R.color.holo_blue_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // Pulling down makes no request. After 2000 ms it rebuilds the rows from what was already
        // parsed, and only if a first request was made and the screen is still shown.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        // The 2000 ms delay lets this run after detachment, when getActivity is
                        // null and nothing is rebuilt.
                        if(JsonParse13.che!=0 && frag13.this.getActivity()!=null) {
                            mNavItems.clear();
                            dList.clearAnimation();
                            dList.setAdapter(null);
                            for (int i = 0; i < JsonParse13.names.size(); i++) {
                                mNavItems.add(new NavItem("Acme Records",JsonParse13.ids.get(i),JsonParse13.emails.get(i)));
                            }
                            if(dList.getAdapter()==null) {
                                adapterv = new DrawerListAdapter(frag13.this.getActivity().getBaseContext(), mNavItems);
                                dList.setAdapter(adapterv);
                            }else {
                                adapterv.notifyDataSetChanged();
                                dList.deferNotifyDataSetChanged();
                            }
                        }

                    }
                }, 2000);
            }
        });
        // flag is set on a fling and cleared in onScroll once the end is reached, so one fling
        // triggers at most one next-page check.
        dList.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;
            private int mstate;
            boolean flag;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(scrollState==SCROLL_STATE_FLING){
                    flag=true;
                }
                this.mstate=scrollState;
                // The list is at its bottom when it cannot scroll down any further. The check flag
                // makes the update run once: ival 0 and loadVal 10 become 10 and 20.
                if(!view.canScrollVertically(1)){
                    if(scrollState==SCROLL_STATE_IDLE) {
                        if (check) {
                            ival = loadVal;
                            loadVal = loadVal + 10;
                        }
                        check = false;

                    }

                }

            }
            // An empty list counts as at top; otherwise the first child's top must be exactly at
            // 0, so a partly hidden first row does not count.
            private boolean listIsAtTop() {
                return dList.getChildCount() == 0 || dList.getChildAt(0).getTop() == 0;


            }

            @Override
            public void onScroll(AbsListView listView,int firstVisibleItem,int visibleItemCount,int totalItemCount) {
                // After a fling reaches the end of the list, fetch the next page if more items exist
                if(visibleItemCount==(totalItemCount-firstVisibleItem)&&flag) {
                    // The end is reached when visible rows cover everything from firstVisibleItem
                    // on. For example, 100 rows with first 95 and 5 visible gives 5 == 100 - 95.
                    flag = false;
                    // Fetches only while tr is greater than the count of loaded ids and no page is
                    // still loading (the progress bar shows), using JsonParse13.is as the page
                    // token.
                    if (JsonParse13.tr > JsonParse13.ids.size() && pbLoad.getVisibility()!=View.VISIBLE) {
                        sendRequestcat(System.getProperty("youtube.api.host", "https://www.googleapis.com")+"/youtube/v3/playlistItems?part=snippet&maxResults=50&pageToken="+JsonParse13.is+"&playlistId=PLgtB-i3H2Ss1JhAzty8nQv4cmlYE_kcaQ&key=YOUR_API_KEY");
                        pbLoad.setVisibility(View.VISIBLE);
                    }
                }
                // Pull-to-refresh is turned on only at row 0 with its top edge visible. When fewer
                // than two rows are visible, the previous setting stays.
                if (visibleItemCount >= 2) {
                    if (firstVisibleItem == 0 && listIsAtTop()) {
                        refreshLayout.setEnabled(true);
                    }
                    else {
                        refreshLayout.setEnabled(false);
                    }
                }

                this.mLastFirstVisibleItem = firstVisibleItem;

            }
        });
        dList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Puts the row position in no and this list's number 13 in frag as extras for
                // ScreenSlidePagerActivity.
                Intent screenslide = new Intent(frag13.this.getActivity().getBaseContext(), ScreenSlidePagerActivity.class);
                screenslide.putExtra("no",position);
                screenslide.putExtra("frag",13);
                startActivity(screenslide);
            }
        });



        return rootView;
    }
    public int mineBack(){
        return 0;
    }
    /**
     * Keeps a reference to the given list instead of a copy, so changes to mNavItems show once the
     * list is notified or the adapter is set again.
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
            // The id is the position, so removing earlier rows changes a row's id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            // A new row is inflated only when no recycled view is given; recycled rows get their
            // text and image URL replaced below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.drower_layout, null);
            } else {
                view = convertView;
            }

            TextView titleView = (TextView) view.findViewById(R.id.title);
            TextView subtitleView = (TextView) view.findViewById(R.id.subTitle);
            NetworkImageView iconView = (NetworkImageView) view.findViewById(R.id.icon);
            titleView.setText( mNavItems.get(position).mTitle );
            subtitleView.setText( mNavItems.get(position).mSubtitle );

            // Every row uses the single ImageLoader from VolleySingleton to fetch its mIcon URL.
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            iconView.setImageUrl( mNavItems.get(position).mIcon, mImageLoader);
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return view;
        }
    }

    /**
     * Sends a GET on the shared request queue. The reply goes to showJSON, and an error is shown
     * as a long toast.
     */
    private void sendRequestcat(String JSON_URL) {

        StringRequest stringRequest = new StringRequest(JSON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed first page leaves che at 0, as when offline, so the next view
                        // asks again; a failed later page is asked again by the next fling.
                        if(JsonParse13.page==0) JsonParse13.che=0;
                        // Hiding the bar removes the in-flight mark that onScroll tests, so a
                        // later fling can ask for the page again.
                        pbLoad.setVisibility(View.GONE);
                        if(frag13.this.getActivity()!=null) {
                            Toast.makeText(frag13.this.getActivity().getBaseContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Static, shared across instances and view creations; onScrollStateChanged is what updates
     * them.
     */
    private static int ival=0,loadVal=10;
    private static boolean check=true;
    private static int ghj=0;
    /**
     * Each onCreateView reassigns it, so the refresh and scroll handlers use the newest view's
     * widget.
     */
    private static SwipeRefreshLayout refreshLayout;
    /**
     * Handles every successful reply, whether it is the first page or a later page requested from
     * onScroll.
     */
    private void showJSON(String json) {

        JsonParse13 pj = new JsonParse13(json);

        pj.parseJSON();
        // Only the rows of the newest page are added. With page 3 after parsing, i starts at 100,
        // so the 100 rows already shown are skipped. This relies on pages of 50, as maxResults=50
        // asks.
        for (int i = ((JsonParse13.page -1)* 50); i < JsonParse13.ids.size(); i++) {

            mNavItems.add(new NavItem("Acme Records",JsonParse13.ids.get(i),JsonParse13.emails.get(i)));
        }
        if(dList.getAdapter()==null) {
            // Left before the first reply: the lists keep the page for the next view.
            if(frag13.this.getActivity()==null) return;
            adapterv = new DrawerListAdapter(frag13.this.getActivity().getBaseContext(), mNavItems);
            dList.setAdapter(adapterv);
        }else {
            adapterv.notifyDataSetChanged();
            dList.deferNotifyDataSetChanged();
        }

        // Clearing the loading state allows the next fling at the bottom to request a further
        // page.
        pbLoad.setVisibility(View.GONE);
    }



    ProgressDialog pDialog;
    Bitmap bitmap;
    Button load_img;

    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
}
