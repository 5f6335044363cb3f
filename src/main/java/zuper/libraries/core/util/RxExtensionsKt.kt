package zuper.libraries.core.util

import l.a.l_2
import l.a.n_2
import l.a.p_2
import l.a.r_2
import l.a.v.a
import l.a.v.b

/**
 * The lambdas are crossinline because they are called from the anonymous observer, not from the
 * inline body.
 */
inline fun <T> l_2<T>.uiSubscribe(
    disposable: a,
    crossinline onSubscribe: () -> Unit,
    crossinline onNext: (T) -> Unit,
    crossinline onComplete: () -> Unit,
    crossinline onFailure: (Throwable) -> Unit
) {
    this.J(l.a.b0.a.b())
        .z(l.a.u.b.a.a())
        .d(object : n_2<T> {
            override fun onComplete() {
                onComplete.invoke()
            }

            override fun c(next: T) {
                onNext.invoke(next)
            }

            override fun b(d: b) {
                // d is passed to disposable before onSubscribe is invoked.
                disposable.b(d)
                onSubscribe.invoke()
            }

            override fun a(e: Throwable) {
                onFailure.invoke(e)
            }
        })
}

/**
 * Same as above, with onSuccess in place of onNext and onComplete.
 */
inline fun <T> p_2<T>.uiSubscribe(
    disposable: a,
    crossinline onSubscribe: () -> Unit,
    crossinline onSuccess: (T) -> Unit,
    crossinline onFailure: (Throwable) -> Unit
) {
    this.q(l.a.b0.a.b())
        .l(l.a.u.b.a.a())
        .a(object : r_2<T> {
            override fun onSuccess(value: T) {
                onSuccess.invoke(value)
            }

            override fun b(d: b) {
                disposable.b(d)
                onSubscribe.invoke()
            }

            override fun a(e: Throwable) {
                onFailure.invoke(e)
            }
        })
}
