/*
 * Stores a push message as a NotificationEntity when no foreground process belongs to this app. It
 * copies the intent's string extras into a RemoteMessage, reads them back through toIntent and
 * takes the gcm.notification.* and data keys from those extras. Nothing is shown to the user, and
 * the database insert is the only effect.
 */
package com.elsadex.weldevikUP.util.firebase_message

import app.album.WeldevikDatabaseClient
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.entity.NotificationEntity
import androidx.collection.ArrayMap
import com.google.firebase.messaging.RemoteMessage

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val extras = intent?.extras
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.runningAppProcesses

        var isInBackground = true
        // The app counts as foreground if any process with IMPORTANCE_FOREGROUND lists this
        // package in pkgList. One match is enough, and later matches change nothing.
        for (processInfo in tasks) {

            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName){
                        isInBackground = false
                    }
                }
            }
        }

        // Only store the notification when the app is not in the foreground
        if (isInBackground && extras != null) {
            val bundleDest = Bundle()
            val data = ArrayMap<String, String?>()

            val to = "FirebaseMessageReceiver"
            if (TextUtils.isEmpty(to)) {
                throw IllegalArgumentException("Invalid to: $to")
            }
            bundleDest.putString("google.to", to)
            for (key in extras.keySet()) {
                if (key != null) {
                    // Bundle.getString returns null for values that are not strings, so such keys
                    // are kept with a null value.
                    data[key] = extras.getString(key)
                }
            }
            val bundle = Bundle()
            for (entry in data.entries) {
                bundle.putString(entry.key, entry.value)
            }

            // Because bundleDest is added last, its google.to value replaces any incoming extra
            // with the same key.
            bundle.putAll(bundleDest)
            bundleDest.remove("from")
            val notfication = RemoteMessage(bundle)
            val database = WeldevikDatabaseClient.getInstance()
            val intent = Intent()
            intent.putExtras(notfication.toIntent())
            val bundleValue = intent.extras

            val messageId = bundleValue?.getString("google.message_id")
            // Unlike onMessageReceived, title and body come only from the gcm.notification.* keys
            // with no data-payload fallback. The id comes only from google.message_id.
            val title = bundleValue?.getString("gcm.notification.title")
            val body = bundleValue?.getString("gcm.notification.body")
            val imageUrl = bundleValue?.getString("gcm.notification.image")
            val eventType = bundleValue?.getString("event_type")
            val buttonTitle = bundleValue?.getString("button_title")
            val redirectUrl = bundleValue?.getString("redirect_url")
            val eventUrl = bundleValue?.getString("event_url") ?: redirectUrl

            // A missing body is stored as an empty string. event_url falls back to redirect_url.
            val entity = NotificationEntity(
                title,
                body ?: "",
                imageUrl,
                eventType,
                eventUrl,
                buttonTitle,
                messageId, 2
            )

            database.insertNotification(entity)
        }
    }
}
