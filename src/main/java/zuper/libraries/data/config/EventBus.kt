/*
 * Broadcasts each posted object to current getStream subscribers; PublishSubject does not replay
 * earlier events.
 */
package zuper.libraries.data.config

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventBus {
    private val subject = PublishSubject.create<Any>()
    fun post(event: Any) {
        subject.onNext(event)
    }
    fun getStream(): Observable<Any> = subject
}
