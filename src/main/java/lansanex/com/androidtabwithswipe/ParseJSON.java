package lansanex.com.androidtabwithswipe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the "ME" array into static arrays, keeping only the entries that pass the two checks
 * below.
 */
public class ParseJSON {

    //the names used in the JSON
    public static final String JSON_ARRAY = "ME";
    public static final String KEY_NAME = "post_content";
    public static final String KEY_Date = "post_date";
    public static final String KEY_EMAIL = "featured_img";
    public static final String KEY_ID = "post_title";
    public static final String KEY_VID = "post_video";

    //Our array to store that information received from server
    public static String[] ids;
    public static String[] names;
    public static String[] date;
    public static String[] emails;
    public static String[] vid;
    public static int vsd;
    public static int che = 0;
    private JSONArray users = null;

    //A String that will hold the JSON output.
    private String json;

    public ParseJSON(String json) {
        this.json = json;
    }

    //A method to read the JSON
    //We have to first create a JSONObject and then get the JSONArray

    protected void parseJSON() {
        try {

            JSONObject jsonObject = new JSONObject(json);

            users = jsonObject.getJSONArray(JSON_ARRAY);

            ids = new String[users.length()];

            names = new String[users.length()];
            emails = new String[users.length()];
            vid = new String[users.length()];
            date = new String[users.length()];
            // i counts the kept entries and ji all entries read, and vsd is their difference. With
            // 10 entries and 7 kept, vsd is 3 and ids[7] to ids[9] stay null.
            int i = 0;
            int ji = 0;
            for (ji = 0; ji < ids.length; ji++) {
                //getting the json object of the particular index inside the array
                JSONObject jo = users.getJSONObject(ji);
                if (!(jo.getString(KEY_NAME).contains("http") && jo.getString(KEY_NAME).contains("www.youtube.com") && jo.getString(KEY_NAME).contains("watch"))) {
                    // Keeps entries with an empty post_video whose featured_img and post_title are
                    // not the text "false".
                    if (jo.getString(KEY_VID).equals("") && !(jo.getString(KEY_EMAIL).equals("false")) && !(jo.getString(KEY_ID).equals("false"))) {
                        // Kept entries are packed from index 0 by i, so ids, names, emails, vid and
                        // date hold nulls past index i-1.
                        ids[i] = jo.getString(KEY_ID);
                        names[i] = jo.getString(KEY_NAME);
                        emails[i] = jo.getString(KEY_EMAIL);
                        vid[i] = jo.getString(KEY_VID);

                        date[i] = jo.getString(KEY_Date);
                        i++;
                    }

                }

            }
            // Number of entries that were skipped
            vsd = ji - i;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
