/*
 * Draws the app's custom views and AnimationRenderer onto a Canvas subclass that logs each
 * overridden draw call with its arguments and a copy of its Paint. Each test then compares that
 * log with the expected sequence. Views are measured and laid out at a fixed size first, so their
 * drawing sees real dimensions.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.render.AnimationRenderer;
import app.render.Size2;
import app.widget.DashCircleView;

import com.ixvoro.gongju.view.PieChartView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the calls the app's drawing code makes, one line each. */
    static class RecordingCanvas extends Canvas {
        /**
         * calls and paints stay index-aligned: entry i of each belongs to the same draw call.
         */
        final List<String> calls = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();

        private void record(String call, Paint paint) {
            calls.add(call);
            // The Paint is copied because drawing code may change the same Paint for its next
            // call; clip records keep null.
            paints.add(paint == null ? null : new Paint(paint));
        }

        @Override
        public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
            record("arc " + oval.toShortString() + " " + start + " " + sweep + " " + useCenter, paint);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            record("circle " + cx + " " + cy + " " + radius, paint);
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            record("path", paint);
        }

        @Override
        public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
            record("textOnPath " + text, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            record("text " + text + " " + x + " " + y, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            record("bitmap " + left + " " + top, paint);
        }

        @Override
        public boolean clipPath(Path path) {
            record("clip", null);
            // Returns true, as a real canvas does for a non-empty clip.
            return true;
        }
    }

    private static RecordingCanvas draw(View view, int width, int height) {
        // EXACTLY specs force the given size, and layout sets the bounds the view draws within.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }

    @Test
    public void pieChartDrawsUnusedAndUsedSlices() {
        PieChartView chart = new PieChartView(context);
        chart.setProgress(0.25f);
        RecordingCanvas canvas = draw(chart, 200, 100);
        // For 200 x 100 the oval is inset by 2 on each side. With progress 0.25 the used slice
        // sweeps 0.25 * 360 = 90 degrees from -90, and the unused slice, drawn first, sweeps the
        // other 270 the opposite way.
        assertEquals(List.of("arc [2.0,2.0][198.0,98.0] -90.0 -270.0 true",
                "arc [2.0,2.0][198.0,98.0] -90.0 90.0 true"), canvas.calls);
        assertEquals(context.getColor(R.color.home_un_use_storage), canvas.paints.get(0).getColor());
        assertEquals(context.getColor(R.color.home_use_storage), canvas.paints.get(1).getColor());
    }

    @Test
    public void dashCircleDrawsDashedRingInsideShorterSide() {
        RecordingCanvas canvas = draw(new DashCircleView(context, 5), 200, 300);
        // The shorter side is 200, so the centre sits at (100, 100) rather than at the height's
        // middle, and the radius is 15 below half of that side.
        assertEquals(List.of("circle 100.0 100.0 85.0"), canvas.calls);
        Paint paint = canvas.paints.get(0);
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        assertTrue(paint.getPathEffect() instanceof DashPathEffect);
    }

    @Test
    public void rendererDrawsByProgress() {
        AnimationRenderer renderer = new AnimationRenderer();
        Size2 size = new Size2();
        size.width = 400;
        size.height = 600;
        BitmapDrawable image = new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888));

        RecordingCanvas early = new RecordingCanvas();
        renderer.drawImage(early, 0.35f, image, Color.RED, size);
        renderer.drawArcText(early, 0.3f, "到账", Color.RED, size);
        // At 0.35 the image is clipped before it is drawn, and at 0.3 the arc text draws only its
        // path; the bitmap's left is (400 - 100) / 2 = 150, which centres it.
        assertEquals(List.of("clip", "bitmap 150.0 120.0", "path"), early.calls);

        RecordingCanvas late = new RecordingCanvas();
        renderer.drawImage(late, 0.8f, image, Color.RED, size);
        renderer.drawArcText(late, 0.8f, "到账", Color.RED, size);
        renderer.drawText(late, 0.8f, "100元", Color.BLUE, size);
        // At 0.8 the clip is gone and both texts appear; the amount's x is 400 / 2 = 200.
        assertEquals(List.of("bitmap 150.0 120.0", "path", "textOnPath 到账", "text 100元 200.0 350.0"), late.calls);
        // Each color argument reaches the paint of its own text: red for the arc text, blue for
        // the amount.
        assertEquals(Color.RED, late.paints.get(2).getColor());
        assertEquals(Color.BLUE, late.paints.get(3).getColor());
    }
}
