/*
 * Holds one fixed int, RESOURCE_VARIABLE_ID, as a literal constant.
 */
package zuper.features.home;

public class HomeConstants {
    public static final int RESOURCE_VARIABLE_ID = 35;
}
