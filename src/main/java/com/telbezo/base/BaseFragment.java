/*
 * Base fragment that logs a screen view under its runtime class name when created, binds views and
 * fonts once its view exists, and releases the bindings when the view is destroyed. It also helps
 * stack another fragment into the same container, close itself, and toggle the keyboard through
 * its host, which must be a BaseActivity.
 */
package com.telbezo.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telbezo.storm.TelbezoApplication;
import com.telbezo.utils.FontUtils;

/**
 * Base fragment. Performs basic initializations, such as analytics.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tracker tracker = ((TelbezoApplication) getActivity().getApplication()).getTracker();
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.inject(this, view);
        FontUtils.applyFonts(view);
    }

    protected void addFragment(Fragment fragment) {
        // Adds into this fragment's parent container, tagged with the new fragment's simple class
        // name, and on the back stack so a back press or closeFragment pops it; getView() must not
        // be null here.
        getFragmentManager().beginTransaction()
                .add(((View) getView().getParent()).getId(), fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null).commit();
    }

    protected void setSoftInputVisible(final View view, boolean visible) {
        ((BaseActivity) getActivity()).setSoftInputVisible(view, visible);
    }

    public void closeFragment() {
        // Pops the newest back-stack entry when one exists, which need not be this fragment;
        // otherwise removes this fragment directly.
        if(getActivity().getFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getFragmentManager().popBackStack();
        } else {
            getActivity().getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Subclasses return true to swallow a back press that BaseActivity passes on while this
     * fragment is visible and the back stack is empty.
     */
    public boolean consumesBackPress(){
        return false;
    }
}
