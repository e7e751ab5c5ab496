/*
 * Lets taps on RemoteImageSpan entries inside a TextView reach the span, and leaves every other
 * touch to LinkMovementMethod.
 */
package movement;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import imagespan.RemoteImageSpan;

public class ClickableSpanMovement extends LinkMovementMethod {
    public static ClickableSpanMovement instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Turns the touch point into layout coordinates by removing the padding and adding the
            // scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // getOffsetForHorizontal gives the nearest character, so a tap past the end of a line
            // maps to that line's last character.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            RemoteImageSpan[] spans = buffer.getSpans(offset, offset, RemoteImageSpan.class);
            // Only the first span at that offset is clicked, and the event is then consumed; the
            // default handling is skipped.
            if (spans.length > 0) {
                spans[0].onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
