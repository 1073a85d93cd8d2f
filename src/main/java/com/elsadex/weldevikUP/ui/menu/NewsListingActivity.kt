package com.elsadex.weldevikUP.ui.menu

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.WeldevikDatabaseClient
import analytics.AnalyticsLogger
import app.binding.RecyclerBinding
import app.carousel.NewsAdapter
import tracking.BundleBuilder
import app.listeners.ClickHandler
import app.menu.listeners.NewsItemClickHandler
import app.bellenor.BelleNorActivity2
import androidx.viewbinding.ViewBindings
import app.entity.NotificationEntity
import com.elsadex.instaxup.R

/**
 * Lists the stored notifications and logs two counts once, when the screen is created.
 */
class NewsListingActivity : BelleNorActivity2() {

    lateinit var binding: RecyclerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_news_listing, null, false)
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cameraNewsRecyclerView)
            ?: throw missingView(R.id.cameraNewsRecyclerView)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout3)
            ?: throw missingView(R.id.constraintLayout3)
        val imgBack = ViewBindings.findChildViewById<ImageView>(view, R.id.imgBack)
            ?: throw missingView(R.id.imgBack)
        ViewBindings.findChildViewById<TextView>(view, R.id.txtNewsHead)
            ?: throw missingView(R.id.txtNewsHead)
        val root = view as ConstraintLayout
        binding = RecyclerBinding(root, recyclerView, imgBack)
        setContentView(root)

        // Both counts are taken once in onCreate. Returning from the detail screen does not log
        // them again.
        val readCount = WeldevikDatabaseClient.get().weldevikDataBase.notificationDao().countRead()
        val unReadCount = WeldevikDatabaseClient.get().getWeldevikImageCount()
        // Obtains the shared logger before logging.
        AnalyticsLogger.get()
        // The bundle and the builder carry the same two values. Keep them in step when adding a
        // key.
        val bundle = Bundle()
        bundle.putInt("read_count", readCount)
        bundle.putInt("unread_count", unReadCount)
        val params = BundleBuilder()
        params.put(readCount, "read_count")
        params.put(unReadCount, "unread_count")
        AnalyticsLogger.logEvent("settings_info_list", bundle, params)
    }

    /**
     * The adapter is rebuilt on every resume, so items marked read by the detail screen show their
     * new state on return.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@NewsListingActivity)
            // This cast needs the DAO to return an ArrayList. Any other List implementation throws
            // here.
            val notifications = WeldevikDatabaseClient.get().weldevikDataBase.notificationDao().getAll()
                    as ArrayList<NotificationEntity>
            recyclerView.adapter = NewsAdapter(
                this@NewsListingActivity,
                notifications,
                NewsItemClickHandler(
                    this@NewsListingActivity,
                )
            )

            iconView.setOnClickListener(
                ClickHandler(8, this@NewsListingActivity)
            )
        }
    }

}
