/*
 * Parses a JSON object's "items" array into static arrays shared by all instances, each sized to
 * the item count, and stores each item's snippet title in ids. che is set to 1 as parseJSON
 * begins, before the try block, so it reads 1 after any call, including one whose JSON fails to
 * parse.
 */
package lansanex.com.androidtabwithswipe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class youtubeJSON {
    public static String[] ids;
    public static String[]names;
    public static String[]emails;
    public static String[]date;
    public static String[]vid;

    public static int che=0;
    //Tags
    public static final String JSON_ARRAY = "items";
    public static final String KEY_ID = "snippet";
    public static final String KEY_EMAIL = "uploads";
    public static final String KEY_VID = "post_video";
    public static final String KEY_Date = "post_date";

    public static final String KEY_NAME = "title";

    private JSONArray users = null;
    private String json;

    public youtubeJSON(String json){
        this.json = json;
    }

    protected void parseJSON(){
        che =1;
        try{
            JSONObject jsonObject = new JSONObject(json);
            users = jsonObject.getJSONArray(JSON_ARRAY);

            ids = new String[users.length()];
            names = new String[users.length()];
            emails = new String[users.length()];
            date = new String[users.length()];

            for(int i=0;i<users.length();i++){
                JSONObject jo = users.getJSONObject(i);
                JSONObject snippet = jo.getJSONObject("snippet");
                // KEY_NAME supplies "title". A JSONException on any item stops the loop, leaving
                // the later ids entries null.
                ids[i] = snippet.getString(KEY_NAME);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
