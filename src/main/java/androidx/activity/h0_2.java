/*
 * A lifecycle owner type that also exposes an OnBackPressedDispatcher.
 */
package androidx.activity;

public interface h0_2 extends androidx.lifecycle.o_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
