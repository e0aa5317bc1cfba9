// Stand-in for the YouTube Data API's playlistItems list, a server that can't be reached here: a
// small HTTP server on loopback that pages the items a run gives it for each playlistId, as the
// real API does (maxResults a page, pageInfo.totalResults, nextPageToken only while more items
// remain, pageToken to go on). Any key is taken.
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistItemsServer implements HttpHandler {

    private final HttpServer server;
    private final Map<String, List<JSONObject>> playlists = new HashMap<String, List<JSONObject>>();

    public PlaylistItemsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/playlistItems", this);
        server.start();
    }

    /** The scheme, host and port that the app is pointed at instead of https://www.googleapis.com. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Appends one item to a playlist, with the snippet fields that the app reads. */
    public synchronized void add(String playlistId, String videoId, String title, String description, String thumbnail)
            throws JSONException {
        JSONObject snippet = new JSONObject()
                .put("title", title)
                .put("description", description)
                .put("thumbnails", new JSONObject().put("high", new JSONObject().put("url", thumbnail)))
                .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", videoId));
        if (!playlists.containsKey(playlistId)) {
            playlists.put(playlistId, new ArrayList<JSONObject>());
        }
        playlists.get(playlistId).add(new JSONObject().put("kind", "youtube#playlistItem").put("snippet", snippet));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int status = 200;
        String body;
        try {
            body = page(query).toString();
        } catch (NumberFormatException | JSONException e) {
            status = 400;
            body = "{\"error\":{\"code\":400,\"message\":\"Invalid value\"}}";
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private synchronized JSONObject page(Map<String, String> query) throws JSONException {
        List<JSONObject> items = playlists.get(query.get("playlistId"));
        if (items == null) {
            items = new ArrayList<JSONObject>();
        }
        int maxResults = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        String token = query.get("pageToken");
        int start = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        int end = Math.min(start + maxResults, items.size());
        JSONArray pageItems = new JSONArray();
        for (int i = start; i < end; i++) {
            pageItems.put(items.get(i));
        }
        JSONObject response = new JSONObject()
                .put("kind", "youtube#playlistItemListResponse")
                .put("pageInfo", new JSONObject().put("totalResults", items.size()).put("resultsPerPage", maxResults))
                .put("items", pageItems);
        if (end < items.size()) {
            response.put("nextPageToken", String.valueOf(end));
        }
        return response;
    }
}
