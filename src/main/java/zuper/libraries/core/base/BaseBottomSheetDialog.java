/*
 * Bottom-sheet fragment base whose prepareDialog hook runs just before the superclass builds the
 * dialog; by default the hook does nothing.
 */
package zuper.libraries.core.base;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

@Override public Dialog onCreateDialog(Bundle savedInstanceState) {

        prepareDialog();
        return super.onCreateDialog(savedInstanceState);

       }

    public void prepareDialog() {

    }
}
