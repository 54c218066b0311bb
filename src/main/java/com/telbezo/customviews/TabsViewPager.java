package com.telbezo.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.eventbus.OnEventListener;

/**
 * A ViewPager that receives the top bar's scroll events from the event bus
 * and handles them as its own touch events
 */
public class TabsViewPager extends ViewPager implements OnEventListener {

    private ViewPager.OnPageChangeListener pageChangeListener;

    public TabsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabsViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a detached pager never receives forwarded touches.
        EventBus.getInstance().register(this, Event.NAV_BAR_SCROLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getInstance().unregister(this, Event.NAV_BAR_SCROLL);
    }

    @Override
    public void onEvent(Event type, Object... values) {
        // Every NAV_BAR_SCROLL dispatch must carry a MotionEvent as its first value, or this cast
        // fails.
        onTouchEvent((MotionEvent) values[0]);
    }

    /**
    * Never intercept touch events from child views
    */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
        // Kept here so setCurrentItem can call the listener itself.
        pageChangeListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        // selecting the page that is already shown still notifies the listener
        if (getCurrentItem() == item && pageChangeListener != null) {
            // This runs before super, so the listener hears about the page before the pager acts.
            // Only the one-argument overload does this.
            pageChangeListener.onPageSelected(item);
        }
        super.setCurrentItem(item);
    }

}
