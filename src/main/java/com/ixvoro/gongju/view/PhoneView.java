/*
 * Builds a widget of two stacked DashCircleView rings with a bold centred label, and starts a
 * repeating RotateTimerTask on a java.util.Timer as soon as the view is constructed. Every
 * constructor stores the context and then calls setupViews, which adds the children and schedules
 * the task. Detaching the view from its window cancels the timer, and setText changes the label.
 */
package com.ixvoro.gongju.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.DashCircleView;
import app.widget.RotateTimerTask;

import java.util.Timer;

public class PhoneView extends RelativeLayout {
	public DashCircleView innerRing;
	public DashCircleView outerRing;
	public TextView titleText;
	/**
	 * RotateTimerTask runs on the Timer's own background thread, not on the UI thread.
	 */
	public Timer timer;
	/**
	 * The period is in milliseconds and is read once, when setupViews schedules the task, so
	 * changing it afterwards leaves the running schedule unchanged.
	 */
	public long refreshInterval = 4000L;
	public Context context;
	public ObjectAnimator secondaryAnimator;
	public ObjectAnimator primaryAnimator;

	public final void setupViews() {
		innerRing = new DashCircleView(context, 0); 
		RelativeLayout.LayoutParams ringLp = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, 
			RelativeLayout.LayoutParams.MATCH_PARENT);
		ringLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		ringLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		addView(innerRing, ringLp);

		outerRing = new DashCircleView(context, 40); 
		RelativeLayout.LayoutParams outerLp = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, 
			RelativeLayout.LayoutParams.MATCH_PARENT);
		outerLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		outerLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		addView(outerRing, outerLp);

		// The label is added after both rings, so it is drawn above them.
		titleText = new TextView(context);
		titleText.setText("PHONE");
		titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25); 
		RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, 
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		textLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		addView(titleText, textLp);

		timer = new Timer();
		RotateTimerTask rotateTask = new RotateTimerTask(this);
		// The first run happens immediately (delay 0), then every refreshInterval milliseconds,
		// which is 4000 by default.
		timer.schedule(rotateTask, 0L, refreshInterval);
	}

	public PhoneView(Context context) {
		super(context);
		// This field must be set before setupViews runs, because setupViews builds its children
		// from the field rather than from the parameter.
		this.context = context;
		setupViews();
	}

	public PhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupViews();
	}

	public PhoneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupViews();
	}

	public PhoneView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
		super(context, attrs, defStyle, styleRes);
		this.context = context;
		setupViews();
	}

	@Override
	public void onDetachedFromWindow() {
		// The view is done once it leaves its window; the timer thread would otherwise keep it.
		timer.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setText(String text) {
		// titleText is null only until setupViews has run inside a constructor.
		if (titleText != null) {
			titleText.setText(text);
		}
	}
}
