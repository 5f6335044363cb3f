/*
 * Binds a Note and a User header state onto the grid variant of the note-actions card. The setters
 * record what changed as dirty bits and request a rebind. executeBindings then pushes headerState
 * into the included header binding and the note's createdAt and note text into the title and
 * subtitle. The subtitle's note text is also passed to BindingUtils.setVisibleIfNotEmpty.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.card.MaterialCardView;

import zuper.features.shared.BindingVariables;
import zuper.features.shared.LayoutIds;
import zuper.features.shared.SharedViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public class NoteActionsGridBindingImpl extends NoteActionsGridBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // The array has 6 slots. Slot 1 hosts the layout_note_header include, whose binding is
        // placed in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"layout_note_header"}, new int[]{4}, new int[]{LayoutIds.layout_note_header});
        viewIndexes = new SparseIntArray();
        // The action grid has no binding expression, so it is found by its id and placed in slot
        // 5.
        viewIndexes.put(SharedViewIds.noteActionsGrid, 5);
    }
    /**
     * Bit meanings: 0x2 is headerState, 0x4 is note and 0x8 is full invalidation. -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;

    public NoteActionsGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }
    private NoteActionsGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (GridLayout) bindings[5]
            , (NoteHeaderBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // The binding tags used to locate these views during mapping are cleared once the views
        // are resolved.
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Header rebind requests are routed through this binding, and setRootTag lets the binding
        // be found from its root view.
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
        // The card is not settled while the included header still has work pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to exactly 0x8 matches both masks below, so the next pass
                // refreshes the header and both texts.
                dirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setNote(Note value) {
        this.note = value;
        synchronized(this) {
            // The note bit makes the next pass rewrite the title, the subtitle and the subtitle
            // visibility, and leaves the header untouched.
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
            // The flags are taken and reset atomically, so changes made while the views update
            // stay queued for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String textViewNoteWithDefault = null;
        zuper.libraries.data.companyprefs.User headerState = this.headerState;
        zuper.libraries.data.notes.Note note = this.note;
        java.lang.String noteNote = null;

        // Example: after only setHeaderState the flags are 0x2. 0x2 & 0xa is 2, so the header is
        // updated; 0x2 & 0xc is 0, so the texts are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerBinding.setRecording(headerState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null note both strings stay null. Both views are then given null, and
                // null also goes to setVisibleIfNotEmpty.
                if (note != null) {
                    // read note.note
                    noteNote = note.getNote();
                    // read note.createdAt
                    textViewNoteWithDefault = note.getCreatedAt();
                }
            TextViewBindingAdapter.setText(this.titleView, textViewNoteWithDefault);
            TextViewBindingAdapter.setText(this.subtitleView, noteNote);
            BindingUtils.setVisibleIfNotEmpty(this.subtitleView, noteNote);
        }
        // Runs the header binding now, so the value given to setRecording reaches its views in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
