package app.backup.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A failed restore_file request: the listener gets the error's code. */
public final class ResponseErrorHandler implements Function1<Throwable, Unit> {
    public final PositionListener listener;

    public ResponseErrorHandler(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(Throwable error) {
        listener.onError(BackupErrorHandler.codeOf(error));
        return Unit.INSTANCE;
    }
}
