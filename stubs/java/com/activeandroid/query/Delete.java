// Stands in for ActiveAndroid's Delete (com.activeandroid, not served by any registry): new Delete().from(type)...
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }

}
