package com.elsadex.weldevikUP.ui.topscreen

import android.content.Intent
import app.ui.listeners.ActionClickListener
import app.calendar.jobs.ViewClickHandler
import com.elsadex.weldevikUP.ui.album.AlbumListActivity
import com.elsadex.weldevikUP.ui.menu.MenuActivity

/*
 * The top screen's buttons. Each one runs the click dispatcher's case that holds its body, so the
 * body stays in one place.
 */

/** New scan: the camera permission, then the free-storage check, then the scanner. */
fun launchNewScanScreen(activity: TopScreenActivity) = app.album.listeners.ClickDispatcher(10, activity).onClick(null)

/** Library: the list of all scanned photos. */
fun launchLibraryScreen(activity: TopScreenActivity) = ViewClickHandler(11, activity).onClick(null)

/** Album: the album list (titled "Album", as the button), where albums are made, opened, renamed and deleted. */
fun launchMakeNewScreen(activity: TopScreenActivity) = activity.startActivity(Intent(activity, AlbumListActivity::class.java))

/** Calendar. */
fun launchCalendarScreen(activity: TopScreenActivity) = ActionClickListener(6, activity).onClick(null)

/** The menu icon. */
fun launchMenuScreen(activity: TopScreenActivity) = activity.startActivity(Intent(activity, MenuActivity::class.java))
