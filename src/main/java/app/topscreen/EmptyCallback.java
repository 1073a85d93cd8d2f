package app.topscreen;

public final class EmptyCallback extends eh.k_2 implements dh.a_2 {
  /**
   * One shared instance; invoke has no side effects.
   */
  public static final EmptyCallback INSTANCE = new EmptyCallback();

  public EmptyCallback() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return sg.i.a;
  }
}
