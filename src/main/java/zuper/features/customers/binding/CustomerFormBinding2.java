package zuper.features.customers.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the customer_form layout. It exposes its views as public final fields that are set
 * once in the constructor.
 */
public abstract class CustomerFormBinding2 extends ViewDataBinding {

    public final MaterialButton addButton;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final CheckBox agreeCheckBox;

    public final ChipGroup chipGroup;

    public final AutoCompleteTextView dropdown;

    public final TextInputLayout inputLayout3;

    public final TextInputEditText input11;

    public final TextInputLayout inputLayout7;

    public final TextInputLayout inputLayout8;

    public final TextInputEditText input7;

    public final TextInputEditText input1;

    public final TextInputEditText input8;

    public final TextInputEditText input2;

    public final TextInputEditText input9;

    public final TextInputEditText input10;

    public final TextInputLayout inputLayout2;

    public final TextInputLayout inputLayout9;

    public final TextInputEditText input5;

    public final TextInputEditText input6;

    public final TextInputEditText input4;

    public final TextInputEditText input12;

    public final TextInputLayout inputLayout10;

    public final ImageView imageView2;

    public final TextInputLayout dropdownLayout;

    public final TextInputLayout inputLayout11;

    public final TextInputLayout inputLayout1;

    public final TextInputLayout inputLayout5;

    public final TextInputLayout inputLayout6;

    public final TextInputLayout inputLayout4;

    public final LinearLayout linearLayout;

    public final NestedScrollView scrollView;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout constraintLayout2;

    public final RecyclerView recyclerView;

    /**
     * The stub's views and binding exist only after it is inflated. Until then getBinding returns
     * null.
     */
    public final ViewStubProxy lis;

    public final SwitchMaterial switch2;

    public final SwitchMaterial switch1;

    public final TextView text8;

    public final TextView text9;

    public final MaterialButton actionButton;

    public final TextView text10;

    public final TextView text7;

    public final TextView text6;

    public final MaterialToolbar toolbar;

    /**
     * Subclasses pass views positionally in exactly this order. Many neighbours share a type
     * (TextInputLayout, TextInputEditText, TextView), so swapping two compiles but wires the wrong
     * views.
     */
    protected CustomerFormBinding2(Object bindingComponent, View root, int localFieldCount,
        MaterialButton addButton, MaterialCardView firstCard, MaterialCardView secondCard,
        CheckBox agreeCheckBox, ChipGroup chipGroup, ConstraintLayout constraintLayout1,
        ConstraintLayout constraintLayout3, AutoCompleteTextView dropdown, TextInputLayout inputLayout3,
        TextInputEditText input11, TextInputLayout inputLayout7, TextInputLayout inputLayout8,
        TextInputEditText input7, TextInputEditText input1, TextInputEditText input8,
        TextInputEditText input2, TextInputEditText input9, TextInputEditText input10,
        TextInputLayout inputLayout2, TextInputLayout inputLayout9, TextInputEditText input5,
        TextInputEditText input6, TextInputEditText input4, TextInputEditText input12,
        TextInputLayout inputLayout10, ImageView imageView1, ImageView imageView2,
        TextInputLayout inputLayout12, TextInputLayout dropdownLayout, TextInputLayout inputLayout11,
        TextInputLayout inputLayout1, TextInputLayout inputLayout5, TextInputLayout inputLayout6,
        TextInputLayout inputLayout4, LinearLayout linearLayout, NestedScrollView scrollView,
        ConstraintLayout contentLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView,
        ViewStubProxy lis, SwitchMaterial switch2, SwitchMaterial switch1, TextView text8, TextView text9,
        MaterialButton actionButton, TextView text1, TextView text10, TextView text7, TextView text5,
        TextView text4, TextView text6, TextView text2, TextView text3, MaterialToolbar toolbar,
        RelativeLayout relativeLayout) {
        // localFieldCount is the number of observable fields watched. The subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.agreeCheckBox = agreeCheckBox;
        this.chipGroup = chipGroup;
        this.dropdown = dropdown;
        this.inputLayout3 = inputLayout3;
        this.input11 = input11;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        this.input7 = input7;
        this.input1 = input1;
        this.input8 = input8;
        this.input2 = input2;
        this.input9 = input9;
        this.input10 = input10;
        this.inputLayout2 = inputLayout2;
        this.inputLayout9 = inputLayout9;
        this.input5 = input5;
        this.input6 = input6;
        this.input4 = input4;
        this.input12 = input12;
        this.inputLayout10 = inputLayout10;
        this.imageView2 = imageView2;
        this.dropdownLayout = dropdownLayout;
        this.inputLayout11 = inputLayout11;
        this.inputLayout1 = inputLayout1;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout4 = inputLayout4;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.constraintLayout2 = constraintLayout2;
        this.recyclerView = recyclerView;
        this.lis = lis;
        this.switch2 = switch2;
        this.switch1 = switch1;
        this.text8 = text8;
        this.text9 = text9;
        this.actionButton = actionButton;
        this.text10 = text10;
        this.text7 = text7;
        this.text6 = text6;
        this.toolbar = toolbar;
    }

    /**
     * Uses whatever component DataBindingUtil holds as the default, so binding adapters come from
     * that component.
     */
    public static CustomerFormBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is untyped here. Prefer the one-argument overload, which supplies the default
     * component.
     */
    @Deprecated
    public static CustomerFormBinding2 bind(View view, Object component) {
        // The view must be the root of a customer_form inflation. Any other layout makes the bind
        // fail instead of returning a usable binding.
        return (CustomerFormBinding2)ViewDataBinding.bind(component, view, zuper.features.customers.R.layout.activity_new_customer);
    }
}
