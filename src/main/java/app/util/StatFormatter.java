package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

// Display figures (e.g. how many trained / collected a topic): drawn once per filter+key, then kept.
public class StatFormatter {
    public final Activity activity;

    public StatFormatter(Activity activity, int kind) {
        this.activity = activity;
    }

    public String figure(String filter, String key, int min, int max) {
        SharedPreferences prefs = activity.getSharedPreferences("StatFigures", Context.MODE_PRIVATE);
        String name = filter + key;
        if (!prefs.contains(name)) {
            prefs.edit().putInt(name, min + new Random().nextInt(max - min + 1)).apply();
        }
        return String.valueOf(prefs.getInt(name, min));
    }
}
