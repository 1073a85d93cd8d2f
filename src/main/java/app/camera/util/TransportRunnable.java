package app.camera.util;

import android.content.ClipData;
import android.view.View;

import app.listeners.CalendarDragAnimation;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;

import java.util.logging.Logger;


/**
 * Runs one deferred action chosen by kind. The four slots must hold the types that the chosen case
 * casts them to.
 */
public final class TransportRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TransportRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ((CameraSession.SessionCaptureCallback) first).getClass();
                throw null;
            }
            case 1: {
                View view = (View) first;
                ClipData dragData = (ClipData) second;
                CalendarView.TouchPointShadowBuilder myShadow = (CalendarView.TouchPointShadowBuilder) third;
                CalendarView calendarView = (CalendarView) fourth;
                view.startDragAndDrop(dragData, myShadow, view, 512);
                // The source view disappears while the drag is in progress.
                view.setVisibility(View.GONE);
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CalendarDragAnimation(calendarView, view, null));
                return;
            }
            /* library branch that R8 merged into this dispatcher (datatransport's scheduler internals); no app file builds this kind, so it stays out of the build
            default: {
                g7.b_2 scheduler = (g7.b_2) first;
                b7.s_2 transportContext = (b7.s_2) second;
                y6.h_2 callback = (y6.h_2) third;
                b7.n_2 event = (b7.n_2) fourth;
                Logger logger = g7.b_2.f;
                scheduler.getClass();
                Logger logger2 = g7.b_2.f;
                try {
                    // The backend is looked up by transportContext.b(). Every path below calls the
                    // callback exactly once: with null on success, with an exception otherwise.
                    c7.m_2 backend = scheduler.c.a(transportContext.b());
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.b());
                        logger.warning(message);
                        callback.a(new IllegalArgumentException(message));
                    } else {
                        b7.h_2 decoratedEvent = backend.b(event);
                        scheduler.e.i(new g7.a_2(scheduler, transportContext, decoratedEvent));
                        callback.a(null);
                    }
                } catch (Exception exception) {
                    logger2.warning("Error scheduling event " + exception.getMessage());
                    callback.a(exception);
                }
                return;
            }
            */
        }
    }
}
