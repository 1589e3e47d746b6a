/*
 * Replaces the field's key listener with a DigitsKeyListener limited to acceptedChars. The
 * text-class input type from the layout is kept, so the soft keyboard still offers letters and a
 * password field stays masked. All three constructors call init after the superclass has applied
 * the layout attributes, and init relies on that order.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field that accepts only digits and latin letters, for account names and passwords. A
 * password field keeps its masking and text variation from the layout.
 */
public class NumberLetterEditText extends AppCompatEditText {
    /**
     * getAcceptedChars reads this on every call, so this is the one place to widen or narrow the
     * allowed set.
     */
    private String acceptedChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public NumberLetterEditText(Context context) {
        super(context);
        init();
    }

    public NumberLetterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberLetterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Read before setKeyListener replaces the input type with the listener's.
        final int layoutType = getInputType();
        // Example: textPassword has class TYPE_CLASS_TEXT and is kept whole with its variation;
        // number or phone has another class and becomes plain TYPE_CLASS_TEXT, so the keyboard can
        // type letters.
        final int inputType = (layoutType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                ? layoutType : InputType.TYPE_CLASS_TEXT;
        setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return acceptedChars.toCharArray();
            }

            @Override
            public int getInputType() {
                // TextView takes the field's input type from this value when the listener is set,
                // so returning the captured type is what keeps the password variation and flags.
                return inputType;
            }
        });
    }
}
