/*
 * Completion listener that restarts the activity's player when playback ends, so the sound loops.
 * It calls start on activity.player, not on the finished player passed in.
 */
package app.listener;

import android.media.MediaPlayer;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;

public class RandomSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RandomNumberToolActivity activity;

    public RandomSoundCompletionListener(RandomNumberToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.start();
    }
}
