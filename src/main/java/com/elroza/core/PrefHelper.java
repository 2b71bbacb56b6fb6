package com.elroza.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed preferences kept in one SharedPreferences file of the application Context.
 */
public class PrefHelper {

    private static final String PREFS_NAME = "elroza_prefs";

    /**
     * One stored value; get() gives the default until a value is set.
     */
    public static class Pref<T> {
        private final SharedPreferences prefs;
        private final String key;
        private final T defaultValue;

        Pref(SharedPreferences prefs, String key, T defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Object value = prefs.getAll().get(key);
            return value != null ? (T) value : defaultValue;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                // A null value removes the key, so get() falls back to the default.
                editor.putString(key, (String) value);
            }
            editor.apply();
        }
    }

    protected <T> Pref<T> getPref(String key, T defaultValue) {
        SharedPreferences prefs = ServiceLocator.getInstance().getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return new Pref<T>(prefs, key, defaultValue);
    }
}
