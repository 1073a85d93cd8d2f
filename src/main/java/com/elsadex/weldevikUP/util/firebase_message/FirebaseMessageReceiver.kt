/*
 * Turns each incoming Firebase Cloud Messaging message into a stored NotificationEntity and a
 * system notification. Fields come from the data payload first, with the notification payload as a
 * fallback for title and body. The entity is inserted into the database before anything is shown.
 * The notification opens SplashActivity with the message's original extras and may carry a picture
 * downloaded synchronously from the image URL. A NotificationBadgeEvent is then emitted on the
 * shared event bus.
 */
package com.elsadex.weldevikUP.util.firebase_message

import app.album.WeldevikDatabaseClient
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.elsadex.weldevikUP.ui.splash.SplashActivity
import com.elsadex.instaxup.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.entity.NotificationEntity
import app.album.events.EventBusHolder
import app.album.events.NotificationBadgeEvent
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageReceiver : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data keys take precedence, so a message with both a data title and a notification title
        // shows the data title.
        val title = remoteMessage.data["title"] ?: remoteMessage.notification?.title
        val desc = remoteMessage.data["desc"] ?: remoteMessage.notification?.body
        val notificationObj = remoteMessage.notification

        // Prefer the notification's image, fall back to the data payload
        val content: Uri? = notificationObj?.imageUrl
        val imageURL = content?.toString() ?: remoteMessage.data["image"]

        val eventType = remoteMessage.data["event_type"]
        val buttonTitle = remoteMessage.data["button_title"]
        val extras = remoteMessage.toIntent().extras!!
        // The id is looked up under google.message_id first and message_id second, and it stays
        // null if neither is present.
        val messageId = extras.getString("google.message_id") ?: extras.getString("message_id")
        val redirectionUrl = remoteMessage.data["redirect_url"]
        val eventUrl = remoteMessage.data["event_url"]

        // A missing desc is stored as an empty string. event_url falls back to redirect_url.
        val notificationEntity = NotificationEntity(
            title,
            desc ?: "",
            imageURL,
            eventType,
            eventUrl ?: redirectionUrl,
            buttonTitle,
            messageId, 2
        )

        WeldevikDatabaseClient.getInstance().insertNotification(notificationEntity)

        val intent = Intent()
        // All of the message's extras are forwarded, so SplashActivity receives the same keys as
        // the payload.
        intent.putExtras(extras)
        intent.setClass(applicationContext, SplashActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // A random request code makes a match with an earlier PendingIntent unlikely, so
        // FLAG_UPDATE_CURRENT rarely rewrites the extras of an existing one.
        val actionTaskIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext,
            Random().nextInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val newTextColor = ContextCompat.getColor(this, R.color.primary_text_color)

        // The channel id must match the one given to the builder, and creating a channel that
        // already exists does not add a second one.
        val channel = NotificationChannel(
            "weldevikUp",
            "weldevikUp",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        // Create the builder
        val builder = NotificationCompat.Builder(applicationContext, "weldevikUp")
        builder.setSmallIcon(R.drawable.ic_stat_name)
        builder.setContentTitle(notificationEntity.title)
        builder.setContentText(notificationEntity.content)
        // Auto cancel flag
        builder.setAutoCancel(true)
        builder.color = newTextColor
        builder.setContentIntent(actionTaskIntent)
        // Red lights, 3000 ms on and 3000 ms off
        builder.setLights(-65536, 3000, 3000)

        // Set the image if available
        notificationEntity.imageUrl?.let { newImageUrl ->
            val bitmap: Bitmap? = try {
                val imageUrl = URL(newImageUrl)
                val connection = FirebasePerfUrlConnection.instrument(imageUrl.openConnection()) as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    // The stream is closed by use and the connection in finally. decodeStream
                    // returns null for data it cannot decode.
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            var icon: IconCompat? = null
            if (bitmap != null) {
                icon = IconCompat.createWithBitmap(bitmap)
            }
            // The big-picture style is attached even when the bitmap is null.
            bigPictureStyle.bigPicture(bitmap)
            builder.setStyle(bigPictureStyle)
        }

        // Build the notification and notify
        notificationManager.createNotificationChannel(channel)
        // Because the id is always 1, each new message replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(1, builder.build())

        // Post the notification badge event
        val event = NotificationBadgeEvent(true)
        // The event is emitted once per received message, after notify has been called.
        EventBusHolder.eventBus.onNext(event)
    }
}
