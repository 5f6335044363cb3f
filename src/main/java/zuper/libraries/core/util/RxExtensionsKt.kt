/*
 * Subscribes RxJava Observables and Singles so the source runs on the io scheduler and every
 * callback runs on the Android main thread. Each event is routed to a caller lambda. Each
 * subscription's Disposable goes into the given CompositeDisposable before onSubscribe runs, so
 * clearing that container cancels the work. Three wrappers end in the Observable uiSubscribe, and
 * the subscribeUiSingle pair passes an empty completion handler.
 */
package zuper.libraries.core.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

inline fun <T> Observable<T>.uiSubscribe(
    disposable: CompositeDisposable,
    crossinline onSubscribe: () -> Unit,
    crossinline onNext: (T) -> Unit,
    crossinline onComplete: () -> Unit,
    crossinline onFailure: (Throwable) -> Unit
) {
    // subscribeOn chooses where the source does its work. observeOn moves every downstream
    // callback, errors included, onto the main thread.
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<T> {
            override fun onComplete() {
                onComplete.invoke()
            }

            // T & Any marks the item as non-null, in line with RxJava rejecting null items.
            override fun onNext(next: T & Any) {
                onNext.invoke(next)
            }

            override fun onSubscribe(d: Disposable) {
                // If the container was already disposed, add disposes d at once, so the caller's
                // callbacks stop before any work is delivered.
                disposable.add(d)
                onSubscribe.invoke()
            }

            // onError is terminal: after it, neither onNext nor onComplete is called.
            override fun onError(e: Throwable) {
                onFailure.invoke(e)
            }
        })
}

inline fun <T> Single<T>.uiSubscribe(
    disposable: CompositeDisposable,
    crossinline onSubscribe: () -> Unit,
    crossinline onSuccess: (T) -> Unit,
    crossinline onFailure: (Throwable) -> Unit
) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<T> {
            // A Single ends with exactly one of onSuccess or onError, so it needs no completion
            // callback.
            override fun onSuccess(value: T & Any) {
                onSuccess.invoke(value)
            }

            override fun onSubscribe(d: Disposable) {
                disposable.add(d)
                onSubscribe.invoke()
            }

            override fun onError(e: Throwable) {
                onFailure.invoke(e)
            }
        })
}

/**
 * The name the estimate and invoice view models call uiSubscribe by.
 */
inline fun <T> Observable<T>.subscribeUiObservable(
    disposable: CompositeDisposable,
    crossinline onSubscribe: () -> Unit,
    crossinline onNext: (T) -> Unit,
    crossinline onComplete: () -> Unit,
    crossinline onError: (Throwable) -> Unit
) = uiSubscribe(disposable, onSubscribe, onNext, onComplete, onError)

/**
 * For a call that answers once: each answer goes to onSuccess, completion needs nothing.
 */
inline fun <T> Observable<T>.subscribeUiSingle(
    disposable: CompositeDisposable,
    crossinline onSubscribe: () -> Unit,
    crossinline onSuccess: (T) -> Unit,
    crossinline onError: (Throwable) -> Unit
) = uiSubscribe(disposable, onSubscribe, onSuccess, {}, onError)

/**
 * The same, with the call given first.
 */
@JvmName("subscribeUiSingleOf")
inline fun <T> subscribeUiSingle(
    source: Observable<T>,
    disposable: CompositeDisposable,
    crossinline onSubscribe: () -> Unit,
    crossinline onSuccess: (T) -> Unit,
    crossinline onError: (Throwable) -> Unit
) = source.subscribeUiSingle(disposable, onSubscribe, onSuccess, onError)
