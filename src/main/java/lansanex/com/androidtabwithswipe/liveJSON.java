/*
 * Parses a JSON object whose "report" array holds entries with live_url, mode and status strings
 * into three static parallel arrays, so index i of ids, mode and status describes the same entry.
 * The arrays are shared by every instance, and each parse replaces them.
 */
package lansanex.com.androidtabwithswipe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class liveJSON {
    public static String[] ids;
    public static String[] mode;
    public static String[] status;
    public static int che=0;
    //Tags
    public static final String JSON_ARRAY = "report";
    public static final String KEY_ID = "live_url";
    public static final String KEY_MO = "mode";
    public static final String KEY_St="status";

    private JSONArray users = null;
    private String json;

    public liveJSON(String json){
        this.json = json;
    }

    protected void parseJSON(){
        try{
            JSONObject jsonObject = new JSONObject(json);
            users = jsonObject.getJSONArray(JSON_ARRAY);

            ids = new String[users.length()];
            mode = new String[users.length()];
            status = new String[users.length()];
            for(int i=0;i<users.length();i++){
                JSONObject jo = users.getJSONObject(i);
                ids[i] = jo.getString(KEY_ID);
                mode[i]=jo.getString(KEY_MO);
                status[i]=jo.getString(KEY_St);
            }
            // Reached only after every entry is read. A JSONException skips it and leaves che
            // unchanged, while the arrays may already be replaced and only partly filled.
            che=1;
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
