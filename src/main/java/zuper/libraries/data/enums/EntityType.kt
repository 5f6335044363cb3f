/*
 * Maps entity kinds to strings: JOBS gives "JOB", CUSTOMERS gives "CUSTOMER".
 */
package zuper.libraries.data.enums

enum class EntityType(private val value: String) {

    JOBS("JOB"),
    CUSTOMERS("CUSTOMER");

    fun getActionValue(): String {
        return value
    }
}
