// Stand-in for Kotlin's string extensions (shrunk name i.s.f_2): i is trim.
package i.s;

public final class f_2 {
    private f_2() {
    }

    /** Drops leading and trailing whitespace, as Kotlin's CharSequence.trim() does. */
    public static CharSequence i(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }
}
