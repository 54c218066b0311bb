/*
 * An EditText that drops its focus when the back key is released, consuming that key before the
 * input method sees it; every other key goes through the normal handling.
 */
package com.telbezo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class FocusClearEditText extends EditText {

    public FocusClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusClearEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled here; the matching ACTION_DOWN falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
        return true;
    }
}
