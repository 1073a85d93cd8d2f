package eventbus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The app's event bus: an Observable that hands each posted event on to its current subscribers,
 * through an rxjava3 PublishSubject.
 */
public final class EventRelay<T> extends Observable<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void post(T event) {
        subject.onNext(event);
    }

    public void onNext(T event) {
        post(event);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
