// Stand-in for SpannableHelper (package com.dc.spannablehelper, not on any registry): one piece of a
// TextView's text to restyle. COLOR paints every occurrence of the text in the given colour;
// clickable makes those occurrences report taps to SpannableHelper's text click listener; underline
// underlines them.
package com.dc.spannablehelper;

public class ChangeItem {

    public enum Type {
        COLOR
    }

    final String text;
    final Type type;
    final int color;
    final boolean clickable;
    final boolean underline;

    public ChangeItem(String text, Type type, int color, boolean clickable, boolean underline) {
        this.text = text;
        this.type = type;
        this.color = color;
        this.clickable = clickable;
        this.underline = underline;
    }
}
