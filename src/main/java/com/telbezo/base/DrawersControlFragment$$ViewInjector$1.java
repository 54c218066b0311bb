package com.telbezo.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DrawersControlFragment$$ViewInjector$1 extends DebouncingOnClickListener {

    final DrawersControlFragment fragment;

    DrawersControlFragment$$ViewInjector$1(DrawersControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLeftDrawerButtonClick();
    }
}
