/*
 * Base fragment that waits to inflate its real content until the fragment is visible to the user.
 * onCreateView inflates a shell that holds a ViewStub and a placeholder, and points the stub at
 * the subclass layout. It inflates the stub at once only if the visible hint is already set;
 * otherwise setUserVisibleHint(true) inflates it later, using the state saved in onCreateView.
 * Either path binds the inflated view, passes it to onStubInflated and hides the placeholder.
 */
package zuper.libraries.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import dagger.android.support.AndroidSupportInjection;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.ViewIds;
import zuper.libraries.core.ui.common.DebouncedClickListener;

public abstract class BaseLazyFragment<T extends ViewDataBinding> extends Fragment
	    implements DebouncedClickListener.OnDeBouncedClickListener {

    private ViewStub stub;
    /**
     * A ViewStub can be inflated only once, so this guards every inflate. It is reset for each new
     * view in onCreateView and in onDetach.
     */
    private boolean inflated = false;
    private Bundle savedState;
    private DebouncedClickListener debouncer;

    protected abstract int getStubLayoutId();

    /**
     * Receives the binding of the inflated content and the bundle stored in the latest
     * onCreateView, which may be null.
     */
    protected abstract void onStubInflated(@NonNull T binding, @Nullable Bundle savedState);

    /**
     * Does nothing by default for close and back taps; subclasses override it.
     */
    public void onContentClick() {
    }

    private void hideStubPlaceholder(View root) {
	// Marks the stub as used even when root is null, so no second inflate is tried.
	inflated = true;
	if (root != null) {
	    root.findViewById(ViewIds.placeholderView).setVisibility(View.GONE);
	}
    }

    private void injectDependencies() {
	AndroidSupportInjection.inject(this);
    }

    public DebouncedClickListener getDebouncer() {
	return debouncer;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
	injectDependencies();
	super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
	    @NonNull LayoutInflater inflater,
	    @Nullable ViewGroup container,
	    @Nullable Bundle savedInstanceState
    ) {
	final View parent = inflater.inflate(CoreLayoutIds.fragmentLazyStub, container, false);

	stub = parent.findViewById(ViewIds.contentStub);
	inflated = false;
	// A fresh 500 ms debouncer is made for each view; subclasses reach it through getDebouncer.
	debouncer = new DebouncedClickListener(500, this);
	stub.setLayoutResource(getStubLayoutId());

	// Kept for a deferred inflate in setUserVisibleHint, which has no bundle of its own.
	savedState = savedInstanceState;
	if (getUserVisibleHint()) {
	    if (!inflated) {
		final View stubView = stub.inflate();
		onStubInflated(DataBindingUtil.bind(stubView), savedInstanceState);
		// The shell view is passed in because getView() stays null until onCreateView returns.
		hideStubPlaceholder(parent);
	    }
	}

	return parent;
    }

    @Override
    public void onDeBouncedClick(View v) {
	// Only close and back taps go to onContentClick.
	if(v.getId() == ViewIds.closeButton||v.getId() == ViewIds.backButton){
	    onContentClick();
	}
    }

    @Override
    public void onDetach() {
	super.onDetach();
	inflated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
	super.setUserVisibleHint(isVisibleToUser);
	if (isVisibleToUser) {
	    // stub is null before the first onCreateView, so a visibility hint that early inflates
	    // nothing and onCreateView decides instead.
	    if (stub != null && !inflated) {
		final View stubView = stub.inflate();
		onStubInflated(DataBindingUtil.bind(stubView), savedState);
		// Here getView() is the shell returned by onCreateView, so the placeholder can be found.
		hideStubPlaceholder(getView());
	    }
	}
    }

}
