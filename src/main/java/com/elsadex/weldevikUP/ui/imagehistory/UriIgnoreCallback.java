/*
 * Single-argument callback that casts its argument to Uri and returns Unit without using it; the
 * shared INSTANCE keeps no state, and an argument of another type throws ClassCastException.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UriIgnoreCallback extends Lambda implements Function1 {
   public static final UriIgnoreCallback INSTANCE = new UriIgnoreCallback();

   public UriIgnoreCallback() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Uri uri = (Uri) value;
      return Unit.INSTANCE;
   }
}
