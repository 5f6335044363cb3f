/*
 * Lists create, update and delete activities, each exposing its uppercase string value.
 */
package zuper.libraries.data.enums

enum class ActivityType constructor(private val value: String) {
    CREATE("CREATE"),
    UPDATE("UPDATE"),
    DELETE("DELETE");

    fun getActivityType(): String {
        return value
    }
}
