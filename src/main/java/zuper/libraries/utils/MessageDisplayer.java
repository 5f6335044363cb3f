package zuper.libraries.utils;

import android.content.Context;

import io.github.muddz.styleabletoast.StyleableToast;

public class MessageDisplayer {

    /**
     * The four methods differ only in the string id passed; message and length go through
     * unchanged.
     */
    public static void showInfoMessage(Context context, String message, int length) {

        StyleableToast.makeText(context, message, length, UtilsStringIds.infoStringId).show();
    }

    public static void showSuccessMessage(Context context, String message, int length) {

        StyleableToast.makeText(context, message, length, UtilsStringIds.successStringId).show();
    }

    public static void showWarningMessage(Context context, String message, int length) {

        StyleableToast.makeText(context, message, length, UtilsStringIds.warningStringId).show();
    }

    public static void showErrorMessage(Context context, String message, int length) {

        StyleableToast.makeText(context, message, length, UtilsStringIds.errorStringId).show();
    }
}
