package app.topscreen;

import app.permission.PermissionHelper;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

public final class CameraPermissionRequester extends eh.k_2 implements dh.a_2 {
  public final TopScreenActivity activity;
  public final String[] permissions;
  public final dh.l_2<Boolean, sg.i> callback;

  public CameraPermissionRequester(TopScreenActivity activity, String[] permissions, dh.l_2<? super Boolean, sg.i> callback) {
    super(0);
    this.activity = activity;
    this.permissions = permissions;
    this.callback = (dh.l_2<Boolean, sg.i>) callback;
  }

  @Override
  public final Object invoke() {
    // Set before the request is made; CameraPermissionResultHandler clears it when the result
    // arrives.
    this.activity.isRequestingPermission = true;
    PermissionHelper.Companion.requestPermissions(this.activity, permissions, new CameraPermissionResultHandler(activity, callback));
    return sg.i.a;
  }
}
