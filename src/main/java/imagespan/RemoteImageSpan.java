/*
 * An ImageSpan that also carries a URL and video views. getDrawable falls back to a separate
 * drawable when the span has none, and a click plays the URL when it names a video.
 */
package imagespan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.selsavik.cna.span.CustomVideoView;

public class RemoteImageSpan extends ImageSpan {
    public String imageUrl = "";
    public Context context;
    public LinearLayout videoLayer;
    public CustomVideoView videoView;
    public Drawable fallback;

    public RemoteImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        return drawable != null ? drawable : fallback;
    }

    // plays the span's URL in the video layer when it names a video
    public void onClick(View view) {
        if (videoView == null || !imageUrl.matches("(?i)^rtsp:.*|.*\\.(mp4|3gp|m3u8)(\\?.*)?$")) {
            return;
        }
        videoLayer.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setEnabled(true);
        videoView.setVideoURI(Uri.parse(imageUrl));
        videoView.start();
    }
}
