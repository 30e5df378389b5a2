/*
 * Stand-in for ActiveAndroid's Select (no release of ActiveAndroid is served): a query over the
 * rows of one Model table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
