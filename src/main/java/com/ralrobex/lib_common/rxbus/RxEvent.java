package com.ralrobex.lib_common.rxbus;

/**
 * 事件总线上的事件：事件名与携带对象
 */
public class RxEvent {

    private final String eventId;
    private final Object object;

    /**
     * Immutable. object may be null, since post passes it through unchanged.
     */
    public RxEvent(String eventId, Object object) {
        this.eventId = eventId;
        this.object = object;
    }

    public String getEventId() {
        return eventId;
    }

    public Object getObject() {
        return object;
    }
}
