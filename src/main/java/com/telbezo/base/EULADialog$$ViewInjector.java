/*
 * Binds relnotetext to the dialog's text view and wires the OK and cancel buttons to okPressed and
 * cancelPressed through debounced click listeners.
 */
package com.telbezo.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.telbezo.R;

public class EULADialog$$ViewInjector {
    public static void inject(Finder finder, final EULADialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relnotetext, "field 'relnotetext'");
        target.relnotetext = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'okPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.okPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelPressed();
            }
        });
    }

    public static void reset(EULADialog target) {
        // Only the field is cleared; the button listeners stay attached to their views.
        target.relnotetext = null;
    }
}
