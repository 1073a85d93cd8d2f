package bgchange;

/**
 * A shared do-nothing action, passed as the first callback to showDiscardDialog.
 */
public final class NoOpCallback extends eh.k_2 implements dh.a_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    public final Object invoke() {
        return sg.i.a;
    }
}
