/*
 * Full-screen dialog that cannot be cancelled, showing the EULA as HTML and logging a screen view
 * when created. OK stores acceptance, dismisses and dispatches EULA_AGREED; cancel stores refusal,
 * finishes the main activity and dismisses.
 */
package com.telbezo.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.storm.MainActivity;
import com.telbezo.R;
import com.telbezo.storm.TelbezoApplication;
import com.telbezo.utils.SharedPrefsUtils;

public class EULADialog extends Dialog {
    private Context context;
    TextView relnotetext;

    public EULADialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Casts the context to an Activity, so the dialog must be built with an activity.
        Tracker tracker = ((TelbezoApplication) ((Activity) context).getApplication()).getTracker();
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        setTitle(context.getResources().getString(R.string.eula_title));
        setContentView(R.layout.eula_dialog_view);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Back and outside touches cannot dismiss it, so the user has to choose one of the two
        // buttons.
        setCancelable(false);
        // Must follow setContentView, because relnotetext can only be found once the layout
        // exists; the next line would otherwise hit a null field.
        ButterKnife.inject(this);

        relnotetext.setText(Html.fromHtml(context.getResources().getString(R.string.eula_text)));
    }

    public void okPressed() {
        SharedPrefsUtils.setTermsAccepted(context, true);
        dismiss();
        // Dispatched after the preference is written, so listeners already see the terms as
        // accepted.
        EventBus.getInstance().dispatch(Event.EULA_AGREED);
    }

    public void cancelPressed() {
        SharedPrefsUtils.setTermsAccepted(context, false);
        // Finishes MainActivity's current instance, which need not be the context passed to this
        // dialog.
        MainActivity.getInstance().finish();
        dismiss();
    }
}
