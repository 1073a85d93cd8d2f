/*
 * Runnable that makes a ListViewFragment leave multi-selection mode. kind 0 passes NoOpAction3 as
 * the completion callback, and any other kind passes NoOpAction2. Both branches make the same exit
 * call and differ only in that argument.
 */
package app.albumedit;

import kotlin.jvm.internal.Intrinsics;

public final  class DeferredRunnable implements Runnable{

    public final int kind;
    public final ListViewFragment fragment;

    public DeferredRunnable(ListViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ListViewFragment listViewFragment = fragment;
                int ignored = ListViewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listViewFragment, "this$0");
                listViewFragment.exitMultiSelectionMode(NoOpAction3.INSTANCE);
                break;
            }
            default: {
                ListViewFragment listViewFragment = fragment;
                Intrinsics.checkNotNullParameter(listViewFragment, "this$0");
                listViewFragment.exitMultiSelectionMode(NoOpAction2.INSTANCE);
            }

        }
    }
}
