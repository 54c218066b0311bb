/*
 * Feeds the charity list, keeping user-selected charities ahead of the rest in name order and
 * drawing each row for either display or editing mode. toggleSelection re-sorts through
 * CharitiesComparator and recounts selectedCount. notifyDataSetChanged recomputes
 * firstUnselectedPosition, the boundary where the separator shows and where section lookups start.
 * getView, toggleSelection and the SectionIndexer methods all read these shared values, so a
 * change to row order should go through sortAndCountSelected and a data-set notification.
 * Charities without a name are dropped at construction and left out of later reloads.
 */
package com.telbezo.account.charities;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.telbezo.R;
import com.telbezo.model.Charity;
import com.telbezo.webapiclient.charities.CharityMarshall;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Charities adapter.
 */
public class CharitiesAdapter extends ArrayAdapter<Charity> implements SectionIndexer {

    private LayoutInflater inflater;
    private Comparator<Charity> comparator;
    private List<Charity> charities;
    private List<Character> sectionLetters;
    private int selectedCount;
    private boolean editing;
    private boolean changed;
    /**
     * Index of the first unselected row after the selected block; it equals getCount() when every
     * charity is selected and 0 when none is.
     */
    private int firstUnselectedPosition;
    /**
     * Holds the charities found with a null name, so that reload can strip the same entries from a
     * fresh Charity.getAll() result.
     */
    private List<Charity> invalid = new ArrayList();

    /**
     * Constructor.
     */
    public CharitiesAdapter(Activity activity) {
        super(activity, 0);
        inflater = activity.getLayoutInflater();
        comparator = new CharitiesComparator(this);
        reload();

        // sort out groups
        sectionLetters = new ArrayList<Character>();
        // Each distinct first character becomes one fast-scroll section, in the order first met;
        // names differing only in case give separate sections.
        for (Charity charity : charities) {
            if (charity.name != null) {
                char firstLetter = charity.name.charAt(0);
                if (!sectionLetters.contains(firstLetter)) {
                    sectionLetters.add(firstLetter);
                }
            } else {
                invalid.add(charity);
            }
        }
        // Done in a second loop so that the first loop does not remove from the list it iterates;
        // the charity leaves both the charities field and the adapter's own entries.
        for (Charity charity : invalid) {
            charities.remove(charity);
            remove(charity);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CharitiesAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_charity, parent, false);
            holder = new CharitiesAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CharitiesAdapter$ViewHolder) convertView.getTag();
        }

        Charity charity = getItem(position);
        holder.name.setText(charity.name);
        holder.percentage.setVisibility(!editing && charity.isUserSelected ? View.VISIBLE : View.GONE);
        holder.percentage.setText(getContext().getString(R.string.charity_percentage, charity.percentage));
        // The toggle hides for fixed charities and for the sole remaining selection: with
        // selectedCount 1 the selected row shows no toggle but unselected rows keep theirs,
        // matching the rule in toggleSelection.
        holder.addRemove.setVisibility(editing && !charity.isFixed && (!charity.isUserSelected || selectedCount != 1) ? View.VISIBLE : View.GONE);
        holder.addRemove.setChecked(charity.isUserSelected);
        // Only the first unselected row carries the separator; its text is the no-selection
        // message when that row is position 0, and empty otherwise.
        holder.nonSelectedSeparator.setVisibility(position == firstUnselectedPosition ? View.VISIBLE : View.GONE);
        holder.nonSelectedSeparator.setText(firstUnselectedPosition == 0 ? getContext().getText(R.string.no_charity_selected) : null);

        return convertView;
    }

    /**
     * Reload the data into the list.
     */
    public void reload() {
        // Clears the adapter, fetches every charity again, drops those earlier marked invalid and
        // recounts before refilling; changed goes back to false, so hasChanges reports only
        // toggles made after this point.
        clear();
        charities = Charity.getAll();
        charities.removeAll(invalid);
        sortAndCountSelected();
        addAll(charities);
        changed = false;
    }

    private void sortAndCountSelected() {
        // Sorts the adapter's own entries, while the count walks the charities field; both hold
        // the same Charity objects, so a flipped isUserSelected shows in each.
        sort(comparator);
        selectedCount = 0;
        for (Charity charity : charities) {
            if (charity.isUserSelected) {
                selectedCount++;
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        firstUnselectedPosition = 0;
        // Stops at the first unselected row that is at position 0 or directly after a selected
        // row: rows S, S, U, U give 2, rows U, U give 0, and rows S, S give 2, the row count.
        while (firstUnselectedPosition < getCount() && (getItem(firstUnselectedPosition).isUserSelected ||
                firstUnselectedPosition != 0 && !getItem(firstUnselectedPosition - 1).isUserSelected)) {
            firstUnselectedPosition++;
        }

        // and force adapter reload
        super.notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    /**
     * Toggle the selected state of a charity.
     */
    public void toggleSelection(Charity charity) {
        // A new selection is refused with a dialog once selectedCount reaches the configured
        // maximum; deselecting the only selected charity falls through both branches and is
        // ignored.
        int maxSelected = getContext().getResources().getInteger(R.integer.max_selected_charities);
        if (!charity.isUserSelected && selectedCount == maxSelected) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getContext().getString(R.string.max_charities_selected, maxSelected))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else if (selectedCount > 1 || !charity.isUserSelected) {
            charity.isUserSelected = !charity.isUserSelected;
            changed = true;
            // ArrayAdapter.sort notifies observers by default, which runs the override above, so
            // the separator follows the toggled charity into or out of the selected block.
            sortAndCountSelected();
        }
    }

    public boolean hasChanges() {
        return changed;
    }

    /**
     * Access the selected charities.
     */
    public List<CharityMarshall> getSelectedCharities() {
        List<CharityMarshall> selected = new ArrayList();
        for (Charity charity : charities) {
            if (charity.isUserSelected) {
                selected.add(new CharityMarshall(charity));
            }
        }
        return selected;
    }

    /* {@link SectionIndexer} implementation */

    @Override
    public Object[] getSections() {
        return sectionLetters.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // The search starts at firstUnselectedPosition so that selected rows never answer for a
        // letter: with Dawn selected at 0, then Amber and Dusk, the section for D maps to 2.
        // Out-of-range sections and letters with no match give 0.
        if (section < sectionLetters.size()) {
            String sectionLetter = String.valueOf(sectionLetters.get(section));
            for (int i = firstUnselectedPosition; i < getCount(); i++) {
                if (getItem(i).name.startsWith(sectionLetter)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every row in the selected block reports section 0.
        return position < firstUnselectedPosition ? 0 :
                sectionLetters.indexOf(getItem(position).name.charAt(0));
    }

    /**
     * String.compareTo compares character codes, so within a group "Zeta" sorts before "alpha".
     */
    static class CharitiesComparator implements Comparator {
        final CharitiesAdapter adapter;

        CharitiesComparator(CharitiesAdapter adapter) {
            this.adapter = adapter;
        }

        public int compare(Object object1, Object object2) {
            return compareCharities((Charity) object1, (Charity) object2);
        }

        public int compareCharities(Charity charity1, Charity charity2) {
            if (charity1.isUserSelected != charity2.isUserSelected) {
                return charity1.isUserSelected ? -1 : 1;
            } else {
                return charity1.name.compareTo(charity2.name);
            }
        }
    }
}
