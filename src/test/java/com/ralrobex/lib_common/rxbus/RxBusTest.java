package com.ralrobex.lib_common.rxbus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.Test;

/** Screens talk through RxBus: a failing handler must not end the subscription. */
public class RxBusTest {

    @Test
    public void subscribersGetEventsInOrderAndSurviveAFailingHandler() {
        List<String> seen = new ArrayList<>();
        // A throwing onEvent does not end this subscription: "boom" is lost, yet "to_card_page"
        // still arrives.
        Disposable d = RxBus.getDefault().toObserverable(RxEvent.class).subscribe(new RxBusSubscriber<RxEvent>() {
            @Override
            protected void onEvent(RxEvent event) {
                if ("boom".equals(event.getEventId())) {
                    throw new IllegalStateException("handler failed");
                }
                seen.add(event.getEventId() + "=" + event.getObject());
            }
        });
        // Posts reach the subscriber before they return, so the list is checked without waiting.
        RxBus.getDefault().post("web_view_result", 3);
        RxBus.getDefault().post("boom", null);
        RxBus.getDefault().post("to_card_page", false);
        d.dispose();
        // After dispose, nothing more is delivered.
        RxBus.getDefault().post("after_dispose", null);
        assertEquals("[web_view_result=3, to_card_page=false]", seen.toString());
    }
}
