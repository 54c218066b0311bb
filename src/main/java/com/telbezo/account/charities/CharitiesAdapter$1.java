package com.telbezo.account.charities;

import com.telbezo.model.Charity;

import java.util.Comparator;

class CharitiesAdapter$1 implements Comparator {
    final CharitiesAdapter adapter;

    CharitiesAdapter$1(CharitiesAdapter adapter) {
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
