package app.events;

import com.elsadex.weldevikUP.baidu.baidu_map_util.BaiduMapInitEvent;

import io.reactivex.rxjava3.functions.Function;

/**
 * Casts an event that EventFilter let through to BaiduMapInitEvent.
 */
public final class EventCast implements Function<Object, BaiduMapInitEvent> {
    public static final EventCast INSTANCE = new EventCast();

    @Override
    public BaiduMapInitEvent apply(Object event) {
        return (BaiduMapInitEvent) event;
    }
}
