/*
 * Shows the signed-in user's avatar, name and one name/value row per stored profile item, then
 * hands control back to the activity that started it. Both buttons build a URL from shared
 * preferences and the current user and pass it to openWebPage. That method returns the page as the
 * activity result and finishes, so this activity never loads the page itself.
 */
package com.telbezo.account.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.base.BaseActivity;
import com.telbezo.eventbus.Event;
import com.telbezo.model.User;
import com.telbezo.model.UserProfileItem;
import com.telbezo.model.WebPage;
import com.telbezo.utils.FontUtils;
import com.telbezo.utils.SharedPrefsUtils;

/**
 * The signed-in user's profile: avatar, name and profile items, with links to
 * the edit and cashback pages (opened in the browser).
 */
public class ProfileActivity extends BaseActivity {

    public static final String TAG = ProfileActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Made final so both click listeners below build their URLs from the same User instance,
        // read once at creation.
        final User user = User.get();
        // Picasso loads asynchronously, so the placeholder drawable shows until the avatar
        // arrives, possibly after onCreate has returned.
        Picasso.with(this).load(user.avatarUrl).placeholder(R.drawable.user)
                .into((ImageView) findViewById(R.id.profile_avatar));
        ((TextView) findViewById(R.id.profile_name)).setText(UserProfileItem.getUserName());

        ViewGroup items = (ViewGroup) findViewById(R.id.profile_items);
        for (UserProfileItem item : UserProfileItem.getAll()) {
            // Inflated with profile_items as parent but not attached, so the row gets that
            // container's layout params; addView attaches it once its texts are set.
            View row = getLayoutInflater().inflate(R.layout.item_info_row, items, false);
            ((TextView) row.findViewById(R.id.info_row_name)).setText(item.name);
            ((TextView) row.findViewById(R.id.info_row_value)).setText(item.value);
            // Fonts are applied to each row as it is built, because these rows are created at
            // runtime and are not part of activity_profile.
            FontUtils.applyFonts(row);
            items.addView(row);
        }

        findViewById(R.id.profile_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(SharedPrefsUtils.getEditTemplateUrl(ProfileActivity.this, user));
            }
        });
        findViewById(R.id.profile_cashback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(SharedPrefsUtils.getCashbackTemplateUrl(ProfileActivity.this, user));
            }
        });
    }

    /**
     * Hands the page back to the starting drawer fragment, which forwards the event
     * to the event bus (see BaseDrawerFragment.onActivityResult).
     */
    void openWebPage(String url) {
        // The result code and the extras "event" and "event_values" must match what the receiving
        // onActivityResult reads; the values array holds exactly one WebPage, built from the URL.
        setResult(8734, new Intent()
                .putExtra("event", Event.LOAD_WEBPAGE_REQUEST)
                .putExtra("event_values", new Object[]{new WebPage(this, url)}));
        // Finishing right after setResult delivers the result to the caller, and the profile does
        // not stay on the back stack.
        finish();
    }
}
