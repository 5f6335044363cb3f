package zuper.libraries.core.base

interface LifecycleStatusProvider {

    fun getLifecycleStatus(): androidx.lifecycle.j_2.c

}
