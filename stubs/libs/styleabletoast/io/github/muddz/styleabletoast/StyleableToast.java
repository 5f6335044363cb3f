// A stand-in for StyleableToast (io.github.muddz:styleabletoast), written from the app's calls: a Toast whose text view takes the given style.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Context context, String text, int length, int style) {
        Context styled = new ContextThemeWrapper(context, style);
        TextView view = new TextView(styled, null, 0, style);
        view.setText(text);
        toast = new Toast(context);
        toast.setDuration(length);
        toast.setView(view);
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        return new StyleableToast(context, text, length, style);
    }

    public void show() {
        toast.show();
    }
}
