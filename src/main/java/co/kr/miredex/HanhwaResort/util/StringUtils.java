/*
 * Stateless static helpers that check, reshape and join user text: regex checks for email and
 * password input, an input filter that rejects whole inserted chunks, hyphenation of phone numbers
 * by digit count, digit extraction and locale number grouping, surrogate detection, and decoding
 * bytes as UTF-8 with an EUC-KR fallback. The map joiners build on the list join, so all joins
 * share one separator rule.
 */
package co.kr.miredex.HanhwaResort.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Formats the current time with a SimpleDateFormat pattern in the default locale and time
     * zone, e.g. "yyyyMMdd" gives eight digits; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getFormatNow(String format) {
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(now);
    }

    public static boolean checkEmail(String email) {
        Pattern pat = Pattern.compile("^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$");
        return pat.matcher(email).matches();
    }

    /**
     * Both checks use find, so one matching character anywhere is enough, and the symbols count
     * for either class: "abc1" and "!!!!" pass, while "abcd" fails the digit check.
     */
    public static boolean checkPassword(String password) {
        String regexAlpha = "[a-zA-Z~!@#$%^&*]+";
        String regexNum = "[0-9~!@#$%^&*]+";
        Boolean alphaResult = Pattern.compile(regexAlpha).matcher(password).find();
        Boolean numResult = Pattern.compile(regexNum).matcher(password).find();
        LogManager.d("len=" + password.length() + ", alphaResult=" + alphaResult + ", numResult=" + numResult);
        // Length must be 4 to 50 inclusive; it is checked only after the log line.
        if (password.length() < 4 || password.length() > 50) {
            return false;
        }
        if (!alphaResult) return false;
        if (!numResult) return false;
        return true;
    }

    public static InputFilter getInputFilterAlphaNum() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Source is the text being inserted; an empty source, as on deletion, matches the
                // star pattern and is let through.
                Pattern ps = Pattern.compile("^[a-zA-Z0-9~!@#$%^&*]*$");
                if (!ps.matcher(source).matches()) {
                    // An empty result drops the whole inserted chunk, so pasting "a b" inserts
                    // nothing rather than "ab".
                    return "";
                }
                // Null tells the framework to keep the source unchanged.
                return null;
            }
        };
        return filter;
    }

    /**
     * Chooses the grouping by length and prefix, e.g. "01012345678" gives "010-1234-5678" and
     * "12345678" gives "1234-5678"; a string too short for a branch's slices throws
     * StringIndexOutOfBoundsException.
     */
    public static String getPhoneNumber(String str) {
        String ret = str;
        if (str.length() == 11) {
            ret = str.substring(0, 3) + "-" + str.substring(3, 7) + "-" + str.substring(7, 11);
        } else if (str.length() == 8) {
            ret = str.substring(0, 4) + "-" + str.substring(4);
        } else {
            // Other lengths starting with "02" split 2-4-4 at ten digits and 2-3-4 otherwise, e.g.
            // "021234567" gives "02-123-4567".
            if (str.startsWith("02")) {
                if(str.length() == 10) {
                    ret = str.substring(0, 2) + "-" + str.substring(2, 6) + "-" + str.substring(6, 10);
                }
                else {
                    ret = str.substring(0, 2) + "-" + str.substring(2, 5) + "-" + str.substring(5, 9);
                }
            } else {
                // Everything else splits 3-3-rest, e.g. "0311234567" gives "031-123-4567".
                ret = str.substring(0, 3) + "-" + str.substring(3, 6) + "-" + str.substring(6);
            }
        }
        return ret;
    }

    public static int getFormatStringToNumber(String str) {
        // Keeps only digits, so "1,234원" gives 1234 and "-5" gives 5; no digits, or a value past
        // int range, throws NumberFormatException.
        return Integer.parseInt(str.replaceAll("[^\\d]", ""));
    }

    public static String getNumberToFormatString(long number) {
        // Groups by the default locale, e.g. 1234567 gives "1,234,567" where comma is the
        // separator.
        NumberFormat formatter = NumberFormat.getInstance();
        return formatter.format(number);
    }
    public static String getNumberToFormatString(double number) {
        // The default format keeps at most three fraction digits, so 1234.5678 gives "1,234.568"
        // under such a locale.
        NumberFormat formatter = NumberFormat.getInstance();
        return formatter.format(number);
    }

    /**
     * Flags any UTF-16 surrogate char, so every code point above U+FFFF counts, emoji or not,
     * while emoji inside the basic plane such as U+2764 do not.
     */
    public static boolean hasEmoji(String string) {
        int length = string.length();
        for(int i = 0; i < length; i++){
            if(Character.getType(string.charAt(i)) == Character.SURROGATE)
                return true;
        }
        return false;
    }

    /**
     * The separator goes only between items; an empty list gives "" and a null element appends
     * "null".
     */
    public static String join(List<? extends Object> listOfObjects, String joinString) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object object : listOfObjects){
            if (first) {
                first = false;
                builder.append(object);
            } else {
                builder.append(joinString);
                builder.append(object);
            }
        }
        return builder.toString();
    }
    /**
     * Consumes the iterator, with the same output rules as the list version.
     */
    public static String join(Iterator<?> listOfObjects, String joinString) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        while (listOfObjects.hasNext()) {
            Object object = listOfObjects.next();
            if (first) {
                first = false;
                builder.append(object);
            } else {
                builder.append(joinString);
                builder.append(object);
            }
        }
        return builder.toString();
    }

    /**
     * Key order follows HashMap iteration, which is unspecified.
     */
    public static String joinHashKey(HashMap<?, ?> hash, String joinString) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object key : hash.keySet()) {
            if (first) {
                first = false;
                builder.append(key);
            } else {
                builder.append(joinString);
                builder.append(key);
            }
        }
        return builder.toString();
    }

    /**
     * Flattens every list with the same separator, e.g. {a:[x,y], b:[z]} with "," gives "x,y,z" in
     * map order; an empty list leaves two separators adjacent, and a null list throws
     * NullPointerException inside join.
     */
    public static String joinHashValueString(HashMap<String, ArrayList<String>> hash, String joinString) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String key : hash.keySet()) {
            ArrayList<String> stringList = hash.get(key);
            String result = join(stringList, joinString);
            if (first) {
                first = false;
                builder.append(result);
            } else {
                builder.append(joinString);
                builder.append(result);
            }
        }
        return builder.toString();
    }

    /**
     * Same flattening for Integer lists, with each number written by its toString.
     */
    public static String joinHashValueInt(HashMap<Integer, ArrayList<Integer>> hash, String joinString) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Integer key : hash.keySet()) {
            ArrayList<Integer> intList = hash.get(key);
            String result = join(intList, joinString);
            if (first) {
                first = false;
                builder.append(result);
            } else {
                builder.append(joinString);
                builder.append(result);
            }
        }
        return builder.toString();
    }

    /**
     * A fresh CharsetDecoder reports malformed input instead of replacing it, so invalid UTF-8
     * raises CharacterCodingException and the bytes are re-read as EUC-KR; null comes back only if
     * EUC-KR is unsupported.
     */
    public static String localString(byte[] bytes) {
        String str = null;
        try {
            // UTF-8
            CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();
            try {
                str = decoder.decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                // EUC-KR
                str = new String(bytes, "EUC-KR");
            }
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            str = null;
        }
        return str;
    }
}
