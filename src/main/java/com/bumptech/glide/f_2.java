package com.bumptech.glide;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The app's pinyin and null-check helpers.
 */
public final class f_2 {
    private f_2() {
    }

    /** The pinyin of a name (lower case, no tones); characters that are not Chinese stay. */
    public static String D(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid one
            }
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
