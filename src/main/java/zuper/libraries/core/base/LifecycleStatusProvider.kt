/*
 * Exposes the current lifecycle state of the implementing component.
 */
package zuper.libraries.core.base

interface LifecycleStatusProvider {

    fun getLifecycleStatus(): androidx.lifecycle.Lifecycle.State

}
