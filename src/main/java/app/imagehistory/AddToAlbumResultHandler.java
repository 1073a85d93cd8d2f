/*
 * Handles the list chosen in the add-to-album flow. It closes the held dialog and sets the
 * activity's result to code 201, with the received list in an intent extra.
 */
package app.imagehistory;

import android.app.Dialog;
import android.content.Intent;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class AddToAlbumResultHandler extends Lambda implements Function1 {
    public final Dialog dialog;
    public final ImageHistoryActivity activity;

    public AddToAlbumResultHandler(Dialog dialog, ImageHistoryActivity imageHistoryActivity) {
        super(1);
        this.dialog = dialog;
        this.activity = imageHistoryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList items = (ArrayList) obj;
        dialog.dismiss();
        Intent intent = new Intent();
        // The extra holds the list itself, not a number, so a reader of this result must fetch it
        // as a list.
        intent.putExtra("addToAlbumCount", items);
        Unit unit = Unit.INSTANCE;
        // setResult does not finish the activity; the caller gets code 201 and this intent only
        // once the activity finishes.
        this.activity.setResult(201, intent);
        return Unit.INSTANCE;
    }
}
