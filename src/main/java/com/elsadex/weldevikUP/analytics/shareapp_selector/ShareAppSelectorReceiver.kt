/*
 * Handles a broadcast by reading each extra in the intent as a ComponentName and saving its
 * package name under "shareAppPackageName" in AppPreferences. A null value saves an empty string.
 * A value that cannot be cast is logged through Logger2 and skipped.
 */
package com.elsadex.weldevikUP.analytics.shareapp_selector

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import logging.Logger2
import app.preferences.AppPreferences

/**
 * Broadcast Reception on Share application selection
 */
class ShareAppSelectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { intent ->
            intent.extras?.let { bundle ->
                val keys = bundle.keySet()
                // Every key writes the same preference, so the last key iterated decides the
                // stored value.
                for (key in keys) {
                    try {
                        // A non-ComponentName value throws here, and the catch below logs it
                        // before the next key.
                        val componentName = bundle.get(key) as ComponentName?
                        var packageName = ""
                        if (componentName != null) {
                            packageName = componentName.packageName
                        }

                        AppPreferences.getInstance()
                            .preferences
                            .edit()
                            .putString("shareAppPackageName", packageName).apply()
                    } catch (e: Exception) {
                        Logger2.d(
                            24,
                            "Context:" + context?.javaClass?.simpleName + ": " + e.message
                        )
                    }
                }
            }
        }
    }
}
