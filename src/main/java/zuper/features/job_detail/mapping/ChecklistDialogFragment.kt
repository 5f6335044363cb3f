package zuper.features.job_detail.mapping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririo.util.multipageformadapter.adapter.FormAdapter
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
import zuper.libraries.data.activity.CustomField
import zuper.libraries.utils.MessageDisplayer

/**
 * The checklist a status asks for, as a form in a dialog over the status tab. Submit hands the form's items and
 * their answers to the parent fragment (a FormListener) once every required item is answered.
 */
class ChecklistDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_status_checklist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkList: List<CustomField> = requireArguments().getParcelableArrayList(ARG_CHECKLIST)!!
        val recycler = view.findViewById<RecyclerView>(R.id.checklist_form)
        val adapter = FormAdapter(requireContext(), CustomFieldHelper.buildCheckListItems(checkList, HashMap()).toMutableList(),
            recycler, FormAdapter.ADAPTER_TYPE_LIST, true, null)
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
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        view.findViewById<View>(R.id.checklist_submit).setOnClickListener {
            if (adapter.isFormValid()) {
                (parentFragment as FormListener).onFormSubmitted(adapter.visibleItems, adapter.getCheckListRequests(checkList))
                dismiss()
            } else {
                MessageDisplayer.showInfoMessage(context, getString(R.string.checklist_required_answers), 0)
            }
        }
    }

    companion object FACTORY {
        private const val ARG_CHECKLIST = "CHECK_LIST"

        fun newInstance(checkList: ArrayList<CustomField>): ChecklistDialogFragment =
            ChecklistDialogFragment().apply { arguments = Bundle().apply { putParcelableArrayList(ARG_CHECKLIST, checkList) } }
    }
}
