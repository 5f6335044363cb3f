/*
 * View binding for the check-list date-range row. bind() checks in turn that the root contains the
 * date picker, footer, title, subtitle and extra view, and fails on the first one absent;
 * inflate() builds the range layout and passes it to bind(). The binding keeps only the root
 * ConstraintLayout, returned by getRoot().
 */
package zuper.features.job_checklist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miririo.util.multipageformadapter.binding.ItemFooterBinding;
import com.miririo.util.view.ChipDateTimePicker;

import zuper.features.job_checklist.ChecklistLayouts;
import zuper.features.job_checklist.ChecklistViewIds;

public final class CheckListDateRangeBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public static CheckListDateRangeBinding bind(View view) {
        String missingId;
        // Each step reassigns id before its lookup, so when the chain breaks, id is the view that
        // was not found; for example, a missing FOOTER leaves id equal to FOOTER.
        int id = ChecklistViewIds.DATE_PICKER;
        ChipDateTimePicker chipDateTimePicker = (ChipDateTimePicker) view.findViewById(id);
        if (chipDateTimePicker != null) {
            id = ChecklistViewIds.FOOTER;
            View findViewById = view.findViewById(id);
            if (findViewById != null) {
                // The footer is bound through ItemFooterBinding before the remaining text views
                // are checked.
                ItemFooterBinding bind = ItemFooterBinding.bind(findViewById);
                id = ChecklistViewIds.TITLE;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = ChecklistViewIds.SUBTITLE;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = ChecklistViewIds.EXTRA_VIEW;
                        View findViewById2 = view.findViewById(id);
                        if (findViewById2 != null) {
                            // Only reached after every lookup returns non-null; the root is cast
                            // to ConstraintLayout, so a different root type throws.
                            return new CheckListDateRangeBinding((ConstraintLayout) view, chipDateTimePicker, bind, textView, textView2, findViewById2);
                        }
                    }
                }
            }
        }
        // Every failed branch ends here; the message carries the resource name of whichever id was
        // last tried.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CheckListDateRangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching, then added manually if attachToParent is true,
        // which needs a non-null viewGroup; either way the row is bound before it is returned.
        View inflate = layoutInflater.inflate(ChecklistLayouts.CHECK_LIST_DATE_RANGE, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CheckListDateRangeBinding(ConstraintLayout rootView, ChipDateTimePicker datePicker, ItemFooterBinding footer, TextView title, TextView subtitle, View extraView) {
        this.rootView = rootView;
    }
}
