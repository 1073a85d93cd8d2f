package app.backup.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.HttpException;

/**
 * A failed backup request: the listener gets the HTTP status, or 1030 when no answer came (the
 * failure dialog then checks the connection).
 */
public final class BackupErrorHandler implements Function1<Throwable, Unit> {
    public final BackupListener listener;

    public BackupErrorHandler(BackupListener listener) {
        this.listener = listener;
    }

    public static int codeOf(Throwable error) {
        return error instanceof HttpException ? ((HttpException) error).code() : 1030;
    }

    @Override
    public Unit invoke(Throwable error) {
        listener.onIndex(codeOf(error));
        return Unit.INSTANCE;
    }
}
