// Stand-in for SpannableHelper (package com.dc.spannablehelper, not on any registry; a Kotlin object,
// hence INSTANCE): sets a TextView's text with the ChangeItems' substrings coloured
// (ForegroundColorSpan), optionally underlined, and - when a text click listener is set - clickable
// (ClickableSpan), the listener receiving the tapped item's text.
package com.dc.spannablehelper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SpannableHelper {

    public static final SpannableHelper INSTANCE = new SpannableHelper();

    private SpannableHelper() {
    }

    public Builder with(TextView textView, String text) {
        return new Builder(textView, text);
    }

    public interface OnTextClickListener {
        void onTextClick(String text);
    }

    public static final class Builder {
        private final TextView textView;
        private final String text;
        private final List<ChangeItem> items = new ArrayList<>();
        private OnTextClickListener clickListener;

        Builder(TextView textView, String text) {
            this.textView = textView;
            this.text = text == null ? "" : text;
        }

        public Builder addChangeItem(ChangeItem item) {
            items.add(item);
            return this;
        }

        public Builder setTextClickListener(OnTextClickListener listener) {
            clickListener = listener;
            return this;
        }

        public void build() {
            SpannableString spannable = new SpannableString(text);
            boolean hasClickable = false;
            for (final ChangeItem item : items) {
                String part = item.text;
                // An empty or absent piece matches nothing, so the text stays plain.
                if (part == null || part.isEmpty()) {
                    continue;
                }
                final boolean clickable = item.clickable && clickListener != null;
                for (int start = text.indexOf(part); start >= 0; start = text.indexOf(part, start + part.length())) {
                    int end = start + part.length();
                    spannable.setSpan(new ForegroundColorSpan(item.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (item.underline) {
                        spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (clickable) {
                        hasClickable = true;
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                clickListener.onTextClick(item.text);
                            }

                            @Override
                            public void updateDrawState(TextPaint paint) {
                                paint.setColor(item.color);
                                paint.setUnderlineText(item.underline);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            textView.setText(spannable);
            if (hasClickable) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(0);
            }
        }
    }
}
