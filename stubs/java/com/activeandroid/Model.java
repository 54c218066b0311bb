// Stands in for ActiveAndroid's Model (com.activeandroid, not served by any registry), on the platform's SQLite:
// a row of the table its class names; the row's "Id" is the primary key.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Model implements Serializable {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    public void save() {
        TableInfo table = TableInfo.of(getClass());
        ContentValues values = table.toValues(this);
        SQLiteDatabase db = TableInfo.database();
        if (mId == null || db.update(table.quotedName(), values, TableInfo.ID + " = ?", new String[]{mId.toString()}) == 0) {
            if (mId != null) values.put(TableInfo.ID, mId);
            mId = db.insertOrThrow(table.quotedName(), null, values);
        }
    }

    public void delete() {
        if (mId != null) {
            TableInfo table = TableInfo.of(getClass());
            TableInfo.database().delete(table.quotedName(), TableInfo.ID + " = ?", new String[]{mId.toString()});
        }
    }

    /** The rows of {@code type} whose column {@code foreignKey} refers to this row. */
    public <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        if (mId == null) return new ArrayList<>();
        return new Select().from(type).where(foreignKey + " = ?", mId).execute();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Model) || mId == null) return false;
        Model other = (Model) o;
        return mId.equals(other.mId) && TableInfo.tableName(getClass()).equals(TableInfo.tableName(other.getClass()));
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : 31 * TableInfo.tableName(getClass()).hashCode() + mId.hashCode();
    }

}
