/*
 * Plain Dialog subclass that only passes the context on to the platform constructor.
 */
package zuper.libraries.core.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
