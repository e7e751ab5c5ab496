/*
 * Holds one Handler bound to the main looper, for posting work to the UI thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    public static Handler handler = new Handler(Looper.getMainLooper());
}
