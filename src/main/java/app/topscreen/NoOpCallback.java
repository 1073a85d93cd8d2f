/*
 * A shared callback that returns Unit and has no effect. CameraPermissionRationale passes it next
 * to DisableCameraAction.
 */
package app.topscreen;

// 空函數，用以「預設不做事」的回呼
public final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  public NoOpCallback() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
