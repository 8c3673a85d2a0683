/*
 * Keeps a phone field in the 3-4-4 spaced layout while it is edited. The watcher notes in
 * beforeTextChanged whether an edit removes exactly one space. afterTextChanged then rebuilds the
 * text from at most 11 digits and puts the cursor after as many digits as stood before it.
 * mFormatting stops the rewrite from formatting its own replacement.
 */
package com.norrano.userclient.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Phone number field that formats itself as "138 0013 8000" (3-4-4 digits, at most 13
 * characters) while typing. Deleting a space also deletes the digit before it.
 */
public class MoblieEditText extends EditText {
    private boolean mFormatting;
    private boolean mDeletedSpace;

    public MoblieEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // True only for a one-character deletion of a space; format then also removes the
                // digit before it.
                mDeletedSpace = count == 1 && after == 0 && s.charAt(start) == ' ';
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mFormatting) {
                    format(s);
                }
            }
        });
    }

    private void format(Editable s) {
        String text = s.toString();
        int cursor = Math.max(0, Selection.getSelectionEnd(s));
        // Example: in "138 0" with the cursor after the space, backspace leaves "1380" with cursor
        // 3; this drops the "8" at index 2, giving "130" with cursor 2.
        if (mDeletedSpace && cursor > 0) {
            text = text.substring(0, cursor - 1) + text.substring(cursor);
            cursor--;
        }
        int digitsBefore = text.substring(0, Math.min(cursor, text.length())).replaceAll("\\D", "").length();
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 11) {
            digits = digits.substring(0, 11);
        }
        // Digits past 11 were cut, so the cursor's digit count must not exceed what remains.
        digitsBefore = Math.min(digitsBefore, digits.length());
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            // s.replace fires the watcher again; the flag makes that nested afterTextChanged skip
            // formatting.
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
        }
        // Adds one position per space before the cursor: 8 digits before it in "138 0013 8" give 8
        // + 2 = 10, just after the last digit.
        int position = digitsBefore + (digitsBefore > 7 ? 2 : digitsBefore > 3 ? 1 : 0);
        Selection.setSelection(s, Math.min(position, s.length()));
    }
}
