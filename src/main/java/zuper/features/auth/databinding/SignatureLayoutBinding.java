/*
 * Declares the data-binding type for the signature screen. It exposes three rows, each with an
 * image and a text, plus two edit texts, a SignaturePad, a clear button, a submit button, a
 * guideline and a content layout. The constructor receives eighteen views from a concrete subclass
 * and keeps sixteen of them. The static helpers attach a binding to an existing view using the
 * signature layout id.
 */
package zuper.features.auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

import zuper.features.auth.AuthLayouts;

public abstract class SignatureLayoutBinding extends ViewDataBinding {
    public final Button submitButton;

    public final EditText bottomEditText;

    public final EditText middleEditText;

    /**
     * A ConstraintLayout Guideline, which is a positioning helper that other views constrain
     * against, not a visible view.
     */
    public final Guideline guideline;

    public final ImageView firstRowImage;

    public final ImageView secondRowImage;

    public final ImageView thirdRowImage;

    /**
     * The inner ConstraintLayout, which is a separate view from the screen's root layout.
     */
    public final ConstraintLayout contentLayout;

    /**
     * firstRow, secondRow and thirdRow each pair with the image and text field of the same
     * ordinal.
     */
    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    /**
     * The SignaturePad drawing view from the gcacace signaturepad library.
     */
    public final SignaturePad signaturePad;

    public final Button clearButton;

    public final TextView firstRowText;

    public final TextView secondRowText;

    public final TextView thirdRowText;

    /**
     * The subclass must pass the views in exactly this parameter order. bottomLayout and
     * headerText are accepted but not stored, so they are not reachable through this type.
     */
    protected SignatureLayoutBinding(final Object bindingComponent,
                                     final View root,
                                     final int localFieldCount,
                                     final Button submitButton,
                                     final EditText bottomEditText,
                                     final EditText middleEditText,
                                     final Guideline guideline,
                                     final ImageView firstRowImage,
                                     final ImageView secondRowImage,
                                     final ImageView thirdRowImage,
                                     final LinearLayout bottomLayout,
                                     final ConstraintLayout contentLayout,
                                     final LinearLayout firstRow,
                                     final LinearLayout secondRow,
                                     final LinearLayout thirdRow,
                                     final SignaturePad signaturePad,
                                     final Button clearButton,
                                     final TextView firstRowText,
                                     final TextView secondRowText,
                                     final TextView headerText,
                                     final TextView thirdRowText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.bottomEditText = bottomEditText;
        this.middleEditText = middleEditText;
        this.guideline = guideline;
        this.firstRowImage = firstRowImage;
        this.secondRowImage = secondRowImage;
        this.thirdRowImage = thirdRowImage;
        this.contentLayout = contentLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.signaturePad = signaturePad;
        this.clearButton = clearButton;
        this.firstRowText = firstRowText;
        this.secondRowText = secondRowText;
        this.thirdRowText = thirdRowText;
    }

    /**
     * Delegates to the two-argument overload, using DataBindingUtil's default component.
     */
    public static SignatureLayoutBinding inflate(final View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the view and the signature layout id to ViewDataBinding.bind. The cast assumes the
     * binding registered for that layout id is a SignatureLayoutBinding.
     */
    @Deprecated
    public static SignatureLayoutBinding inflate(final View view, final Object component) {
        return (SignatureLayoutBinding) ViewDataBinding.bind(component, view, AuthLayouts.signatureLayout);
    }
}
