/*
 * Refreshing the image history only resets selection mode on the activity.
 */
package com.elsadex.weldevikUP.ui.imagehistory

suspend fun ImageHistoryActivity.ImageHistoryRefreshCoroutine() {
    resetSelectionMode()
}
