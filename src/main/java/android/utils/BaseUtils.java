/*
 * Static helpers that turn possibly null or malformed input into strings, numbers and booleans,
 * mostly falling back to a caller-given default instead of throwing. They also URL-encode,
 * Base64-decode as UTF-8, hex-encode bytes, format millisecond durations as clock text and map the
 * default locale to a language code.
 */
package android.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

public class BaseUtils {
	public static final String UTF8 = "UTF-8";

	public static String dencodeURL(String src, String defaultValue) {
		String result = defaultValue;
		try {
			// Only an unsupported charset reaches the default; a malformed percent escape makes
			// URLDecoder throw IllegalArgumentException, which is not caught here.
			result = URLDecoder.decode(src, UTF8);
		} catch (UnsupportedEncodingException e) {
		}
		return result;
	}

	public static boolean isEmpty(final String string) {
		// Null and "" count as empty, but whitespace is not trimmed, so " " is not empty.
		return "".equals(maskNull(string));
	}

	public static boolean isNotEmpty(String src) {
		return !isEmpty(src);
	}

	public static String maskNull(String string) {
		return string == null ? "" : string;
	}

	public static final double toDouble(Object o, double defaultV) {
		if (o == null)
			return defaultV;
		try {
			// Trimming lets " 4.5 " parse; NumberFormatException is a RuntimeException, so
			// unparsable text such as "abc" yields defaultV.
			return Double.parseDouble(o.toString().trim());
		} catch (RuntimeException e) {
			return defaultV;
		}
	}

	public static final int toInt(Object o, int defaultV) {
		if (o == null)
			return defaultV;
		try {
			// For example "4.2" is not a valid int and returns defaultV.
			return Integer.parseInt(o.toString().trim());
		} catch (RuntimeException e) {
			return defaultV;
		}
	}

	public static final long toLong(Object o, long defaultV) {
		if (o == null)
			return defaultV;
		try {
			return Long.parseLong(o.toString().trim());
		} catch (RuntimeException e) {
			return defaultV;
		}
	}

	public static final String toStr(Object o, String defaultV) {
		if (o == null) {
			return defaultV;
		} else {
			try {
				return o.toString().trim();
			} catch (RuntimeException e) {
				return defaultV;
			}
		}
	}

	/**
	 * URL-encodes the string as UTF-8.
	 *
	 * @param src
	 *            source string
	 * @param defValue
	 *            value returned if the encoding is unsupported
	 * @return encoded string
	 */
	public static String encodeURL(String src, String defValue) {
		String result = defValue;
		try {
			result = URLEncoder.encode(src, UTF8);
		} catch (UnsupportedEncodingException e) {

		}
		return result;
	}

	public static String decode(String src, String defValue) {

		if (src == null) {
			return defValue;
		} else {
			try {
				// Malformed Base64 throws IllegalArgumentException, caught below so the default is
				// returned.
				return new String(Base64.decode(src, Base64.DEFAULT), UTF8);
			} catch (Exception e) {
			}

			return defValue;
		}
	}

	public static String escapeNull(final Object obj) {
		return obj == null ? "" : String.valueOf(obj);
	}

	public static String escapeNull(final String arg) {
		return arg == null ? "" : arg;
	}

	public static String escapeNull(final String arg, final String def) {
		return arg == null ? def : arg;
	}

	private static final char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public static String encodeHexString(final byte[] data) {
		return new String(encodeHex(data, DIGITS_LOWER));
	}

	private static char[] encodeHex(final byte[] data,
									final char[] toDigits) {
		final int l = data.length;
		// Each byte becomes two hex characters, so the output is twice the input length.
		final char[] out = new char[l << 1];
		// two characters form the hex value.
		for (int i = 0, j = 0; i < l; i++) {
			// Masking before the shift keeps the sign extension of negative bytes out: byte 0xAB
			// gives 0xA0 >>> 4 = 10, 'a', then 0x0B = 11, 'b', so "ab".
			out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
			out[j++] = toDigits[0x0F & data[i]];
		}
		return out;
	}

	public static String formatDuration(long duration) {
		// Example: 3,725,000 ms gives sec 3725, min 62, hour 1; then sec 5 and min 2 render
		// "01:02:05", while 125,000 ms has no hour part and renders "02:05".
		int sec = ((Long) duration).intValue() / (1000);
		int min = sec / 60;
		int hour = min / 60;
		sec = sec % 60;

		StringBuffer str = new StringBuffer();
		if (hour > 0) {
			if (hour < 10) {
				str.append("0").append(hour);
			} else {
				str.append(hour);
			}
			str.append(":");
			min = min % 60;
		}

		if (min < 10) {
			str.append("0").append(min);
		} else {
			str.append(min);
		}
		str.append(":");
		if (sec < 10) {
			str.append("0").append(sec);
		} else {
			str.append(sec);
		}
		return str.toString();
	}

	/**
	 * Judge the type is whether a-z or A-Z
	 *
	 * @param str : the string argument which is used to match.
	 * @return true if the string is a single letter, otherwise false.
	 */
	public static boolean matchLetter(final String str) {
		// matches needs the whole string to match, so only a single ASCII letter passes; "ab" and
		// "é" fail.
		return (null != str && !str.isEmpty()) && str.matches("[a-zA-Z]");
	}

	public static String getSystemLanguage() {
		String systemLanguageCode = "en_US";
		String language = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		// Any language other than en or zh, and zh with a country other than TW, HK, MO or CN,
		// keeps the en_US default.
		if (language.equals("en")) {
			systemLanguageCode = "en_US";
		} else if (language.equals("zh")) {

			if (country.equals("TW") || country.equals("HK")
					|| country.equals("MO")) {
				systemLanguageCode = "zh_TW";
			} else if (country.equals("CN")) {
				systemLanguageCode = "zh_CN";
			}
		}

		return systemLanguageCode;
	}

	public static boolean getBoolean(String src) {
		if (src == null) {
			return false;
		} else {
			// parseBoolean is true only for "true" in any letter case; "1" or "yes" give false.
			return Boolean.parseBoolean(src);
		}
	}

	public static boolean getBoolean(String src, boolean def) {
		if (src == null) {
			return def;
		} else {
			return Boolean.parseBoolean(src);
		}
	}

	public static boolean getBoolean(int src) {
		return src > 0;
	}
}
