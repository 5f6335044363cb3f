/*
 * Holds one public int constant, ICON, for other classes to reference.
 */
package zuper.features.auth;

public final class AuthIcons {

  public static final int ICON = 2131099700;
}
