package zuper.features.auth;

public class AuthConstants {

    /**
     * 0X23 is 35 in decimal.
     */
    public static final int ACTIVITY_REQUEST_CODE = 0X23;

}
