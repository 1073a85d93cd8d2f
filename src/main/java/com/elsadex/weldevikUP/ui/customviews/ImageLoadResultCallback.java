package com.elsadex.weldevikUP.ui.customviews;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told whether an image load succeeded (true) or failed (false); Glide's request listener
 * (app.ui.listeners2.ImageLoadListener) hands its result on to it.
 */
public interface ImageLoadResultCallback extends Function1<Boolean, Unit> {
}
