/*
 * Runs after images are added to an album and refreshes whichever fragment is showing. It then
 * shows an OK dialog that reports how many images went into which album. The dialog's OK action
 * posts the add event.
 */
package com.elsadex.weldevikUP.ui.imagehistory

import app.albumedit.BoxViewFragment
import app.albumedit.ListViewFragment

import com.elsadex.instaxup.R

import app.backup2.DialogFactory

suspend fun ImageHistoryActivity.ImageHistoryAlbumAddedCoroutine(imageIds: ArrayList<Long>?, albumName: String) {
    val activity = this

    val currentFragment = activity.currentFragment
    if (currentFragment is ListViewFragment) {
        currentFragment.reloadImages()
        val binding = currentFragment.binding!!
        // Scrolling to size minus one shows the last displayed image; with an empty list the
        // position is -1.
        binding.recyclerView.scrollToPosition(currentFragment.displayedImages.size - 1)
    } else if (currentFragment is BoxViewFragment) {
        (currentFragment as BoxViewFragment).loadAlbumList(false, false, true)
    }

    // A null id list counts as 0. The format fills in the count first and then the album name,
    // e.g. 3 and "Trips".
    val message = activity.getString(R.string.added_to_album_success).format(imageIds?.size ?: 0, albumName)

    DialogFactory.createOkDialog(
        activity,
        message,
        activity.getString(R.string.ok),
        ImageHistoryAlbumAddedOkAction(imageIds, activity)
    ).show()
}
