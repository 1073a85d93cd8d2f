/*
 * RxJava predicate that passes only BaiduMapInitEvent objects, so EventCast can cast whatever gets
 * through.
 */
package app.events;

import com.elsadex.weldevikUP.baidu.baidu_map_util.BaiduMapInitEvent;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Lets only BaiduMapInitEvent through the event bus.
 */
public final class EventFilter implements Predicate<Object> {
    public static final EventFilter INSTANCE = new EventFilter();

    @Override
    public boolean test(Object event) {
        // instanceof is false for null, so a null event is dropped too.
        return event instanceof BaiduMapInitEvent;
    }
}
