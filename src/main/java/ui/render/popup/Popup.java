/*
 * Three public fields with static setters that each take the target popup; Builder only creates an
 * empty Popup and ignores the Context it is given.
 */
package ui.render.popup;

import android.content.Context;

/**
 * A popup's title, message and duration, kept by its builder; nothing shows it.
 */
public class Popup {
    public String title;
    public String message;
    public long duration;

    public static void setTitle(Popup popup, String title) {
        popup.title = title;
    }

    public static void setMessage(Popup popup, String message) {
        popup.message = message;
    }

    public static void setDuration(Popup popup, long duration) {
        popup.duration = duration;
    }

    public static class Builder {
        public Popup popup = new Popup();

        public Builder(Context context) {
        }
    }
}
