package com.alsalia.mcr_kk_driver.utilities;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.SpannableString;
import android.util.Base64;
import android.widget.TextView;

import com.alsalia.mcr_kk_driver.R;

import java.util.Collection;

/**
 * common utilities method used for string operations
 */
public class StringsUtilties {

    public static final String EMPTY = "";

    public static boolean isNotEmpty(final CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isEmpty(final CharSequence cs) {
        // Only null or zero length counts as empty; a string of spaces does not.
        return cs == null || cs.length() == 0;
    }

    /**
     * A String containing a single space.
     */
    public static final String SPACE = " ";

    /**
     * <p>The maximum size to which the padding constant(s) can expand.</p>
     */
    private static final int PAD_LIMIT = 8192;

    /**
     * <p>The index value when an element is not found in a collection.</p>
     */
    public static final int INDEX_NOT_FOUND = -1;

    public static <T> String join(final Collection<T> collection, final String separator) {
        return join(collection, separator, null);
    }

    public static String join(final Object[] array, final String separator) {
        return join(array, separator, null);
    }

    public static <T> String join(final Collection<T> collection, final String separator,
                                  final String lastSeparator) {

        return join(collection.toArray(new Object[collection.size()]), separator, lastSeparator);
    }

    /**
     * Join array tokens with a separator
     *
     * @param array
     * @param separator
     * @param lastSeparator
     * @return array join in a string
     */
    public static String join(final Object[] array, final String separator, final String lastSeparator) {
        // The capacity is only a starting size; the builder grows as needed.
        final StringBuilder joinedString = new StringBuilder(array.length * 2);
        for (int i = 0; i < array.length; i++) {
            joinedString.append(array[i]);
            // lastSeparator is added after the final element, not in place of the last separator.
            // For example, ["a","b","c"] with "," and ";" gives "a,b,c;". An empty array gives "",
            // and null elements are written as "null".
            if (i < array.length - 1) {
                joinedString.append(separator);
            } else if (lastSeparator != null && array.length > 0) {
                joinedString.append(lastSeparator);
            }
        }

        return joinedString.toString();
    }

    /**
     * <p>Gets the substring after the first occurrence of a separator.
     * The separator is not returned.</p>
     *
     * <p>A <code>null</code> string input will return <code>null</code>.
     * An empty ("") string input will return the empty string.
     * A <code>null</code> separator will return the empty string if the
     * input string is not <code>null</code>.</p>
     *
     * <p>If nothing is found, the empty string is returned.</p>
     *
     * <pre>
     * StringsUtilties.substringAfter(null, *)      = null
     * StringsUtilties.substringAfter("", *)        = ""
     * StringsUtilties.substringAfter(*, null)      = ""
     * StringsUtilties.substringAfter("abc", "a")   = "bc"
     * StringsUtilties.substringAfter("abcba", "b") = "cba"
     * StringsUtilties.substringAfter("abc", "c")   = ""
     * StringsUtilties.substringAfter("abc", "d")   = ""
     * StringsUtilties.substringAfter("abc", "")    = "abc"
     * </pre>
     *
     * @param str  the String to get a substring from, may be null
     * @param separator  the String to search for, may be null
     * @return the substring after the first occurrence of the separator,
     *  <code>null</code> if null String input
     */
    public static String substringAfter(final String str, final String separator) {
        if (isEmpty(str)) {
            return str;
        }
        if (separator == null) {
            return EMPTY;
        }
        final int pos = str.indexOf(separator);
        if (pos == INDEX_NOT_FOUND) {
            return EMPTY;
        }
        return str.substring(pos + separator.length());
    }

    /**
     * <p>Gets the substring before the first occurrence of a separator.
     * The separator is not returned.</p>
     *
     * <p>A <code>null</code> string input will return <code>null</code>.
     * An empty ("") string input will return the empty string.
     * A <code>null</code> separator will return the input string.</p>
     *
     * <p>If nothing is found, the string input is returned.</p>
     *
     * <pre>
     * StringsUtilties.substringBefore(null, *)      = null
     * StringsUtilties.substringBefore("", *)        = ""
     * StringsUtilties.substringBefore("abc", "a")   = ""
     * StringsUtilties.substringBefore("abcba", "b") = "a"
     * StringsUtilties.substringBefore("abc", "c")   = "ab"
     * StringsUtilties.substringBefore("abc", "d")   = "abc"
     * StringsUtilties.substringBefore("abc", "")    = ""
     * StringsUtilties.substringBefore("abc", null)  = "abc"
     * </pre>
     *
     * @param str  the String to get a substring from, may be null
     * @param separator  the String to search for, may be null
     * @return the substring before the first occurrence of the separator,
     *  <code>null</code> if null String input
     */
    public static String substringBefore(final String str, final String separator) {
        if (isEmpty(str) || separator == null) {
            return str;
        }
        if (separator.length() == 0) {
            return EMPTY;
        }
        final int pos = str.indexOf(separator);
        if (pos == INDEX_NOT_FOUND) {
            return str;
        }
        return str.substring(0, pos);
    }

    /**
     * <p>Left pad a String with spaces (' ').</p>
     *
     * <p>The String is padded to the size of <code>size</code>.</p>
     *
     *  *<pre>
     * StringsUtilties.leftPad(null, *)   = null
     * StringsUtilties.leftPad("", 3)     = "   "
     * StringsUtilties.leftPad("bat", 3)  = "bat"
     * StringsUtilties.leftPad("bat", 5)  = "  bat"
     * StringsUtilties.leftPad("bat", 1)  = "bat"
     * StringsUtilties.leftPad("bat", -1) = "bat"
     * </pre>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @return left padded String or original String if no padding is necessary,
     *  <code>null</code> if null String input
     */
    public static String leftPad(final String str, final int size) {
        return leftPad(str, size, ' ');
    }

    /**
     * <p>Left pad a String with a specified character.</p>
     *
     * <p>Pad to a size of <code>size</code>.</p>
     *
     *  *<pre>
     * StringsUtilties.leftPad(null, *, *)     = null
     * StringsUtilties.leftPad("", 3, 'z')     = "zzz"
     * StringsUtilties.leftPad("bat", 3, 'z')  = "bat"
     * StringsUtilties.leftPad("bat", 5, 'z')  = "zzbat"
     * StringsUtilties.leftPad("bat", 1, 'z')  = "bat"
     * StringsUtilties.leftPad("bat", -1, 'z') = "bat"
     * </pre>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @param padChar  the character to pad with
     * @return left padded String or original String if no padding is necessary,
     *  <code>null</code> if null String input
     */
    public static String leftPad(final String str, final int size, final char padChar) {
        if (str == null) {
            return null;
        }
        final int pads = size - str.length();
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        // Past PAD_LIMIT, the String overload builds the padding. Its check padLen == 1 && pads <=
        // PAD_LIMIT sends work back here only below the limit, so the two overloads never call
        // each other in a loop.
        if (pads > PAD_LIMIT) {
            return leftPad(str, size, String.valueOf(padChar));
        }
        return repeat(padChar, pads).concat(str);
    }

    /**
     * <p>Left pad a String with a specified string.</p>
     *
     * <p>Pad to a size of <code>size</code>.</p>
     *
     * <pre>
     * StringsUtilties.leftPad(null, *, *)      = null
     * StringsUtilties.leftPad("", 3, "z")      = "zzz"
     * StringsUtilties.leftPad("bat", 3, "yz")  = "bat"
     * StringsUtilties.leftPad("bat", 5, "yz")  = "yzbat"
     * StringsUtilties.leftPad("bat", 8, "yz")  = "yzyzybat"
     * StringsUtilties.leftPad("bat", 1, "yz")  = "bat"
     * StringsUtilties.leftPad("bat", -1, "yz") = "bat"
     * StringsUtilties.leftPad("bat", 5, null)  = "  bat"
     * StringsUtilties.leftPad("bat", 5, "")    = "  bat"
     * </pre>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @param padStr  the String to pad with, null or empty treated as single space
     * @return left padded String or original String if no padding is necessary,
     *  <code>null</code> if null String input
     */
    public static String leftPad(final String str, final int size, String padStr) {
        if (str == null) {
            return null;
        }
        // Null or empty pad text falls back to a single space, so padLen is never zero and the
        // modulo below never divides by zero.
        if (isEmpty(padStr)) {
            padStr = SPACE;
        }
        final int padLen = padStr.length();
        final int strLen = str.length();
        final int pads = size - strLen;
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        if (padLen == 1 && pads <= PAD_LIMIT) {
            return leftPad(str, size, padStr.charAt(0));
        }

        if (pads == padLen) {
            return padStr.concat(str);
        } else if (pads < padLen) {
            // Fewer pads than pad characters keeps only the leading part. Size 4 with "yz" adds
            // just "y".
            return padStr.substring(0, pads).concat(str);
        } else {
            // The pad string is cycled from its start. For example, "bat" at size 8 with "yz"
            // needs 5 pads and gives "yzyzy" + "bat".
            final char[] padding = new char[pads];
            final char[] padChars = padStr.toCharArray();
            for (int i = 0; i < pads; i++) {
                padding[i] = padChars[i % padLen];
            }
            return new String(padding).concat(str);
        }
    }

    /**
     * <p>Repeat a String <code>repeat</code> times to form a
     * new String.</p>
     *
     *  *<pre>
     * StringsUtilties.repeat(null, 2) = null
     * StringsUtilties.repeat("", 0)   = ""
     * StringsUtilties.repeat("", 2)   = ""
     * StringsUtilties.repeat("a", 3)  = "aaa"
     * StringsUtilties.repeat("ab", 2) = "abab"
     * StringsUtilties.repeat("a", -2) = ""
     * </pre>
     *
     * @param str  the String to repeat, may be null
     * @param repeat  number of times to repeat str, negative treated as zero
     * @return a new String consisting of the original String repeated,
     *  <code>null</code> if null String input
     */
    public static String repeat(final String str, final int repeat) {
        if (str == null) {
            return null;
        }
        if (repeat <= 0) {
            return EMPTY;
        }
        final int inputLength = str.length();
        if (repeat == 1 || inputLength == 0) {
            return str;
        }
        // One-character input within PAD_LIMIT goes to the char overload. The case 1 branch below
        // handles longer repeats of one character.
        if (inputLength == 1 && repeat <= PAD_LIMIT) {
            return repeat(str.charAt(0), repeat);
        }

        final int outputLength = inputLength * repeat;
        switch (inputLength) {
            case 1 :
                return repeat(str.charAt(0), repeat);
            case 2 :
                final char ch0 = str.charAt(0);
                final char ch1 = str.charAt(1);
                final char[] output2 = new char[outputLength];
                // Pairs are filled from the end backwards. For "ab" repeated 3 times, i runs 4, 2,
                // 0, and each step writes both characters of a pair.
                for (int i = repeat * 2 - 2; i >= 0; i--, i--) {
                    output2[i] = ch0;
                    output2[i + 1] = ch1;
                }
                return new String(output2);
            default :
                final StringBuilder buf = new StringBuilder(outputLength);
                for (int i = 0; i < repeat; i++) {
                    buf.append(str);
                }
                return buf.toString();
        }
    }

    /**
     * <p>Returns padding using the specified delimiter repeated
     * to a given length.</p>
     *
     *  *<pre>
     * StringsUtilties.repeat('e', 0)  = ""
     * StringsUtilties.repeat('e', 3)  = "eee"
     * </pre>
     *
     * <p>Note: this method doesn't support padding with
     * Unicode Supplementary Characters
     * as they require a pair of <code>char</code>s to be represented.
     * If you are needing to support full I18N of your applications
     * consider using {@link #repeat(String, int)} instead.
     * </p>
     *
     * @param ch  character to repeat
     * @param repeat  number of times to repeat char, must not be negative
     * @return String with repeated character
     * @see #repeat(String, int)
     */
    public static String repeat(final char ch, final int repeat) {
        // repeat must not be negative, or new char[] throws NegativeArraySizeException. Zero gives
        // "".
        final char[] buf = new char[repeat];
        for (int i = repeat - 1; i >= 0; i--) {
            buf[i] = ch;
        }
        return new String(buf);
    }

    /**
     * <p>Converts a size in density-independent pixels (dp) to pixels.
     * px = dp * density
     * </p>
     * @param pixel size in dp
     * @return size in pixels (truncated to a whole number)
     */
    public static int dpToPx(final int pixel) {
        // Density comes from the system resources rather than a Context, so it reflects the
        // default display. The cast truncates: at density 2.625, 10 dp gives 26 px.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pixel * density);
    }

    /**
     * <p>Converts a size in pixels to density-independent pixels (dp).
     * dp = px / density of device
     * </p>
     * @param px size in pixels
     * @return size in dp (truncated to a whole number)
     */
    public static int pxToDp(final int px) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Truncation means a round trip can lose a unit. 26 px at density 2.625 is 9.9, which
        // returns 9 dp.
        return  (int) (px / density);
    }

    /**
     * <p>Get the pixel (width) of the specified text.
     *
     * @param textView textView control
     * @param text  the text to get a pixel
     * @return Pixel value,
     */
    public static int getPixel(final TextView textView, final String text) {

        final Rect bounds = new Rect();
        Paint textPaint = textView.getPaint();
        // Returns the width of the tight pixel bounds of the text as drawn with this view's paint.
        // A null text throws.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        bounds.height();
        return bounds.width();
    }

    /**
     * <p>Highlights the first occurrence of the specified text within the string.</p>
     *
     * @param str  the String to get a substring from, may be null
     * @param bold  the text to highlight, may be null
     * @return the string with the highlighted text
     */
    public static SpannableString makeSpannableString(final String str, final String bold) {
        // An empty str or an empty bold returns an empty span. Null values pass these checks.
        if(str != null && str.length() == 0) {
            return new SpannableString(EMPTY);
        }
        if(bold != null && bold.length() == 0) {
            return new SpannableString(EMPTY);
        }
        String strp1, strp2;
        // If bold is not found, the first part is the whole string and the second part is empty,
        // so the bold text ends up appended at the end.
        strp1 = substringBefore(str, bold); //Get String before the specified string [bold]
        strp2 = substringAfter(str, bold);  //Get String after the specified string [bold]
        return new SpannableString(Html.fromHtml(strp1 + "<font size='15' color='#000000'>" + bold + "</font> "+strp2));
    }

    /**
     * <p>Get sub-string for the entire legnth of name
     * @param name
     * @return SubString
     */
    public static String getSubString(final String name) {
        return getSubString(name, 12);
    }

    public static String getSubString(final String name, final int spacepad) {

        String space = EMPTY;
        String nameSpace = EMPTY;
        boolean isNameContainValue = isNotEmpty(name);
        if(isNameContainValue) {
            int length = name.length();
            // Longer names keep spacepad - 2 characters plus "...", so the result is one character
            // longer than spacepad. "Christopherson" at 12 gives "Christophe...", which is 13
            // characters. For such names, spacepad below 2 makes substring throw.
            if(length > spacepad) {
                nameSpace = name.substring(0, spacepad-2) + "...";
            } else {
                // Shorter names are padded with trailing spaces to exactly spacepad characters.
                // Null or empty names give "".
                int space_length = spacepad - name.length();
                for (int i = 0; i < space_length; i++) {
                    space = space + " "; //Set space if text length < spacepad value
                }
                nameSpace = name + space;
            }
        }

        return nameSpace;
    }

    public static String getEncode(String valueToEncode) throws Exception {
        String result = valueToEncode;
        if(!StringsUtilties.isEmpty(valueToEncode)) {
            // getBytes uses the platform default charset. Base64.DEFAULT wraps lines at 76
            // characters and ends the output with a newline. Null or empty input is returned
            // unchanged.
            result = new String(Base64.encode(valueToEncode.getBytes(), Base64.DEFAULT));
        }
        return result;
    }

    public static String getDecode(String valueToDecode) throws Exception {
        String result = valueToDecode;
        if(!StringsUtilties.isEmpty(valueToDecode)) {
            // Base64.decode throws IllegalArgumentException on malformed input. The bytes are read
            // back with the default charset, which reverses getEncode.
            result = new String(Base64.decode(valueToDecode.getBytes(), Base64.DEFAULT));
        }
        return result;
    }
}
