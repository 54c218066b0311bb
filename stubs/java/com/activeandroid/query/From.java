// Stands in for ActiveAndroid's From (com.activeandroid, not served by any registry): the table part of a
// Select (loads the rows) or a Delete (removes them); where() clauses join with AND, their arguments bound by type.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {

    private final TableInfo table;
    private final boolean delete;
    private final List<Object> args = new ArrayList<>();
    private String where;
    private String orderBy;
    private int limit;

    From(Class<? extends Model> type, boolean delete) {
        this.table = TableInfo.of(type);
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = where == null ? "(" + clause + ")" : where + " AND (" + clause + ")";
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The rows selected; for a Delete, an empty list once the rows are removed. */
    public <T extends Model> List<T> execute() {
        String whereSql = where != null ? " WHERE " + where : "";
        if (delete) {
            Object[] bound = new Object[args.size()];
            for (int i = 0; i < bound.length; i++) bound[i] = TableInfo.toSql(args.get(i));
            TableInfo.database().execSQL("DELETE FROM " + table.quotedName() + whereSql, bound);
            return new ArrayList<>();
        }
        return table.query("SELECT * FROM " + table.quotedName() + whereSql
                + (orderBy != null ? " ORDER BY " + orderBy : "")
                + (limit > 0 ? " LIMIT " + limit : ""), args.toArray());
    }

    public <T extends Model> T executeSingle() {
        if (!delete) limit = 1;
        List<T> models = execute();
        return models.isEmpty() ? null : models.get(0);
    }

}
