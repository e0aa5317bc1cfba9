/*
 * Parses a JSON object's "report" array into two static parallel arrays shared by all instances:
 * titles in ids and url values in Vds. playerGrid reads them for frag 222 and uses each Vds entry
 * as a video id in a thumbnail address.
 */
package lansanex.com.androidtabwithswipe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class resortVideo {
    public static String[] ids;
    public static String[] Vds;
    public static int che=0;
    //Tags
    public static final String JSON_ARRAY = "report";
    public static final String KEY_ID = "title";
    public static final String KEY_Vid = "url";

    private JSONArray users = null;
    private String json;

    public resortVideo(String json){
        this.json = json;
    }

    protected void parseJSON(){
        try{
            JSONObject jsonObject = new JSONObject(json);
            users = jsonObject.getJSONArray(JSON_ARRAY);

            ids = new String[users.length()];
            Vds = new String[users.length()];
            for(int i=0;i<users.length();i++){
                JSONObject jo = users.getJSONObject(i);
                ids[i] = jo.getString(KEY_ID);
                Vds[i]= jo.getString(KEY_Vid);
            }
            // Set only after every entry is read. On a JSONException, che keeps its old value.
            che=1;
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
