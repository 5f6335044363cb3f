/*
 * Callback that reports a Double value along with an Int time.
 */
package zuper.features.job_detail.jobdetail.acceptance

interface ValueListener {
  fun onValueChanged(time: Int, value: Double)
}
