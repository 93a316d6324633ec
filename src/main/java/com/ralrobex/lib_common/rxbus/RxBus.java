package com.ralrobex.lib_common.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * Serialized so post can be called from several threads; a plain PublishSubject requires
     * non-overlapping calls.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** 发送事件 */
    public void post(String eventId, Object object) {
        // Events are always wrapped, so subscribers ask for RxEvent.class and filter by eventId.
        // Only current subscribers receive them.
        bus.onNext(new RxEvent(eventId, object));
    }

    /** 订阅某类事件 */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
