/*
 * A shared no-op callback object that is reused wherever a () -> Unit is needed.
 */
package com.elsadex.weldevikUP.ui.edit_background

object UnitCallbackK : () -> Unit { override fun invoke() {} }
