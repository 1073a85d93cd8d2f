package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.permissions.PermissionManager;
import app.scanner.actions.LocationPermissionGrantedHandler;
import app.scanner.actions.LocationPermissionResultHandler;

import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;

import kotlin.Unit;

/**
 * Click listener that the code builds with a kind and its target (an R8-merged dispatcher). Kind 8
 * is the news list's back arrow: the list closes. Kind 14 is the Cancel of the calendar day's
 * edit-event dialog: the dialog closes. Kind 9 is the capture details screen's edit-location button. Kind 10 is the capture preview's corner-edit button: it opens
 * CapturePhotoCropActivity on the scanned photo, whose result comes back to the preview's
 * cropLauncher.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
                ((Activity) target).finish();
                return;
            case 14:
                ((Dialog) target).dismiss();
                return;
            case 10: {
                CapturePreviewScreenActivity activity = (CapturePreviewScreenActivity) target;
                Intent intent = new Intent(activity, CapturePhotoCropActivity.class);
                intent.putExtra("photoPath", activity.photoPath);
                intent.putExtra("originalBitmapUri", activity.getOriginalBitmapUri());
                intent.putExtra("croppedPoints", activity.getCornerCoordinates());
                intent.putExtra("RecognizedCardType", activity.currentSelectedCardType.id);
                activity.cropLauncher.launch(intent);
                return;
            }
            case 9: {
                // The details screen's edit-location button: the location permissions are asked
                // for, and a grant opens the place picker (LocationPermissionGrantedHandler).
                CaptureDetailsScreenActivity activity = (CaptureDetailsScreenActivity) target;
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                LocationPermissionResultHandler handler = new LocationPermissionResultHandler(new LocationPermissionGrantedHandler(activity), activity);
                PermissionManager.PermissionHelper.requestWithFragment(activity, permissions, (granted, deniedForever) -> {
                    handler.invoke(granted, permissions);
                    return Unit.INSTANCE;
                });
                return;
            }
            default:
                return;
        }
    }
}
