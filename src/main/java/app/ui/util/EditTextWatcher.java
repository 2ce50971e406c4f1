/*
 * Rebuilds the whole text after every edit from its digits alone. Typed or pasted dashes, spaces
 * and letters are dropped, and the dashes are reinserted in their fixed places.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a CNIC as it is typed: up to 13 digits shown as #####-#######-#.
 */
public class EditTextWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 13) {
            digits = digits.substring(0, 13);
        }
        StringBuilder formatted = new StringBuilder(digits);
        // The dash at 12 is inserted first so the later insert at 5 does not shift it. For
        // example, 1234512345671 becomes 12345-1234567-1, and 123456 becomes 12345-6.
        if (digits.length() > 12) {
            formatted.insert(12, '-');
        }
        if (digits.length() > 5) {
            formatted.insert(5, '-');
        }
        // Text is written back only when it differs. The watcher is detached during setText so it
        // is not re-entered, and the caret is always placed at the end.
        if (!formatted.toString().equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}
