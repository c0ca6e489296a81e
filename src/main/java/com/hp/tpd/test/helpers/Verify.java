package com.hp.tpd.test.helpers;

import com.hp.piano.test.ui.elements.Globals;

import java.util.Arrays;

/**
 * Static-only assertion helpers. Each check logs its outcome and returns it as a boolean instead
 * of throwing, so a test can keep running after a failed check.
 */
public class Verify {

    private static final String SUCCESS = "SUCCESS: ";
    private static final String FAIL = "FAIL: ";
    private static final String INDENT = "    ";
    private static final String EXPECTED = INDENT + "Expected: ";
    private static final String ACTUAL = INDENT + "Actual:   ";

    /**
     * Protect constructor since it is a static only class
     */
    protected Verify() {}

    /**
     * Verify that a condition is true
     * 
     * @param condition
     *            A boolean value representing the condition to verify
     * @return true if the condition is true. Otherwise, return
     *         false
     */
    public static boolean verifyTrue(boolean condition) {
        return verifyTrue(null, condition);
    }

    /**
     * Verify that a condition is true
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (false)
     * @param condition
     *            A boolean value representing the condition to verify
     * @return true if the condition is true. Otherwise, return
     *         false
     */
    public static boolean verifyTrue(String message, boolean condition) {
        if (condition) {
            logSuccess(message);
        } else {
            // A false condition is logged as expected true, actual false. No other values are
            // involved.
            logFailNotEquals(message, Boolean.TRUE, Boolean.FALSE);
        }
        return condition;
    }

    /**
     * Success is silent unless a non-empty message is given. Failures are always logged, with
     * default text when no message is given.
     */
    private static void logSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            Utility.log(SUCCESS + message);
        }
    }

    private static void logFailNotEquals(String message, Object expected, Object actual) {
        if (message != null && !message.isEmpty()) {
            Utility.log(FAIL + message);
        } else {
            Utility.log(FAIL + "Values should be equal but were not:");
        }

        String expectedString = String.valueOf(expected);
        String actualString = String.valueOf(actual);
        // When both values print the same, the class name is added so the mismatch can be seen.
        // For example, Integer 5 against Long 5 logs "java.lang.Integer<5>" and
        // "java.lang.Long<5>" instead of two identical "<5>" lines.
        if (expectedString.equals(actualString)) {
            Utility.log(EXPECTED + formatClassAndValue(expected));
            Utility.log(ACTUAL + formatClassAndValue(actual));
        } else {
            Utility.log(EXPECTED + Verify.toQuotedString(expected));
            Utility.log(ACTUAL + Verify.toQuotedString(actual));
        }
    }

    private static String formatClassAndValue(Object value) {
        if (value == null) {
            return "null";
        }

        String className = value.getClass().getName();

        return className + "<" + value.toString() + ">";
    }

    /**
     * Strings are shown in double quotes and other values in angle brackets. This keeps "5" apart
     * from 5, and makes leading or trailing spaces visible.
     */
    private static String toQuotedString(Object value) {
        if (value == null) {
            return "null";
        }

        if (value instanceof String) {
            return '\"' + value.toString() + '\"';
        }

        return '<' + value.toString() + '>';
    }

    /**
     * Verify that a condition is false
     * 
     * @param condition
     *            A boolean value representing the condition to verify
     * @return true if the condition is false. Otherwise, return
     *         false
     */
    public static boolean verifyFalse(boolean condition) {
        return verifyFalse(null, condition);
    }

    /**
     * Verify that a condition is false
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (true)
     * @param condition
     *            A boolean value representing the condition to verify
     * @return true if the condition is false. Otherwise, return
     *         false
     */
    public static boolean verifyFalse(String message, boolean condition) {
        if (condition) {
            // The values are the reverse of verifyTrue: expected false, actual true.
            logFailNotEquals(message, Boolean.FALSE, Boolean.TRUE);
            return false;
        } else {
            logSuccess(message);
            return true;
        }
    }

    /**
     * Verify that two objects are equal
     * 
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(Object expected, Object actual) {
        return verifyEquals(null, expected, actual);
    }

    /**
     * Verify that two objects are equal
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(String message, Object expected, Object actual) {
        if (equalsRegardingNull(expected, actual)) {
            logSuccess(message);
            return true;
        }
        logFailNotEquals(message, expected, actual);
        return false;
    }

    /**
     * Two nulls count as equal, and a null on only one side counts as unequal. Otherwise the
     * comparison uses expected.equals(actual), so the type of the expected value decides equality.
     */
    private static boolean equalsRegardingNull(Object expected, Object actual) {
        if (expected == null) {
            return actual == null;
        }
        return expected.equals(actual);
    }

    /**
     * Verify that two long values are equal
     * 
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(long expected, long actual) {
        return verifyEquals(null, expected, actual);
    }

    /**
     * Verify that two long values are equal
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(String message, long expected, long actual) {
        // The values are boxed so the Object overload does the comparison and the logging.
        return verifyEquals(message, Long.valueOf(expected), Long.valueOf(actual));
    }

    /**
     * Verify that two double values are equal
     * 
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @param delta
     *            difference to be tolerated
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(double expected, double actual, double delta) {
        return verifyEquals(null, expected, actual, delta);
    }

    /**
     * Verify that two double values are approximately equal
     *
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @param delta
     *            difference to be tolerated
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(String message, double expected, double actual, double delta) {
        if (doubleIsDifferent(expected, actual, delta)) {
            logFailNotEquals(message, new Double(expected), new Double(actual));
            return false;
        }
        logSuccess(message);
        return true;
    }

    private static boolean doubleIsDifferent(double d1, double d2, double delta) {
        // Double.compare runs before the subtraction so that NaN against NaN and equal infinities
        // pass. Infinity minus infinity is NaN, and NaN never satisfies the "<= delta" test.
        if (Double.compare(d1, d2) == 0) {
            // Numbers are equal
            return false;
        }

        // The tolerance is inclusive. With delta 0.1, 1.0 against 1.1 passes as long as the
        // computed difference does not exceed 0.1. A negative delta lets only exact matches pass.
        if ((Math.abs(d1 - d2) <= delta)) {
            // Numbers are within delta
            return false;
        }
        return true;

    }

    /**
     * Verify that two float values are approximately equal
     *
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @param delta
     *            difference to be tolerated
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(float expected, float actual, float delta) {
        return verifyEquals(null, expected, actual, delta);
    }

    /**
     * Verify that two float values are approximately equal
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param expected
     *            expected value
     * @param actual
     *            actual value
     * @param delta
     *            difference to be tolerated
     * @return true if both parameters are equal. Otherwise,
     *         return false
     */
    public static boolean verifyEquals(String message, float expected, float actual, float delta) {
        // This is the same two-step rule as doubleIsDifferent, done in float arithmetic: an exact
        // or NaN/infinity match first, then the inclusive delta test.
        if (Float.compare(expected, actual) == 0) {
            logSuccess(message);
            return true;
        }

        if ((Math.abs(expected - actual) <= delta)) {
            logSuccess(message);
            return true;
        }
        logFailNotEquals(message, new Float(expected), new Float(actual));
        return false;
    }

    /**
     * Verify that two objects are not equal
     * 
     * @param first
     *            first value
     * @param second
     *            second value
     * @return true if both parameters are not equal.
     *         Otherwise, return false
     */
    public static boolean verifyNotEquals(Object first, Object second) {
        return verifyNotEquals(null, first, second);
    }

    /**
     * Verify that two objects are not equal
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param first
     *            first value
     * @param second
     *            second value
     * @return true if both parameters are not equal.
     *         Otherwise, return false
     */
    public static boolean verifyNotEquals(String message, Object first, Object second) {

        if (equalsRegardingNull(first, second)) {
            logFailEquals(message, first);
            return false;
        }
        logSuccess(message);
        return true;
    }

    /**
     * The message, or the default text, is followed directly by "Actual: " and the shared value,
     * all on one log line.
     */
    private static void logFailEquals(String message, Object actual) {
        String formatted = FAIL;
        if (message != null && !message.isEmpty()) {
            formatted += message + "  ";
        } else {
            formatted += "Values should be different but were equal:";
        }
        formatted += "Actual: " + actual;

        Utility.log(formatted);
    }

    /**
     * Verify two long values are not equal
     * 
     * @param first
     *            first value
     * @param second
     *            second value
     * @return true if both parameters are not equal.
     *         Otherwise, return false
     */
    public static boolean verifyNotEquals(long first, long second) {
        return verifyNotEquals(null, first, second);
    }

    /**
     * Verify two long values are not equal
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param first
     *            first value
     * @param second
     *            second value
     * @return true if both parameters are not equal.
     *         Otherwise, return false
     */
    public static boolean verifyNotEquals(String message, long first, long second) {
        return verifyNotEquals(message, Long.valueOf(first), Long.valueOf(second));
    }

    /**
     * Verify an object is not null
     * 
     * @param object
     *            the object to check
     * @return true if the object is not null. Otherwise, return
     *         false
     */
    public static boolean verifyNotNull(Object object) {
        return verifyNotNull(null, object);
    }

    /**
     * Verify an object is not null
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param object
     *            the object to check
     * @return true if the object is not null. Otherwise, return
     *         false
     */
    public static boolean verifyNotNull(String message, Object object) {
        if (object == null) {
            logFailNull(message);
            return false;
        }
        logSuccess(message);
        return true;
    }

    /**
     * The message is optional. The "Expected: not null" part is always written.
     */
    private static void logFailNull(String message) {
        String formatted = FAIL;
        if (message != null && !message.isEmpty()) {
            formatted += message + "  ";
        }
        formatted += "Expected: not null, but was null";
        Utility.log(formatted);
    }

    /**
     * Verify an object is null
     * 
     * @param object
     *            the object to check
     * @return true if the object is null. Otherwise, return
     *         false
     */
    public static boolean verifyNull(Object object) {
        return verifyNull(null, object);
    }

    /**
     * Verify an object is null
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param object
     *            the object to check
     * @return true if the object is null. Otherwise, return
     *         false
     */
    public static boolean verifyNull(String message, Object object) {
        if (object == null) {
            logSuccess(message);
            return true;
        }
        logFailNotNull(message, object);
        return false;
    }

    private static void logFailNotNull(String message, Object actual) {
        String formatted = FAIL;
        if (message != null && !message.isEmpty()) {
            formatted += message + "  ";
        }
        formatted += "Expected: null, but was:<" + actual + ">";

        Utility.log(formatted);
    }

    /**
     * Verify the array expected and actual values equal each
     * other
     * 
     * @param expecteds
     *            is a Object[] (objects array) that is our
     *            expected result
     * @param actuals
     *            is a Object[] (objects array) that is our
     *            actual result
     * @return true if both parameters equal. Otherwise, return
     *         false
     */
    public static boolean verifyArrayEquals(Object[] expecteds, Object[] actuals) {
        return verifyArrayEquals(null, expecteds, actuals);
    }

    /**
     * Verify the array expected and actual values equal each
     * other
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param expecteds
     *            is a Object[] (objects array) that is our
     *            expected result
     * @param actuals
     *            is a Object[] (objects array) that is our
     *            actual result
     * @return true if both parameters equal. Otherwise, return
     *         false
     */
    public static boolean verifyArrayEquals(String message, Object[] expecteds, Object[] actuals) {
        // Two null arrays count as equal. A single null, or a length mismatch, fails before the
        // element comparison.
        if ((expecteds == null) && (actuals == null)) {
            logSuccess(message);
            return true;
        }

        if (expecteds == null || actuals == null) {
            logFailArrayEquals(message, expecteds, actuals);
            return false;
        }
        if (expecteds.length != actuals.length) {
            logFailArrayEquals(message, expecteds, actuals);
            return false;
        }
        // Arrays.equals compares elements with equals, one level deep. Nested arrays inside the
        // elements are compared by identity.
        if (Arrays.equals(expecteds, actuals)) {
            logSuccess(message);
            return true;
        } else {
            logFailArrayEquals(message, expecteds, actuals);
            return false;
        }
    }

    /**
     * Verify the array expected and actual values contain each
     * other
     * 
     * @param message
     *            message to be logged if result is unexpected
     *            (fail)
     * @param expecteds
     *            is a Object[] (objects array) that is our
     *            expected result
     * @param actuals
     *            is a Object[] (objects array) that is our
     *            actual result
     * @return true if actual values contains expected values in
     *         arraylist. Otherwise, return false
     */
    public static boolean verifyArrayContainsValues(String message, Object[] expecteds, Object[] actuals) {
        boolean result = true;
        if ((expecteds == null) && (actuals == null)) {
            logSuccess(message);
            return true;
        }

        if (expecteds == null || actuals == null) {
            logFailArrayEquals(message, expecteds, actuals);
            return false;
        }
        if (expecteds.length != actuals.length) {
            logFailArrayEquals(message, expecteds, actuals);
            return false;
        }

        // This is a positional substring check on toString forms, not a membership check. ["abc"]
        // contains ["b"] passes, but ["b","a"] against ["a","b"] fails. Elements on both sides
        // must be non-null. Two empty arrays pass because result starts true.
        for (int i = 0; i < actuals.length; i++) {
            if (actuals[i].toString().contains(expecteds[i].toString()))
                result = true;
            else {
                result = false;
                break;
            }
        }
        if (result) {
            logSuccess(message);
            return true;
        } else {
            logFailArrayEquals(message, expecteds, actuals);
            return false;
        }
    }

    private static void logFailArrayEquals(String message, Object[] expecteds, Object[] actuals) {
        if (message != null && !message.isEmpty()) {
            Utility.log(FAIL + message);
        } else {
            Utility.log(FAIL + "Arrays should be equal but were not:");
        }

        Utility.log(EXPECTED + toString(expecteds));
        Utility.log(ACTUAL + toString(actuals));

    }

    /**
     * <p>
     * Return a String representation of the specified array.
     * The string representation consists of a list of the array's
     * elements, enclosed in curly braces ( <tt>"{ }"</tt>).
     * Adjacent elements are separated by the characters
     * <tt>", "</tt> (comma plus space). Strings are wrapped in double
     * quotes, other elements in angle brackets. Returns
     * <tt>"null"</tt> if <tt>array</tt> is <tt>null</tt>.
     * </p>
     *
     * @param array
     *            the array whose string representation to
     *            return
     * @return a string representation of <tt>array</tt>
     */
    public static String toString(Object[] array) {
        if (array == null)
            return "null";
        // iMax is the index of the last element. When it is -1 the array is empty and "{ }" is
        // returned before the loop.
        int iMax = array.length - 1;
        if (iMax == -1)
            return "{ }";

        StringBuilder buf = new StringBuilder();
        buf.append("{ ");
        // The loop has no exit condition. It ends only through the return at the last element, so
        // no separator is added after it. For example, {"a", 1} gives { "a", <1> }.
        for (int i = 0;; i++) {
            buf.append(toQuotedString(array[i]));
            if (i == iMax)
                return buf.append(" }").toString();
            buf.append(", ");
        }

    }

    /**
     * Utility function to either log a success or failure message and
     * return the result of the comparison.
     * 
     * @param fResult
     *            The data checked for failure
     * @param sSuccessMsg
     *            The message to log when successful
     * @param sFailureMsg
     *            The message to log when a failure occurred
     * @return the result of the comparison
     */
    public static boolean logAndCompare(boolean fResult, String sSuccessMsg, String sFailureMsg) {
        // A failure here goes to Utility.warning, not Utility.fail.
        if (fResult) {
            Utility.log(sSuccessMsg);
        } else {
            Utility.warning(sFailureMsg);
        }
        return fResult;
    }

    /**
     * Utility function to either log a success or failure message and
     * return the result of the comparison. If failure, then also take screenshot
     * 
     * @param fResult
     *            The data checked for failure
     * @param successMsg
     *            The message to log when successful
     * @param failureMsg
     *            The message to log when a failure occurred
     * @return the result of the comparison
     */
    public static boolean logCompareAndSnapshot(boolean fResult, String successMsg, String failureMsg) {
        if (fResult) {
            Utility.log(successMsg);
        } else {
            // The failure is logged first and the screenshot is taken after it. Globals.browser
            // must be set before this is called with a false result.
            Utility.fail(failureMsg);
            Globals.browser.takeScreenShot();
        }
        return fResult;
    }
}
