/*
 * Shows the signed-in user's avatar, name and fundraising totals, and routes taps to store cards,
 * charities, partner pages, profile and sign-in. AccountFragment$$ViewInjector fills the view
 * fields, and onResume reads User.get() to set them, so onResume doubles as the refresh step when
 * the user request started in onCreate succeeds. Resource string flags decide which sections
 * onCreateView hides and whether store cards open a web page or a native screen. Web pages open by
 * dispatching LOAD_WEBPAGE_REQUEST on the shared EventBus, other targets start activities, and the
 * profile needs a stored token.
 */
package com.telbezo.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telbezo.R;
import com.telbezo.account.charities.CharitiesActivity;
import com.telbezo.account.connect.ConnectActivity;
import com.telbezo.account.profile.ProfileActivity;
import com.telbezo.account.storecards.StoreCardActivity;
import com.telbezo.base.BaseDrawerFragment;
import com.telbezo.browser.UrlStringUtils;
import com.telbezo.eventbus.Event;
import com.telbezo.eventbus.EventBus;
import com.telbezo.model.User;
import com.telbezo.model.UserProfileItem;
import com.telbezo.model.WebPage;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.charities.CharitiesRetrieveRequest;
import com.telbezo.webapiclient.charities.CharityMarshall;
import com.telbezo.webapiclient.storecards.StoreCardMarshall;
import com.telbezo.webapiclient.storecards.StoreCardsRetrieveRequest;
import com.telbezo.webapiclient.user.retrieve.UserRetrieveRequest;
import com.telbezo.webapiclient.user.retrieve.UserRetrieveResponse;

import java.text.DecimalFormatSymbols;
import java.util.List;

public class AccountFragment extends BaseDrawerFragment {

    public static final String TAG = AccountFragment.class.getSimpleName();

    /**
     * Package-private so the view injector can assign them; they are null before injection and
     * after reset, and onResume dereferences them.
     */
    ImageView avatar;
    TextView userName;
    TextView youRaised;
    TextView weRaised;
    TextView raisedThisMonthCurrency;
    TextView raisedThisMonth;
    /**
     * Built once in onCreate and reused by onProfileClick; its OK button leads to the connect
     * screen.
     */
    private AlertDialog signInDialog;

    public AccountFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // update user
        new UserRetrieveRequest(getActivity(), new OnResponseListener<UserRetrieveResponse>() {
            @Override
            public void onSuccess(UserRetrieveResponse response) {
                // The response itself is not read; rerunning onResume reloads the views from
                // User.get(). When the fragment is not resumed the views are left alone, and the
                // next onResume fills them.
                if (isResumed()) onResume();
            }
        }, false).run();

        // not logged in dialog
        signInDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_not_logged_in_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onConnectClick();
                    }
                }).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_account, container, false);

        // remove (hide from view) store cards
        if (!getString(R.string.app_channel).equals("1")) {
            fragmentView.findViewById(R.id.left_account_title).setVisibility(View.GONE);
            fragmentView.findViewById(R.id.left_account).setVisibility(View.GONE);
            fragmentView.findViewById(R.id.charities).setVisibility(View.GONE);
        }
        // remove (hide from view) partner banner
        if (!getString(R.string.app_channel_partner).equals("1")) {
            fragmentView.findViewById(R.id.right_account).setVisibility(View.GONE);
        }
        // alternative sign-in texts
        if (!getString(R.string.app_channel_store_cards).equals("1")) {
            TextView signInTitle = (TextView) fragmentView.findViewById(R.id.connect_title);
            Button signInButton = (Button) fragmentView.findViewById(R.id.connect);
            signInTitle.setText(getString(R.string.sign_in_title1));
            signInButton.setText(getString(R.string.sign_in_button1));
        }

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // user info
        User user = User.get();
        // With no user the avatar load is skipped, so the view keeps whatever image it already
        // shows.
        if (user != null)
            Picasso.with(getActivity()).load(user.avatarUrl).placeholder(R.drawable.user).into(avatar);

        userName.setText(UserProfileItem.getUserName());

        // The symbol comes from the device's default locale, not from the user data, so every
        // amount is labelled with the local currency.
        String currencySymbol = DecimalFormatSymbols.getInstance().getCurrencySymbol();

        // Amounts fall back to 0f without a user; these format strings take the symbol first and
        // the amount second, while raised_this_month takes only the amount because its symbol has
        // its own view.
        youRaised.setText(
                getString(R.string.you_raised, currencySymbol, user != null ? user.raisedUser : 0f));
        weRaised.setText(
                getString(R.string.we_raised, currencySymbol, user != null ? user.raisedTotal : 0f));
        raisedThisMonthCurrency.setText(currencySymbol);
        raisedThisMonth.setText(
                getString(R.string.raised_this_month, user != null ? user.raisedUserMonthly : 0f));
    }

    void onStoreCardsClick() {
        // When the store cards flag is off, the partner store cards URL opens as a web page;
        // otherwise the cards are fetched first and the native screen starts from onComplete.
        if (!getString(R.string.app_channel_store_cards).equals("1")) {
            WebPage webPage = new WebPage(getActivity(), UrlStringUtils.addHttpScheme(getString(R.string.partner_store_cards_url)));
            EventBus.getInstance().dispatch(Event.LOAD_WEBPAGE_REQUEST, webPage);
        } else {
            new StoreCardsRetrieveRequest(getActivity(), new OnResponseListener<List<StoreCardMarshall>>() {
                @Override
                public void onComplete() {
                    startActivity(new Intent(getActivity(), StoreCardActivity.class));
                }
            }).run();
        }
    }


    void onCharitiesClick() {
        // The charities list is fetched before CharitiesActivity starts, which happens only in
        // onComplete.
        new CharitiesRetrieveRequest(getActivity(), new OnResponseListener<List<CharityMarshall>>() {
            @Override
            public void onComplete() {
                startActivity(new Intent(getActivity(), CharitiesActivity.class));
            }
        }).run();
    }

    /**
     * Like onLeftAccountClick, this only builds a WebPage from a configured URL after
     * addHttpScheme and dispatches it; whoever listens for LOAD_WEBPAGE_REQUEST opens it.
     */
    void onRightAccountClick() {
        WebPage webPage = new WebPage(getActivity(), UrlStringUtils.addHttpScheme(getString(R.string.partner_home_url)));
        EventBus.getInstance().dispatch(Event.LOAD_WEBPAGE_REQUEST, webPage);
    }

    void onLeftAccountClick() {
        WebPage webPage = new WebPage(getActivity(), UrlStringUtils.addHttpScheme(getString(R.string.app_website)));
        EventBus.getInstance().dispatch(Event.LOAD_WEBPAGE_REQUEST, webPage);
    }

    void onProfileClick() {
        User user = User.get();
        // A user without a token counts as signed out, so both must be present to reach the
        // profile; otherwise the sign-in dialog appears.
        if (user != null && user.token != null)
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        else
            signInDialog.show();
    }

    void onConnectClick() {
        startActivity(new Intent(getActivity(), ConnectActivity.class));
    }

}
