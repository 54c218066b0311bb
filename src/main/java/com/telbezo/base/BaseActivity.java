/*
 * Base activity that logs a screen view under each subclass's runtime name and binds views and
 * fonts whenever a layout is set. It also routes the back key in order: first the fragment back
 * stack, then visible attached BaseFragment instances, and only then the default behaviour.
 * Fragments are held through weak references, and cleared references are pruned while back presses
 * are dispatched.
 */
package com.telbezo.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telbezo.storm.TelbezoApplication;
import com.telbezo.utils.FontUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Base activity that performs basic initializations such as crash reporting and analytics.
 */
public class BaseActivity extends Activity {
    /**
     * Created lazily on the first attach; dispatchBackToFragments treats null as having no
     * fragments.
     */
    private ArrayList<WeakReference<BaseFragment>> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Crashlytics.start(this);

        Tracker tracker = ((TelbezoApplication) getApplication()).getTracker();
        // The screen name comes from the runtime subclass, so a subclass named SettingsActivity
        // reports "SettingsActivity".
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super.setContentView so the views to bind already exist; fonts are
        // applied to the whole content root.
        ButterKnife.inject(this);
        FontUtils.applyFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragments == null) {
            fragments = new ArrayList<WeakReference<BaseFragment>>();
        }
        // Other fragment types are ignored, so they never take part in back handling.
        if (fragment instanceof BaseFragment) {
            fragments.add(new WeakReference<BaseFragment>((BaseFragment) fragment));
        }
    }

    @Override
    public void onBackPressed() {
        // A back-stack entry wins over any fragment's consumesBackPress. Fragments are asked only
        // when the stack is empty, and the default runs only if none of them consumes the press.
        if(getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            boolean fragmentConsumedKeyEvent = dispatchBackToFragments();
            if (!fragmentConsumedKeyEvent) {
                super.onBackPressed();
            }
        }
    }

    private boolean dispatchBackToFragments() {
        if (fragments != null) {
            // Walks from the newest attached fragment to the oldest, so the most recently attached
            // visible fragment answers first.
            ListIterator<WeakReference<BaseFragment>> iterator = fragments.listIterator(fragments.size());

            while (iterator.hasPrevious()) {
                BaseFragment fragment = iterator.previous().get();
                if (fragment == null) {
                    iterator.remove();
                } else if (fragment.isVisible()) {
                    if (fragment.consumesBackPress()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    protected void setSoftInputVisible(final View view, boolean visible) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (visible) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding goes through the view's window token rather than the view itself.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
