/*
 * Holds final references to the image editor screen's views, so screen code can reach them by
 * field instead of by lookup. It carries no variables and no binding logic. A subclass finds the
 * views and passes them to the protected constructor in parameter order, and each parameter is
 * copied into the field of the same name. Many parameters share a type, so the compiler catches a
 * wrong order only when the types differ; two TextViews swapped in the call would silently point
 * each field at the other view.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the image editor binding: the 43 views of the editor layout, in the order
 * ImageEditorBindingImpl hands them over, each named after its id in the layout; then the views under the
 * names the editor screen reads them by (some of them the same views as above).
 */
public abstract class ImageEditorBinding extends ViewDataBinding {
    /**
     * textColorPicker, colorPicker and colorSeekBar further down are all of this feature's
     * SeekColorPicker type.
     */
    public final zuper.features.shared.imageeditor.SeekColorPicker textColorPicker;
    /**
     * The two MaterialButtons here have the same type, so their order in the constructor call is
     * the only thing that keeps them apart.
     */
    public final com.google.android.material.button.MaterialButton textPrimaryButton;
    public final com.google.android.material.button.MaterialButton textSecondaryButton;
    public final zuper.features.shared.imageeditor.SeekColorPicker colorPicker;
    /**
     * textInput is an EditText, so its current text comes from getText() as an Editable that
     * changes as the user types.
     */
    public final android.widget.EditText textInput;
    /**
     * Each ConstraintLayout Group applies its own visibility to every view it references. Hiding
     * one of these groups therefore hides its members without touching each one.
     */
    public final androidx.constraintlayout.widget.Group firstOptionGroup;
    public final androidx.constraintlayout.widget.Group fifthOptionGroup;
    public final androidx.constraintlayout.widget.Group secondOptionGroup;
    /**
     * editorGroup is a Group like the five option groups, so its visibility likewise reaches every
     * view it references.
     */
    public final androidx.constraintlayout.widget.Group editorGroup;
    public final androidx.constraintlayout.widget.Group fourthOptionGroup;
    public final androidx.constraintlayout.widget.Group thirdOptionGroup;
    /**
     * The first-to-fifth icon and label names are not in numeric order here. Adding a view means
     * finding its place in the constructor's list, not placing it by its number.
     */
    public final android.widget.ImageView thirdToolIcon;
    public final android.widget.ImageView firstOptionIcon;
    public final android.widget.ImageView fifthOptionIcon;
    public final android.widget.ImageView firstToolIcon;
    /**
     * optionsPanel, colorPanel, toolsContainer, toolsPanel and content are ConstraintLayouts,
     * while textPanel is a RelativeLayout and toolsRow is a LinearLayout. Code that casts their
     * children's layout params must use the matching LayoutParams class.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout optionsPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout colorPanel;
    public final android.widget.RelativeLayout textPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout toolsContainer;
    public final android.widget.LinearLayout toolsRow;
    public final android.widget.ImageView secondOptionIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout toolsPanel;
    public final android.widget.ImageView fourthToolIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final android.widget.ImageView secondToolIcon;
    public final android.widget.ImageView fourthOptionIcon;
    public final android.widget.ImageView thirdOptionIcon;
    /**
     * PhotoEditorView comes from the ja.burhanrashid52 photoeditor library, and photoEditorView in
     * the second list has the same type.
     */
    public final ja.burhanrashid52.photoeditor.PhotoEditorView photoEditor;
    /**
     * groupProgress further down is a second ProgressBar field of this same type.
     */
    public final android.widget.ProgressBar progress;
    /**
     * The seek bar's range and current value live on the view itself, not in this class.
     */
    public final androidx.appcompat.widget.AppCompatSeekBar sizeSeekBar;
    public final android.widget.TextView thirdToolLabel;
    public final android.widget.TextView firstOptionLabel;
    public final android.widget.TextView fifthOptionLabel;
    public final android.widget.TextView colorPanelTitle;
    public final android.widget.TextView firstToolLabel;
    public final android.widget.TextView secondOptionLabel;
    public final android.widget.TextView progressText;
    public final android.widget.TextView fourthToolLabel;
    public final android.widget.TextView secondToolLabel;
    public final android.widget.TextView fourthOptionLabel;
    public final android.widget.TextView sizeLabel;
    public final android.widget.TextView thirdOptionLabel;
    /**
     * toolbar closes the first list; every field from photoEditorView on belongs to the second
     * list.
     */
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final ja.burhanrashid52.photoeditor.PhotoEditorView photoEditorView;
    public final android.widget.ProgressBar groupProgress;
    /**
     * Three more ConstraintLayouts follow, then one RelativeLayout, layoutEditAddedText, which has
     * textPanel's type.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEditor;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDrawOptions;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEditOptions;
    public final android.widget.RelativeLayout layoutEditAddedText;
    /**
     * This is an EditText, like textInput in the first list.
     */
    public final android.widget.EditText editAddedText;
    /**
     * The draw, rotate and reset entries come as LinearLayout and TextView pairs. layoutAddText is
     * a LinearLayout with no TextView partner among these fields.
     */
    public final android.widget.LinearLayout layoutDraw;
    public final android.widget.TextView textDraw;
    public final android.widget.LinearLayout layoutRotate;
    public final android.widget.TextView textRotate;
    public final android.widget.LinearLayout layoutReset;
    public final android.widget.TextView textReset;
    public final android.widget.LinearLayout layoutAddText;
    /**
     * From here on, TextView labels and ImageView buttons mostly alternate. The buttons are
     * ImageViews, not Button views, so taps are handled through View.setOnClickListener.
     */
    public final android.widget.TextView titleLabel;
    public final android.widget.ImageView saveButton;
    public final android.widget.TextView subtitleLabel;
    public final android.widget.ImageView textButton;
    public final android.widget.TextView fontLabel;
    public final android.widget.ImageView cropButton;
    public final android.widget.TextView previewLabel;
    public final android.widget.ImageView imageButton;
    public final android.widget.TextView outlineLabel;
    public final android.widget.ImageView eraserButton;
    public final android.widget.ImageView redoButton;
    public final android.widget.ImageView undoButton;
    /**
     * colorSeekBar is declared as a SeekColorPicker, like colorPicker and textColorPicker, not as
     * an AppCompatSeekBar like sizeSeekBar.
     */
    public final zuper.features.shared.imageeditor.SeekColorPicker colorSeekBar;
    public final android.widget.TextView textColor;
    public final android.widget.TextView textSize;

    /**
     * The parameter list mirrors the field list exactly. A view added to the layout needs a new
     * field, a parameter in the matching place, an assignment below and a matching argument in
     * every subclass call.
     */
    protected ImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            zuper.features.shared.imageeditor.SeekColorPicker textColorPicker,
            com.google.android.material.button.MaterialButton textPrimaryButton,
            com.google.android.material.button.MaterialButton textSecondaryButton,
            zuper.features.shared.imageeditor.SeekColorPicker colorPicker,
            android.widget.EditText textInput,
            androidx.constraintlayout.widget.Group firstOptionGroup,
            androidx.constraintlayout.widget.Group fifthOptionGroup,
            androidx.constraintlayout.widget.Group secondOptionGroup,
            androidx.constraintlayout.widget.Group editorGroup,
            androidx.constraintlayout.widget.Group fourthOptionGroup,
            androidx.constraintlayout.widget.Group thirdOptionGroup,
            android.widget.ImageView thirdToolIcon,
            android.widget.ImageView firstOptionIcon,
            android.widget.ImageView fifthOptionIcon,
            android.widget.ImageView firstToolIcon,
            androidx.constraintlayout.widget.ConstraintLayout optionsPanel,
            androidx.constraintlayout.widget.ConstraintLayout colorPanel,
            android.widget.RelativeLayout textPanel,
            androidx.constraintlayout.widget.ConstraintLayout toolsContainer,
            android.widget.LinearLayout toolsRow,
            android.widget.ImageView secondOptionIcon,
            androidx.constraintlayout.widget.ConstraintLayout toolsPanel,
            android.widget.ImageView fourthToolIcon,
            androidx.constraintlayout.widget.ConstraintLayout content,
            android.widget.ImageView secondToolIcon,
            android.widget.ImageView fourthOptionIcon,
            android.widget.ImageView thirdOptionIcon,
            ja.burhanrashid52.photoeditor.PhotoEditorView photoEditor,
            android.widget.ProgressBar progress,
            androidx.appcompat.widget.AppCompatSeekBar sizeSeekBar,
            android.widget.TextView thirdToolLabel,
            android.widget.TextView firstOptionLabel,
            android.widget.TextView fifthOptionLabel,
            android.widget.TextView colorPanelTitle,
            android.widget.TextView firstToolLabel,
            android.widget.TextView secondOptionLabel,
            android.widget.TextView progressText,
            android.widget.TextView fourthToolLabel,
            android.widget.TextView secondToolLabel,
            android.widget.TextView fourthOptionLabel,
            android.widget.TextView sizeLabel,
            android.widget.TextView thirdOptionLabel,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            ja.burhanrashid52.photoeditor.PhotoEditorView photoEditorView,
            android.widget.ProgressBar groupProgress,
            androidx.constraintlayout.widget.ConstraintLayout layoutEditor,
            androidx.constraintlayout.widget.ConstraintLayout layoutDrawOptions,
            androidx.constraintlayout.widget.ConstraintLayout layoutEditOptions,
            android.widget.RelativeLayout layoutEditAddedText,
            android.widget.EditText editAddedText,
            android.widget.LinearLayout layoutDraw,
            android.widget.TextView textDraw,
            android.widget.LinearLayout layoutRotate,
            android.widget.TextView textRotate,
            android.widget.LinearLayout layoutReset,
            android.widget.TextView textReset,
            android.widget.LinearLayout layoutAddText,
            android.widget.TextView titleLabel,
            android.widget.ImageView saveButton,
            android.widget.TextView subtitleLabel,
            android.widget.ImageView textButton,
            android.widget.TextView fontLabel,
            android.widget.ImageView cropButton,
            android.widget.TextView previewLabel,
            android.widget.ImageView imageButton,
            android.widget.TextView outlineLabel,
            android.widget.ImageView eraserButton,
            android.widget.ImageView redoButton,
            android.widget.ImageView undoButton,
            zuper.features.shared.imageeditor.SeekColorPicker colorSeekBar,
            android.widget.TextView textColor,
            android.widget.TextView textSize) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks,
        // and this base passes it through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into its final field. Java rejects the constructor
        // if any final field is left unassigned, so a forgotten line fails to compile, but a null
        // argument is stored as it is.
        this.textColorPicker = textColorPicker;
        this.textPrimaryButton = textPrimaryButton;
        this.textSecondaryButton = textSecondaryButton;
        this.colorPicker = colorPicker;
        this.textInput = textInput;
        this.firstOptionGroup = firstOptionGroup;
        this.fifthOptionGroup = fifthOptionGroup;
        this.secondOptionGroup = secondOptionGroup;
        this.editorGroup = editorGroup;
        this.fourthOptionGroup = fourthOptionGroup;
        this.thirdOptionGroup = thirdOptionGroup;
        this.thirdToolIcon = thirdToolIcon;
        this.firstOptionIcon = firstOptionIcon;
        this.fifthOptionIcon = fifthOptionIcon;
        this.firstToolIcon = firstToolIcon;
        this.optionsPanel = optionsPanel;
        this.colorPanel = colorPanel;
        this.textPanel = textPanel;
        this.toolsContainer = toolsContainer;
        this.toolsRow = toolsRow;
        this.secondOptionIcon = secondOptionIcon;
        this.toolsPanel = toolsPanel;
        this.fourthToolIcon = fourthToolIcon;
        this.content = content;
        this.secondToolIcon = secondToolIcon;
        this.fourthOptionIcon = fourthOptionIcon;
        this.thirdOptionIcon = thirdOptionIcon;
        this.photoEditor = photoEditor;
        this.progress = progress;
        this.sizeSeekBar = sizeSeekBar;
        this.thirdToolLabel = thirdToolLabel;
        this.firstOptionLabel = firstOptionLabel;
        this.fifthOptionLabel = fifthOptionLabel;
        this.colorPanelTitle = colorPanelTitle;
        this.firstToolLabel = firstToolLabel;
        this.secondOptionLabel = secondOptionLabel;
        this.progressText = progressText;
        this.fourthToolLabel = fourthToolLabel;
        this.secondToolLabel = secondToolLabel;
        this.fourthOptionLabel = fourthOptionLabel;
        this.sizeLabel = sizeLabel;
        this.thirdOptionLabel = thirdOptionLabel;
        this.toolbar = toolbar;
        // The second-list assignments follow the same one-to-one pattern, and nothing here checks
        // whether a second-list view is the same object as a first-list one.
        this.photoEditorView = photoEditorView;
        this.groupProgress = groupProgress;
        this.layoutEditor = layoutEditor;
        this.layoutDrawOptions = layoutDrawOptions;
        this.layoutEditOptions = layoutEditOptions;
        this.layoutEditAddedText = layoutEditAddedText;
        this.editAddedText = editAddedText;
        this.layoutDraw = layoutDraw;
        this.textDraw = textDraw;
        this.layoutRotate = layoutRotate;
        this.textRotate = textRotate;
        this.layoutReset = layoutReset;
        this.textReset = textReset;
        this.layoutAddText = layoutAddText;
        this.titleLabel = titleLabel;
        this.saveButton = saveButton;
        this.subtitleLabel = subtitleLabel;
        this.textButton = textButton;
        this.fontLabel = fontLabel;
        this.cropButton = cropButton;
        this.previewLabel = previewLabel;
        this.imageButton = imageButton;
        this.outlineLabel = outlineLabel;
        this.eraserButton = eraserButton;
        this.redoButton = redoButton;
        this.undoButton = undoButton;
        this.colorSeekBar = colorSeekBar;
        this.textColor = textColor;
        // Nothing runs after the assignments, so any listener or initial state comes from the
        // layout or from code outside this class.
        this.textSize = textSize;
    }
}
