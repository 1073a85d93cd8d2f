/*
 * Leaves the scanner screen by starting TopScreenActivity from the BelleNorActivity.
 */
package app.scanner.actions;

import android.content.Context;
import android.content.Intent;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the top screen activity.
 */
public final class OpenTopScreenAction extends Lambda implements Function0 {

    public final BelleNorActivity activity;

    public OpenTopScreenAction(BelleNorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The activity itself is the Context, so starting another activity needs no new-task flag.
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // An explicit intent naming TopScreenActivity, so no intent resolution is involved.
        Intent intent = new Intent(context, TopScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The start is only requested here; this activity is not finished by this call.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
