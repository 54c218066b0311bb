package com.telbezo.base;

import android.content.Intent;

import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;

public class BaseDrawerFragment extends BaseFragment {
    /**
     * Every plain startActivity becomes a request for a result, so the started activity can send
     * an event back through onActivityResult.
     */
    @Override
    public void startActivity(Intent intent) {
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code by which a started activity forwards an event to the event bus
        if (resultCode == 8734) {
            EventBus.getInstance().dispatch(
                (Event) data.getSerializableExtra("event"),
                (Object[]) data.getSerializableExtra("event_values"));
        }
    }
}
