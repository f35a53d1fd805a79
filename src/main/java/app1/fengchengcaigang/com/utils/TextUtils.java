/*
 * Wires a clear button to an EditText: a text watcher controls the button's visibility, and a
 * click listener empties the field.
 */
package app1.fengchengcaigang.com.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Text field helpers.
 */
public class TextUtils {

    /**
     * Shows the clear icon only while the field has text; a tap on the icon empties the field.
     */
    public static void cleanTv(final EditText editText, final ImageView clear) {
        // Set once now because the watcher reacts only to later changes; without this, text
        // already in the field would leave the icon in its old state. INVISIBLE keeps the icon's
        // space in the layout.
        clear.setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires afterTextChanged, which hides the icon again.
                editText.setText("");
            }
        });
    }
}
