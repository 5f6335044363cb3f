/*
 * View binding for a check-list text item row. bind() requires an item button, a text input, a
 * footer, a title and a subtitle, checked in that order, and fails on the first absent; inflate()
 * creates the item layout and binds it. Only the root ConstraintLayout is retained and returned by
 * getRoot().
 */
package zuper.features.job_checklist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.miririo.util.multipageformadapter.binding.ItemFooterBinding;

import zuper.features.job_checklist.ChecklistLayouts;
import zuper.features.job_checklist.ChecklistViewIds;

public final class CheckListItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public static CheckListItemBinding bind(View view) {
        String missingId;
        // id is updated before each lookup, so it names the view that is missing when the chain
        // stops; for example, without ITEM_TEXT_INPUT the button passes, and id is ITEM_TEXT_INPUT
        // at the throw.
        int id = ChecklistViewIds.ITEM_BUTTON;
        ImageButton imageButton = (ImageButton) view.findViewById(id);
        if (imageButton != null) {
            id = ChecklistViewIds.ITEM_TEXT_INPUT;
            TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(id);
            if (textInputEditText != null) {
                id = ChecklistViewIds.FOOTER;
                View findViewById = view.findViewById(id);
                if (findViewById != null) {
                    // The footer is wrapped in ItemFooterBinding before the title and subtitle
                    // lookups.
                    ItemFooterBinding bind = ItemFooterBinding.bind(findViewById);
                    id = ChecklistViewIds.TITLE;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = ChecklistViewIds.SUBTITLE;
                        TextView textView2 = (TextView) view.findViewById(id);
                        if (textView2 != null) {
                            // Built only when all five views are present; the cast requires the
                            // root to be a ConstraintLayout.
                            return new CheckListItemBinding((ConstraintLayout) view, imageButton, textInputEditText, bind, textView, textView2);
                        }
                    }
                }
            }
        }
        // All failure paths arrive here, and the message carries the resource name for the last id
        // tried.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CheckListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The row is inflated unattached and then added by hand only when attachToParent is true,
        // which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(ChecklistLayouts.CHECK_LIST_ITEM, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CheckListItemBinding(ConstraintLayout rootView, ImageButton itemButton, TextInputEditText itemTextInput, ItemFooterBinding footer, TextView title, TextView subtitle) {
        this.rootView = rootView;
    }
}
