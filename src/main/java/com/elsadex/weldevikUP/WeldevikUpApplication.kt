package com.elsadex.weldevikUP

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.album.WeldevikDatabaseClient
import app.album.initWith
import app.album.events.EventBusHolder
import app.album.events.MigrationCompletedEvent
import analytics.AnalyticsLogger
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The application: keeps the instance and a weak reference to the application context, which
 * PhotoScanManager, PhotoScanWrapper and MultiLanguageName read, gives AppPreferences its store and
 * opens the database.
 */
class WeldevikUpApplication : Application() {

    companion object {
        @JvmField
        var instance: WeldevikUpApplication? = null

        @JvmField
        var appContext: WeakReference<Context> = WeakReference(null)

        /** The database's start-up steps (initWith), launched by onCreate. */
        @JvmField
        var databaseInit: Job? = null

        /** The file name of the app's Room database. */
        const val DATABASE_NAME = "weldevik_database"

        /**
         * The app's Room database in the file [name], brought up to the current schema (15) from
         * any earlier version by the client's migrations. The client's static calls are blocking
         * and made from the screens' handlers too.
         */
        @JvmStatic
        fun buildDatabase(context: Context, name: String): WeldevikDataBase {
            val databaseClient = WeldevikDatabaseClient.getInstance()
            return Room.databaseBuilder(context, WeldevikDataBase::class.java, name)
                .addMigrations(
                    databaseClient.migration1To2, databaseClient.migration2To3, databaseClient.migration3To4,
                    databaseClient.migration4To5, databaseClient.migration5To6, databaseClient.migration6To7,
                    databaseClient.migration7To8, databaseClient.migration8To9, databaseClient.migration9To10,
                    databaseClient.migration10To11, databaseClient.migration11To12, databaseClient.migration12To13,
                    databaseClient.migration13To14, databaseClient.migration14To15
                )
                .allowMainThreadQueries()
                .build()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // What firebase-common's FirebaseInitProvider does in a Gradle build's merged manifest:
        // the default FirebaseApp, from the project settings in res/values/firebase_project.xml.
        if (com.google.firebase.FirebaseApp.getApps(this).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(this)
        // And what ML Kit's MlKitInitProvider does there: the context its clients (the image analysis) need.
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(this)
        instance = this
        appContext = WeakReference(applicationContext)
        // Every AppPreferences accessor needs its store; it is the app's default preferences file.
        AppPreferences.getInstance().preferences =
            getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        // The analytics client that AnalyticsLogger logs through (read before any event is logged).
        AnalyticsLogger.InstanceAccessor.get().firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The database every screen reaches through WeldevikDatabaseClient.
        WeldevikDatabaseClient.getInstance().weldevikDataBase = buildDatabase(applicationContext, DATABASE_NAME)
        // Then the one-time data steps (default albums and backgrounds, relinking, calendar import);
        // they set "isMigrationCompleted" and then post MigrationCompletedEvent, which a splash that
        // waits behind its migration progress dialog listens for.
        databaseInit = MainScope().launch {
            WeldevikDatabaseClient.getInstance().initWith(applicationContext) {
                EventBusHolder.eventBus.post(MigrationCompletedEvent(true))
            }
        }
    }
}
