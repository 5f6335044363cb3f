/*
 * Holds a single fixed int constant under the name layoutId.
 */
package zuper.libraries.navigation;

public final class NavigationLayoutIds {

    public static final int layoutId = 2131558449;
}
