/*
 * Parses a paged search response into four static lists: titles, descriptions, high-resolution
 * thumbnail addresses and video ids. Only items whose id kind names a video are kept. Static
 * paging state is tracked alongside: tr holds the reported total, page counts parsed pages and is
 * keeps the token for the next page. playerGrid reads ids and emails for frag 122.
 */
package lansanex.com.androidtabwithswipe;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class searchJson {
    public static ArrayList<String> ids = new ArrayList<>();
    public static ArrayList<String> names = new ArrayList<>();
    public static ArrayList<String> emails = new ArrayList<>();
    public static ArrayList<String> vid = new ArrayList<>();
    public static int che=0;

    //Tags
    public static final String JSON_ARRAY = "items";
    public static final String KEY_ID = "post_title";
    public static final String KEY_NAME = "post_content";
    public static final String KEY_EMAIL = "featured_img";
    public static final String KEY_VID = "post_video";
    public static int tr = 0;
    public static int page=0;
    public static String is="";
    private JSONArray users = null;
    private String json;

    public searchJson(String json){
        this.json = json;
    }

    protected void parseJSON(){
        // The lists are emptied before parsing, so a failed parse leaves them empty or holding
        // only the items read before the error.
        ids.clear();names.clear();emails.clear();vid.clear();
        try{
            JSONObject jsonObject = new JSONObject(json);
            users = jsonObject.getJSONArray(JSON_ARRAY);
            String totalResultsText=jsonObject.getJSONObject("pageInfo").getString("totalResults");
            tr = Integer.parseInt(totalResultsText);
            // From 50 results up, page advances only while it is below (tr+49)/50, and each
            // advance stores nextPageToken, or "" if it is absent. For tr=120 that limit is 3, so
            // three parses take page from 0 to 3 and later ones change neither field. Below 50,
            // page rises on every call and is keeps its value.
            if(tr>=50) {
                if(page<(tr+49)/50) {
                    page++;
                    is = jsonObject.optString("nextPageToken");
                }
            }
            else
                page++;

            for(int i=0;i<users.length();i++){
                JSONObject jo = users.getJSONObject(i);
                JSONObject snippet = jo.getJSONObject("snippet");
                ids.add(snippet.getString("title"));
                names.add(snippet.getString("description"));
                JSONObject high = snippet.getJSONObject("thumbnails").getJSONObject("high");
                emails.add(high.getString("url"));
                JSONObject id = jo.getJSONObject("id");
                // channel and playlist results are dropped again, only videos are kept
                if(!id.getString("kind").toUpperCase().contains("VIDEO")){
                    // Dropping the entries just added keeps all four lists the same length, with
                    // index i of each describing the same video.
                    ids.remove(ids.size()-1);
                    names.remove(names.size()-1);
                    emails.remove(emails.size()-1);
                }
                else
                    vid.add(id.getString("videoId"));
            }
            // Reached only when every item was read. A JSONException leaves che unchanged.
            che=1;
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
