// Part of the stand-in for ActiveAndroid (com.activeandroid, not served by any registry): the database that
// app.Application opens, and each model class's table, made on the class's first use from its @Column fields
// (inherited ones too) plus the "Id" primary key.
package com.activeandroid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    public static final String ID = "Id";

    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteDatabase database;
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private final String name;
    private final Constructor<?> constructor;
    private final List<Field> fields = new ArrayList<>();

    public static synchronized void open(Context context) {
        close();
        // The database has no schema version and runs no migration scripts, unlike ActiveAndroid,
        // whose open helper upgrades the database by version.
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    public static synchronized void close() {
        tables.clear();
        if (database != null) database.close();
        database = null;
    }

    public static SQLiteDatabase database() {
        if (database == null) {
            throw new IllegalStateException("No database: the app's Application must extend com.activeandroid.app.Application");
        }
        return database;
    }

    /** The table of a model class, made if it is missing. */
    public static synchronized TableInfo of(Class<?> type) {
        TableInfo table = tables.get(type);
        if (table == null) {
            table = new TableInfo(type);
            tables.put(type, table);
        }
        return table;
    }

    public static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.name() : type.getSimpleName();
    }

    private TableInfo(Class<?> type) {
        name = tableName(type);
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-arg constructor", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) classes.add(0, c);
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        // The table is made with CREATE TABLE IF NOT EXISTS the first time of() meets the class,
        // unlike ActiveAndroid, which creates every model's table when its database is first
        // created.
        createTable();
    }

    private void createTable() {
        SQLiteDatabase db = database();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + quotedName()
                + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) sql.append(", \"").append(column(field)).append("\" ").append(sqlType(field.getType()));
        db.execSQL(sql.append(")").toString());
        for (Field field : fields) {
            if (field.getAnnotation(Column.class).index()) {
                String column = column(field);
                db.execSQL("CREATE INDEX IF NOT EXISTS \"index_" + name + "_" + column + "\" ON " + quotedName() + " (\"" + column + "\")");
            }
        }
    }

    public String quotedName() {
        return "\"" + name + "\"";
    }

    private static String column(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private static String sqlType(Class<?> type) {
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
        if (type == String.class || type == File.class || type.isEnum()) return "TEXT";
        return "INTEGER";   // int, long, boolean, Calendar (millis), Model (the row's Id)
    }

    /** A field's or query argument's value as SQLite keeps it: Long, Double, String or null. */
    public static Object toSql(Object value) {
        if (value == null || value instanceof String) return value;
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Calendar) return ((Calendar) value).getTimeInMillis();
        if (value instanceof Model) return ((Model) value).getId();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof File) return ((File) value).getPath();
        return value.toString();
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            Object value;
            try {
                value = toSql(field.get(model));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String column = column(field);
            if (value == null) values.putNull(column);
            else if (value instanceof Long) values.put(column, (Long) value);
            else if (value instanceof Double) values.put(column, (Double) value);
            else values.put(column, (String) value);
        }
        return values;
    }

    /** Runs a SELECT on this table, its arguments bound by type, and loads its rows. */
    public <T extends Model> List<T> query(String sql, final Object[] args) {
        Cursor cursor = database().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                for (int i = 0; i < args.length; i++) {
                    Object arg = toSql(args[i]);
                    if (arg == null) query.bindNull(i + 1);
                    else if (arg instanceof Long) query.bindLong(i + 1, (Long) arg);
                    else if (arg instanceof Double) query.bindDouble(i + 1, (Double) arg);
                    else query.bindString(i + 1, (String) arg);
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, null, null);
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) models.add(this.<T>load(cursor));
        } finally {
            cursor.close();
        }
        return models;
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> T load(Cursor cursor) {
        try {
            T model = (T) constructor.newInstance();
            model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
            for (Field field : fields) {
                int i = cursor.getColumnIndex(column(field));
                if (i < 0) continue;
                if (cursor.isNull(i)) {
                    if (!field.getType().isPrimitive()) field.set(model, null);
                } else {
                    field.set(model, fromSql(field.getType(), cursor, i));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load a row of " + name, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromSql(Class<?> type, Cursor cursor, int i) {
        if (type == int.class || type == Integer.class) return cursor.getInt(i);
        if (type == long.class || type == Long.class) return cursor.getLong(i);
        if (type == float.class || type == Float.class) return cursor.getFloat(i);
        if (type == double.class || type == Double.class) return cursor.getDouble(i);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(i) != 0;
        if (type == File.class) return new File(cursor.getString(i));
        if (type == Calendar.class) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(cursor.getLong(i));
            return calendar;
        }
        if (type.isEnum()) {
            try {
                return Enum.valueOf((Class<Enum>) type, cursor.getString(i));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (Model.class.isAssignableFrom(type)) {
            return new Select().from((Class<? extends Model>) type).where(ID + " = ?", cursor.getLong(i)).executeSingle();
        }
        return cursor.getString(i);
    }

}
