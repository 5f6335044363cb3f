package zuper.libraries.utils;

import android.content.Context;

import h.g.a.g_2;

public class MessageDisplayer {

    /**
     * The four methods differ only in the string id passed; message and length go through
     * unchanged.
     */
    public static void showInfoMessage(Context context, String message, int length) {

        g_2.h(context, message, length, UtilsStringIds.infoStringId).j();
    }

    public static void showSuccessMessage(Context context, String message, int length) {

        g_2.h(context, message, length, UtilsStringIds.successStringId).j();
    }

    public static void showWarningMessage(Context context, String message, int length) {

        g_2.h(context, message, length, UtilsStringIds.warningStringId).j();
    }

    public static void showErrorMessage(Context context, String message, int length) {

        g_2.h(context, message, length, UtilsStringIds.errorStringId).j();
    }
}
