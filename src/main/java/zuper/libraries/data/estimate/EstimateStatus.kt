/*
 * Lists the estimate lifecycle states, and each state carries a string equal to its own constant
 * name.
 */
package zuper.libraries.data.estimate

enum class EstimateStatus(val value: String) {
  DRAFT("DRAFT"),
  AWAIT_RESPONSE("AWAIT_RESPONSE"),
  APPROVED("APPROVED"),
  DECLINED("DECLINED"),
  ARCHIVED("ARCHIVED"),
  CANCELED("CANCELED");
}
