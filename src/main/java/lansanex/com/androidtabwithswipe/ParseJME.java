package lansanex.com.androidtabwithswipe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the "ME" array into the static parallel arrays id and name, which share one index per
 * entry.
 */
public class ParseJME {

    //the names used in the JSON
    public static final String JSON_ARRAY = "ME";
    public static final String Cat_NAME = "catName";
    public static final String Cat_ID = "cat_id";

    //Our array to store that information received from server
    public static String[] id;
    public static String[] name;
    private JSONArray users = null;

    //A String that will hold the JSON output.
    private String json;

    public ParseJME(String json) {
        this.json = json;
    }

    //A method to read the JSON
    //We have to first create a JSONObject and then get the JSONArray

    protected void parseJSON() {
        try {

            JSONObject jsonObject = new JSONObject(json);

            users = jsonObject.getJSONArray(JSON_ARRAY);

            id = new String[users.length()];

            name = new String[users.length()];

            // A JSONException stops the loop. Entries already read stay, and the later slots stay
            // null.
            for (int i = 0; i < users.length(); i++) {
                //getting the json object of the particular index inside the array
                JSONObject jo = users.getJSONObject(i);
                id[i] = jo.getString(Cat_ID);
                name[i] = jo.getString(Cat_NAME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
