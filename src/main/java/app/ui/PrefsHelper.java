package app.ui;

import android.os.Handler;
import android.os.Looper;

public class PrefsHelper {

    public static Handler handler = new Handler(Looper.getMainLooper());
}
