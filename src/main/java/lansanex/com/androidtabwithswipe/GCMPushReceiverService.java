/*
 * Receives push messages and stores each body as a row in a local SQLite table. It then shows a
 * notification whose tap opens NotiPlayer with the body and an id cut from it. The body also stays
 * in the static message field, where other code can read the latest one.
 */
package lansanex.com.androidtabwithswipe;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.JMD.Music.Digi.R;
import com.google.android.gms.gcm.GcmListenerService;

public class GCMPushReceiverService extends GcmListenerService{
	String url;
	public static String message;

	@Override
	public void onMessageReceived(String from, Bundle data) {
		message= data.getString("gcm.notification.body");

		sendNotification(message);
	}	

	private void sendNotification(String message) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// Every body becomes a new Tut row, duplicates included.
		SQLiteDatabase mydatabase = openOrCreateDatabase("Raj.db",MODE_PRIVATE, null);
		// The table is created on first use, so the insert never meets a missing table.
		mydatabase.execSQL("CREATE TABLE IF NOT EXISTS Tut(id INTEGER PRIMARY KEY AUTOINCREMENT, title VARCHAR);");
		mydatabase.execSQL("INSERT INTO Tut (title) VALUES(?);", new Object[]{message});
		mydatabase.close();
		share.putExtra(Intent.EXTRA_TEXT, message+" JMD MUSIC www.musicapp.example");

		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(this)
		.setSmallIcon(R.drawable.bhk)
		.setContentTitle("JMD MUSIC")
		.setContentText(message)
		;
		// Keeps the text after the last "v=", so "watch?v=abc" gives "abc". With no "v=",
		// lastIndexOf gives -1, and only the first character is dropped.
		String sIdr = message.substring(message.lastIndexOf("v=")+2);		
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(this, NotiPlayer.class);

		resultIntent.putExtra("id", "demo");
		resultIntent.putExtra("Sid", sIdr);
		resultIntent.putExtra("met", message);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		// Adds the parent chain declared for MainActivity3 in the manifest, so Back from
		// NotiPlayer leads through those screens.
		stackBuilder.addParentStack(MainActivity3.class);
		stackBuilder.addNextIntent(resultIntent);
		// Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an existing pending
		// intent, so a tap opens the newest message.
		PendingIntent resultPendingIntent =stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT );

		mBuilder.setContentIntent(resultPendingIntent);
		NotificationManager mNotificationManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1 makes each new notification replace the one before it.
		mNotificationManager.notify(1, mBuilder.build());
	}
}
