/*
 * Parses a single playlist-style JSON page, pushing each item's title, description, high thumbnail
 * URL and video id onto four static lists. It keeps the reported total, a page count and the
 * next-page token in static fields too. Because the state is static, all instances share it and
 * each call appends more; no code here resets it. The caller constructs with the text, calls
 * parseJSON, and reads che afterwards.
 */
package lansanex.com.androidtabwithswipe;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse15 {
	private String json;
    public static int che=0;
    public static int tr=0;
    public static int page=0;

    //JSON attribute names.
    public static final String JSON_ARRAY = "items";
    public static final String KEY_ID = "post_title";
    public static final String KEY_NAME = "post_content";
    public static final String KEY_EMAIL = "featured_img";
    public static final String KEY_VID = "post_video";

    /**
     * These lists are parallel: each item appends one value to each, so position i matches across
     * them.
     */
    public static ArrayList<String> ids = new ArrayList<String>();
    public static ArrayList<String> names = new ArrayList<String>();
    public static ArrayList<String> emails = new ArrayList<String>();
    public static ArrayList<String> vid = new ArrayList<String>();
    public static String is="";
    private JSONArray users = null;

    public JsonParse15(String json) {
        this.json = json;
    }

    protected void parseJSON() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            users = jsonObject.getJSONArray(JSON_ARRAY);          
			String totalResultsText=jsonObject.getJSONObject("pageInfo").getString("totalResults");
            // getString yields the text of a JSON number too, so totalResults may be numeric or
            // quoted.
            tr=Integer.parseInt(totalResultsText);
            // Under 50 results, page rises on every call; from 50 up it stops at tr/50 rounded up:
            // tr=120 allows pages 1 to 3. The last page has no token, which then reads as "".
            if(tr<50){
            	page++;
            }
            else{
            	// Integer division after adding 49 rounds up: tr=99 gives 2 and tr=200 gives 4.
            	if(page<(tr+49)/50){
                	page++;
                	is=jsonObject.optString("nextPageToken");
                }
            }        

            for (int i = 0; i < users.length(); i++) {
                JSONObject jo = users.getJSONObject(i);
                JSONObject snippet=jo.getJSONObject("snippet");
                ids.add(snippet.getString("title"));                
                names.add(snippet.getString("description"));
                // This checks the title just appended. A private item gets an empty string instead
                // of a thumbnails lookup, so all four lists grow together.
                if(ids.get(ids.size() - 1).equals("Private video")){
                	emails.add("");
                }
                else{
                JSONObject thumbnails=snippet.getJSONObject("thumbnails");
                JSONObject high=thumbnails.getJSONObject("high");
                emails.add(high.getString("url"));
                }
                JSONObject resourceId=snippet.getJSONObject("resourceId");
                vid.add(resourceId.getString("videoId"));
            }
            // Only a fully parsed page reaches this line. On a mid-loop exception, the items added
            // so far stay in the lists and che is not set.
            che=1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
