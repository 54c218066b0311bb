package com.telbezo.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EULADialog$$ViewInjector$1 extends DebouncingOnClickListener {

    final EULADialog dialog;

    EULADialog$$ViewInjector$1(EULADialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.okPressed();
    }
}
