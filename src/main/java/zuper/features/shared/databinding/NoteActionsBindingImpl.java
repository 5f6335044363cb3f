/*
 * Binds a Note and a User header state onto the note-actions card. Each setter stores its value,
 * sets a dirty bit and requests a rebind. Later, executeBindings reads and clears those bits and
 * updates only the views they cover. The included header has its own binding, which gets
 * headerState through setRecording and is run at the end of each pass. The title shows the note's
 * createdAt string and the subtitle shows its note text.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.shared.BindingVariables;
import zuper.features.shared.LayoutIds;
import zuper.features.shared.SharedViewIds;
import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public class NoteActionsBindingImpl extends NoteActionsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // The array has 7 slots. Slot 1, the ConstraintLayout, hosts one include of
        // layout_note_header, and that include's binding is placed in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"layout_note_header"}, new int[]{4}, new int[]{LayoutIds.layout_note_header});
        viewIndexes = new SparseIntArray();
        // Views that have no binding expression are found by id. The action container goes to slot
        // 5 and the action button to slot 6.
        viewIndexes.put(SharedViewIds.noteActionsContainer, 5);
        viewIndexes.put(SharedViewIds.noteActionButton, 6);
    }
    /**
     * Bit meanings: 0x2 is headerState, 0x4 is note and 0x8 is full invalidation. The starting
     * value of -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;

    public NoteActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
    }
    private NoteActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageButton) bindings[6]
            , (LinearLayout) bindings[5]
            , (NoteHeaderBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // mapBindings located these views by their binding tags, so the tags are cleared once the
        // views are resolved.
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Makes this the containing binding of the header, so rebind requests from the header are
        // routed through this one.
        setContainedBinding(headerBinding);
        // Stores this binding on the root view so it can be looked up from the view later.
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
        // Work still pending in the included header also counts. The card reports itself settled
        // only when both it and the header are clean.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed. 0x8 alone matches both masks in
                // executeBindings, so every view is refreshed on the next pass.
                dirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setNote(Note value) {
        this.note = value;
        synchronized(this) {
            // Only the note bit is set, so the next pass rewrites the texts and leaves the header
            // alone.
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTextParam = null;
        zuper.libraries.data.companyprefs.User headerState = this.headerState;
        zuper.libraries.data.notes.Note note = this.note;
        java.lang.String noteNote = null;

        // 0xa is headerState (0x2) or invalidation (0x8). Example: after only setNote the flags
        // are 0x4; 0x4 & 0xa is 0, so the header is skipped, while 0x4 & 0xc is 4, so the texts
        // are rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerBinding.setRecording(headerState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null note leaves both strings null, so both text views are set to null.
                if (note != null) {
                    // read note.note
                    noteNote = note.getNote();
                    // read note.createdAt
                    androidxDatabindingViewDataBindingSafeUnboxTextParam = note.getCreatedAt();
                }
            TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxTextParam);
            TextViewBindingAdapter.setText(this.subtitleView, noteNote);
        }
        // Runs the header's pending bindings in this same pass, after setRecording has marked
        // them.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
