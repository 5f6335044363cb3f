/*
 * Shows a bottom sheet of note options and reports the chosen one to a NoteOptionsListener.
 * newInstance stores the private flag, job id and note id in the fragment arguments. onViewCreated
 * reads them back, shows one pair of views depending on the flag, and wires the panel clicks.
 * onClick turns the tapped view's id into MAKE_PRIVATE, MAKE_PUBLIC or DELETE, forwards it with
 * both ids, then dismisses.
 */
package zuper.features.shared.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.ContentRecordBinding
import zuper.libraries.core.base.BaseBottomSheetDialog

class NoteOptionsSheet : BaseBottomSheetDialog(), View.OnClickListener {

    private lateinit var binding: ContentRecordBinding

    /**
     * setListener must run before an option is tapped with both ids present, since reading this
     * unset property throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: NoteOptionsListener

    /**
     * Both stay null when there are no arguments. In that case no option dispatches, and a tap
     * only closes the sheet.
     */
    private var jobUid: String? = null
    private var noteUid: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.noteOptions, null, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments

        if (bundle != null) {
            // A missing key reads as false, so a sheet without the flag shows the center panel and
            // header, the same as for a public note.
            val isPrivate = bundle.getBoolean("PRIVATE_NOTE")

            if (!isPrivate)
            {
                binding.centerPanel.visibility = View.VISIBLE
                binding.headerView.visibility = View.VISIBLE
            }
            else
            {
                binding.rightPanel.visibility = View.VISIBLE
                binding.footerView.visibility = View.VISIBLE
            }

            //get job
            jobUid = bundle.getString("JOB_UID")

            //get note id
            noteUid = bundle.getString("NOTE_UID")
        }

        bindClicks()
    }

    fun bindClicks() {
        binding.centerPanel.setOnClickListener(this)
        binding.rightPanel.setOnClickListener(this)
        binding.leftPanel.setOnClickListener(this)
    }

    fun setListener(clickListener: NoteOptionsListener) {
        this.listener = clickListener
    }

    /**
     * All three branches dismiss whether or not they dispatched. The id checks guard the !! casts,
     * so an empty id skips the callback instead of throwing. A view with any other id does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            SharedViewIds.layoutMakePrivate -> {

                //dispatch
                if (!jobUid.isNullOrEmpty() && !noteUid.isNullOrEmpty()) {
                    listener.onOptionSelected(jobUid!!, noteUid!!, NoteAction.MAKE_PRIVATE)
                }

                //dismiss
                dismiss()
            }

            SharedViewIds.layoutMakePublic -> {

                //dispatch
                if (!jobUid.isNullOrEmpty() && !noteUid.isNullOrEmpty()) {
                    listener.onOptionSelected(jobUid!!, noteUid!!, NoteAction.MAKE_PUBLIC)
                }

                //dismiss
                dismiss()
            }

            SharedViewIds.layoutDelete -> {

                //dispatch
                if (!jobUid.isNullOrEmpty() && !noteUid.isNullOrEmpty()) {
                    listener.onOptionSelected(jobUid!!, noteUid!!, NoteAction.DELETE)
                }

                //dismiss
                dismiss()
            }
        }
    }

    override fun prepareDialog() {

    }

    /**
     * These keys must match the ones read in onViewCreated. Keeping the values in arguments lets
     * them survive when the system recreates the fragment.
     */
    companion object Factory {
        fun newInstance(jobUid: String, noteUid: String, isPrivate: Boolean): NoteOptionsSheet {
            val fragment = NoteOptionsSheet()

            val bundle = Bundle()

            //set private
            bundle.putBoolean("PRIVATE_NOTE", isPrivate)

            //set job
            bundle.putString("JOB_UID", jobUid)

            //set note id
            bundle.putString("NOTE_UID", noteUid)

            fragment.arguments = bundle

            return fragment
        }
    }
}
