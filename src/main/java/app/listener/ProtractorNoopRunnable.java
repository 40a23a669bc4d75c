/*
 * Runnable that does nothing when run; its constructor ignores the activity argument.
 */
package app.listener;

import com.ixvoro.gongju.activity.ProtractorToolActivity;

public class ProtractorNoopRunnable implements Runnable {

    public ProtractorNoopRunnable(ProtractorToolActivity activity) {
    }

    @Override
    public void run() {
    }
}
