/*
 * A lifecycle observer that holds an activity and its back dispatcher, and passes each h(owner,
 * event) call, with both held objects, to ComponentActivity.R.
 */
package androidx.activity;

import androidx.lifecycle.i;

public final class d_2 implements androidx.lifecycle.m_2 {
    public final ComponentActivity activity;
    public final OnBackPressedDispatcher dispatcher;

    public d_2(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
        this.activity = componentActivity;
    }

    @Override
    public final void h(androidx.lifecycle.o_2 owner, i.a_2 event) {
        // The dispatcher goes first and the activity second, which is the reverse of the
        // constructor's order.
        ComponentActivity.R(dispatcher, activity, owner, event);
    }
}
