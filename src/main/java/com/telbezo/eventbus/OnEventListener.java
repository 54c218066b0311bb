/*
 * Callback that EventBus invokes with each dispatched event and its parameters.
 */
package com.telbezo.eventbus;

public interface OnEventListener {

    void onEvent(Event event, Object... parameters);

}
