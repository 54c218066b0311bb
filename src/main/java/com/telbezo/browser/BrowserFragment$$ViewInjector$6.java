package com.telbezo.browser;

import android.text.Editable;
import android.text.TextWatcher;

final class BrowserFragment$$ViewInjector$6 implements TextWatcher {

    final BrowserFragment fragment;

    BrowserFragment$$ViewInjector$6(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i,
            int j, int k) {

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
            int k) {
        fragment.onFindInPageInputTextChanged(charsequence);
    }
}
