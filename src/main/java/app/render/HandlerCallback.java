/*
 * Handler callback that consumes no message: returning false lets the Handler's own handleMessage
 * run.
 */
package app.render;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
