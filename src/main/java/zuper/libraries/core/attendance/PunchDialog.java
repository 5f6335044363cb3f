/*
 * Shows a full-width status dialog that confirms a punch in or a punch out; it can be created only
 * through the two factory methods. In onCreate, the stored type string selects the image, title
 * and message, and the single button closes the dialog when its ID matches.
 */
package zuper.libraries.core.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.CoreStrings;
import zuper.libraries.core.DrawableRes;
import zuper.libraries.core.ViewIds;
import zuper.libraries.core.base.BaseDialog;
import zuper.libraries.core.bindings.ButtonRowBinding;

public class PunchDialog extends BaseDialog implements View.OnClickListener{
    private ButtonRowBinding binding;
    private String punchType;

    /**
     * Private, so the type string can only be one of the two values that the factories pass in.
     */
    private PunchDialog(Context context, String punchType){
        super(context);
        this.punchType=punchType;
    }

    public static PunchDialog forPunchIn(Context context){
        return new PunchDialog(context, "PUNCH_IN");
    }
    public static PunchDialog forPunchOut(Context context){
        return new PunchDialog(context, "PUNCH_OUT");
    }


    @Override
    public void onClick(View v) {
        // Only a view carrying the dismiss ID closes the dialog. The button wired in onCreate
        // needs that ID for a tap to do anything.
        if(v.getId()== ViewIds.dismissButton) dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), CoreLayoutIds.dialogPunchStatus, null, false);

        // Must be requested before the setContentView call below, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // This line removes the title

        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any type other than PUNCH_IN gets the punch-out image, title and message.
        if(punchType.equals("PUNCH_IN")){
            binding.imageView.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.punchInImage));
            binding.textTwo.setText(getContext().getResources().getString(CoreStrings.punchInTitle));
            binding.textOne.setText(getContext().getResources().getString(CoreStrings.punchInMessage));
        }
        else{
            binding.imageView.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.punchOutImage));
            binding.textTwo.setText(getContext().getResources().getString(CoreStrings.punchOutTitle));
            binding.textOne.setText(getContext().getResources().getString(CoreStrings.punchOutMessage));
        }
        // The click goes through onClick, which checks the view ID before dismissing.
        binding.button.setOnClickListener(this::onClick);
    }
}
