// Stands in for ActiveAndroid's Update (com.activeandroid, not served by any registry):
// new Update(type).set("Column = ?", value).where("Other = ?", value).execute().
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs one SQL UPDATE on the type's table, binding set's arguments ahead of where's whatever order
 * the two are called in.
 */
public final class Update {

    private final TableInfo table;
    private final List<Object> args = new ArrayList<>();
    private String set;
    private String where;

    public Update(Class<? extends Model> type) {
        table = TableInfo.of(type);
    }

    public Update set(String set, Object... args) {
        this.set = set;
        this.args.addAll(0, Arrays.asList(args));
        return this;
    }

    public Update where(String where, Object... args) {
        this.where = where;
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        Object[] bound = new Object[args.size()];
        for (int i = 0; i < bound.length; i++) bound[i] = TableInfo.toSql(args.get(i));
        TableInfo.database().execSQL("UPDATE " + table.quotedName() + " SET " + set
                + (where != null ? " WHERE " + where : ""), bound);
    }

}
