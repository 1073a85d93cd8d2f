/*
 * Activity base that forwards its own lifecycle callbacks to registered LifecycleListener objects,
 * so helpers can react to create, start, stop and destroy without subclassing. Listeners sit in
 * the public listeners list and are called in insertion order, each time after the superclass
 * callback returns.
 */
package com.elsadex.weldevikUP.ui.components.customviews.cropimage;

import android.app.Activity;
import android.os.Bundle;

import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;

public class CropImageActivity2 extends Activity {
    public final int configId;
    public final ArrayList<LifecycleListener> listeners = new ArrayList<>();

    public CropImageActivity2() {
        Lazy<?> prefs = AppPreferences.instanceLazy;
        // Reads the UI mode from the AppPreferences singleton once, at construction, so configId
        // keeps that value for the activity's lifetime.
        AppPreferences pref = AppPreferences.AppPreferencesCompanion.getInstance();
        this.configId = pref.getUiMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A listener that adds or removes list entries during this loop makes the iterator throw
        // ConcurrentModificationException.
        Iterator<LifecycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            iterator.next().onCreate2();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Iterator<LifecycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDestroy2();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        Iterator<LifecycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            iterator.next().onStart2();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        Iterator<LifecycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            iterator.next().onStop2();
        }

    }

    /**
     * Only onCreate2 gets a no-op body, so subclasses must still implement stop, destroy and
     * start.
     */
    public abstract static class EmptyLifecycleListener implements LifecycleListener {
        @Override
        public final void onCreate2() {
        }
    }

    public interface LifecycleListener {
        void onStop2();

        void onCreate2();

        void onDestroy2();

        void onStart2();
    }
}
