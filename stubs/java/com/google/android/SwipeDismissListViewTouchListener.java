// Stands in for SwipeDismissListViewTouchListener (com.google.android; outside code, not in the tree), for a
// Gallery: an item dragged up or down past a third of its height is dismissed, if the callbacks let it be;
// every other touch goes on to the Gallery.
package com.google.android;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * A drag on a Gallery item that goes mostly vertical past the touch slop cancels the Gallery's own
 * touch and moves the item with the finger. On release beyond a third of the item's height, or the
 * slop if larger, canDismiss is asked, and if it agrees onDismiss is called at once without
 * animation.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(Gallery gallery, int[] reverseSortedPositions);
    }

    private final Gallery gallery;
    private final DismissCallbacks callbacks;
    private final int slop;

    private float downX;
    private float downY;
    private int position;
    private View item;
    private boolean swiping;

    public SwipeDismissListViewTouchListener(Gallery gallery, DismissCallbacks callbacks) {
        this.gallery = gallery;
        this.callbacks = callbacks;
        this.slop = ViewConfiguration.get(gallery.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                position = gallery.pointToPosition((int) downX, (int) downY);
                item = position == AdapterView.INVALID_POSITION ? null
                        : gallery.getChildAt(position - gallery.getFirstVisiblePosition());
                return false;

            case MotionEvent.ACTION_MOVE:
                if (item == null) return false;
                float dy = event.getY() - downY;
                if (!swiping && Math.abs(dy) > slop && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                    // a vertical swipe: the Gallery lets go of the touch it began
                    swiping = true;
                    gallery.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    gallery.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) item.setTranslationY(dy);
                return swiping;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    item = null;
                    return false;
                }
                boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) > Math.max(slop, item.getHeight() / 3)
                        && callbacks.canDismiss(position);
                item.setTranslationY(0);
                item = null;
                swiping = false;
                if (dismiss) callbacks.onDismiss(gallery, new int[]{position});
                return true;

            default:
                return false;
        }
    }

}
