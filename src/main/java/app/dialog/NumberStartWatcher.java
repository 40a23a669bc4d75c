/*
 * Holds its ThemeEditDialog and calls its computeCount from onTextChanged, when the field already
 * holds the new text; the before and after callbacks do nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the start and the end field of the number mode; every change recomputes the count.
 */
public class NumberStartWatcher implements TextWatcher {

    public final ThemeEditDialog dialog;

    public NumberStartWatcher(ThemeEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.computeCount();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
