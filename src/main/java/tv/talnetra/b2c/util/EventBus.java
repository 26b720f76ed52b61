/*
 * One process-wide publish/subscribe channel on a single RxJava PublishSubject: post pushes any
 * object to every current subscriber, and eventsOfType returns a stream filtered to one class.
 */
package tv.talnetra.b2c.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    private static final PublishSubject<Object> subject;

    static {
        PublishSubject<Object> publisher = PublishSubject.create();
        subject = publisher;
    }

    private EventBus() {
    }

    /**
     * PublishSubject replays nothing, so events posted before subscribing are never seen; ofType
     * also passes subclasses of eventType.
     */
    public static <T> Observable<T> eventsOfType(Class<T> eventType) {
        Observable<T> events = subject.ofType(eventType);
        return events;
    }

    public static void post(Object event) {
        subject.onNext(event);
    }
}
