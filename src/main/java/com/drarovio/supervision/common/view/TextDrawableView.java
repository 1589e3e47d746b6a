/*
 * Builds a TextView and a fixed-size ImageView in code and gives them defaults. It then overwrites
 * those defaults with whichever of the four attributes the layout sets. Gravity.CENTER and
 * wrap-content text keep the icon right after the text rather than at the view's edge. The public
 * setters afterwards change the text, its colour or the icon directly.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;

/**
 * Drop-down menu title: a one-line text with a small icon (the arrow) right beside it, centred
 * in the view. Reads android:text, android:textColor, android:textSize and android:src.
 */
public class TextDrawableView extends LinearLayout {
    private TextView textView;
    private ImageView imageView;

    public TextDrawableView(Context context) {
        this(context, null);
    }

    public TextDrawableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        textView = new TextView(context);
        textView.setSingleLine(true);
        // A title longer than the space is cut at the end with an ellipsis rather than wrapping to
        // a second line.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        // The icon is 12dp square with a 4dp gap before it; both sizes go through
        // DisplayUtils.dip2px.
        int size = DisplayUtils.dip2px(context, 12f);
        LayoutParams imageParams = new LayoutParams(size, size);
        imageParams.leftMargin = DisplayUtils.dip2px(context, 4f);
        addView(imageView, imageParams);

        // Attributes the layout does not supply come back as null, -1 or 0 below, and the matching
        // default set above is kept.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextDrawableView);
        CharSequence text = typedArray.getText(R.styleable.TextDrawableView_android_text);
        ColorStateList textColor = typedArray.getColorStateList(R.styleable.TextDrawableView_android_textColor);
        // -1 marks "not set". getDimensionPixelSize already converts sp or dp to pixels, which is
        // why the size is applied with COMPLEX_UNIT_PX. Example: 14sp at a scale of 2 arrives as
        // 28.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.TextDrawableView_android_textSize, -1);
        int image = typedArray.getResourceId(R.styleable.TextDrawableView_android_src, 0);
        // All values are read out before recycling, because the array must not be used afterwards.
        typedArray.recycle();

        if (text != null) {
            textView.setText(text);
        }
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (image != 0) {
            imageView.setImageResource(image);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * Replaces any colour state list from the layout with one fixed colour for every state.
     */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }
}
