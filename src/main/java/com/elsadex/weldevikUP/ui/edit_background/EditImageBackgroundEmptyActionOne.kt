/*
 * Defines a no-argument lambda that does nothing when it is invoked.
 */
package com.elsadex.weldevikUP.ui.edit_background

val EditImageBackgroundEmptyActionOne = {}
