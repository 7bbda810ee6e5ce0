/*
 * Masks phone numbers, formats decimals and builds SpannableStrings that scale, colour or bold
 * keywords within a text. It also splits text at a pipe and trims whitespace. Most span builders
 * style only the first occurrence of each keyword, found with indexOf; colorEveryOccurrence is the
 * one that walks every match. Several spans can be stacked on the same range, and keywords that
 * are not found are skipped rather than raising an error.
 */
package app.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;

public class TextFormatUtil {

    /**
     * Only strings of 11 or more digits are masked, keeping the first three and last four, e.g.
     * 13812345678 becomes 138****5678. Anything else comes back unchanged, and null comes back as
     * the string "null".
     */
    public static String maskPhone(String phone) {
        String result = "";
        result = result + phone;
        if (!TextUtils.isEmpty(phone) && isDigits(phone)) {
            int len = phone.length();
            if (len > 10) {
                String prefix = phone.substring(0, 3);
                String suffix = phone.substring(len - 4, len);
                return prefix + "****" + suffix;
            }
        }
        return result;
    }

    /**
     * Precision 1 gives one decimal and any other value gives two, e.g. 2.5 becomes 2.5 or 2.50.
     */
    public static String formatDecimal(double value, int precision) {
        DecimalFormat df;
        if (precision == 1) {
            df = new DecimalFormat("0.0");
        } else if (precision == 2) {
            df = new DecimalFormat("0.00");
        } else {
            df = new DecimalFormat("0.00");
        }
        return df.format(value);
    }

    /**
     * Null or empty text is false. Otherwise matches requires the whole string to be ASCII digits,
     * so "12a" and "-1" both fail.
     */
    public static boolean isDigits(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.matches("[0-9]+");
    }

    /**
     * Scale and colour cover the same range, the first occurrence of each keyword. A null keywords
     * array leaves the text unstyled.
     */
    public static SpannableString sizeAndColor(String text, float scale, int color, String... keywords) {
        SpannableString sp = new SpannableString(text);
        if (keywords != null) {
            for (int i = 0; i < keywords.length; i++) {
                int idx = text.indexOf(keywords[i]);
                if (idx != -1) {
                    int kLen = keywords[i].length();
                    int end = idx + kLen;
                    sp.setSpan(new RelativeSizeSpan(scale), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(color), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * Same as sizeAndColor plus an optional bold span. Here end holds the keyword length, so each
     * range runs from idx to idx + end.
     */
    public static SpannableString boldSizeAndColor(String text, float scale, int color, boolean bold, String... keywords) {
        SpannableString sp = new SpannableString(text);
        if (keywords != null) {
            for (int i = 0; i < keywords.length; i++) {
                int idx = text.indexOf(keywords[i]);
                if (idx != -1) {
                    int end = keywords[i].length();
                    if (bold) {
                        sp.setSpan(new StyleSpan(Typeface.BOLD), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    sp.setSpan(new RelativeSizeSpan(scale), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(color), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * Every keyword that is found gets coloured, and only the one equal to boldWord is also
     * bolded. With keywords "A" and "B" and boldWord "B", A is coloured and B is coloured and
     * bold. A null keywords array throws at keywords.length.
     */
    public static SpannableString colorWithBoldOne(String text, int color, String boldWord, String... keywords) {
        SpannableString sp = new SpannableString(text);
        for (int i = 0; i < keywords.length; i++) {
            int idx = text.indexOf(keywords[i]);
            if (idx != -1) {
                int end = keywords[i].length();
                sp.setSpan(new ForegroundColorSpan(color), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (boldWord != null && boldWord.equals(keywords[i])) {
                    sp.setSpan(new StyleSpan(Typeface.BOLD), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * When bold is set it applies to every keyword found, not to just one as in colorWithBoldOne.
     */
    public static SpannableString colorWithOptionalBold(String text, int color, boolean bold, String... keywords) {
        SpannableString sp = new SpannableString(text);
        for (int i = 0; i < keywords.length; i++) {
            int idx = text.indexOf(keywords[i]);
            if (idx != -1) {
                int end = keywords[i].length();
                if (bold) {
                    sp.setSpan(new StyleSpan(Typeface.BOLD), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sp.setSpan(new ForegroundColorSpan(color), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /**
     * Overlapping matches are coloured as well, since start moves forward by one after each hit.
     * The loop ends when start passes the last match index or indexOf finds nothing.
     */
    public static SpannableString colorEveryOccurrence(String text, int color, String... items) {
        SpannableString sp = new SpannableString(text);
        for (int i = 0; i < items.length; i++) {
            if (text.lastIndexOf(items[i]) != -1) {
                int start = -1;
                // 逐个查找并着色所有出现位置
                while (start <= text.lastIndexOf(items[i])) {
                    start = text.indexOf(items[i], start);
                    if (start != -1) {
                        int end = start + items[i].length();
                        sp.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
     * Colour only, on the first occurrence of each item. Null items returns the text with no
     * spans.
     */
    public static SpannableString colorize(String text, int color, String... items) {
        SpannableString sp = new SpannableString(text);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                int idx = text.indexOf(items[i]);
                if (idx != -1) {
                    int end = idx + items[i].length();
                    sp.setSpan(new ForegroundColorSpan(color), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * Scales the first occurrence of each keyword; later repeats of the same keyword keep their
     * normal size.
     */
    public static SpannableString resizeAll(String text, float scale, String... keywords) {
        SpannableString sp = new SpannableString(text);
        if (keywords != null) {
            for (int i = 0; i < keywords.length; i++) {
                int idx = text.indexOf(keywords[i]);
                if (idx != -1) {
                    int end = idx + keywords[i].length();
                    sp.setSpan(new RelativeSizeSpan(scale), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * On the same range, bold is added before the size span. Here end is the keyword length, not
     * an index.
     */
    public static SpannableString resizeWithOptionalBold(String text, float scale, boolean bold, String... keywords) {
        SpannableString sp = new SpannableString(text);
        for (int i = 0; i < keywords.length; i++) {
            int idx = text.indexOf(keywords[i]);
            if (idx != -1) {
                int end = keywords[i].length();
                if (bold) {
                    sp.setSpan(new StyleSpan(Typeface.BOLD), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sp.setSpan(new RelativeSizeSpan(scale), idx, idx + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /**
     * Produces the same spans as sizeAndColor.
     */
    public static SpannableString resizeAndColor(String text, float scale, int color, String... keywords) {
        SpannableString sp = new SpannableString(text);
        if (keywords != null) {
            for (int i = 0; i < keywords.length; i++) {
                int idx = text.indexOf(keywords[i]);
                if (idx != -1) {
                    int end = idx + keywords[i].length();
                    sp.setSpan(new RelativeSizeSpan(scale), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(color), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sp;
    }

    /**
     * Scales the first character and everything from the first dot to the end. For "12.50" at 0.5,
     * "1" and ".50" shrink while "2" keeps full size. Text with no dot gives dotIdx -1, which
     * setSpan rejects, and empty text fails on the first span.
     */
    public static SpannableString resizeDecimalParts(String text, float scale) {
        SpannableString sp = new SpannableString(text);
        int dotIdx = text.indexOf(".");
        int len = text.length();
        sp.setSpan(new RelativeSizeSpan(scale), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new RelativeSizeSpan(scale), dotIdx, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Splits at the last pipe. With no pipe, before gives "" and after gives the whole text, or
     * "null" for null. Texts of length 2 or less return "" either way, e.g. "a|". For "ab|cd",
     * before gives "ab" and after gives "cd".
     */
    public static String substringByPipe(String text, boolean before) {
        if (TextUtils.isEmpty(text) || !text.contains("|")) {
            return before ? "" : ("" + text);
        }
        int idx = text.lastIndexOf("|");
        int len = text.length();
        String result = "";
        if (len > 2) {
            if (before) {
                result = text.substring(0, idx);
            } else {
                result = text.substring(idx + 1, len);
            }
        }
        return result;
    }

    /**
     * Null or empty input returns an empty string rather than null. Otherwise it strips leading
     * and trailing characters at or below a space, returning the same instance when nothing
     * changes.
     */
    public static CharSequence trimSequence(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            int len = text.length();
            int st = 0;
            while (st < len && text.charAt(st) <= ' ') {
                st++;
            }
            while (st < len && text.charAt(len - 1) <= ' ') {
                len--;
            }
            return (st > 0 || len < text.length()) ? text.subSequence(st, len) : text;
        }
        return "";
    }

    /**
     * Text made only of whitespace trims to an empty sequence and returns "".
     */
    public static String trimSequenceToString(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            text = trimSequence(text);
            return text.toString();
        }
        return "";
    }
}
