package net.sf.evmerix;

/**
 * common validators
 */
public abstract class Validators {
    

    /**
     * Validates the string against email syntax
     * 
     * @return true if valid, false otherwise
     */
    public static boolean validateEmail(String email) {
        if (email == null) {
            return false;
        }
        return email.matches("^[_\\w-]+(\\.[_\\w-]+)*@[\\w-]+(\\.[\\w-]+)*(\\.[_\\w-]+)");
    }

    /**
     * Validates the number string for a given range
     */
    public static boolean validateNumberRange(String number, double low,
            double high) {
        if (number == null)
            return false;
        try {
            // Double parsing ignores leading and trailing blanks and accepts forms like "1e3".
            Double d = new Double(number);
            // Both bounds are inclusive. "NaN" parses but fails both comparisons, so it is
            // rejected.
            if (d >= low && d <= high)
                return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Validates the integer string for a given range
     */
    public static boolean validateIntegerRange(String number, long low,
            long high) {
        if (number == null)
            return false;
        try {
            // Long parsing takes no decimal point and no blanks, and values outside the long range
            // throw, so they are rejected.
            Long l = new Long(number);
            if (l >= low && l <= high)
                return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Validates the integer string
     */
    public static boolean validateInteger(String number) {
        if (number == null)
            return false;
        try {
            // Only parsability is tested; "1.0" and " 5" are rejected.
            new Long(number);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Validates the number string
     */
    public static boolean validateNumber(String number) {
        if (number == null)
            return false;
        try {
            // Any string Double accepts passes, including "1e3" and "Infinity".
            new Double(number);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Validates the string against regular expression
     */
    public static boolean validateRegexp(String value, String regexp) {
        if (value == null || regexp == null) {
            return false;
        }
        // The whole value must match. An invalid pattern throws PatternSyntaxException, because
        // nothing here catches it.
        return value.matches(regexp);
    }
}
