/*
 * Maps a Boolean flag to a result: anything but TRUE gives an immediately completed null result,
 * while TRUE registers a new request with the store's control and returns that request's future.
 */
package app.dispatch;

import java.util.Set;

import cameracore.Token;
import dispatch.CapturePipeline.Request;
import dispatch.CapturePipeline.Store;
import events.RendererEvent;
import futures.Futures;
import work.Counter;

public final class FlagToResultMapper implements futures.Mapper {
    public final Store store;

    public FlagToResultMapper(Store store) {
        this.store = store;
    }

    @Override
    public final RendererEvent apply(Object obj) {
        Boolean flag = (Boolean) obj;
        // Null and FALSE both take this path, since only Boolean.TRUE matches.
        if (!Boolean.TRUE.equals(flag)) {
            return Futures.immediate(null);
        }
        long j = this.store.timeout;
        Counter counter = new Counter(0);
        Set<Token> set = CapturePipeline.tokens;
        // The request gets the store's timeout and a counter starting at zero.
        Request request = new Request(j, counter);
        this.store.control.addListener(request);
        return request.future;
    }
}
