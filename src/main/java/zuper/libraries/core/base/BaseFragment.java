/*
 * Base dialog fragment that inflates a data-binding layout chosen by the subclass, injects its
 * dependencies on create and stretches the dialog window to full width. Close and back taps arrive
 * through onDeBouncedClick and go to handleClick. Screen tracking on resume is opt-in through
 * shouldTrackOnResume and uses the analytics field that FragmentAnalyticsInjector sets.
 */
package zuper.libraries.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import dagger.android.support.AndroidSupportInjection;
import zuper.libraries.core.ViewIds;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.ui.common.DebouncedClickListener;

public abstract class BaseFragment<T extends ViewDataBinding> extends DialogFragment
	    implements DebouncedClickListener.OnDeBouncedClickListener {
    private T binding;
    /**
     * Package-private so FragmentAnalyticsInjector can set it. trackScreen uses it, so injection
     * must have run first.
     */
    AnalyticsService analytics;

    private View inflateBinding(LayoutInflater inflater, ViewGroup container) {
	binding = DataBindingUtil.inflate(inflater, getLayoutId(),
		container, false);
	// Runs pending bindings at once, so the root view is fully bound before it is returned.
	binding.executePendingBindings();
	return binding.getRoot();
    }

    public T getBinding() {
	return binding;
    }

    public abstract int getLayoutId();

    public abstract void handleClick();

    public String getScreenName(){
	return getClass().getSimpleName();
    }

    /**
     * Off by default. The screen name defaults to the simple class name, so a subclass named
     * SettingsDialog would be logged as SettingsDialog.
     */
    public boolean shouldTrackOnResume(){
	return false;
    }

    public void  trackScreen(Activity activity,String screenName){
	analytics.logScreenView(activity, screenName);
    }

    public void injectDependencies(){
	AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
	// Injection runs before super.onCreate, so the injected fields are already set when the rest
	// of creation runs.
	injectDependencies();
	setHasOptionsMenu(true);
	super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
	Dialog dialog = super.onCreateDialog(savedInstanceState);
	// No-title is requested on the window here, before the fragment sets the dialog's content.
	dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	    @Nullable Bundle savedInstanceState) {
	new DebouncedClickListener(500, this);
	return inflateBinding(inflater, container);
    }

    @Override
    public void onDeBouncedClick(View v) {
	// Only close and back taps reach handleClick; all other views are ignored.
	if(v.getId() == ViewIds.closeButton||v.getId() == ViewIds.backButton){
	    handleClick();
	}
    }

    @Override
    public void onResume() {
	super.onResume();
	if(shouldTrackOnResume()) {
	    trackScreen(requireActivity(), getScreenName());
	}
    }

    @Override
    public void onStart() {
	super.onStart();
	// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full width and its height
	// fits the content. By onStart the dialog's window exists.
	getDialog().getWindow().setLayout(-1, -2);

    }
}
