/*
 * Picks which of three nearby kinds a state uses.
 */
package zuper.features.nearby

enum class NearbyMode {
    JOBS,
    CUSTOMERS,
    LOCATION
}
