package com.norrano.userclient.util;

import android.text.Editable;

/**
 * Reports the text length after every change; the limit lives in the caller.
 */
public class YGJTextWatcher extends YGJEmptyWatcher {

    public interface OnInputLengthInterface {
        void inputLength(int length);
    }

    private OnInputLengthInterface mInputLengthInterface;

    public YGJTextWatcher(OnInputLengthInterface inputLengthInterface) {
        mInputLengthInterface = inputLengthInterface;
    }

    @Override
    public void afterTextChanged(Editable s) {
        mInputLengthInterface.inputLength(s.length());
    }
}
