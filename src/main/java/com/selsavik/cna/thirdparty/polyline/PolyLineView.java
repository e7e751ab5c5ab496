/*
 * Draws everything in onDraw from state set through its setters, each of which stores what it is
 * given and calls invalidate to redraw. The plot area is found by measuring the widest Y label for
 * the left margin and reserving a text height above and below; Y labels are spaced evenly up from
 * the bottom axis and X labels sit in the centres of equal slots. X indices with no data entry are
 * skipped, and the line joins each drawn point to the previous drawn one.
 */
package com.selsavik.cna.thirdparty.polyline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

// a line chart: X labels along the bottom, Y labels up the left, data maps an X index to a Y index
public class PolyLineView extends View {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density turns the dp sizes below into pixels: 10 dp text at density 2 is 20 px.
     */
    private final float density;
    private String[] xItems = new String[0];
    private String[] yItems = new String[0];
    private HashMap<Integer, Integer> data = new HashMap<>();

    public PolyLineView(Context context) {
        this(context, null);
    }

    public PolyLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        // Default line colour until setLineColor replaces it.
        linePaint.setColor(Color.argb(0xFF, 0x41, 0x79, 0xE0));
        linePaint.setStrokeWidth(2 * density);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setXItem(String[] items) {
        xItems = items;
        invalidate();
    }

    public void setYItem(String[] items) {
        yItems = items;
        invalidate();
    }

    /**
     * The map is kept by reference, so later changes to it show on the next redraw; it must not be
     * null because onDraw calls data.get.
     */
    public void setData(HashMap<Integer, Integer> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelWidth = 0;
        for (String y : yItems) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(y));
        }
        float pad = 6 * density;
        float textHeight = textPaint.getTextSize();
        float left = getPaddingLeft() + labelWidth + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - textHeight - pad;
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        // With one Y label or none the step is 0 and every point sits on the axis; a 200 px plot
        // with 5 labels gives 50 px per step.
        float yStep = yItems.length > 1 ? (bottom - top) / (yItems.length - 1) : 0;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int j = 0; j < yItems.length; j++) {
            // Adding a third of the text height lowers each right-aligned label so it roughly
            // centres on its level.
            canvas.drawText(yItems[j], left - pad / 2, bottom - j * yStep + textHeight / 3, textPaint);
        }
        // Each X label gets an equal slot and sits at its centre: a 300 px axis with 6 labels
        // gives 50 px slots, with labels 25, 75, 125 px and so on from the axis.
        float xStep = xItems.length > 0 ? (right - left) / xItems.length : 0;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xItems.length; i++) {
            canvas.drawText(xItems[i], left + (i + 0.5f) * xStep, bottom + textHeight + pad / 2, textPaint);
        }

        float lastX = 0, lastY = 0;
        boolean hasLast = false;
        for (int i = 0; i < xItems.length; i++) {
            // Keys outside 0 to xItems.length - 1 are never drawn.
            Integer value = data.get(i);
            if (value == null) {
                continue;
            }
            float x = left + (i + 0.5f) * xStep;
            // value is a Y label index, not a raw amount: value 2 with a 50 px step lands 100 px
            // above the axis, and values past the last label draw above the top one.
            float y = bottom - value * yStep;
            if (hasLast) {
                // Points on either side of skipped indices are still joined directly.
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, 3 * density, linePaint);
            lastX = x;
            lastY = y;
            hasLast = true;
        }
    }
}
