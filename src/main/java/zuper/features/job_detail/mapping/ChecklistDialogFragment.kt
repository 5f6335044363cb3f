/*
 * Shows a list of custom fields, passed in through newInstance(), as a form in a single list and
 * reports the answers when the user submits. The checklist travels in the fragment arguments.
 * onViewCreated turns it into form items, and submit passes it again to getCheckListRequests.
 * Taking a photo spans three callbacks: onPickImage stores the item index, openCamera either asks
 * for permission or starts the camera, and onActivityResult chains the camera result into the
 * editor before writing the edited file path back at the stored index.
 */
package zuper.features.job_detail.mapping

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.ImageLoader
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.items.BarcodeItemFactory
import zuper.features.job_checklist.items.DatePickerItemFactory
import zuper.features.job_checklist.items.DateTimePickerItemFactory
import zuper.features.job_checklist.items.ImageItemFactory
import zuper.features.job_checklist.items.MultiItemFactory
import zuper.features.job_checklist.items.MultiLineFactory
import zuper.features.job_checklist.items.NumberItemFactory
import zuper.features.job_checklist.items.SingleItemFactory
import zuper.features.job_checklist.items.SingleLineFactory
import zuper.features.job_checklist.items.TimePickerItemFactory
import zuper.features.job_detail.R
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.customfield.getCheckListRequests
import zuper.features.shared.imageeditor.ImageEditorActivity
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.activity.CustomField
import zuper.libraries.utils.MessageDisplayer

/**
 * The checklist a status asks for, as a form in a dialog over the status tab. Submit hands the form's items and
 * their answers to the parent fragment (a FormListener) once every required item is answered. A photo item takes its
 * picture as the checklist screen's do: the camera (220), then the image editor (911), whose file becomes the answer.
 */
class ChecklistDialogFragment : DialogFragment() {

    private lateinit var adapter: FormAdapter
    /**
     * The path the camera is told to write to. It is set only when a camera activity is found and
     * started, and is handed to the editor when the camera returns OK.
     */
    private var imageCapturePath: String? = null
    /**
     * Form index of the photo item waiting for an answer, or -1 before the first pick. The
     * editor's result goes to whichever index was stored last.
     */
    private var currentImagePosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_status_checklist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list has to be present. newInstance() always puts it in the arguments, and the !!
        // throws if the fragment was created some other way.
        val checkList: List<CustomField> = requireArguments().getParcelableArrayList(ARG_CHECKLIST)!!
        val recycler = view.findViewById<RecyclerView>(R.id.checklist_form)
        // Of the listener callbacks, only onPickImage does anything. The page, validation and
        // dependency callbacks are left empty, and the adapter is built with the list type.
        adapter = FormAdapter(requireContext(), CustomFieldHelper.buildCheckListItems(checkList, HashMap()).toMutableList(),
            recycler, FormAdapter.ADAPTER_TYPE_LIST, true, object : com.miririo.util.multipageformadapter.callback.FormListener {
                override fun onNextPage(index: Int, title: String?) {}
                override fun onItemValidated(index: Int, title: String?, options: List<FormItem<*>>) {}
                override fun onDependentItemsChanged(index: Int, formItem: FormItem<*>) {}
                override fun onPreviousPage(index: Int, description: String?) {}
                // Records which item asked for a photo before capture starts, so the later editor
                // result can be written back to that item.
                override fun onPickImage(index: Int, formItem: FormItem<*>) {
                    currentImagePosition = index
                    openCamera()
                }
            })
        // Image items show their current answer through Glide, which is tied to this fragment's
        // lifecycle.
        adapter.imageLoader = object : ImageLoader {
            override fun loadImage(url: String, formItem: FormItem<*>, imageView: ImageView) {
                Glide.with(this@ChecklistDialogFragment).load(url).into(imageView)
            }
        }
        // The same view types as the checklist screen.
        adapter.registerProvider(100, SingleLineFactory())
        adapter.registerProvider(701, BarcodeItemFactory())
        adapter.registerProvider(501, DatePickerItemFactory())
        adapter.registerProvider(503, DateTimePickerItemFactory())
        adapter.registerProvider(600, ImageItemFactory())
        adapter.registerProvider(400, MultiItemFactory())
        adapter.registerProvider(200, MultiLineFactory())
        adapter.registerProvider(101, NumberItemFactory())
        adapter.registerProvider(300, SingleItemFactory())
        adapter.registerProvider(502, TimePickerItemFactory())
        // The layout manager gives the list a vertical layout. It is set before the adapter is
        // attached.
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        view.findViewById<View>(R.id.checklist_submit).setOnClickListener {
            // If validation fails, the dialog stays open and shows a message asking for the
            // required answers.
            if (adapter.isFormValid()) {
                (parentFragment as FormListener).onFormSubmitted(adapter.visibleItems, adapter.getCheckListRequests(checkList))
                // The dialog is dismissed only after the parent has the answers. The parent
                // fragment must implement FormListener, because the cast above throws otherwise,
                // including when there is no parent fragment.
                dismiss()
            } else {
                MessageDisplayer.showInfoMessage(context, getString(R.string.checklist_required_answers), 0)
            }
        }
    }

    private fun openCamera() {
        // Both permissions are needed. If either one is missing, both are requested together under
        // code 976.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (!PermissionUtils.hasPermissions(requireContext(), *permissions)) {
            PermissionUtils.requestPermissions(this, permissions, 976)
            return
        }
        // The capture result is split into three parts. Only the intent and the file path are
        // used, and the first part is ignored.
        val (_, intent, path) = AppUtils.createImageCaptureResult(requireContext())
        // If no activity can handle the capture intent, nothing starts and no path is stored, so
        // the pick ends silently.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            imageCapturePath = path
            startActivityForResult(intent, 220)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera is retried only when request 976 returns at least two results and all of them
        // are granted. Any denial ends the pick without a message.
        if (requestCode == 976 && grantResults.size >= 2 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) openCamera()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result, from either the camera or the editor, is dropped here and
        // the answer is left unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 220 && imageCapturePath != null) {
            // The camera's file goes to the editor, not straight into the form. The editor's
            // output becomes the answer.
            startActivityForResult(ImageEditorActivity.createIntent(requireContext(), imageCapturePath!!, false), 911)
        } else if (requestCode == 911 && data != null) {
            // The editor has to return a FILE_PATH extra, and the !! throws if it is absent. The
            // answer is written at currentImagePosition, the index stored by the last onPickImage.
            adapter.updateAnswer(currentImagePosition, data.getStringExtra("FILE_PATH")!!)
        }
    }

    /**
     * Because the companion is named FACTORY, Java callers reach newInstance through
     * ChecklistDialogFragment.FACTORY.
     */
    companion object FACTORY {
        private const val ARG_CHECKLIST = "CHECK_LIST"

        /**
         * Takes an ArrayList because Bundle.putParcelableArrayList requires one.
         */
        fun newInstance(checkList: ArrayList<CustomField>): ChecklistDialogFragment =
            ChecklistDialogFragment().apply { arguments = Bundle().apply { putParcelableArrayList(ARG_CHECKLIST, checkList) } }
    }
}
