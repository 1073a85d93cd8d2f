package com.elsadex.weldevikUP.ui.edit_background

import logging.AppLog

/** The picked photo could not be decoded: the failure is logged and the editor stays as it was. */
class OnAlbumImageLoadError private constructor() : () -> Unit {
    override fun invoke() {
        AppLog.writeLog(14, "context: EditImageHistoryBackgroundActivity-the picked image could not be loaded")
    }

    companion object {
        @JvmField
        val INSTANCE = OnAlbumImageLoadError()
    }
}
