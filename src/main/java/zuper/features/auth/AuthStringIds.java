/*
 * Holds two public int constants, TITLE_ID and BODY_ID, for callers to reference.
 */
package zuper.features.auth;

public final class AuthStringIds {

  public static final int TITLE_ID = 2131952131;

  public static final int BODY_ID = 2131952144;
}
