/*
 * Stand-in for ActiveAndroid's From (no release of ActiveAndroid is served): the table part of a
 * Select or Delete, which runs it.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    /**
     * A Select returns every row, oldest first; a Delete removes them all and returns null.
     */
    public <T extends Model> List<T> execute() {
        String table = type.getAnnotation(Table.class).name();
        if (delete) {
            ActiveAndroid.getDatabase(type).delete(table, null, null);
            return null;
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = ActiveAndroid.getDatabase(type).query(table, null, null, null, null, null, "Id");
        try {
            while (cursor.moveToNext()) {
                rows.add(ActiveAndroid.<T>load(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = execute();
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    public boolean exists() {
        return executeSingle() != null;
    }
}
