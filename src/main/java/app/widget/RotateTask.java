/*
 * Run on the main thread, it starts two rotations on the view held by the timer task. The inner
 * ring turns a full circle clockwise and the outer ring counter-clockwise, each lasting the view's
 * refresh interval.
 */
package app.widget;

import android.animation.ObjectAnimator;

import com.ixvoro.gongju.view.PhoneView;

public class RotateTask implements Runnable {
	public final RotateTimerTask rotateTimerTask;

	public RotateTask(RotateTimerTask rotateTimerTask) {
		this.rotateTimerTask = rotateTimerTask;
	}

	@Override
	public void run() {
		// Each run builds new animators and overwrites the view's animator fields.
		rotateTimerTask.phoneView.primaryAnimator = ObjectAnimator.ofFloat(
				rotateTimerTask.phoneView.innerRing, "rotation", 0, 360);
		rotateTimerTask.phoneView.primaryAnimator.setDuration(rotateTimerTask.phoneView.refreshInterval);
		rotateTimerTask.phoneView.primaryAnimator.start();

		rotateTimerTask.phoneView.secondaryAnimator = ObjectAnimator.ofFloat(
				rotateTimerTask.phoneView.outerRing, "rotation", 0, -360);
		rotateTimerTask.phoneView.secondaryAnimator.setDuration(rotateTimerTask.phoneView.refreshInterval);
		rotateTimerTask.phoneView.secondaryAnimator.start();
	}
}
