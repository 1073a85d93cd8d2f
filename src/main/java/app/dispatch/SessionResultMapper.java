/*
 * Turns a completed Void step into a wait for a capture result: apply ignores its input, builds a
 * CapturePipeline.ResultListener from the session's RESULT_TIMEOUT and a ResultCheck(0), registers
 * it on the session's cameraControl, and returns that listener's future.
 */
package app.dispatch;

import java.util.Set;

public final class SessionResultMapper implements chain.AsyncFunction {
    public final CapturePipeline.Session repository;

    public SessionResultMapper(final CapturePipeline.Session session) {
        this.repository = session;
    }

    @Override
    public final futures.ListenableFuture apply(final Object o) {
        final Void ignored = (Void) o;
        final CapturePipeline.Session repository = this.repository;
        repository.getClass();
        final ResultCheck check = new ResultCheck(0);
        final long timeout = CapturePipeline.Session.RESULT_TIMEOUT;
        final Set<capture.CaptureState> states = CapturePipeline.CAPTURE_STATES;
        final CapturePipeline.ResultListener listener = new CapturePipeline.ResultListener(timeout, check);
        repository.cameraControl.addCaptureResultListener(listener);
        return listener.future;
    }
}
