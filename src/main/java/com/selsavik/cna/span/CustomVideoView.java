/*
 * A VideoView that fills the space its parent offers instead of keeping the video's aspect ratio.
 */
package com.selsavik.cna.span;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 自订VideoView
 */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a zero default, getDefaultSize yields the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED.
        int width = VideoView.getDefaultSize(0, widthMeasureSpec);
        int height = VideoView.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
