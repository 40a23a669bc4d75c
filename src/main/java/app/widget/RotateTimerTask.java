/*
 * Timer task that runs on the Timer's thread and posts each tick to the main looper as a
 * RotateTask, so the animators are started on the main thread.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;

import com.ixvoro.gongju.view.PhoneView;

import java.util.TimerTask;

public class RotateTimerTask extends TimerTask {
	public final PhoneView phoneView;

	public RotateTimerTask(PhoneView phoneView) {
		this.phoneView = phoneView;
	}

	@Override
	public void run() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new RotateTask(this));
	}
}
