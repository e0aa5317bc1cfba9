/*
 * Lazily creates, once per process, a RequestQueue and an ImageLoader that shares it. Both are
 * reachable through the static instance. The loader keeps bitmaps in an in-memory LRU keyed by
 * URL, so a URL shown again is not fetched again while it stays cached.
 */
package lansanex.com.androidtabwithswipe;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One request queue, for the playlist tabs' requests and the image loader of every
 * NetworkImageView, on the application's context.
 */
public class VolleySingleton {

    private static VolleySingleton instance;
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private VolleySingleton() {
        // Needs MyApplication.context to be already set. The application context lives as long as
        // the process, so the queue is not tied to any one screen.
        requestQueue = Volley.newRequestQueue(MyApplication.context);
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // sizeOf is not overridden, so 50 counts entries, not bytes. Putting a 51st bitmap
            // evicts the least recently used one.
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(50);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static VolleySingleton getInstance() {
        // Only the first call builds the instance; every later call returns the same queue and
        // loader.
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
