/*
 * Shows one image full screen with an Up arrow. createIntent stores the URL under the "IMAGE_URL"
 * extra, and onCreate reads it back and has Glide load it as a bitmap into the photo view.
 * ImageLoadListener hides the progress indicator once the bitmap arrives. The screen reports
 * itself as "IMAGE_VIEWER" for analytics.
 */
package zuper.features.shared.imageviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import zuper.features.shared.R
import zuper.features.shared.databinding.PhotoViewerBaseBinding
import zuper.libraries.core.analytics.ScreenTrackable
import android.graphics.Bitmap

class ImageViewerActivity : AppCompatActivity(), ScreenTrackable {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: PhotoViewerBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cancelled
        // when the activity is destroyed.
        Glide.with(this)
            .asBitmap()
            .load(intent.getStringExtra("IMAGE_URL"))
            .listener(ImageLoadListener(binding))
            .into(binding.photo)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home item is the Up arrow enabled above, and pressing it behaves like the back
        // button.
        if (item?.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun createIntent(context: Context, url: String) = Intent(context, ImageViewerActivity::class.java)
            .apply { putExtra("IMAGE_URL", url) }
    }

    override fun getScreenName(): String = "IMAGE_VIEWER"
    override fun isTrackingEnabled(): Boolean = true

    class ImageLoadListener(private val binding: PhotoViewerBaseBinding) : RequestListener<Bitmap> {
        /**
         * Returning false lets Glide carry on with its own failure handling, and the progress
         * indicator stays visible.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            binding.progress.visibility = View.GONE
            // Returning false lets Glide still place the bitmap into the photo view.
            return false
        }
    }
}
