package zuper.features.todo.detail

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import zuper.features.todo.Ids
import zuper.features.todo.Layouts
import zuper.features.todo.Strings
import zuper.features.todo.TodoIdValues
import zuper.features.todo.j.DetailBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.todo.Todo
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class TodoDetailFragment : BaseBottomSheetDialog(), View.OnClickListener {


    @Inject
    lateinit var preferencesHelper: AppPreferences


    @Inject
    lateinit var navigator: Navigator

    /**
     * Set only in onAttach; it stays null when the host context does not implement Listener, and
     * then action clicks only dismiss the sheet.
     */
    private var listener: Listener? = null

    /**
     * Assigned in onCreateView, so bindTodo and bindClickListeners work only once the view exists.
     */
    private lateinit var binding: DetailBinding


    private var todoEntity: Todo? = null

    interface Listener {

        fun onTodoAction(todo: Todo)
    }

    companion object {
        fun newInstance(todo: Todo): TodoDetailFragment {
            val fragment = TodoDetailFragment()
            val args = Bundle()
            args.putParcelable("TODO", todo)
            fragment.arguments = args
            return fragment
        }
    }

    private fun readArguments() {
        if (arguments != null) {
            arguments?.getParcelable<Todo>("TODO")?.let {
                this.todoEntity = it
            }
        }
    }


    override fun prepareDialog() {
        // Fills preferencesHelper and navigator, which bindTodo and onClick read.
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }


    private fun bindClickListeners() {
        binding.completeButton.setOnClickListener(this)
        binding.reopenButton.setOnClickListener(this)
        binding.textTagLink.setOnClickListener(this)
    }

    private fun bindTodo(todo: Todo) {
        binding.setTaskDetails(todo)

        // TextUtils.isEmpty also covers null, so a missing due date keeps the layout's own text.
        if (!TextUtils.isEmpty(todo.dueDate)) {
            binding.dueDateText.text =
                    getString(
                            Strings.todoDueDate,
                            DateUtils2.toDisplayDateTime(todo.dueDate))
        }

        // Show the creator when the todo is assigned to the current user, otherwise the assignee
        if (preferencesHelper.loggedInUserId == todo.assignedTo.userUid) {
            binding.textTodoCreatedBy.text =
                    getString(
                            Strings.todoCreatedBy,
                            todo.createdBy.fullName)
        } else {
            binding.textTodoCreatedBy.text =
                    getString(Strings.todoAssignedTo,
                            todo.assignedTo.fullName)
        }

        // The raw priority string is shown as text, and a value outside the four listed cases
        // keeps the default background.
        if (todo.priority != null) {

            binding.textTodoPriority.text = todo.priority

            when (todo.priority) {
                "LOW" ->
                    binding.textTodoPriority.background = resources.getDrawable(TodoIdValues.idSecond)
                "MEDIUM" -> binding.textTodoPriority.background = resources.getDrawable(TodoIdValues.idThird)
                "HIGH" -> binding.textTodoPriority.background = resources.getDrawable(TodoIdValues.idFirst)
                "URGENT" -> binding.textTodoPriority.background = resources.getDrawable(TodoIdValues.idFourth)

            }
        }

        // A module outside CUSTOMER, JOB and OTHERS leaves the link and icon at their layout
        // visibility.
        if (todo.taggedTo != null && todo.taggedTo.module != null) {

            when (todo.taggedTo.module) {
                "CUSTOMER" -> {
                    binding.textTagLink.visibility = View.VISIBLE
                    binding.imageTag.visibility = View.VISIBLE
                    binding.textTagLink.text = getString(Strings.viewCustomer)
                }

                "JOB" -> {
                    binding.textTagLink.visibility = View.VISIBLE
                    binding.imageTag.visibility = View.VISIBLE
                    binding.textTagLink.text = getString(Strings.viewJob)

                }

                "OTHERS" -> {
                    binding.textTagLink.visibility = View.VISIBLE
                    binding.imageTag.visibility = View.VISIBLE
                    // Only OTHERS underlines the link and shows the raw redirectUid, which onClick
                    // later passes to createWebIntent.
                    binding.textTagLink.paintFlags = binding.textTagLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.textTagLink.text = todo.taggedTo.redirectUid
                }

            }
        } else {
            binding.textTagLink.visibility = View.GONE
            binding.imageTag.visibility = View.GONE
        }


    }


    override fun onClick(view: View) {
        when (view.id) {
            Ids.buttonDone,
            Ids.buttonDismiss -> {
                todoEntity?.let {
                    listener?.onTodoAction(it)
                    dismiss()
                }
            }

            Ids.textTagLink -> {

                // Branches on the same module values as bindTodo, so redirectUid serves as a
                // customer id, a job key or the createWebIntent argument, depending on the module.
                todoEntity!!.let {
                    when (it.taggedTo.module) {

                        "CUSTOMER" -> startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(it.taggedTo.redirectUid)))

                        "JOB" -> startActivity(navigator.createIntent(NavigationKey.JobKey(it.taggedTo.redirectUid)))

                        "OTHERS" -> {
                            val intent = AppUtils.createWebIntent(it.taggedTo.redirectUid)
                            // Starts the intent only when some activity can handle it, which
                            // avoids an ActivityNotFoundException.
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = DataBindingUtil.inflate(inflater, Layouts.todoDetailFragment, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        todoEntity?.let {
            bindTodo(it)
        }?: run {
            Toast.makeText(
                    context,
                    getString(Strings.todoNotFound),
                    Toast.LENGTH_SHORT).show()
            dismiss()
        }
        bindClickListeners()
    }


}
