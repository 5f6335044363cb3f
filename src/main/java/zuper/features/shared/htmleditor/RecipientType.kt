/*
 * Names the two kinds of recipient: a job or a customer.
 */
package zuper.features.shared.htmleditor

enum class RecipientType { JOB, CUSTOMER }
