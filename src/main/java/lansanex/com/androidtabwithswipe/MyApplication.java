/*
 * Application.onCreate runs before any activity is created, so context is set before
 * VolleySingleton first builds its queue.
 */
package lansanex.com.androidtabwithswipe;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application's context for VolleySingleton.
 */
public class MyApplication extends Application {

    static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
