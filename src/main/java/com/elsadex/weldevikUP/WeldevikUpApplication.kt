package com.elsadex.weldevikUP

import android.app.Application
import android.content.Context
import app.preferences.AppPreferences
import java.lang.ref.WeakReference

/**
 * The application: keeps the instance and a weak reference to the application context, which
 * PhotoScanManager, PhotoScanWrapper and MultiLanguageName read, and gives AppPreferences its store.
 */
class WeldevikUpApplication : Application() {

    companion object {
        @JvmField
        var instance: WeldevikUpApplication? = null

        @JvmField
        var appContext: WeakReference<Context> = WeakReference(null)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = WeakReference(applicationContext)
        // Every AppPreferences accessor needs its store; it is the app's default preferences file.
        AppPreferences.getInstance().preferences =
            getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
