/*
 * Custom view that draws a blue dashed ring centred at the smaller half-dimension on both axes. In
 * a non-square view it therefore sits in the top-left square, pulled inward by the inset given at
 * construction.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;

public class DashCircleView extends View {
	public int inset;

	public DashCircleView(Context context, int padding) {
		super(context);
		inset = padding;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int widthSize = getMeasuredWidth();
		int heightSize = getMeasuredHeight();
		int centerX = Math.min(widthSize / 2, heightSize / 2);
		int centerY = centerX;

		int padding = 10;
		int borderWidth = 20;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(borderWidth);
		paint.setStyle(Paint.Style.STROKE);// 设置空心
		paint.setColor(Color.BLUE);
		// Example: a 200 by 300 view with inset 5 gives centre (100, 100) and radius 100 - 10 - 5
		// = 85.
		float radius = centerX - padding - inset;
		float dashCount = 6;
		int gap = 20;
		//perimeter dev dashCount*gap=dashCount*(dashLength+oneGap)
		float dashLength = (float) (radius * 3.14 * 2.0 / dashCount - gap);
		// Gaps equal borderWidth (20), which matches the 20 subtracted above, so six dashes
		// roughly fill the circumference. Radius 85 gives 85 * 3.14 * 2 / 6 - 20, about 69 per
		// dash.
		PathEffect effect = new DashPathEffect(new float[]{dashLength, borderWidth}, 0);
		paint.setPathEffect(effect);
		canvas.drawCircle(centerX, centerY, radius, paint);
	}
}
