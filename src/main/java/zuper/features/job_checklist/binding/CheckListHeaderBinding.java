/*
 * View binding for the check-list header row. bind() requires eight child views, namely a barrier,
 * header icon, header button, header image, footer, header title, title and subtitle, checked in
 * that order, and throws on the first missing one. inflate() creates the header layout and binds
 * it, and getRoot() returns the root ConstraintLayout, which is the only view kept.
 */
package zuper.features.job_checklist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miririo.util.multipageformadapter.binding.ItemFooterBinding;

import zuper.features.job_checklist.ChecklistLayouts;
import zuper.features.job_checklist.ChecklistViewIds;

public final class CheckListHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public static CheckListHeaderBinding bind(View view) {
        String missingId;
        // id tracks the lookup in progress, so the exception names the first view not found; for
        // example, with HEADER_BUTTON absent the barrier and icon pass, the chain stops, and id is
        // HEADER_BUTTON.
        int id = ChecklistViewIds.BARRIER;
        Barrier barrier = (Barrier) view.findViewById(id);
        if (barrier != null) {
            id = ChecklistViewIds.HEADER_ICON;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = ChecklistViewIds.HEADER_BUTTON;
                ImageButton imageButton = (ImageButton) view.findViewById(id);
                if (imageButton != null) {
                    id = ChecklistViewIds.HEADER_IMAGE;
                    ImageView imageView2 = (ImageView) view.findViewById(id);
                    if (imageView2 != null) {
                        id = ChecklistViewIds.FOOTER;
                        View findViewById = view.findViewById(id);
                        if (findViewById != null) {
                            // The footer gets its own ItemFooterBinding before the three text
                            // views are looked up.
                            ItemFooterBinding bind = ItemFooterBinding.bind(findViewById);
                            id = ChecklistViewIds.HEADER_TITLE;
                            TextView textView = (TextView) view.findViewById(id);
                            if (textView != null) {
                                id = ChecklistViewIds.TITLE;
                                TextView textView2 = (TextView) view.findViewById(id);
                                if (textView2 != null) {
                                    id = ChecklistViewIds.SUBTITLE;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        // Built only once all eight lookups succeed; the root must
                                        // be a ConstraintLayout, because the cast throws
                                        // otherwise.
                                        return new CheckListHeaderBinding((ConstraintLayout) view, barrier, imageView, imageButton, imageView2, bind, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch ends here with id still set to the missing view, and getResourceName
        // converts it into a readable name for the message.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CheckListHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows the parent's layout params; when
        // attachToParent is true the view is added explicitly, which requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(ChecklistLayouts.CHECK_LIST_HEADER, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CheckListHeaderBinding(ConstraintLayout rootView, Barrier barrier, ImageView headerIcon, ImageButton headerButton, ImageView headerImage, ItemFooterBinding footer, TextView headerTitle, TextView title, TextView subtitle) {
        this.rootView = rootView;
    }
}
