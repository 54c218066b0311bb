/*
 * Watches drags across the top bar and relays them on the event bus as NAV_BAR_SCROLL events
 * carrying MotionEvents, which TabsViewPager replays through its own onTouchEvent. Every
 * intercepted event is fed to a GestureDetector, whose ScrollOnGestureListener sends the gesture's
 * down event once and then each move. When the gesture ends with up or cancel, that final event is
 * sent too and the touch is taken from the children.
 */
package com.telbezo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;

public class TopBarLayout extends FrameLayout {

    /**
     * Created in onAttachedToWindow, so onInterceptTouchEvent expects the view to be attached.
     */
    private GestureDetector gestureDetector;
    /**
     * True from the first onScroll of a gesture until its up or cancel is forwarded, which keeps
     * the down event from being sent twice.
     */
    boolean scrolling;

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        gestureDetector = new GestureDetector(getContext(), new ScrollOnGestureListener());
    }

    /**
     * Forwards the end of a scroll gesture to the event bus and intercepts that touch
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        // A tap without any scroll leaves scrolling false, so it passes through to the children
        // untouched.
        if (scrolling && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            EventBus.getInstance().dispatch(Event.NAV_BAR_SCROLL, event);
            scrolling = false;
            // Returning true takes the gesture from the children, which then receive a cancel.
            return true;
        }

        return false;
    }

    private class ScrollOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent firstDownEvent, MotionEvent currentDownEvent,
                                float distanceX, float distanceY) {
            // firstDownEvent is sent only on the first onScroll, so the receiver sees exactly one
            // down before the moves.
            if (!scrolling) {
                EventBus.getInstance().dispatch(Event.NAV_BAR_SCROLL, firstDownEvent);
            }
            EventBus.getInstance().dispatch(Event.NAV_BAR_SCROLL, currentDownEvent);

            scrolling = true;
            return true;
        }
    }
}
