package zuper.libraries.data.config

class EventBus {
    /**
     * Every posted event goes to this one subject, which getStream returns.
     */
    private val subject = l.a.c0.a.U<Any>()
    fun post(event: Any) {
        subject.c(event)
    }
    fun getStream(): l.a.l_2<Any> = subject
}
