/*
 * Holds the four style constants that MessageDisplayer passes to StyleableToast, one each for
 * info, success, warning and error.
 */
package zuper.libraries.utils;

public final class UtilsStringIds {

    public static final int infoStringId = 2131951890;

    public static final int successStringId = 2131951927;

    public static final int warningStringId = 2131952024;

    public static final int errorStringId = 2131952289;

}
