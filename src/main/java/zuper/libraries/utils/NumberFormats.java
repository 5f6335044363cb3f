/*
 * twoDecimalFormat always prints two decimals, so 3.5 prints as "3.50". shortDecimalFormat drops
 * trailing zeros, so 3.50 prints as "3.5" and 3.0 as "3".
 */
package zuper.libraries.utils;

import java.text.DecimalFormat;

public class NumberFormats {

    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    public static final DecimalFormat shortDecimalFormat = new DecimalFormat("#.##");

}
