/*
 * Shrinks image files by decoding them at a reduced sample size, turning the pixels to match the
 * EXIF orientation tag and writing them out as JPEG at quality 85. Both public compress methods go
 * through decodeBitmap, which does a bounds-only pass, a full decode and then
 * applyExifOrientation. compressSelectedImages walks a list of attachments and uses
 * isCompressionRequired to pass through files that are missing or already sit in the edited-images
 * folder. Gallery picks are written to a new file in that folder, and other images are overwritten
 * in place. A failed write is only logged, and the decoded bitmap is still returned.
 */
package zuper.features.shared.imageeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import timber.log.Timber
import zuper.libraries.core.util.BitmapUtils
import zuper.libraries.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

object ImageCompressor {

  /**
   * Returns null and leaves the file untouched when decoding fails; otherwise returns the bitmap
   * whether or not the overwrite succeeded.
   */
  @JvmStatic
  fun compressInPlace(context: Context, fileUri: Uri): Bitmap? {
    Timber.d("Compressing image and overwriting the source file")
    val bitmap = decodeBitmap(context, fileUri)

    bitmap?.let {
      try {
        // toFile accepts only file-scheme URIs, so a content URI throws here and ends up in the
        // catch below.
        val fos: OutputStream = FileOutputStream(fileUri.toFile())
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
        fos.close()
      } catch (e: Exception) {
        Timber.e(e, "Error while trying to save compressed bitmap:")
      }
    }

    return bitmap
  }

  /**
   * Works like compressInPlace but writes to the path of resultFileUri and leaves the source file
   * as it was.
   */
  @JvmStatic
  fun compressToFile(context: Context, fileUri: Uri, resultFileUri: Uri): Bitmap? {
    Timber.d("Compressing image to new file")
    val bitmap = decodeBitmap(context, fileUri)

    bitmap?.let {
      try {
        // A URI without a path throws on the !! here, and the catch below handles it like any
        // other write failure.
        val path = resultFileUri.path!!
        val fos: OutputStream = FileOutputStream(File(path))
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
        fos.close()
      } catch (e: Exception) {
        Timber.e(e, "Error while trying to save compressed bitmap:")
      }
    }

    return bitmap
  }

  /**
   * Returns null if the URI cannot be opened or its data does not decode; only
   * FileNotFoundException is caught, so other errors reach the caller.
   */
  private fun decodeBitmap(context: Context, uri: Uri): Bitmap? {
    return try {
      // First pass reads only the bounds to pick a sample size.
      val options = BitmapFactory.Options()
      options.inJustDecodeBounds = true
      val imageStream = context.contentResolver.openInputStream(uri) ?: return null
      imageStream.use {
        BitmapFactory.decodeStream(imageStream, null, options)
        // The decoder divides each side by inSampleSize, so a value of 4 turns a 6000x4000 image
        // into about 1500x1000 pixels.
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 1500, 1500)
        options.inJustDecodeBounds = false
        // A second stream is opened because the bounds pass has already consumed the first one.
        val bitmapImage =
            context.contentResolver.openInputStream(uri)?.use { fullStream ->
              BitmapFactory.decodeStream(fullStream, null, options)
            }
        if (bitmapImage != null) {
          Timber.d("Bitmap allocation byte count: ")
          Timber.d("" + bitmapImage.allocationByteCount)
          Timber.d("" + bitmapImage.byteCount)
          // Because use is inline, this return leaves decodeBitmap directly, and both streams are
          // closed on the way out.
          return applyExifOrientation(context, bitmapImage, uri)
        }
        null
      }
    } catch (e: FileNotFoundException) {
      Timber.e(e)
      null
    }
  }

  @JvmStatic
  fun isCompressionRequired(filePath: String): Boolean {
    Timber.d("Checking if compression required for file: $filePath")
    return File(filePath).run {
      if (exists()) {
        val isImageAlreadyEdited =
            parent.endsWith("/Acme Field/Media/Acme Field Images/.sent/.edited")
        if (isImageAlreadyEdited) {
          Timber.d("Image already edited - skipping compression")
        }
        !isImageAlreadyEdited
      } else {
        Timber.d("File doesn't exist!")
        Timber.d("Compression is not required!")
        false
      }
    }
  }

  /**
   * Recycles the input, so callers must use only the returned bitmap. A 90 or 270 degree turn
   * swaps the sides, so 1500x1000 becomes 1000x1500.
   */
  private fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle.toFloat())
    Timber.d("Image width: ${bitmap.width} height: ${bitmap.height}")
    val rotatedBitmap =
        Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true,
        )
    bitmap.recycle()
    return rotatedBitmap
  }

  /**
   * Opens a third stream just to read the EXIF tag. If the stream or the URI path is null, or the
   * tag is anything but a 90, 180 or 270 degree rotation (flips included), the bitmap comes back
   * unchanged.
   */
  private fun applyExifOrientation(context: Context, bitmap: Bitmap, uri: Uri): Bitmap {
    val imageStream = context.contentResolver.openInputStream(uri)

    imageStream.use { stream ->
      val path = uri.path
      if (stream != null && path != null) {
        // SDK_INT greater than M means API 24 or later reads the tag from the stream; older
        // versions read it from the file path.
        val exifInterface = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
          ExifInterface(stream)
        } else {
          ExifInterface(path)
        }
        return when (exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )) {
          ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180)
          ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90)
          ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270)
          else -> bitmap
        }
      }
    }
    return bitmap
  }

  /**
   * Returns a new list of the same size and order as images, with each entry either kept or
   * replaced by its compressed copy.
   */
  suspend fun compressSelectedImages(
      context: Context,
      images: List<SelectedImageAttachment>,
  ): List<SelectedImageAttachment> {
    val compressedImages = arrayListOf<SelectedImageAttachment>()
    images.forEach {
      if (isCompressionRequired(it.filePath)) {
        if (it.fromGallery) {
          val compressedImagePath =
              FileUtils.createImageFilePath(
                  context,
                  "/Acme Field/Media/Acme Field Images/.sent/.edited",
              )
          val imageUri = File(it.filePath).toUri()
          val destinationUri = compressedImagePath.toUri()
          val compressedBitmap = compressToFile(context, imageUri, destinationUri)
          // An empty or missing output file means the write failed, so the original attachment is
          // kept.
          if (compressedBitmap != null && File(compressedImagePath).length() > 0) {
            // The compressed copy is recorded with fromGallery set to false.
            compressedImages.add(SelectedImageAttachment(compressedImagePath, false))
          } else {
            compressedImages.add(it)
          }
        } else {
          val imageUri = File(it.filePath).toUri()
          // The result is ignored, so the same entry is added even if the overwrite failed.
          compressInPlace(context, imageUri)
          compressedImages.add(it)
        }
      } else {
        compressedImages.add(it)
      }
    }
    return compressedImages
  }
}
