/*
 * Limits key input on an AppCompatEditText to digits and the letters x and X. It does this by
 * installing a DigitsKeyListener that supplies its own accepted characters.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class IDNumberEditText extends AppCompatEditText {
    private  String acceptedChars="xX1234567890";

    public IDNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setKeyListener(new DigitsKeyListener()
        {
            @Override
            protected char[] getAcceptedChars()
            {
                // Builds a new array of the twelve accepted characters from the string on each
                // call.
                return acceptedChars.toCharArray();
            }

            @Override
            public int getInputType()
            {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

        });
    }
}
