/*
 * Shows one playlist's items in a list. Pages are fetched with Volley and parsed through
 * JsonParse14, and the rows are kept in static lists that outlive the view. onCreateView sends the
 * first request when JsonParse14.che is 0; otherwise it rebuilds the rows from what JsonParse14
 * already holds. Later pages are requested by the scroll listener once a fling reaches the last
 * row. sendRequestcat hands each reply to showJSON, which appends rows to mNavItems. The progress
 * bar marks a request in flight: it is shown when a request goes out and hidden on reply or error.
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

public class frag14   extends Fragment {

	
	/**
	 * Static, and reassigned on every getView call with the loader held by VolleySingleton.
	 */
	public static ImageLoader mImageLoader ;
	 /**
	  * Static, so the reply callbacks and the refresh task reach whichever list the latest
	  * onCreateView found.
	  */
	 public static ListView dList ;
	  View vv;
	 
 ArrayAdapter<String> adapter ;
 
 String[] menu;
 
 
 int pos ;
 
	 InterstitialAd mInterstitialAd; 
	 
	/**
	 * Must run after mInterstitialAd is built and given its unit id, which onCreateView does
	 * first; the request carries a test-device marker.
	 */
	private void requestNewInterstitial() {
		   
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID") 
		    .build();

		    mInterstitialAd.loadAd(adRequest);
	} 
	
	ImageView imgLat ;
	
	/**
	 * True only when an active network exists and reports itself connected; getActivity() is used,
	 * so this runs only while the fragment is attached.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  
		super.onCreate(savedInstanceState);
		  
	}
	  /**
	   * Static and shared by every instance: the first time the list rests idle at its bottom,
	   * ival becomes 10 and loadVal 20; then check turns false and neither value moves again.
	   */
	  private static int ival = 0;
	  private static  int loadVal = 10;
	  private static boolean check  = true ;
	  ProgressBar pbLoad ;

	 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		vv = inflater.inflate(R.layout.fragment_frag, container, false);
	

		 pbLoad = (ProgressBar) vv.findViewById(R.id.progressBar3);
		 pbLoad.setVisibility(View.GONE);
	 
	  
		  // Keeps this fragment instance across configuration changes, so its fields survive while
		  // the view is recreated.
		  setRetainInstance(true);  
		 dList = (ListView) vv.findViewById(R.id.listView2);
  
		 // swe and sr find the same SwipeRefreshLayout; it starts disabled and onScroll enables it
		 // only when the list is at its top.
		 swe = (SwipeRefreshLayout) vv.findViewById(R.id.swipe);
		 swe.setEnabled(false);
		 
		  
		   // che is 0 until the first request goes out. After that, a new view is rebuilt from the
		   // lists already parsed instead of being fetched again. When offline, or when that
		   // request fails, che is 0, so the next view creation tries the request again.
		   if(JsonParse14.che == 0)
		{
			   if(isNetworkAvailable())
			   {
		  sendRequestcat(System.getProperty("youtube.api.host", "https://www.googleapis.com")+"/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=PLgtB-i3H2Ss0RwtvRFxZKPouph6RQxKTz&key=YOUR_API_KEY");
   			// Showing the bar marks the first page as in flight, and setting che to 1 stops a view
   			// created before the reply from sending it again.
   			pbLoad.setVisibility(View.VISIBLE);
		  JsonParse14.che = 1;
			   }
		   else
			   Toast.makeText(getActivity().getBaseContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
		 else
		 {
			 // mNavItems is static and still holds rows from an earlier view, so it is emptied
			 // before being refilled from JsonParse14's lists.
			 mNavItems.clear();
			 dList.clearAnimation();
		 dList.setAdapter(null);
				
				  
	    		  // The loop is bounded by names.size() while reading ids and emails at the same
	    		  // index; each id becomes a row's subtitle and each email its icon URL.
	    		  for(int i  = 0 ; i < JsonParse14.names.size(); i++)
	    		  {
	    			   mNavItems.add(new NavItem("ACME RECORDS", JsonParse14.ids.get(i), JsonParse14.emails.get(i)));
	    			
	    		  }
	    		  
	  	 
	    		  // The adapter was set to null just above, so this builds a new DrawerListAdapter
	    		  // over the refilled list.
	    		  if (dList.getAdapter() == null)
	    		  {
	    			
	    		     adapterv = new DrawerListAdapter(getActivity().getBaseContext(), mNavItems);
	    		    dList.setAdapter(adapterv);
	    		  }
	    		        else
	    		    	   {

	    		        		
	    		    	   adapterv.notifyDataSetChanged();
	    		    	   dList.deferNotifyDataSetChanged();
	    		    	   } 
		 }
		  
		
		  // A banner ad is loaded into the layout each time the view is created.
		  AdView mAdView = (AdView) vv. findViewById(R.id.adView12);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  mAdView.loadAd(adRequest);
			 
		  // A new interstitial is made for each view, and requestNewInterstitial must come after
		  // setAdUnitId.
		  mInterstitialAd = new InterstitialAd(getActivity().getBaseContext());
		   
		
		  mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID" );
		  mInterstitialAd.setAdListener(new AdListener() {

			  
		   	@Override
		   	public void onAdClosed() {

		   		 
		   	}
		   });
		  
		  requestNewInterstitial();
		  
		  AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.blink);
		  
	 
		sr =  (SwipeRefreshLayout) vv.findViewById(R.id.swipe);  
		sr.setColorScheme(android.R.color.holo_blue_dark,
				android.R.color.holo_red_dark,
				android.R.color.holo_green_light, android.R.color.holo_red_light); // Change
                                                                       // colors
		
		sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			// Refreshing does not fetch anything. After 2000 ms it rebuilds the rows from what
			// JsonParse14 already holds, and it returns early if no request was ever sent or the
			// user has left the screen.
			@Override
			public void onRefresh() {
				// Swipe Refreshing
				sr.setRefreshing(true);
				// The Handler is created on the main thread, so the delayed task runs there and
				// may touch the views.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						sr.setRefreshing(false); // After refresh listener closed
					
						
						if(JsonParse14.che == 0 || getActivity() == null)
						 return;
		    		  // This repeats the rebuild in onCreateView: clear the static rows, detach
		    		  // the adapter, refill from JsonParse14 and attach a fresh adapter.
		    		  mNavItems.clear();
		    		 dList.clearAnimation();
		    		 dList.setAdapter(null);
		    		    	 		
		    		  for(int i  = 0 ; i < JsonParse14.names.size(); i++)
		    		  {
		    			   mNavItems.add(new NavItem("ACME RECORDS", JsonParse14.ids.get(i), JsonParse14.emails.get(i)));
		    			 	    			     			
		    		  }
		    		  
		    		  
		    		  if (dList.getAdapter() == null)
		    		  {
		    			
		    		     adapterv = new DrawerListAdapter(getActivity().getBaseContext(), mNavItems);
		    		    dList.setAdapter(adapterv);
		    		  }
		    		        else
		    		    	   {

		    		        		
		    		    	   adapterv.notifyDataSetChanged();
		    		    	   dList.deferNotifyDataSetChanged();
		    		    	   } 
		    		  
		    		  
					}
				}, 2000);

			}
		});

		
		  
	  dList.setOnScrollListener(new AbsListView.OnScrollListener() {
		  
		  // A fling sets flag, and the next onScroll that sees the last row consumes it, so each
		  // fling sends at most one page request.
		  boolean flag ;
		  private int mLastFirstVisibleItem ;
		 private int mstate ;
		  @Override
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		         
			 // Only a fling arms the next-page load in onScroll.
			 if(scrollState == SCROLL_STATE_FLING)
				  
				  flag = true ;
			 
			  mstate = scrollState ;
		      
		        if (!view.canScrollVertically(1) && scrollState == SCROLL_STATE_IDLE ) {
		             // Listview is now at bottom :-)  
		        	 if(  check)
		        	 {
		            ival      = loadVal  ;
		            loadVal  += 10 ;
		        	 } 
		            check = false ;
		        	 
		        }
		       
		    }
 
		  
		  // True when no rows are laid out, or when the first row's top edge sits at the list's
		  // top.
		  private boolean listIsAtTop()   {
		        return dList.getChildCount() == 0 || dList.getChildAt(0).getTop() == 0; 
		    }
		  
		  
		     public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)  {
		    	 
		    	 // This holds when the last row is on screen: with 50 rows and rows 42 to 49
		    	 // showing, firstVisibleItem is 42 and visibleItemCount is 8, which equals 50
		    	 // minus 42.
		    	 if(visibleItemCount == totalItemCount - firstVisibleItem)
		    	 {
		    		 if(flag)
		    		 {
		    			  flag = false ;
		    			
		    	        // Asks for the next page only while tr is greater than the number of ids
		    	        // already parsed and no page is still loading, which the progress bar
		    	        // shows. JsonParse14.is is sent as the pageToken.
		    	        if(JsonParse14.tr > JsonParse14.ids.size() && pbLoad.getVisibility() != View.VISIBLE)
		    	        {
		    	        	
		    	        sendRequestcat(System.getProperty("youtube.api.host", "https://www.googleapis.com")+"/youtube/v3/playlistItems?part=snippet&maxResults=50&pageToken=" + JsonParse14.is + 
		    	        		"&playlistId=PLgtB-i3H2Ss0RwtvRFxZKPouph6RQxKTz&key=YOUR_API_KEY");
		    	        
		    	            	// The bar goes visible right after sending, so a second fling
		    	            	// before the reply sends nothing.
		    	            	pbLoad.setVisibility(View.VISIBLE);		   
		    	        }
		    	 
		    		 }
		    	 }
		 
		   
		        // With fewer than two visible rows, the pull-to-refresh state is left as it was;
		        // otherwise pulling works only when row 0 is flush with the top.
		        if (visibleItemCount >= 2)   {

		            if (firstVisibleItem == 0 && listIsAtTop()) {


		            	sr.setEnabled(true);
		            }
		            else {
		            	sr.setEnabled(false);
		            } 
		        } 
		 

		              mLastFirstVisibleItem = firstVisibleItem;

		     }

		});

		 
		dList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		    @Override
		    public void onItemClick(AdapterView<?> parent, View arg1, int position,
		            long arg3) {
		    	
		    	// ScreenSlidePagerActivity gets the tapped position as "no" and this fragment's
		    	// number, 14, as "frag".
		    	Intent   screenslide = new Intent(getActivity().getBaseContext(),ScreenSlidePagerActivity.class);
		    	screenslide.putExtra("no", position);
		    	screenslide.putExtra("frag", 14);
		    	startActivity(screenslide);
		    		    	
		    }
		 });
		 
			
		return vv;
	}
	public int mineBack()
	{
		return 0;
	}
       ImageView img ;
	
	ProgressDialog pDialog;
    
	 SwipeRefreshLayout  swe ;
	 private static SwipeRefreshLayout sr ;
	 
	 
	/**
	 * Each call goes on the shared RequestQueue. Volley delivers the response body to showJSON on the
	 * main thread, and a failure shows the error message in a long toast.
	 */
	private void sendRequestcat(String JSON_URL)
	{
		
		// This constructor sends a GET to JSON_URL, and Volley runs both listeners on the main
		// thread.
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
		                    	
		                    	// A failed first page leaves che at 0, as when offline, so the next
		                    	// view asks again; a failed later page is asked again by the next fling.
		                    	if(JsonParse14.page == 0)
		                    		JsonParse14.che = 0;
		                    	// Hiding the bar clears the in-flight marker, so onScroll may ask
		                    	// again after the next fling.
		                    	pbLoad.setVisibility(View.GONE);
		                    	// The toast is shown only while the fragment is still attached to
		                    	// an activity.
		                    	if(getActivity() != null)
		                    				    Toast.makeText(getActivity().getBaseContext(), error.getMessage(), Toast.LENGTH_LONG).show();
 
		                    }
		                });
		
		
		// Requests go on the queue shared through VolleySingleton, not on a queue owned by this
		// fragment.
		RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
		requestQueue.add(stringRequest);
		
		      }

	
	 /**
	  * Static, and handed by reference to DrawerListAdapter, so rows appended here appear after
	  * notifyDataSetChanged without a new adapter.
	  */
	 public static ArrayList<NavItem> mNavItems = new ArrayList<NavItem>();
	/**
	 * Parses a reply and appends the rows of the page it brought. It then shows them by attaching
	 * an adapter if none is set, or by notifying the existing one.
	 */
	private void showJSON(String json){
		
		
		JsonParse14 pj = new JsonParse14(json);
		pj.parseJSON();  	
		 
		 // only the items of the page just parsed are appended
		 for(int i = (JsonParse14.page - 1) * 50; i < JsonParse14.ids.size(); i++)
		 {

			 // With page 2 and 87 ids, i runs from 50 to 86 and adds 37 rows; the step of 50
			 // matches maxResults=50 in the request URL.
			 mNavItems.add(new NavItem("ACME RECORDS", JsonParse14.ids.get(i), JsonParse14.emails.get(i)));
			
		 } 
		
		
         if (dList.getAdapter() == null) {

        	 // Left before the first reply: the lists keep the page for the next view.
        	 if(getActivity() == null)
        		 return;
        	 adapterv = new DrawerListAdapter(getActivity().getBaseContext(), mNavItems);
     		dList.setAdapter(adapterv);
   
     	}

		else {

			adapterv.notifyDataSetChanged();
			dList.deferNotifyDataSetChanged();
		}
		 
		
		 // Hiding the bar lets onScroll request the next page.
		 pbLoad.setVisibility(View.GONE);
		
	
	}
	
	
     /**
      * One list row: a fixed title, the subtitle text and the URL of its icon image.
      */
     public   static class NavItem {
  	    
  	    String mTitle ;
  	    String mSubtitle ;
  	    String mIcon ;
  	 
  	        public NavItem(String title, String subtitle, String icon) {
  	            mTitle = title;
  	            mSubtitle = subtitle;
  	            mIcon = icon;
  	        }
  	    }
  	
    
  	   /**
  	    * The adapter keeps the list it was given, not a copy, so rows appended to mNavItems show
  	    * once it is notified.
  	    */
  	   public    static   class DrawerListAdapter extends BaseAdapter {
  	 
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
  	            // The row id is simply the position.
  	            return position;
  	        }
  	 
  	        @Override
  	        public View getView(int position, View convertView, ViewGroup parent) {
  	            View view;
  	           
  	            // A recycled row view is reused when the list offers one; otherwise drower_layout
  	            // is inflated without a parent.
  	            if (convertView == null) {
  	                LayoutInflater inflater = (LayoutInflater) mContext
  	                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  	                view = inflater.inflate(R.layout.drower_layout, null);
  	            } else { 
  	                view = convertView;
  	            } 
  	       
  	            TextView titleView = (TextView) view.findViewById(R.id.title);
  	            
  	            TextView subtitleView = (TextView) view.findViewById(R.id.subTitle);  
  	            NetworkImageView iconView =  (NetworkImageView) view.findViewById(R.id.icon);
  	            titleView.setText(mNavItems.get(position).mTitle);  
  	            subtitleView.setText(mNavItems.get(position).mSubtitle);
  	            mImageLoader = VolleySingleton.getInstance().getImageLoader();
     	          // NetworkImageView fetches mIcon through the shared ImageLoader, and the image
     	          // is cropped to fill the view.
     	          iconView.setImageUrl(mNavItems.get(position).mIcon, mImageLoader);
 	                  iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
  	            return view;
  	        }
  	    	}  
     
     
   /**
    * Static, so showJSON and the refresh task replace or notify the adapter that the current list
    * uses.
    */
   public static DrawerListAdapter adapterv;
    Bitmap bitmap;
		
    Button load_img;
    
    static int pp = 0 ;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
	
    static private int ghj =0 ; 
        
    static int start  = 0; 
    int xp = 3 ;
   
}
