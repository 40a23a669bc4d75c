/*
 * Draws a two-colour pie chart that splits one full circle into used and unused wedges by the
 * progress fraction, and redraws whenever setProgress changes that fraction.
 */
package com.ixvoro.gongju.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvoro.gongju.R;

public class PieChartView extends View {
    public Paint paint = new Paint();
    public RectF bounds;
    public float progress = 0.0f;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Insets the oval 2 px on every side of the measured size.
        bounds = new RectF(2, 2, width - 2, height - 2);

        paint.setColor(getResources().getColor(R.color.home_un_use_storage));
        // Both arcs start at the top (-90 degrees); the unused arc sweeps counterclockwise and the
        // used arc clockwise. With progress 0.25 they sweep -270 and 90 degrees, meet at three
        // o'clock and together fill the circle once.
        canvas.drawArc(bounds, -90, (1 - progress) * -360, true, paint);

        paint.setColor(getResources().getColor(R.color.home_use_storage));
        canvas.drawArc(bounds, -90, progress * 360, true, paint);
    }

    /**
     * Sets the used fraction and redraws the chart.
     * @param progress the used fraction
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
