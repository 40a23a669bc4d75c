/*
 * Runs a full-screen page at maximum window brightness, with red, black and white background
 * views, a command view, and next and exit buttons. onCreate hides the system bars, inflates the
 * layout and looks up each view by id. It then gives each view a listener from app.listener that
 * receives this activity. The views are kept in public fields on that activity.
 */
package com.ixvoro.gongju.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.listener.PhoneToolCloseListener;
import app.listener.PhoneToolHideAllLongListener;
import app.listener.PhoneToolHideCommandListener;
import app.listener.PhoneToolHintClickListener;
import app.listener.PhoneToolHintTapListener;
import app.listener.PhoneToolHintTipListener;
import app.listener.PhoneToolShowFirstLongListener;
import app.listener.PhoneToolShowListener;
import app.listener.PhoneToolShowTextLongListener;

import com.ixvoro.gongju.R;

public class PhoneToolActivity extends AppCompatActivity {

    public RelativeLayout commandView;
    public Button nextButton;
    public Button exitButton;

    public View redBg;
    public View blackBg;
    public View whiteBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View page;
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, so older devices rely only on the window
        // FLAG_FULLSCREEN set below, which applies on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            page = this.getWindow().getDecorView();
            page.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_phone_tool);

        // These lookups must run after setContentView, because before it the window has no views
        // to find.
        this.commandView = this.findViewById(R.id.command_view);
        this.nextButton = this.findViewById(R.id.next_button);
        this.exitButton = this.findViewById(R.id.exit_button);

        this.redBg = this.findViewById(R.id.red_bg);
        this.whiteBg = this.findViewById(R.id.white_bg);
        this.blackBg = this.findViewById(R.id.black_bg);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 1.0f is the top of the 0..1 window brightness range; it overrides the system brightness
        // only while this window is shown.
        params.screenBrightness = 1.0f;
        window.setAttributes(params);

        this.commandView.setOnClickListener(new PhoneToolHideCommandListener(this));

        // The red and black backgrounds each get both a click and a long-click listener, and so
        // does the white one below, in the opposite order.
        this.redBg.setOnClickListener(new PhoneToolHintClickListener(this));
        this.redBg.setOnLongClickListener(new PhoneToolHideAllLongListener(this));

        this.blackBg.setOnClickListener(new PhoneToolHintTapListener(this));
        this.blackBg.setOnLongClickListener(new PhoneToolShowTextLongListener(this));

        this.whiteBg.setOnLongClickListener(new PhoneToolShowFirstLongListener(this));
        this.whiteBg.setOnClickListener(new PhoneToolHintTipListener(this));

        this.nextButton.setOnClickListener(new PhoneToolShowListener(this));
        this.exitButton.setOnClickListener(new PhoneToolCloseListener(this));

    }
}
