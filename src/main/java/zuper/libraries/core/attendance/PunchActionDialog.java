/*
 * Shows a punch-action dialog that allows each attendance action only with a recent location that
 * did not come from a mock provider. onCreate inflates the layout, fills in the clock and status
 * text, and asks the LocationTracker for a fix. The action buttons get their click listeners only
 * when onLocation arrives and calls resetPunchButtons. A tap on punch in, punch out or submit goes
 * through isLocationValid, which either fires the PunchListener and dismisses, or shows the
 * loading animation and requests a fresh fix, after which the user must tap again. onStart
 * attaches this dialog to the tracker, and onStop detaches it and drops both callbacks.
 */
package zuper.libraries.core.attendance;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import zuper.libraries.core.ColorRes;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.CoreStrings;
import zuper.libraries.core.DrawableRes;
import zuper.libraries.core.StringResources;
import zuper.libraries.core.ViewIds;
import zuper.libraries.core.backgroundjob.locationtracker.LocationTracker;
import zuper.libraries.core.backgroundjob.locationtracker.OnLocationListener;
import zuper.libraries.core.base.BaseDialog;
import zuper.libraries.core.bindings.LottieFormBinding;
import zuper.libraries.data.config.LocationCache;
import zuper.libraries.data.config.PunchType;
import zuper.libraries.data_room.util.DateUtils2;
import zuper.libraries.utils.MessageDisplayer;

public class PunchActionDialog extends BaseDialog implements View.OnClickListener, OnLocationListener {
    private AttendanceType punchType;
    private LottieFormBinding binding;
    private PunchListener listener;
    private OnLocationListener locationCallback;
    /**
     * Mood starts as HAPPY and changes only through selectMood. Feedback is read from the input
     * field only at submit time, and only when the mood is UNHAPPY.
     */
    private String mood, feedback;
    private Location lastLocation;
    private LocationTracker locationTracker;
    private String workStatus;
    private String note;
    /**
     * Millis taken from DateUtils2.now() each time onLocation runs, not the fix's own timestamp;
     * isLocationValid compares it with System.currentTimeMillis().
     */
    private long lastLocationTime;
    private final LocationCache config;

    public PunchActionDialog(Context context, AttendanceType punchType, String workStatus, String note,
	    LocationCache config, OnLocationListener locationCallback, PunchListener listener){
	super(context);
	this.punchType=punchType;
	this.mood = "HAPPY";
	this.workStatus =workStatus;
	this.listener = listener;
	this.locationCallback = locationCallback;
	this.note = note;
	this.config = config;
    }
    private boolean isLocationValid() {
	// A mock-provider fix is rejected with a message and no new request is made, so the buttons
	// stay as they are.
	if (lastLocation != null && lastLocation.isFromMockProvider()) {
	    MessageDisplayer.showInfoMessage(getContext(), "Acme detects the usage of Fake GPS location. Please turn off any GPS location modifying apps!",Toast.LENGTH_LONG);
	    return false;
	}

	// The freshness window is 2 * 60000 = 120000 ms. A fix stored 90 s earlier passes; one stored
	// 150 s earlier falls through to a new request.
	if (lastLocation != null && System.currentTimeMillis() - lastLocationTime < 2 * 60000) {
	    return true;
	}

	// No location or one older than two minutes: show loading and ask for a fresh one
	showLoadingState();
	// Returning false drops the pending action. onLocation later restores the buttons, and the
	// user has to tap again.
	locationTracker.requestLocation();

	return false;
    }

    /**
     * Called only from onLocation. It stops the loading animation, hides its container and
     * re-wires the buttons for the current punch type.
     */
    private void resetPunchButtons() {
	binding.lottieAnimation.cancelAnimation();
	binding.rootLayout.setVisibility(View.GONE);
	setupActionButtons();
    }

    /**
     * Hides layoutFour, layoutTwo, the feedback field and the tertiary and quaternary buttons,
     * then plays the animation inside rootLayout. setupActionButtons later shows again only what
     * the current punch type needs.
     */
    private void showLoadingState() {
	binding.layoutFour.setVisibility(View.GONE);
	binding.layoutTwo.setVisibility(View.GONE);
	binding.inputField.setVisibility(View.GONE);
	binding.buttonTertiary.setVisibility(View.GONE);
	binding.buttonQuaternary.setVisibility(View.GONE);
	binding.lottieAnimation.playAnimation();
	binding.rootLayout.setVisibility(View.VISIBLE);
    }

    private void showCurrentTime() {
        String time = DateUtils2.formatTime(DateUtils2.now());
        binding.textOne.setText(time);
    }

    @Override
    public void onClick(View v) {
	// Dispatch is by view ID, so the views wired in setupActionButtons need these IDs in the
	// layout. Mood option taps only change the selection and never dismiss.
	int id = v.getId();
	if (id == ViewIds.punchInButton) {
	    if (isLocationValid()) {
		listener.onPunchIn();
		dismiss();
	    }
	} else if (id == ViewIds.submitButton) {
	    // Feedback text is sent only for UNHAPPY and is otherwise null, so text typed before
	    // switching to another mood is not sent.
	    if (isLocationValid()) {
		if (mood.equals("UNHAPPY")) {
		    feedback = binding.inputField.getText().toString();
		} else {
		    feedback = null;
		}
		listener.onSubmit(mood, feedback);
		dismiss();
	    }
	} else if (id == ViewIds.cancelButton) {
	    // Cancel skips the location check: it notifies the listener and dismisses straight away.
	    listener.onCancel();
	    dismiss();
	} else if (id == ViewIds.punchOutButton) {
	    if (isLocationValid()) {
		listener.onPunchOut();
		dismiss();
	    }
	} else if (id == ViewIds.happyOption) {
	    selectMood("HAPPY");
	} else if (id == ViewIds.neutralOption) {
	    selectMood("NEUTRAL");
	} else if (id == ViewIds.unhappyOption) {
	    selectMood("UNHAPPY");
	}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Inflated without a parent so the root can be handed to setContentView below.
	binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), CoreLayoutIds.dialogPunchAction, null, false);
	// requestWindowFeature has to come before setContentView; the platform throws if it is called
	// after content is added.
	requestWindowFeature(Window.FEATURE_NO_TITLE); // This line removes the title
	setContentView(binding.getRoot());
	setCancelable(true);
	setCanceledOnTouchOutside(true);
	getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	showCurrentTime();
	// Built with the application context and the LocationCache config. Its listener is attached
	// only in onStart.
	locationTracker = new LocationTracker(getContext().getApplicationContext(), config);

	setupStatusText();

	// Starts the first location request. Until onLocation runs, this class has set no click
	// listener on any action button.
	locationTracker.requestLocation();
    }

    private void setupActionButtons() {

	// Each case shows and wires only the buttons for that punch type. PUNCH_OUT also wires the
	// three mood option layouts, and FACE_AUTH, the last case, shows only the primary button.
	switch (punchType){
	    case PUNCH_IN:
		binding.lottieAnimationSecondary.setVisibility(View.VISIBLE);
		binding.buttonTertiary.setVisibility(View.GONE);
		binding.buttonSecondary.setVisibility(View.VISIBLE);
		binding.buttonSecondary.setOnClickListener(this::onClick);
		break;
	    case BOTH:
		binding.buttonTertiary.setVisibility(View.GONE);
		binding.buttonSecondary.setOnClickListener(this::onClick);
		binding.buttonPrimary.setOnClickListener(this::onClick);
		binding.buttonPrimary.setVisibility(View.VISIBLE);
		break;
	    case PUNCH_OUT:
		binding.layoutFour.setVisibility(View.GONE);
		binding.layoutTwo.setVisibility(View.VISIBLE);
		binding.buttonTertiary.setVisibility(View.VISIBLE);
		binding.buttonTertiary.setOnClickListener(this::onClick);
		binding.layoutOne.setOnClickListener(this::onClick);
		binding.layoutThree.setOnClickListener(this::onClick);
		binding.layoutFive.setOnClickListener(this::onClick);
		break;
	    case TAKE_BREAK:
		binding.buttonTertiary.setVisibility(View.GONE);
		binding.layoutFour.setVisibility(View.GONE);
		binding.buttonQuaternary.setVisibility(View.VISIBLE);
		binding.buttonQuaternary.setOnClickListener(this::onClick);
		break;
	    case  FACE_AUTH:
		binding.buttonPrimary.setVisibility(View.VISIBLE);
		binding.buttonSecondary.setVisibility(View.GONE);
		binding.buttonPrimary.setOnClickListener(this::onClick);
	}
    }

    /**
     * A non-empty note replaces the default prompt for punch in, punch out and break. FACE_AUTH
     * always shows the punch-in prompt.
     */
    private void setupStatusText() {
        switch (punchType) {
            case PUNCH_IN:
            case BOTH:
                // For PUNCH_IN and BOTH, workStatus must not be null. When it matches TAKE_BREAK,
                // the on-break message and resume label are shown and the note is ignored.
                if (workStatus.equals(PunchType.TAKE_BREAK.toString())) {
                    binding.textFive.setText(getContext().getString(CoreStrings.onBreakMessage));
                    binding.buttonSecondary.setText(getContext().getString(CoreStrings.resumeWork));
                } else {
                    if (TextUtils.isEmpty(note)) {
                        binding.textFive.setText(getContext().getResources().getString(CoreStrings.punchInPrompt));
                    } else {
                        binding.textFive.setText(note);
                    }
                    binding.buttonSecondary.setText(getContext().getString(CoreStrings.punchIn));
                }
                break;
            case PUNCH_OUT:
                if (TextUtils.isEmpty(note)) {
                    binding.textFive.setText(getContext().getResources().getString(CoreStrings.punchOutPrompt));
                } else {
                    binding.textFive.setText(note);
                }
                break;
		 case TAKE_BREAK:
		     if(TextUtils.isEmpty(note)) {
			 binding.textFive.setText(getContext().getResources().getString(CoreStrings.takeBreakPrompt));
		     }
		     else{
			 binding.textFive.setText(note);
		     }
		     break;
		 case FACE_AUTH:
		     binding.textFive.setText(getContext().getResources().getString(CoreStrings.punchInPrompt));
		     break;
		 }
    }

    /**
     * Highlights the chosen mood and resets the other two; the feedback field is visible only for
     * UNHAPPY. Any other string changes nothing, including the stored mood.
     */
    private void selectMood(String mood){
	switch (mood) {
	    case "HAPPY":
		binding.textTwo.setTextColor(getContext().getResources().getColor(ColorRes.moodSelected));
		binding.imageOne.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.happySelected));
		binding.textThree.setTextAppearance(getContext(), StringResources.appNameResource);
		binding.imageTwo.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.neutralUnselected));
		binding.textFour.setTextAppearance(getContext(), StringResources.appNameResource);
		binding.imageThree.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.unhappyUnselected));
		binding.inputField.setVisibility(View.GONE);
		this.mood = mood;
		break;
	    case "UNHAPPY":
		binding.textFour.setTextColor(getContext().getResources().getColor(ColorRes.moodSelected));
		binding.imageThree.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.unhappySelected));
		binding.textTwo.setTextAppearance(getContext(), StringResources.appNameResource);
		binding.imageOne.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.happyUnselected));
		binding.textThree.setTextAppearance(getContext(), StringResources.appNameResource);
		binding.imageTwo.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.neutralUnselected));
		binding.inputField.setVisibility(View.VISIBLE);
		this.mood = mood;
		break;
	    case "NEUTRAL":
		binding.textThree.setTextColor(getContext().getResources().getColor(ColorRes.moodSelected));
		binding.imageTwo.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.neutralSelected));
		binding.textTwo.setTextAppearance(getContext(), StringResources.appNameResource);
		binding.imageOne.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.happyUnselected));
		binding.textFour.setTextAppearance(getContext(), StringResources.appNameResource);
		binding.imageThree.setImageDrawable(getContext().getResources().getDrawable(DrawableRes.unhappyUnselected));
		binding.inputField.setVisibility(View.GONE);
		this.mood = mood;
		break;
	}

    }

    @Override public void onStart() {
	super.onStart();
	locationTracker.setListener(this);
	// The external callback receives null here, before any real fix has been delivered to it.
	locationCallback.onLocation(null);
    }

    @Override public void onStop() {
	super.onStop();
	timber.log.Timber.d("On stop called");
	// Clears the tracker's listener and releases both callbacks held by this dialog.
	locationTracker.clearListener();
	locationCallback = null;
	listener = null;
    }

    /**
     * Stores the fix, restores the buttons, stamps the time used by the two-minute check, and
     * forwards the fix to the external callback. A mock fix is stored too and is rejected only
     * when a button is tapped.
     */
    @Override public void onLocation(Location location) {
	this.lastLocation = location;
	resetPunchButtons();
	lastLocationTime = DateUtils2.now().getTime();
	locationCallback.onLocation(location);
    }
}
