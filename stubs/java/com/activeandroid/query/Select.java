// Stands in for ActiveAndroid's Select (com.activeandroid, not served by any registry): new Select().from(type)...
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }

}
