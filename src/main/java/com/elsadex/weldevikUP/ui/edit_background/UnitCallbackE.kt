package com.elsadex.weldevikUP.ui.edit_background

// ---------------------------------------------------------------------------
// Singleton lambdas  — each object IS the function literal, zero allocation
// ---------------------------------------------------------------------------

object UnitCallbackE : () -> Unit { override fun invoke() {} }
