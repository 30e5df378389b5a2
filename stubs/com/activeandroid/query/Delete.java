/*
 * Stand-in for ActiveAndroid's Delete (no release of ActiveAndroid is served): removes the rows of
 * one Model table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
