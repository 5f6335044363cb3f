/*
 * Holds one public integer constant for use across the auth package.
 */
package zuper.features.auth;

public class AuthConstants {

    public static final int STATE_VARIABLE_ID = 0X23;

}
