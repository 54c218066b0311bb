/*
 * Turns taps on the hidden left and right buttons into DRAWERS_OPEN events on the event bus,
 * carrying START or END gravity, and turns long presses into a help toast.
 */
package com.telbezo.base;

import android.view.Gravity;
import android.widget.Toast;

import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.R;

/**
 * Handles click/long click events for the hidden open-drawer buttons.
 */
public class DrawersControlFragment extends BaseFragment {
    void onLeftDrawerButtonClick() {
        EventBus.getInstance().dispatch(Event.DRAWERS_OPEN, Gravity.START);
    }

    void onRightDrawerButtonClick() {
        EventBus.getInstance().dispatch(Event.DRAWERS_OPEN, Gravity.END);
    }

    /**
     * Returning true consumes the long press, so the tap handler does not also run.
     */
    boolean onLeftDrawerButtonLongClick() {
        Toast.makeText(getActivity(), R.string.nav_bar_hidden_menu_help, Toast.LENGTH_LONG).show();
        return true;
    }

    boolean onRightDrawerButtonLongClick() {
        Toast.makeText(getActivity(), R.string.nav_bar_hidden_settings_help, Toast.LENGTH_LONG).show();
        return true;
    }
}
