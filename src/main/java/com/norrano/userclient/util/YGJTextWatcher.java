package com.norrano.userclient.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports the text length after every change; the limit lives in the caller.
 */
public class YGJTextWatcher implements TextWatcher {

    public interface OnInputLengthInterface {
        void inputLength(int length);
    }

    private OnInputLengthInterface mInputLengthInterface;

    public YGJTextWatcher(OnInputLengthInterface inputLengthInterface) {
        mInputLengthInterface = inputLengthInterface;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mInputLengthInterface.inputLength(s.length());
    }
}
