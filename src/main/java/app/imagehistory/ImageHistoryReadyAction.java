/*
 * No-argument action whose only effect is to set the activity's isBusy flag to true; nothing here
 * ever sets it back to false.
 */
package app.imagehistory;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImageHistoryReadyAction extends Lambda implements Function0 {
    public final ImageHistoryActivity activity;

    public ImageHistoryReadyAction(ImageHistoryActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ImageHistoryActivity imageHistoryActivity = activity;
        imageHistoryActivity.isBusy = true;
        return Unit.INSTANCE;
    }
}
