/*
 * Builds SpannableStrings that enlarge or colour substrings, and also formats decimals and trims
 * whitespace from CharSequences. colorByList copies its list into an array and delegates to
 * colorAllMatches; trimToString delegates to trimSpaces.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;
import java.util.List;

public class SpanUtil {

    /**
     * Only the first occurrence is enlarged. If highlight is absent, indexOf gives -1 and setSpan
     * rejects the negative start, so highlight has to occur in text.
     */
    public static SpannableString enlargeSpan(String text, float size, String highlight) {
        SpannableString sp = new SpannableString(text);
        if (highlight != null) {
            int start = text.indexOf(highlight);
            int end = start + highlight.length();
            sp.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public static String formatDecimal(double value, int precision) {
        DecimalFormat df;
        // Any precision other than 1 formats with two decimals, e.g. 3.14159 with precision 0
        // gives 3.14.
        if (precision == 1) {
            df = new DecimalFormat("0.0");
        } else if (precision == 2) {
            df = new DecimalFormat("0.00");
        } else {
            df = new DecimalFormat("0.00");
        }
        return df.format(value);
    }

    public static SpannableString colorByList(String text, int color, List<String> items) {
        if (items != null && items.size() > 0) {
            String[] arr = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                arr[i] = items.get(i);
            }
            return colorAllMatches(text, color, arr);
        }
        // A null or empty list gives an empty result, not the original text.
        return new SpannableString("");
    }

    public static SpannableString colorAllMatches(String text, int color, String... items) {
        SpannableString sp = new SpannableString(text);
        for (int i = 0; i < items.length; i++) {
            if (text.lastIndexOf(items[i]) != -1) {
                int start = -1;
                // 逐个查找并着色所有出现位置
                while (start <= text.lastIndexOf(items[i])) {
                    start = text.indexOf(items[i], start);
                    if (start != -1) {
                        int end = start + items[i].length();
                        sp.setSpan(new ForegroundColorSpan(color), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start++;
                    } else {
                        break;
                    }
                }
            }
        }
        return sp;
    }

    /**
     * Strips leading and trailing characters whose code is at or below a space, control characters
     * included. Returns the same instance when nothing is removed.
     */
    public static CharSequence trimSpaces(CharSequence s) {
        int len = s.length();
        int st = 0;
        while (st < len && s.charAt(st) <= ' ') {
            st++;
        }
        while (st < len && s.charAt(len - 1) <= ' ') {
            len--;
        }
        return (st > 0 || len < s.length()) ? s.subSequence(st, len) : s;
    }

    public static String trimToString(CharSequence s) {
        s = trimSpaces(s);
        return s.toString();
    }
}
