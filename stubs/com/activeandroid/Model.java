/*
 * Stand-in for ActiveAndroid's Model (no release of ActiveAndroid is served): a row of the table
 * named by the subclass's @Table, with its @Column fields. save inserts a new row or updates the
 * row it was loaded from.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {

    private Long id;

    public final Long getId() {
        return id;
    }

    public final Long save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                String column = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    // Any other type, a related Model included, is stored as its toString() in
                    // this stub, whereas ActiveAndroid stores a related Model as its id.
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        // When an update touches no row this stub inserts a new row and takes its new id;
        // ActiveAndroid's own save only updates once an id is set.
        if (id == null || db.update(table, values, "Id = ?", new String[]{String.valueOf(id)}) == 0) {
            id = db.insert(table, null, values);
        }
        return id;
    }

    /**
     * Fills this object from the cursor's current row.
     */
    final void load(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("Id"));
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (type == String.class) {
                    field.set(this, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
