/*
 * Loads a remote image into a TextView's text as a drawable. load returns an empty
 * LevelListDrawable at once and downloads on a new thread. When the download ends, it posts to the
 * main thread to put the bitmap, or an error image, into the holder. show then caps the width to
 * the screen and makes the container lay out again.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selsavik.cna.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DrawableLoader {
    public TextView container;
    public Context context;
    /**
     * Bound to the main looper, so every show call made after a download runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DrawableLoader(TextView container, Context context, int unused) {
        this.container = container;
        this.context = context;
    }

    // returns an empty holder at once and fills it when the image has arrived
    public Drawable load(String url) {
        LevelListDrawable holder = new LevelListDrawable();
        URL imageUrl;
        try {
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            show(holder, null);
            return holder;
        }
        // Each call starts its own thread, and connecting and reading each time out after 10
        // seconds.
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    // decodeStream gives null for data it cannot decode, so bad data ends up as
                    // the error image, the same as any thrown exception.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambda needs an effectively final copy of the result.
            Bitmap loaded = bitmap;
            handler.post(() -> show(holder, loaded));
        }).start();
        return holder;
    }

    private void show(LevelListDrawable holder, Bitmap bitmap) {
        Drawable drawable = bitmap == null
                ? ContextCompat.getDrawable(context, R.drawable.error)
                : new BitmapDrawable(context.getResources(), bitmap);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Images wider than the screen minus 110 px are scaled down with their aspect kept. On a
        // 1080 px screen the limit is 970, so 1940×1000 becomes 970×500. Multiplying before
        // dividing keeps integer precision.
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels - 110;
        if (width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        // Level 1 is added and selected so the holder draws the loaded drawable, and the bounds on
        // the holder set the size the text reserves for it.
        holder.addLevel(1, 1, drawable);
        holder.setLevel(1);
        holder.setBounds(0, 0, width, height);
        if (container != null) {
            // Setting the text to itself makes the TextView lay out again, so the new bounds of
            // the holder take effect.
            container.setText(container.getText());
        }
    }
}
