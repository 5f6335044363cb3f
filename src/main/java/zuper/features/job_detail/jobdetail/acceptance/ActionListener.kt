/*
 * Callback contract with one method to submit and one to dismiss.
 */
package zuper.features.job_detail.jobdetail.acceptance

interface ActionListener {
  fun onSubmit()
  fun onDismiss()
}
