package com.hp.tpd.mimicker.util;

/**
 * Class IpDigitStringToTextString converts IP address comprised of digits of codes to  string representation
 * 
 */

/*
 * For example string "127.123.232.112" the method convertIP returns "OneTwoSeven.OneTwoThree.TwoThreeTwo.OneOneTwo"
 */

public class IpDigitStringToTextString {
	public static final String[] digits = { "Zero", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine" };

	/**
	 * Converts each of char in a string to corresponding message from array of
	 * digits
	 * 
	 * @param ipAddress
	 *            A dot-separated string of numbers.
	 * @return Return a string with spoken numbers.
	 */
	public static String convertIP(String ipAddress) {
		String text = "";
		// Trailing empty parts are dropped, so an input made only of dots yields no parts and the
		// method returns null.
		String[] components = ipAddress.split("\\.");
		for (String num : components) {
			text += simpleConvert(num) + ".";
		}
		return text.isEmpty() ? null : text.substring(0, text.length() - 1);
	}

	/*
	 * Converts each digit of the string to its word
	 */
	public static String simpleConvert(String num) {
		if (num == null)
			return num;
		String returnString = "";
		for (int x = 0; x < num.length(); x++) {
			// Any non-digit character, such as a space or sign, indexes outside digits and throws.
			// For example "10" gives "OneZero".
			returnString += digits[num.charAt(x) - '0'];
		}
		return returnString;
	}

}
