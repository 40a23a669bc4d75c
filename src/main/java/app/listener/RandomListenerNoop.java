package app.listener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of most screens; it adds nothing to AppCompatActivity.
 */
public class RandomListenerNoop extends AppCompatActivity {
}
