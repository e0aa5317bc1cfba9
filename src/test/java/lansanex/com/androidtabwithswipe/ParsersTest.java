/*
 * Feeds each parser JSON in the shapes that parser reads, then checks the static fields it fills.
 * The helper playlistPage builds one page of a paged playlist so that page counting and tokens can
 * be driven. Error cases check that bad input is caught and that earlier results remain.
 */
package lansanex.com.androidtabwithswipe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The parsers, called as their callers call them, on answers shaped as their servers give them. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    @Before
    public void forget() {
        // Parsers keep results in static fields, so they are reset before each test; otherwise one
        // test's pages and lists would carry into the next.
        Run.forget();
    }

    /** One page of playlist items, numbered from first, with the token only while more remain. */
    static String playlistPage(int total, int first, int count) throws Exception {
        // Items are numbered from first up to first + count − 1, and item 1 is titled "Private
        // video".
        JSONArray items = new JSONArray();
        for (int n = first; n < first + count; n++) {
            items.put(new JSONObject().put("snippet", new JSONObject()
                    .put("title", n == 1 ? "Private video" : "T" + n).put("description", "D" + n)
                    .put("thumbnails", new JSONObject().put("high", new JSONObject().put("url", "U" + n)))
                    .put("resourceId", new JSONObject().put("videoId", "V" + n))));
        }
        JSONObject page = new JSONObject().put("pageInfo", new JSONObject().put("totalResults", total)).put("items", items);
        // The token "P" plus the next index is added only while first + count < total. With total
        // 120, first 100 and count 20, 120 is not below 120, so there is no token.
        return (first + count < total ? page.put("nextPageToken", "P" + (first + count)) : page).toString();
    }

    @Test
    public void playlistParsersReadAPageOfItems() throws Exception {
        // One full page of three items, with no token.
        String page = playlistPage(3, 0, 3);
        new JsonParse12(page).parseJSON();
        // The asserts show ids holding titles, names descriptions, emails thumbnail URLs and vid
        // video ids.
        assertEquals(Arrays.asList("T0", "Private video", "T2"), JsonParse12.ids);
        assertEquals(Arrays.asList("D0", "D1", "D2"), JsonParse12.names);
        // The private item's thumbnail is expected to be empty although the page carries U1, while
        // its title, description and id are kept.
        assertEquals(Arrays.asList("U0", "", "U2"), JsonParse12.emails);
        assertEquals(Arrays.asList("V0", "V1", "V2"), JsonParse12.vid);
        // A successful parse is expected to leave che at 1.
        assertEquals(1, JsonParse12.che);
        new JsonParse13(page).parseJSON();
        new JsonParse14(page).parseJSON();
        new JsonParse15(page).parseJSON();
        // JsonParse13 to JsonParse15 read the same shape into their own lists, so each ends equal
        // to JsonParse12's ids.
        for (java.util.List<String> vid : Arrays.asList(JsonParse13.vid, JsonParse14.vid, JsonParse15.vid)) {
            assertEquals(JsonParse12.vid, vid);
        }
    }

    @Test
    public void pagesAreCountedToTheLastOneWhoseTokenIsEmpty() throws Exception {
        // 120 items in pages of 50 give page counts 1, 2 and 3. is holds "P50", "P100" and then
        // empty on the last page. vid accumulates 50 + 50 + 20 = 120.
        new JsonParse12(playlistPage(120, 0, 50)).parseJSON();
        assertEquals(1, JsonParse12.page);
        assertEquals("P50", JsonParse12.is);
        new JsonParse12(playlistPage(120, 50, 50)).parseJSON();
        assertEquals(2, JsonParse12.page);
        assertEquals("P100", JsonParse12.is);
        new JsonParse12(playlistPage(120, 100, 20)).parseJSON();
        assertEquals(3, JsonParse12.page);
        assertEquals("", JsonParse12.is);
        assertEquals(120, JsonParse12.vid.size());

        // Exactly 50 items: first + count equals total, so no token is added and one page ends the
        // list.
        new JsonParse13(playlistPage(50, 0, 50)).parseJSON();
        assertEquals(1, JsonParse13.page);
        assertEquals(50, JsonParse13.vid.size());
        new JsonParse14(playlistPage(7, 0, 7)).parseJSON();
        assertEquals(1, JsonParse14.page);
        // tr is expected to hold totalResults, 7 here.
        assertEquals(7, JsonParse14.tr);
    }

    @Test
    public void searchKeepsVideosAndDropsChannels() throws Exception {
        // Four results, of which only the video ones carry an id. org.json's put with null removes
        // the key, so the channel and playlist have no videoId at all.
        JSONArray items = new JSONArray();
        for (String kind : new String[]{"youtube#video", "youtube#channel", "youtube#playlist", "youtube#video"}) {
            int n = items.length();
            items.put(new JSONObject()
                    .put("id", new JSONObject().put("kind", kind).put("videoId", kind.endsWith("video") ? "V" + n : null))
                    .put("snippet", new JSONObject().put("title", "T" + n).put("description", "D" + n)
                            .put("thumbnails", new JSONObject().put("high", new JSONObject().put("url", "U" + n)))));
        }
        String json = new JSONObject().put("pageInfo", new JSONObject().put("totalResults", 50)).put("items", items).toString();
        // Parsed twice, yet the lists hold two entries and page is 1, so each searchJson parse
        // starts its lists and page count over.
        new searchJson(json).parseJSON();
        new searchJson(json).parseJSON();
        assertEquals(Arrays.asList("T0", "T3"), searchJson.ids);
        assertEquals(Arrays.asList("U0", "U3"), searchJson.emails);
        assertEquals(Arrays.asList("V0", "V3"), searchJson.vid);
        assertEquals(1, searchJson.page);
        // No nextPageToken in the answer leaves is empty.
        assertEquals("", searchJson.is);
    }

    @Test
    public void postsKeepOnlyThoseThatPassBothChecks() throws Exception {
        // Each row gives title, content, featured image and video. Only "Post" and "Second" are
        // expected to be kept. The other four carry a YouTube link in the content, a post_video
        // value, an image of "false" or a title of "false".
        String[][] posts = {
                {"Post", "Text", "img.jpg", ""},
                {"Video", "see https://www.youtube.com/watch?v=x", "img.jpg", ""},
                {"Linked", "Text", "img.jpg", "vid"},
                {"No image", "Text", "false", ""},
                {"false", "Text", "img.jpg", ""},
                {"Second", "More", "img2.jpg", ""}};
        JSONArray items = new JSONArray();
        for (String[] post : posts) {
            items.put(new JSONObject().put("post_title", post[0]).put("post_content", post[1])
                    .put("featured_img", post[2]).put("post_video", post[3]).put("post_date", "2016-01-0" + items.length()));
        }
        new ParseJSON(new JSONObject().put("ME", items).toString()).parseJSON();
        // The arrays are sized to the six posts, with kept posts packed from index 0 and null
        // after them.
        assertArrayEquals(new String[]{"Post", "Second", null, null, null, null}, ParseJSON.ids);
        assertArrayEquals(new String[]{"img.jpg", "img2.jpg", null, null, null, null}, ParseJSON.emails);
        // post_date is built from each item's index, so the kept posts at items 0 and 5 carry
        // dates ending 00 and 05.
        assertArrayEquals(new String[]{"2016-01-00", "2016-01-05", null, null, null, null}, ParseJSON.date);
        assertEquals(4, ParseJSON.vsd);
    }

    @Test
    public void theOtherParsersReadTheirArrays() throws Exception {
        // ParseJME fills id from cat_id and name from catName, in array order.
        new ParseJME("{\"ME\":[{\"cat_id\":\"1\",\"catName\":\"Aarti\"},{\"cat_id\":\"2\",\"catName\":\"Bhajan\"}]}").parseJSON();
        assertArrayEquals(new String[]{"1", "2"}, ParseJME.id);
        assertArrayEquals(new String[]{"Aarti", "Bhajan"}, ParseJME.name);
        // liveJSON reads live_url, mode and status from each "report" entry, and che becomes 1.
        new liveJSON("{\"report\":[{\"live_url\":\"L\",\"mode\":\"M\",\"status\":\"S\"}]}").parseJSON();
        assertArrayEquals(new String[]{"L", "M", "S"}, new String[]{liveJSON.ids[0], liveJSON.mode[0], liveJSON.status[0]});
        assertEquals(1, liveJSON.che);
        // resortVideo reads title into ids and url into Vds.
        new resortVideo("{\"report\":[{\"title\":\"T\",\"url\":\"V\"}]}").parseJSON();
        assertArrayEquals(new String[]{"T", "V"}, new String[]{resortVideo.ids[0], resortVideo.Vds[0]});
        // youtubeJSON takes each item's snippet title.
        new youtubeJSON("{\"items\":[{\"snippet\":{\"title\":\"Channel\"}}]}").parseJSON();
        assertArrayEquals(new String[]{"Channel"}, youtubeJSON.ids);
        // App_Version_JSON keeps the version string in names.
        new App_Version_JSON("{\"version\":\"1.4\"}").parseJSON();
        assertEquals("1.4", App_Version_JSON.names);
    }

    @Test
    public void malformedAnswersAreCaughtAndLeaveWhatWasRead() throws Exception {
        // A good page is parsed first, so there are entries to keep.
        new JsonParse12(playlistPage(3, 0, 3)).parseJSON();
        JsonParse12.che = 0;
        // Truncated JSON: the failure is caught, the three earlier entries stay, and che keeps the
        // 0 set above.
        new JsonParse12("{\"items\":[]").parseJSON();
        assertEquals(3, JsonParse12.vid.size());
        assertEquals(0, JsonParse12.che);
        // Text that is not JSON leaves searchJson's vid empty.
        new searchJson("not json").parseJSON();
        assertEquals(0, searchJson.vid.size());
        // The second category lacks catName: id[1] still holds "2" and name[1] stays null.
        new ParseJME("{\"ME\":[{\"cat_id\":\"1\",\"catName\":\"A\"},{\"cat_id\":\"2\"}]}").parseJSON();
        assertArrayEquals(new String[]{"1", "2"}, ParseJME.id);
        assertArrayEquals(new String[]{"A", null}, ParseJME.name);
        youtubeJSON.che = 0;
        // A top-level array is expected to leave che at 1 anyway.
        new youtubeJSON("[]").parseJSON();
        assertEquals(1, youtubeJSON.che);
        App_Version_JSON.names = null;
        // An empty object leaves names null but still sets che to 1.
        new App_Version_JSON("{}").parseJSON();
        assertNull(App_Version_JSON.names);
        assertEquals(1, App_Version_JSON.che);
        // These three only need not to throw: ME as an object, empty text, and a report item
        // without url, which leaves Vds[0] null.
        new ParseJSON("{\"ME\":{}}").parseJSON();
        new liveJSON("").parseJSON();
        new resortVideo("{\"report\":[{\"title\":\"T\"}]}").parseJSON();
        assertNull(resortVideo.Vds[0]);
    }
}
