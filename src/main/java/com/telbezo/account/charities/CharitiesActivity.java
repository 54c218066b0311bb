/*
 * Lets the user pick supported charities from a searchable list whose toggle header switches
 * between saving each tap and batching edits. Outside editing mode a tap flips the charity's
 * selection and sends the whole selected set at once. In editing mode taps only change the adapter
 * until the toggle is turned off, when a dialog offers to save or discard. After a save completes
 * or changes are discarded, the adapter is reloaded and the current search text is applied again
 * so the filter survives the reload.
 */
package com.telbezo.account.charities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.VolleyError;
import com.telbezo.R;
import com.telbezo.base.BaseActivity;
import com.telbezo.model.Charity;
import com.telbezo.utils.FontUtils;
import com.telbezo.webapiclient.OnResponseListener;
import com.telbezo.webapiclient.charities.CharitiesManageRequest;
import com.telbezo.webapiclient.charities.CharityMarshall;

import java.util.List;

public class CharitiesActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    EditText searchInput;
    View searchClear;
    ListView listView;
    View noCharities;

    CharitiesAdapter adapter;
    ToggleButton toggle;
    /**
     * Mirrors the toggle's state for onCharityClicked and is updated only through
     * onCheckedChanged.
     */
    private boolean toggleChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charities);

        addToggleHeader();

        adapter = new CharitiesAdapter(this);
        listView.setAdapter(adapter);
        listView.setEmptyView(noCharities);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        toggleChecked = isChecked;
        // Turning the toggle off asks for confirmation only when the adapter reports changes; with
        // none it just leaves editing mode.
        adapter.setEditing(isChecked);

        if (!isChecked && adapter.hasChanges())
            showConfirmDialog();
    }

    /**
     * Needs listView to be bound already, and runs before setAdapter because older Android
     * versions reject addHeaderView once an adapter is set.
     */
    private void addToggleHeader() {
        View header = getLayoutInflater().inflate(R.layout.item_charity_toggle, null);
        FontUtils.applyFonts(header);

        toggle = (ToggleButton) header.findViewById(R.id.toggle);
        toggle.setOnCheckedChangeListener(this);

        // adding header only (without footer and not selectable)
        listView.addHeaderView(header, null, false);
    }

    void onSearchInputTextChanged(CharSequence text) {
        // The clear button is shown only while the search box holds text.
        searchClear.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        adapter.getFilter().filter(text);
    }

    boolean onSearchInputEditorAction(KeyEvent event) {
        setSoftInputVisible(searchInput, false);
        return true;
    }

    void onSearchClearClicked() {
        searchInput.setText(null); // this will trigger the filtering on the adapter too.

        // hide keyboard
        setSoftInputVisible(searchInput, false);
    }

    /**
     * Example: with one header, a tap at list position 3 maps to adapter item 2.
     */
    void onCharityClicked(int position) {
        // get selected item
        int realPosition = position - listView.getHeaderViewsCount();
        Charity selectedCharity = adapter.getItem(realPosition);

        // update selection
        adapter.toggleSelection(selectedCharity);

        if (!toggleChecked) {
            // The request carries every selected charity, not just the tapped one.
            new CharitiesManageRequest(this, adapter.getSelectedCharities(), new OnResponseListener<List<CharityMarshall>>() {
                @Override
                public void onComplete() {
                    adapter.reload();
                    adapter.getFilter().filter(searchInput.getText());
                }

                @Override
                public void onError(VolleyError error) {
                    Toast.makeText(CharitiesActivity.this, R.string.not_updated, Toast.LENGTH_LONG).show();
                }
            }).run();
        }
    }

    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.do_you_want_to_save_changes)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new CharitiesManageRequest(CharitiesActivity.this, adapter.getSelectedCharities(), new OnResponseListener<List<CharityMarshall>>() {
                            @Override
                            public void onComplete() {
                                adapter.reload();
                                adapter.getFilter().filter(searchInput.getText());
                            }

                            @Override
                            public void onError(VolleyError error) {
                                Toast.makeText(CharitiesActivity.this, R.string.not_updated, Toast.LENGTH_LONG).show();
                            }
                        }).run();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing no sends nothing; the adapter is reloaded and the current
                        // search applied again.
                        adapter.reload();
                        adapter.getFilter().filter(searchInput.getText());
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves editing mode, which goes through onCheckedChanged and may show the
        // save dialog; only a second press closes the screen.
        if (toggle.isChecked())
            toggle.setChecked(false);
        else
            super.onBackPressed();
    }

}
