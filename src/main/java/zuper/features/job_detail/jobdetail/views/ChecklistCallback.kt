/*
 * Declares click hooks for checklist rows: item clicks and image clicks.
 */
package zuper.features.job_detail.jobdetail.views

import android.widget.ImageView

interface ChecklistCallback {
    fun onItemClick(position: Int)
    fun onImageClick(position: Int, path: String, image: ImageView)
}
