/*
 * Stores string lists as JSON text under tags in the one private preferences file named at
 * construction, and parses them back with Gson.
 */
package haha.client.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Saves a list of strings as JSON in SharedPreferences. */
public class ListDataSave {

    private final SharedPreferences preferences;

    public ListDataSave(Context context, String prefName) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public void setDataList(String tag, List<String> list) {
        preferences.edit().putString(tag, new Gson().toJson(list)).apply();
    }

    public List<String> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            // A tag never saved yields an empty, modifiable list rather than null.
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void cleanData() {
        // Clears every tag in this preferences file, not just one list.
        preferences.edit().clear().apply();
    }
}
