// A stand-in for droidninja FilePicker (FilePickerBuilder), written from the app's calls.
package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Collects the picker's settings and starts [FilePickerActivity], which hands back the chosen
 * documents' paths under [FilePickerConst.KEY_SELECTED_DOCS] for request code 234.
 */
class FilePickerBuilder {
    private var maxCount = 1
    private var theme = 0
    private val extensions = ArrayList<String>()

    fun setMaxCount(maxCount: Int): FilePickerBuilder = apply { this.maxCount = maxCount }

    /**
     * The theme is stored but never passed to the picker screen, unlike the library, which applies
     * it to its activity.
     */
    fun setActivityTheme(theme: Int): FilePickerBuilder = apply { this.theme = theme }

    fun enableDocSupport(enable: Boolean): FilePickerBuilder = this

    fun enableSelectAll(enable: Boolean): FilePickerBuilder = this

    fun addFileSupport(title: String, extensions: Array<String>): FilePickerBuilder =
        apply { this.extensions.addAll(extensions) }

    fun pickFile(activity: Activity) {
        activity.startActivityForResult(intent(activity), FilePickerConst.REQUEST_CODE_DOC)
    }

    fun pickFile(fragment: Fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext()), FilePickerConst.REQUEST_CODE_DOC)
    }

    private fun intent(context: android.content.Context) = Intent(context, FilePickerActivity::class.java)
        .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
        .putStringArrayListExtra(FilePickerActivity.EXTRA_EXTENSIONS, extensions)

    companion object {
        @JvmStatic
        val instance: FilePickerBuilder
            get() = FilePickerBuilder()
    }
}
