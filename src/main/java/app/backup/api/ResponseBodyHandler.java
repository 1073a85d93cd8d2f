/*
 * Reads a Retrofit response body fully into a string and reports exactly one outcome to a
 * NameListener: the text through onName, or a code through onError.
 */
package app.backup.api;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** A restore_file answer read as text: the listener gets the text, or the HTTP status as an error. */
public final class ResponseBodyHandler implements Function1<Response<ResponseBody>, Unit> {
    public final NameListener listener;

    public ResponseBodyHandler(NameListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A successful response with no body still counts as an error, and it is reported with the
        // response's own status, such as 200.
        if (!response.isSuccessful() || body == null) {
            listener.onError(response.code());
            return Unit.INSTANCE;
        }
        String text;
        try {
            // string() reads the whole body; a read failure is reported as 1030, the code used
            // when no answer came.
            text = body.string();
        } catch (IOException e) {
            listener.onError(1030);
            return Unit.INSTANCE;
        }
        listener.onName(text);
        return Unit.INSTANCE;
    }
}
