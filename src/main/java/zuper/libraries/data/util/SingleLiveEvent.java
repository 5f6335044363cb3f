package zuper.libraries.data.util;

import androidx.lifecycle.p_2;
import androidx.lifecycle.x;
import androidx.lifecycle.y;

import java.util.concurrent.atomic.AtomicBoolean;

import t.a.a;

public class SingleLiveEvent<T> extends x<T>
{

	private final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public void i(p_2 owner, final
			y<? super T> observer)
	{
		if (h())
		{
			a.g("SingleLiveEvent").n(
					"Multiple observers registered but only one will be notified of changes.");
		}

		// Deliver each value only once, then wait for the next one
		super.i(owner, t -> dispatchIfPending(observer, t));
	}

	@Override
	public void o(T t)
	{
		// This must be set before super.o(t); a value that reaches dispatchIfPending while the
		// flag is false is dropped.
		pending.set(true);
		super.o(t);
	}

	private void dispatchIfPending(final y<? super T> observer, final T t)
	{
		// compareAndSet clears the flag atomically, so only the first observer to run receives
		// each value.
		if (pending.compareAndSet(true, false)) observer.onChanged(t);
	}
}
