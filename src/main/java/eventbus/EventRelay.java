package eventbus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's event bus: what is posted goes to everyone subscribed at that moment, and nothing is
 * kept for later subscribers. It never completes or fails, so one bad post can't end the bus.
 */
public final class EventRelay<T> extends Observable<T> {
    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public void post(T event) {
        subject.onNext(event);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
