package zuper.libraries.data.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SingleLiveEvent<T> extends MutableLiveData<T>
{

	private final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public void observe(LifecycleOwner owner, final
			Observer<? super T> observer)
	{
		if (hasActiveObservers())
		{
			Timber.tag("SingleLiveEvent").w(
					"Multiple observers registered but only one will be notified of changes.");
		}

		// Deliver each value only once, then wait for the next one
		super.observe(owner, t -> dispatchIfPending(observer, t));
	}

	@Override
	public void setValue(T t)
	{
		// This must be set before super.setValue(t); a value that reaches dispatchIfPending while the
		// flag is false is dropped.
		pending.set(true);
		super.setValue(t);
	}

	private void dispatchIfPending(final Observer<? super T> observer, final T t)
	{
		// compareAndSet clears the flag atomically, so only the first observer to run receives
		// each value.
		if (pending.compareAndSet(true, false)) observer.onChanged(t);
	}
}
