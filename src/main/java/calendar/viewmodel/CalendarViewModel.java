/*
 * Holds calendar screen state as observable values: paged calendar data, the displayed date, a
 * selected date, a data slot and a stream of day events. Each state field is paired with a flow
 * built over it for observers. getCalendarData builds a pager that loads through
 * RepositoryLoadCall for the given date's millisecond time. It passes the pager's output through
 * several flow stages, shares the result in the scope from z_2.t(this), and copies each shared
 * value into calendarState. Day events arrive from CalendarEventHandler through eventChannel. Date
 * selection is passed straight to the repository.
 */
package calendar.viewmodel;

import a9.t_2;
import a9.v_2;
import a9.w_2;

import androidx.lifecycle.ViewModel;

import dh.Function1;
import dh.Function2;
import dh.Function3;

import eh.Intrinsics;

import app.flow.b0_2;
import app.flow.k_2;
import app.flow.m_2;
import app.flow.n_2;
import app.flow.r1_2;
import app.flow.s1_2;
import app.flow.t1_2;
import app.flow.u0_2;
import app.flow.v0_2;
import app.flow.v1_2;
import app.flow.v2_2;
import app.flow.w1_2;
import app.flow.x2_2;

import java.util.Date;

import app.support.util.z_2;

import mh.CoroutineScope;

import oh.BufferOverflow;

import ph.f0_2;
import ph.h0_2;
import ph.j0_2;
import ph.n0_2;
import ph.o0_2;
import ph.q0_2;
import ph.s0_2;

import app.calendar.data.CalendarModel;

import sg.Unit;

import calendar.repository.CalendarRepository;
import calendar.repository.RepositoryLoadCall;

import vg.Continuation;
import vg.CoroutineContext;
import vg.EmptyCoroutineContext;

import app.entity.DataProvider;

import xg.DebugMetadata;
import xg.SuspendLambda;

public final class CalendarViewModel extends ViewModel {
    public DataProvider dataProvider;
    public CalendarModel calendarModel;
    public final CalendarRepository calendarRepository;
    /**
     * Starts with empty paging data. After that, it is replaced by each value a getCalendarData
     * collector receives.
     */
    public final s0_2 calendarState;
    public final ph.g0_2 calendarStateFlow;
    public final j0_2 eventChannel;
    public final f0_2 eventFlow;
    public final s0_2 dateState;
    public final ph.g0_2 dateFlow;
    public final s0_2 selectedDateState;
    public final ph.g0_2 selectedDateFlow;
    public int displayMode;
    public final s0_2 dataState;
    public final ph.g0_2 dataFlow;

    public CalendarViewModel(CalendarRepository calendarRepository) {
        super();
        Intrinsics.g(calendarRepository, "calendarRepository");
        this.calendarRepository = calendarRepository;
        // The calendar state starts out with empty paging data.
        u0_2.d_2 emptyEvent = new u0_2.d_2<>();
        ph.g_2 emptyEventFlow = new ph.g_2(emptyEvent);
        x2_2 uiReceiver = v1_2.e;
        g2.g0_2 hintReceiver = v1_2.f;
        w1_2 cachedEvent = w1_2.q;
        this.calendarState = v_2.c(new v1_2<>(emptyEventFlow, uiReceiver, hintReceiver, cachedEvent));
        this.calendarStateFlow = new ph.g0_2<>(this.calendarState);
        // CalendarEventHandler emits day selections into this channel, and eventFlow is built over
        // the same channel for observers.
        this.eventChannel = a.a_2.b(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = new f0_2<>(this.eventChannel, null);
        // The displayed date starts at the moment of construction, while the selected date and the
        // data slot start from null.
        this.dateState = v_2.c(new Date());
        this.dateFlow = new ph.g0_2<>(this.dateState);
        this.selectedDateState = v_2.c(null);
        this.selectedDateFlow = new ph.g0_2<>(this.selectedDateState);
        this.displayMode = 1;
        this.dataState = v_2.c(null);
        this.dataFlow = new ph.g0_2<>(this.dataState);
    }

    public final void getCalendarData(Date date) {
        Intrinsics.g(date, "date");
        // Only the millisecond time reaches the load call, so two Date objects with equal times
        // load the same data.
        long time = date.getTime();
        CalendarRepository calendarRepository = this.calendarRepository;
        // Dereferences the repository, throwing NullPointerException if it is null, before any
        // paging objects are created.
        calendarRepository.getClass();
        t1_2 pagingConfig = new t1_2();
        RepositoryLoadCall repositoryLoadCall = new RepositoryLoadCall(time, calendarRepository);
        // The load call is wrapped by one of two factory types, depending on whether it also
        // implements v2_2. Either way, the pager receives a Function1 that produces its source.
        Function1 sourceFactory = (Object) repositoryLoadCall instanceof v2_2 ? new r1_2(repositoryLoadCall) : new s1_2(repositoryLoadCall, null);
        v0_2 pager = new v0_2<>(sourceFactory, null, pagingConfig);
        CoroutineScope scope = z_2.t(this);
        ph.d_2 pagerFlow = pager.f;
        Intrinsics.g(pagerFlow, "<this>");
        ph.d_2 mappedFlow = b0_2.a(pagerFlow, new k_2(null, scope));
        g2.l_2 reduceOperation = new g2.l_2(null);
        Intrinsics.g(mappedFlow, "<this>");
        g2.z_2 reduceBlock = new g2.z_2(mappedFlow, (Function3) reduceOperation, null);
        h0_2 reducedFlow = new h0_2<>(reduceBlock);
        g2.j_2 pagingDataFlow = new g2.j_2(reducedFlow);
        m_2 startAction = new m_2(null);
        ph.m_2 startFlow = new ph.m_2(startAction, pagingDataFlow);
        n_2 completionAction = new n_2(null);
        ph.l_2 completionFlow = new ph.l_2(startFlow, completionAction);
        // Shares the upstream in the view model scope, replaying the latest value.
        q0_2 started = o0_2.a_2.b;
        oh.f_2.l.getClass();
        int defaultCapacity = oh.f_2.a_2.b;
        int defaultStart = 1;
        // This is the default extra buffer beyond the one replayed value: max(1, default) minus 1.
        // For example, a default of 5 gives 4, and a default of 1 or less gives 0.
        int extraCapacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        // If completionFlow is a qh.e_2 whose h() returns a flow, sharing reads that inner flow
        // directly and takes over its capacity r, overflow s and context q.
        boolean isChannelFlow = (Object) completionFlow instanceof qh.e_2;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        n0_2 sharingConfig;
        l1: {
            if (isChannelFlow) {
                qh.e_2 channelFlow = (qh.e_2) (Object) completionFlow;
                ph.d_2 upstream = channelFlow.h();
                if (upstream != null) {
                    BufferOverflow overflow = channelFlow.s;
                    int capacity = channelFlow.r;
                    // Any capacity other than -3, -2 or 0 becomes the extra buffer unchanged, so
                    // 16 gives 16. A capacity of 0 always gives 0. For -3 or -2, the result is 0
                    // unless the overflow is SUSPEND, in which case the default computed above is
                    // kept.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        extraCapacity = capacity;
                    } else if (overflow != suspend || capacity == 0) {
                        extraCapacity = 0;
                    }
                    CoroutineContext context = channelFlow.q;
                    sharingConfig = new n0_2<>(extraCapacity, context, overflow, upstream);
                    break l1;
                }
            }
            // Fallback path: completionFlow itself is shared, with an empty context and SUSPEND
            // overflow.
            EmptyCoroutineContext context = EmptyCoroutineContext.q;
            sharingConfig = new n0_2<>(extraCapacity, context, suspend, completionFlow);
        }
        j0_2 sharedFlow = a.a_2.b(1, sharingConfig.b, sharingConfig.c);
        ph.d_2 sharedUpstream = sharingConfig.a;
        b0.o0_2 noValue = a.a_2.x;
        // start is 1 only when started equals o0_2.a_2.a; otherwise it is 4. The value is passed
        // as the start argument when the sharing job is launched.
        int start = !Intrinsics.b(started, o0_2.a_2.a) ? 4 : defaultStart;
        ph.z_2 sharingBlock = new ph.z_2(started, sharedUpstream, sharedFlow, noValue, null);
        mh.s1_2 sharingJob = t_2.t(scope, sharingConfig.d, start, sharingBlock);
        f0_2 sharedCalendarFlow = new f0_2<>(sharedFlow, sharingJob);
        @DebugMetadata(c = "com.example.app.ui.calendar.viewmodel.CalendarViewModel$getCalendarData$1", f = "CalendarViewModel.kt", l = {}, m = "invokeSuspend")
        final class CalendarDataCollector extends SuspendLambda implements Function2 {
            public Object latestState;

            public CalendarDataCollector(Continuation<? super CalendarDataCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((CalendarDataCollector) (Object) n((v1_2) obj, (Continuation) obj2)).r(Unit.a);
            }

            @Override
            public final Continuation<Unit> n(Object obj, Continuation<?> continuation) {
                CalendarDataCollector calendarDataCollector = new CalendarDataCollector((Continuation) continuation);
                calendarDataCollector.latestState = obj;
                return (Continuation<Unit>) (Continuation) calendarDataCollector;
            }

            @Override
            public final Object r(Object obj) {
                w_2.V(obj);
                v1_2 state = (v1_2) this.latestState;
                // Overwrites whatever state was there before. Every getCalendarData call launches
                // its own collector, and all of them write into this one field.
                CalendarViewModel.this.calendarState.setValue(state);
                return Unit.a;
            }
        }
        CalendarDataCollector calendarDataCollector = new CalendarDataCollector(null);
        ph.b0_2 onEachFlow = new ph.b0_2(calendarDataCollector, sharedCalendarFlow);
        // Launches the collection in the scope from z_2.t(this), the same scope the sharing job
        // above uses.
        t_2.u(z_2.t(this), null, 0, new ph.i(onEachFlow, null), 3);
    }

    public final void onDateSelected(Date date) {
        Intrinsics.g(date, "date");
        // Only forwards the date to the repository; selectedDateState is not touched here.
        this.calendarRepository.selectDate(date);
    }
}
