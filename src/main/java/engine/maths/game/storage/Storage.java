/*
 * Wraps one private SharedPreferences file, so callers read and write ints and strings by key.
 * Writes and removals go through apply, which changes the in-memory values at once and saves them
 * to disk in the background.
 */
package engine.maths.game.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file of the given name.
 */
public class Storage {

    private final SharedPreferences preferences;

    public Storage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
