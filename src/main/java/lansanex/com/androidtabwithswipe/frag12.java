/*
 * Shows one YouTube Data API playlist as a scrolling list of rows, each with a fixed title, an id
 * as subtitle and an image loaded from a URL. The first view creation queues a request for up to
 * 50 items; later views rebuild the rows from the static lists in JsonParse12 (names, ids,
 * emails). showJSON hands each reply to JsonParse12.parseJSON and then appends rows read from
 * those lists. A fling that reaches the end of the list queues the next page with the stored page
 * token, and a visible progress bar marks a request in flight. The row list, ListView and adapter
 * are static, so every instance shares them, and a tap opens ScreenSlidePagerActivity at the
 * tapped position.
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

public class frag12 extends Fragment{

    String[] menu;
    ArrayAdapter<String> adapter;
    static int pp=0;
    ImageView img;
    InterstitialAd mInterstitialAd;
    /**
     * Loads an ad into mInterstitialAd with a request that carries a test device entry.
     * mInterstitialAd must already exist, which onCreateView ensures by creating it just before
     * the call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    int pos;
    /**
     * Returns true only when an active network exists and reports itself connected; a null
     * NetworkInfo, as with no network at all, gives false. It calls getActivity, so the fragment
     * must be attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    ProgressBar pbLoad;
    /**
     * One list row: DrawerListAdapter.getView shows mTitle and mSubtitle as text and passes mIcon
     * to the image view as a URL.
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

    public frag12() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * These are static, so every instance, the rebuild branch, the refresh handler and showJSON
     * all work on one row list and one adapter. dList is reassigned by each onCreateView to the
     * newest view's list.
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
        // Keeps this fragment instance when its activity is recreated on a configuration change,
        // so instance fields survive a rotation.
        setRetainInstance(true);
        dList = (ListView) rootView.findViewById(R.id.listView2);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        // Starts disabled; the scroll listener turns pull-to-refresh on only when the list is at
        // its top. refreshLayout is looked up from the same id further down.
        swipeLayout.setEnabled(false);

        // che is 0 only before the first request or after it failed. It is set to 1 as soon as the
        // request is queued, not when the reply arrives, so a view created before the reply takes
        // the rebuild branch.
        if(JsonParse12.che==0) {
            if (isNetworkAvailable()) {
                // First page, so there is no pageToken, with at most 50 items. The
                // youtube.api.host system property can override the host.
                sendRequestcat(System.getProperty("youtube.api.host", "https://www.googleapis.com")+"/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=UUDpVslWqciNY8Z8ZYtCj0bg&key=YOUR_API_KEY");
                pbLoad.setVisibility(View.VISIBLE);
                JsonParse12.che=1;
            } else {
                Toast.makeText(this.getActivity().getBaseContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }else{
            // Rebuild branch: the shared row list is emptied and refilled from every parsed entry,
            // so rows are not doubled when the view is created again. The loop runs to
            // names.size() but reads ids and emails at the same index, so those lists must be at
            // least as long as names.
            mNavItems.clear();
            dList.clearAnimation();
            // The adapter is removed first, so the check below finds none and sets a new adapter
            // built with this view's context.
            dList.setAdapter(null);
            for (int i = 0; i < JsonParse12.names.size(); i++) {
                mNavItems.add(new NavItem("New Bhajan", JsonParse12.ids.get(i), JsonParse12.emails.get(i)));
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
        // A new interstitial is created and loaded on every view creation, and its close handler
        // does nothing.
        mInterstitialAd = new InterstitialAd(this.getActivity().getBaseContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }
        });
        requestNewInterstitial();

        AnimationUtils.loadAnimation(this.getActivity().getApplicationContext(), R.anim.blink);

        // Same layout as swipeLayout, stored in the static refreshLayout that the refresh handler
        // and the scroll listener use.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        refreshLayout.setColorScheme(android.R.color.holo_blue_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // Refresh does not go to the network. After a 2000 ms delay it only rebuilds the rows from
        // data already parsed, and it does nothing if no request was ever made or the user left.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        // Because of the 2000 ms delay, this can run after the fragment is
                        // detached, when getActivity returns null.
                        if(JsonParse12.che!=0 && frag12.this.getActivity()!=null) {
                            mNavItems.clear();
                            dList.clearAnimation();
                            dList.setAdapter(null);
                            for (int i = 0; i < JsonParse12.names.size(); i++) {
                                mNavItems.add(new NavItem("New Bhajan",JsonParse12.ids.get(i),JsonParse12.emails.get(i)));
                            }
                            if(dList.getAdapter()==null) {
                                adapterv = new DrawerListAdapter(frag12.this.getActivity().getBaseContext(), mNavItems);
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
        // A fling sets flag and onScroll clears it, so each fling that reaches the end checks for
        // a next page at most once.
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
                // canScrollVertically(1) is false once the list cannot move further down. check
                // lets the step below run once: from ival 0 and loadVal 10 it leaves ival 10 and
                // loadVal 20.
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
            // True for an empty list or when the first child's top edge is at the list's top, so a
            // partly scrolled first row does not count as being at the top.
            private boolean listIsAtTop() {
                return dList.getChildCount() == 0 || dList.getChildAt(0).getTop() == 0;


            }

            @Override
            public void onScroll(AbsListView listView,int firstVisibleItem,int visibleItemCount,int totalItemCount) {
                // After a fling reaches the end of the list, fetch the next page if more items exist
                if(visibleItemCount==(totalItemCount-firstVisibleItem)&&flag) {
                    // The last row is on screen when the visible count equals the rows from
                    // firstVisibleItem to the end. For example, 50 rows with firstVisibleItem 44
                    // and 6 visible gives 6 == 50 - 44.
                    flag = false;
                    // The next page is requested only while tr is larger than the number of ids
                    // loaded and no page is still loading, which the progress bar shows. The page
                    // token comes from JsonParse12.is.
                    if (JsonParse12.tr > JsonParse12.ids.size() && pbLoad.getVisibility()!=View.VISIBLE) {
                        sendRequestcat(System.getProperty("youtube.api.host", "https://www.googleapis.com")+"/youtube/v3/playlistItems?part=snippet&maxResults=50&pageToken="+JsonParse12.is+"&playlistId=UUDpVslWqciNY8Z8ZYtCj0bg&key=YOUR_API_KEY");
                        pbLoad.setVisibility(View.VISIBLE);
                    }
                }
                // With fewer than two visible rows, the refresh state stays as it was. Otherwise
                // pull-to-refresh is allowed only at row 0 with its top edge showing.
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

                // Passes the tapped position as the extra no and this list's number 12 as the
                // extra frag.
                Intent screenslide = new Intent(frag12.this.getActivity().getBaseContext(), ScreenSlidePagerActivity.class);
                screenslide.putExtra("no",position);
                screenslide.putExtra("frag",12);
                startActivity(screenslide);
            }
        });



        return rootView;
    }
    public int mineBack(){
        return 0;
    }
    /**
     * Holds the list passed in by reference, not a copy, so rows added to or cleared from
     * mNavItems appear after notifyDataSetChanged or a new setAdapter.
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
            // Row ids are just positions, so a row's id changes if rows before it are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            // Inflates a row only when ListView offers no recycled view; a recycled row has its
            // text and image URL overwritten below.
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

            // All rows share the ImageLoader from VolleySingleton, and setImageUrl loads this
            // row's mIcon through it.
            mImageLoader = VolleySingleton.getInstance().getImageLoader();
            iconView.setImageUrl( mNavItems.get(position).mIcon, mImageLoader);
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return view;
        }
    }

    /**
     * Queues a GET for JSON_URL on the shared request queue. Success goes to showJSON; failure
     * shows the Volley error message as a toast.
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
                        if(JsonParse12.page==0) JsonParse12.che=0;
                        // Hiding the bar also clears the in-flight mark that onScroll checks, so a
                        // later fling can request the page again.
                        pbLoad.setVisibility(View.GONE);
                        if(frag12.this.getActivity()!=null) {
                            Toast.makeText(frag12.this.getActivity().getBaseContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Static, so they are shared by every instance and kept across view creations; the scroll
     * listener is where they change.
     */
    private static int ival=0,loadVal=10;
    private static boolean check=true;
    private static int ghj=0;
    /**
     * Static and reassigned by each onCreateView, so the refresh handler and the scroll listener
     * act on the newest view's layout.
     */
    private static SwipeRefreshLayout refreshLayout;
    /**
     * Runs for each successful reply, both for the first page and for later pages requested from
     * onScroll.
     */
    private void showJSON(String json) {

            JsonParse12 pj = new JsonParse12(json);

            pj.parseJSON();
            // Appends only the newest page's rows. If page is 2 after parsing, i starts at 50 and
            // runs to the end of ids, so the first 50 rows are not added again. This relies on 50
            // items per page, matching maxResults=50 in the request URLs.
            for (int i = ((JsonParse12.page -1)* 50); i < JsonParse12.ids.size(); i++) {

                mNavItems.add(new NavItem("New Bhajan",JsonParse12.ids.get(i),JsonParse12.emails.get(i)));
            }
            if(dList.getAdapter()==null) {
                // Left before the first reply: the lists keep the page for the next view.
                if(frag12.this.getActivity()==null) return;
                adapterv = new DrawerListAdapter(frag12.this.getActivity().getBaseContext(), mNavItems);
                dList.setAdapter(adapterv);
            }else {
                adapterv.notifyDataSetChanged();
                dList.deferNotifyDataSetChanged();
            }

        // Ending the loading state lets the next fling at the end of the list request another
        // page.
        pbLoad.setVisibility(View.GONE);
    }



    ProgressDialog pDialog;
    Bitmap bitmap;
    Button load_img;

    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
}
