/*
 * Shows a store card in one container and flips it between front and back fragments. The front is
 * added only when there is no saved state, because on recreation the fragment manager restores the
 * fragment already in the container.
 */
package com.telbezo.account.storecards;

import android.os.Bundle;

import com.telbezo.R;
import com.telbezo.base.BaseActivity;

public class StoreCardDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_card_details);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                        .add(R.id.store_card_container, new StoreCardFrontFragment())
                        .commit();
        }
    }

    /**
     * Showing the back replaces the front and pushes that change onto the back stack, so showing
     * the front only pops it, which plays the two left animations in reverse. A pop with nothing
     * stacked does nothing.
     */
    protected void flipCard(boolean toFront){
        if(toFront){
            getFragmentManager().popBackStack();
        }else{
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.animator.card_flip_right_in,
                            R.animator.card_flip_right_out,
                            R.animator.card_flip_left_in,
                            R.animator.card_flip_left_out)
                    .replace(R.id.store_card_container, new StoreCardBackFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
