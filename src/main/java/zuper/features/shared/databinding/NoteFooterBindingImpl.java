/*
 * Binds a Note and a User header state onto the note footer card. Setters mark dirty bits and
 * request a rebind, and executeBindings clears the bits and updates only the affected views.
 * headerState goes to the included header through setRecording. The note's createdAt fills the
 * title, and its note text is passed to BindingUtils.setVisibleIfNotEmpty and then set on the
 * subtitle.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.shared.BindingVariables;
import zuper.features.shared.LayoutIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public class NoteFooterBindingImpl extends NoteFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // The array has 5 slots. Slot 1 hosts the layout_note_header include, whose binding is
        // placed in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"layout_note_header"}, new int[]{4}, new int[]{LayoutIds.layout_note_header});
        // There are no id-only views here, so there is no id table. Every slot is filled from
        // binding tags or the include.
        viewIndexes = null;
    }
    /**
     * Bit meanings: 0x2 is headerState, 0x4 is note and 0x8 is full invalidation. The initial -1
     * is replaced with 0x8 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    // views
    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;

    public NoteFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }
    private NoteFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NoteHeaderBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // The mapping tags are cleared after lookup.
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Header rebind requests go through this binding, and the root view stores this binding so
        // it can be found from the view.
        setContainedBinding(headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header keeps the footer reported as pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x8 matches both the 0xa and 0xc masks, so a full pass refreshes the
                // header and both texts.
                dirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setNote(Note value) {
        this.note = value;
        synchronized(this) {
            // Only the note bit is set, so a later pass rewrites the texts and subtitle visibility
            // but not the header.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.note);
        super.requestRebind();
    }
    @Override
    public void setHeaderState(User value) {
        this.headerState = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.headerState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and zeroed under the same lock the setters use, so no bit set by
            // a setter during this pass is lost.
            this.dirtyFlags = 0;
        }
        java.lang.String textViewNoteWithDefault = null;
        zuper.libraries.data.companyprefs.User headerState = this.headerState;
        zuper.libraries.data.notes.Note note = this.note;
        java.lang.String noteNote = null;

        // Example: the flags are 0x6 after both setters run. 0x6 & 0xa is 2 and 0x6 & 0xc is 4, so
        // both branches run.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerBinding.setRecording(headerState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null note leaves both strings null, which clears the title and subtitle texts.
                if (note != null) {
                    // read note.note
                    noteNote = note.getNote();
                    // read note.createdAt
                    textViewNoteWithDefault = note.getCreatedAt();
                }
            TextViewBindingAdapter.setText(this.titleView, textViewNoteWithDefault);
            // Here the visibility call comes before setText on the subtitle.
            BindingUtils.setVisibleIfNotEmpty(this.subtitleView, noteNote);
            TextViewBindingAdapter.setText(this.subtitleView, noteNote);
        }
        // Executes the header binding within this pass so its new state is shown together with the
        // texts.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
