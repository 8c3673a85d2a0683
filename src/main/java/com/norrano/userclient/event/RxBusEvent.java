package com.norrano.userclient.event;

/**
 * A bus event: its action, and for a pay result whether the payment succeeded.
 */
public class RxBusEvent {
    private String eventAction;
    private boolean payResult;

    public String getEventAction() {
        return eventAction;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }
}
