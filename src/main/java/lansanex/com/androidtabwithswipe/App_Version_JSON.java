/*
 * Reads the "version" string from a JSON text into the static names field, with che marking that a
 * parse was attempted.
 */
package lansanex.com.androidtabwithswipe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class App_Version_JSON {
    private String json;
    public static int che=0;
	public static String names;

    private JSONArray users = null;

    public App_Version_JSON(String json) {
        this.json = json;
    }

    protected void parseJSON() {
    	// che becomes 1 before parsing, so it is 1 even when the JSON is bad; names then keeps its
    	// earlier value.
    	che=1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            names = jsonObject.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
