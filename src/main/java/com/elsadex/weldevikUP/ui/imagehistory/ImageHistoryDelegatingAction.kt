/*
 * Wraps a lambda as a Function0 that calls it whenever invoked.
 */
package com.elsadex.weldevikUP.ui.imagehistory

class ImageHistoryDelegatingAction(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
