/*
 * A shared no-argument callback that only returns Unit. StoragePermissionHandler gives it to its
 * low-storage OK dialog.
 */
package app.topscreen;

public final class EmptyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final EmptyCallback INSTANCE = new EmptyCallback();

  public EmptyCallback() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
