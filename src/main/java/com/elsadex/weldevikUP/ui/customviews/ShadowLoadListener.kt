package com.elsadex.weldevikUP.ui.customviews

/**
 * Once ShadowImageView's image has loaded, its shadow is drawn again around the new image; the
 * result then goes on to onResult, when one is given.
 */
class ShadowLoadListener(
    private val view: ShadowImageView,
    private val onResult: ((Boolean) -> Unit)?
) : ImageLoadResultCallback {
    override fun invoke(loaded: Boolean) {
        if (loaded) {
            view.post { view.refreshShadow() }
        }
        onResult?.invoke(loaded)
    }
}
