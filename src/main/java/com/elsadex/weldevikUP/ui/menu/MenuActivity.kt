package com.elsadex.weldevikUP.ui.menu

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.album.WeldevikDatabaseClient
import app.album.events.EventBusHolder
import app.album.events.NotificationBadgeEvent
import app.bellenor.BelleNorActivity2
import app.binding.MenuBinding2
import app.calendar.jobs.ViewClickHandler
import app.menu.listeners.ClosePrivacyClickListener
import app.menu.listeners.DesignManualClickListener
import app.menu.listeners.PrivacyFaqClickListener
import app.menu.listeners.SettingsDialogClickListener
import app.menu.listeners.UnreadNotificationHandler
import app.ui.click.ClickActionHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.album.listeners.ClickDispatcher as ProfileClickDispatcher

/**
 * The menu, opened from the top screen's menu icon: news, profile, design, how to use, privacy
 * policy, FAQ, region, open-source licences, terms of use and backup/restore. Each entry hands
 * on to the listener that the app has for it; the unread badge follows the stored news.
 */
class MenuActivity : BelleNorActivity2() {

    lateinit var binding: MenuBinding2

    /** Set while a menu dialog is open, so repeated taps don't stack dialogs. */
    @JvmField
    var isActive = false

    @JvmField
    var dialogRegionSetting: Dialog? = null

    @JvmField
    var dialogPrivacyPolicySetting: Dialog? = null

    @JvmField
    var privacyDialog: Dialog? = null

    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MenuBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener(ClosePrivacyClickListener(this, 0))
        binding.txtNews.setOnClickListener(ClickActionHandler(6, this))
        binding.txtProfile.setOnClickListener(ProfileClickDispatcher(8, this))
        binding.txtChangeDesign.setOnClickListener(DesignManualClickListener(this, 0))
        binding.txtHowToUse.setOnClickListener(DesignManualClickListener(this, 1))
        binding.txtPrivacyPolicy.setOnClickListener(PrivacyFaqClickListener(this, 0))
        binding.txtFaq.setOnClickListener(PrivacyFaqClickListener(this, 1))
        binding.txtRegion.setOnClickListener(SettingsDialogClickListener(this, 0))
        binding.txtOss.setOnClickListener(SettingsDialogClickListener(this, 1))
        binding.txtPrivacySettings.setOnClickListener(ClosePrivacyClickListener(this, 1))
        binding.txtBackupRestore.setOnClickListener(ViewClickHandler(7, this))
    }

    override fun onResume() {
        super.onResume()
        val unread = WeldevikDatabaseClient.get().weldevikDataBase.notificationDao().countUnread() > 0
        binding.imgUnreadNotification.visibility = if (unread) View.VISIBLE else View.GONE
        val handler = UnreadNotificationHandler(this)
        subscription = EventBusHolder.eventBus
            .filter { it is NotificationBadgeEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handler.invoke(it) }
    }

    override fun onPause() {
        subscription?.dispose()
        super.onPause()
    }

    /** Closes the menu's dialogs that are open. */
    fun dismissDialogs() {
        listOf(dialogRegionSetting, dialogPrivacyPolicySetting, privacyDialog).forEach { it?.dismiss() }
        isActive = false
    }

    companion object {
        const val NO_FLAG = 0
    }
}
