/*
 * Routes events from dispatch callers to listeners registered per Event value, through one
 * process-wide instance obtained with getInstance. Each Event maps to a list of weak references,
 * so registration alone does not keep a listener from being garbage collected. References that
 * have been cleared are pruned lazily, on later dispatches of that event.
 */
package com.telbezo.eventbus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class EventBus {

    private static EventBus instance;

    /**
     * Lists are created on first registration for an event and never removed, so an event whose
     * listeners have all gone may still map to an empty list.
     */
    private Map<Event, List<WeakReference<OnEventListener>>> listeners;

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    private EventBus() {
        listeners = new HashMap<>();

        instance = this;
    }

    /**
     * Passing no events registers for every Event value. Registering the same listener twice adds
     * a second reference, so it is then called twice per dispatch.
     */
    public void register(OnEventListener listener, Event... events) {
        if (events.length == 0) {
            events = Event.values();
        }

        for (Event event : events) {
            List<WeakReference<OnEventListener>> eventListeners = listeners.get(event);
            if (eventListeners == null) {
                eventListeners = new ArrayList<>();
                listeners.put(event, eventListeners);
            }

            eventListeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Removes at most one matching reference per event, stopping at the first, so a listener
     * registered twice stays registered once. The listener must be non-null; cleared references
     * compare unequal and are left for dispatch to prune.
     */
    public void unregister(OnEventListener listener, Event... events) {
        if (events.length == 0) {
            events = Event.values();
        }

        for (Event event : events) {
            List<WeakReference<OnEventListener>> eventListeners = listeners.get(event);
            if (eventListeners != null) {
                for (WeakReference<OnEventListener> weakListener : eventListeners) {
                    if (listener.equals(weakListener.get())) {
                        eventListeners.remove(weakListener);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Calls listeners in registration order and passes the parameters on unchanged. The list is
     * being iterated here, so listeners should not register or unregister for this same event from
     * inside onEvent.
     */
    public void dispatch(Event event, Object... parameters) {
        List<WeakReference<OnEventListener>> eventListeners = listeners.get(event);
        if (eventListeners != null) {
            ListIterator<WeakReference<OnEventListener>> iterator = eventListeners.listIterator();
            while (iterator.hasNext()) {
                WeakReference<OnEventListener> weakListener = iterator.next();
                OnEventListener listener = weakListener.get();

                if (listener == null) {
                    // A collected listener is removed through the iterator, the only structural
                    // change allowed while iterating.
                    iterator.remove();
                } else {
                    listener.onEvent(event, parameters);
                }
            }
        }
    }

}
