package com.telbezo.base;

import android.view.View;

final class DrawersControlFragment$$ViewInjector$4 implements View.OnLongClickListener {

    final DrawersControlFragment fragment;

    DrawersControlFragment$$ViewInjector$4(DrawersControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return fragment.onRightDrawerButtonLongClick();
    }
}
