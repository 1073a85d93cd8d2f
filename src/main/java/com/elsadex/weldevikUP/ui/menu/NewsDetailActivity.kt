/*
 * Shows the details of one notification passed in as a serialized extra: its title, date with
 * weekday, content, an optional image and an optional link button. onCreate inflates the layout,
 * checks that the required views exist, builds the binding, and reads the entity. It then logs an
 * analytics event unless the screen was opened from the list, fills the views, wires the click
 * handlers and marks the notification as read. Back navigation opens the top screen instead of
 * closing the app when this activity is alone in its task.
 */
package com.elsadex.weldevikUP.ui.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.album.WeldevikDatabaseClient
import app.album.listeners.ClickDispatcher
import analytics.AnalyticsLogger
import app.binding.NewsDetailBinding
import app.calendar.jobs.ViewClickHandler
import app.dates.parseDate
import tracking.BundleBuilder
import app.formatting.formatDateUtc
import app.bellenor.BelleNorActivity2
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.entity.NotificationEntity
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity
import com.elsadex.instaxup.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsDetailActivity : BelleNorActivity2() {

    lateinit var binding: NewsDetailBinding
    lateinit var notificationEntity: NotificationEntity

    /**
     * When this is the task's root, as when it is opened straight from a notification, pressing
     * back starts TopScreenActivity in a cleared new task rather than leaving the app; otherwise
     * it just closes.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, TopScreenActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        val view = layoutInflater.inflate(R.layout.activity_news_detail, null, false)
        // Builds the exception thrown when a view is missing, naming the missing resource so a
        // layout mismatch fails at once with a readable message.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // These views are not kept in the binding, but they are still looked up so that a layout
        // lacking them fails here.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout3)
            ?: throw missingView(R.id.constraintLayout3)
        val continueButton = ViewBindings.findChildViewById<TextView>(view, R.id.continueButton)
            ?: throw missingView(R.id.continueButton)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline14)
            ?: throw missingView(R.id.guideline14)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline27)
            ?: throw missingView(R.id.guideline27)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
            ?: throw missingView(R.id.imageView)
        val imgBack = ViewBindings.findChildViewById<ImageView>(view, R.id.imgBack)
            ?: throw missingView(R.id.imgBack)
        val textDate = ViewBindings.findChildViewById<TextView>(view, R.id.textDate)
            ?: throw missingView(R.id.textDate)
        val textDescription = ViewBindings.findChildViewById<TextView>(view, R.id.textDescription)
            ?: throw missingView(R.id.textDescription)
        val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textTitle)
            ?: throw missingView(R.id.textTitle)
        ViewBindings.findChildViewById<TextView>(view, R.id.txtNewsHead)
            ?: throw missingView(R.id.txtNewsHead)
        ViewBindings.findChildViewById<View>(view, R.id.view6)
            ?: throw missingView(R.id.view6)
        val root = view as ConstraintLayout
        binding = NewsDetailBinding(root, continueButton, imageView, imgBack, textDate, textDescription, textTitle)
        setContentView(root)
        // Both binding and notificationEntity are lateinit, so they must be set here before any
        // later use; the cast throws if the extra is absent or of another type.
        notificationEntity = intent.getSerializableExtra("NOTIFICATION_DATA") as NotificationEntity
        // A missing IS_FROM_LIST extra counts as false, so the event is logged whenever the list
        // did not say it opened this screen.
        if (!intent.getBooleanExtra("IS_FROM_LIST", false)) {
            // Obtains the shared logger before logging.
            AnalyticsLogger.get()
            val receivedDate = notificationEntity.date.parseDate()
            val title = notificationEntity.title
            val eventType = notificationEntity.eventType
            // The same three values go into both the Bundle and the BundleBuilder, and any null
            // field is left out of both; note that BundleBuilder.put takes the value first and the
            // key second.
            val bundle = Bundle()
            if (title != null) {
                bundle.putString("title", title)
            }
            if (receivedDate != null) {
                bundle.putString("received_date", SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(receivedDate))
            }
            if (eventType != null) {
                bundle.putString("event_type", eventType)
            }
            val params = BundleBuilder()
            if (title != null) {
                params.put(title, "title")
            }
            if (receivedDate != null) {
                params.put(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(receivedDate), "received_date")
            }
            if (eventType != null) {
                params.put(eventType, "event_type")
            }
            AnalyticsLogger.logEvent("notif_info", bundle, params)
        }

        binding.apply {
            continueButton.apply {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no event URL.
                if (notificationEntity.eventUrl.isNullOrEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    // A null or empty buttonTitle falls back to the string resource.
                    text = notificationEntity.buttonTitle?.takeIf { it.isNotEmpty() }
                            ?: getString(R.string.click_here_for_details)
                    visibility = View.VISIBLE
                }
            }
            textTitle.text = notificationEntity.title
            // If the date cannot be parsed, the current time is shown instead; the date and the
            // weekday name are both formatted in UTC from the same parsed value.
            textDate.text = "${(notificationEntity.date.parseDate() ?: Date()).formatDateUtc("yyyy/MM/dd")} (${(notificationEntity.date.parseDate() ?: Date()).formatDateUtc("EEEE")})"
            textDescription.text = notificationEntity.content
            // With no image URL, the image view is removed from the layout entirely; otherwise
            // Glide loads the image and caches it on disk.
            notificationEntity.imageUrl?.let {
                Glide.with(this@NewsDetailActivity).load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            } ?: run {
                imageView.visibility = View.GONE
            }

            imgBack.setOnClickListener(
                ClickDispatcher(9, this@NewsDetailActivity)
            )

            continueButton.setOnClickListener(
                ViewClickHandler(8, this@NewsDetailActivity)
            )
        }
        // Only unread notifications trigger a database write; the isRead flag of the in-memory
        // entity itself is not changed here.
        if (!notificationEntity.isRead) {
            WeldevikDatabaseClient.get().weldevikDataBase.notificationDao().markAsRead(notificationEntity.id)
        }
    }
}
