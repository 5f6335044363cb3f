/*
 * Binds the employee file upload layout through ViewDataBinding with no binding component. A
 * static table maps thirteen view ids to array slots, and mapBindings fills a fourteen-slot array
 * that the private constructor casts into final fields. The four Object variables are only stored,
 * and each setter calls invalidateAll. The dirtyFlags field links the setters, executeBindings and
 * hasPendingBindings: setters and invalidateAll set it, and executeBindings clears it without
 * touching any view.
 */
package zuper.features.settings.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import zuper.features.settings.R;

/**
 * Binding of activity_employee_file_upload: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityEmployeeFileUploadBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the thirteen ids take slots 1 to 13 and the array is sized 14.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.actionButton, 1);
        VIEWS_WITH_IDS.put(R.id.closeButton, 2);
        VIEWS_WITH_IDS.put(R.id.editDocumentName, 3);
        VIEWS_WITH_IDS.put(R.id.groupAttachment, 4);
        VIEWS_WITH_IDS.put(R.id.imageAttachment, 5);
        VIEWS_WITH_IDS.put(R.id.imagePlaceholderFile, 6);
        VIEWS_WITH_IDS.put(R.id.layoutAttachmentActions, 7);
        VIEWS_WITH_IDS.put(R.id.primaryButton, 8);
        VIEWS_WITH_IDS.put(R.id.secondaryButton, 9);
        VIEWS_WITH_IDS.put(R.id.switchManagerAccess, 10);
        VIEWS_WITH_IDS.put(R.id.tertiaryButton, 11);
        VIEWS_WITH_IDS.put(R.id.textAttachmentType, 12);
        VIEWS_WITH_IDS.put(R.id.toolbar, 13);
    }

    public final MaterialButton actionButton;
    public final MaterialButton closeButton;
    public final TextInputEditText editDocumentName;
    public final Group groupAttachment;
    public final ImageView imageAttachment;
    public final ImageView imagePlaceholderFile;
    public final LinearLayout layoutAttachmentActions;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final SwitchMaterial switchManagerAccess;
    public final MaterialButton tertiaryButton;
    public final TextView textAttachmentType;
    public final MaterialToolbar toolbar;
    /**
     * The four variables are typed Object and read only by their getters. executeBindings never
     * uses them, so setting one schedules a rebind that writes no view.
     */
    private Object colorIndex;
    private Object description;
    private Object subtitle;
    private Object title;

    /**
     * -1 has every bit set, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    /**
     * Passes a null component. mapBindings sees the root plus the ids in VIEWS_WITH_IDS, fourteen
     * slots in all.
     */
    public ActivityEmployeeFileUploadBinding(View root) {
        this(root, mapBindings(null, root, 14, null, VIEWS_WITH_IDS));
    }

    /**
     * Slot n of bindings holds the view whose id maps to n. Each cast throws ClassCastException if
     * the layout has another type at that id.
     */
    private ActivityEmployeeFileUploadBinding(View root, Object[] bindings) {
        // Zero local fields, so ViewDataBinding tracks no observable for this binding.
        super(null, root, 0);
        this.actionButton = (MaterialButton) bindings[1];
        this.closeButton = (MaterialButton) bindings[2];
        this.editDocumentName = (TextInputEditText) bindings[3];
        this.groupAttachment = (Group) bindings[4];
        this.imageAttachment = (ImageView) bindings[5];
        this.imagePlaceholderFile = (ImageView) bindings[6];
        this.layoutAttachmentActions = (LinearLayout) bindings[7];
        this.primaryButton = (MaterialButton) bindings[8];
        this.secondaryButton = (MaterialButton) bindings[9];
        this.switchManagerAccess = (SwitchMaterial) bindings[10];
        this.tertiaryButton = (MaterialButton) bindings[11];
        this.textAttachmentType = (TextView) bindings[12];
        this.toolbar = (MaterialToolbar) bindings[13];
        // Tags the root with this binding so ViewDataBinding can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flags.
        invalidateAll();
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityEmployeeFileUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmployeeFileUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Each call builds a new binding through bind.
        return bind(inflater.inflate(R.layout.activity_employee_file_upload, parent, attachToParent));
    }

    public static ActivityEmployeeFileUploadBinding bind(View view) {
        // Constructs directly, without looking up a binding already tagged on the view.
        return new ActivityEmployeeFileUploadBinding(view);
    }

    /**
     * The setter stores the value and always calls invalidateAll, even when the value is
     * unchanged. The other three setters follow the same pattern.
     */
    public void setColorIndex(Object colorIndex) {
        this.colorIndex = colorIndex;
        invalidateAll();
    }

    public Object getColorIndex() {
        return colorIndex;
    }

    public void setDescription(Object description) {
        this.description = description;
        invalidateAll();
    }

    public Object getDescription() {
        return description;
    }

    public void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
        invalidateAll();
    }

    public Object getSubtitle() {
        return subtitle;
    }

    public void setTitle(Object title) {
        this.title = title;
        invalidateAll();
    }

    public Object getTitle() {
        return title;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether -1 from construction or 1 from
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1 rather than -1. Either nonzero value makes hasPendingBindings true until the
            // next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
