package com.telbezo.base;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.telbezo.R;

public class DrawersControlFragment$$ViewInjector {
    public static void inject(Finder finder, final DrawersControlFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.open_menu_drawer, "method 'onLeftDrawerButtonClick' and method 'onLeftDrawerButtonLongClick'");
        view.setOnClickListener(new DrawersControlFragment$$ViewInjector$1(
            target));
        view.setOnLongClickListener(new DrawersControlFragment$$ViewInjector$2(
            target));
        view = finder.findRequiredView(source, R.id.open_video_settings_drawer, "method 'onRightDrawerButtonClick' and method 'onRightDrawerButtonLongClick'");
        view.setOnClickListener(new DrawersControlFragment$$ViewInjector$3(
            target));
        view.setOnLongClickListener(new DrawersControlFragment$$ViewInjector$4(
            target));
    }

    public static void reset(DrawersControlFragment target) {
    }
}
