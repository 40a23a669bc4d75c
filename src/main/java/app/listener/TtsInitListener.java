/*
 * Text-to-speech init callback for ZhifuToolsActivity. On success it sets the China locale and
 * normal pitch and rate, then queues two phrases one after the other; any other status does
 * nothing.
 */
package app.listener;

import android.os.Build;
import android.speech.tts.TextToSpeech;

import com.ixvoro.gongju.activity.ZhifuToolsActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ZhifuToolsActivity activity;

    public TtsInitListener(ZhifuToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.CHINA);
            activity.tts.setPitch(1.0f);
            activity.tts.setSpeechRate(1.0f);

            // The four-argument speak needs API 21, so older devices hear nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.tts.speak("支付宝到账  ", TextToSpeech.QUEUE_ADD, null, null);
                // The rate drops to 0.5 before the second phrase is queued, so that phrase is
                // spoken slower than the first.
                activity.tts.setSpeechRate(0.5f);
                activity.tts.speak("100元", TextToSpeech.QUEUE_ADD, null, null);
            }
        }
    }
}
