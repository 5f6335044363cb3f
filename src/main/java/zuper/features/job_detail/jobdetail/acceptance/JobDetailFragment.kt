package zuper.features.job_detail.jobdetail.acceptance

import android.view.View
import zuper.features.job_detail.databinding.FragmentJobDetailBinding
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.data.activity.Property

// Binds the job detail layout to its root view.
internal object BindingFunction : (View) -> FragmentJobDetailBinding {
    override fun invoke(view: View): FragmentJobDetailBinding = FragmentJobDetailBinding.bind(view)
}

// Opens the property image in the image viewer.
internal class ImageOpenClickListener(
        private val property: Property,
        private val fragment: JobDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Attach this listener only when propertyImage is set. A null image throws on click.
        fragment.startActivity(
            ImageViewerActivity.createIntent(fragment.requireContext(), property.propertyImage!!)
        )
    }
}
