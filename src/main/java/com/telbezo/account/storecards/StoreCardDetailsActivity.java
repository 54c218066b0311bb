package com.telbezo.account.storecards;

import android.os.Bundle;

import com.telbezo.base.BaseActivity;

public class StoreCardDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903069);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                        .add(2131361937, new StoreCardFrontFragment())
                        .commit();
        }
    }

    protected void flipCard(boolean toFront){
        if(toFront){
            getFragmentManager().popBackStack();
        }else{
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            2130968578,
                            2130968579,
                            2130968576,
                            2130968577)
                    .replace(2131361937, new StoreCardBackFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
