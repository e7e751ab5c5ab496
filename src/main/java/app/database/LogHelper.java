/*
 * Logs msg and sql joined with no separator at info level under tag.
 */
package app.database;

import android.util.Log;

public class LogHelper {

    public static void log(String msg, String sql, String tag) {
        Log.i(tag, msg + sql);
    }
}
