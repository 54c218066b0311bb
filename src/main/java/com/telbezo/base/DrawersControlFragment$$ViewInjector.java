/*
 * Wires the two drawer buttons in a DrawersControlFragment's view, giving each a debounced click
 * listener and a long-click listener that forward to the fragment's handlers. findRequiredView
 * fails for a missing id, and its description string names the methods that needed that view.
 */
package com.telbezo.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.telbezo.R;

public class DrawersControlFragment$$ViewInjector {
    public static void inject(Finder finder, final DrawersControlFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.open_menu_drawer, "method 'onLeftDrawerButtonClick' and method 'onLeftDrawerButtonLongClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLeftDrawerButtonClick();
            }
        });
        // The handler's return value is passed straight back; true consumes the long press so the
        // click handler does not also fire.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onLeftDrawerButtonLongClick();
            }
        });
        view = finder.findRequiredView(source, R.id.open_video_settings_drawer, "method 'onRightDrawerButtonClick' and method 'onRightDrawerButtonLongClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRightDrawerButtonClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onRightDrawerButtonLongClick();
            }
        });
    }

    /**
     * Nothing to release, since no fields of the target were assigned.
     */
    public static void reset(DrawersControlFragment target) {
    }
}
