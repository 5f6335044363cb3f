package zuper.features.todo.todolisting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.miririo.android.view.DefaultStatesView
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import javax.inject.Inject
import zuper.features.todo.Ids
import zuper.features.todo.Layouts
import zuper.features.todo.Strings
import zuper.features.todo.TodoStyleIds
import zuper.features.todo.completedtodo.CompletedTodoActivity
import zuper.features.todo.completedtodo.CompletedTodoListener
import zuper.features.todo.j.TodoRefreshBinding
import zuper.features.todo.newtodo.AddTodoActivity
import zuper.features.todo.detail.TodoDetailFragment
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.model.todo.Todo
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer

class TodoListingActivity :
    BaseActivity(Layouts.activity_todo_listing),
    CompletedTodoListener,
    View.OnClickListener,
    SwipeRevealLayout.SwipeListener,
    TodoDetailFragment.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: TodoListingViewModel

    private lateinit var adapter: TodoListAdapter

    /**
     * Set by onShowMenu, onDeleteTodo and onToggleCompleted before their request. The update
     * observer uses it to pick the row. Only the latest value is kept, so each update result
     * applies to whichever row was chosen last.
     */
    private var selectedPosition: Int = 0

    private val binding by viewBinding(TodoRefreshBinding::inflate)

    companion object {
        fun createIntent(context: Context?, todoUid: String?): Intent {
            val intent = Intent(context, TodoListingActivity::class.java)
            intent.putExtra("TODO_UID", todoUid)
            return intent
        }
    }

    override fun getScreenName() = "TODO"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory is a lateinit property read here, so it must already be injected by
        // this point or this line throws.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(TodoListingViewModel::class.java)

        init()
        setupListeners()
        subscribeToEvents()
        setupRecycler()
        // LiveData delivers to these observers only once the activity is started, so the adapter
        // built in setupRecycler exists before any result arrives.
        viewModel.loadTodos()
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setTitle(getString(Strings.todo_listing_title))
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun subscribeToEvents() {
        viewModel.observeTodoList().observe(this, Observer { listResource ->

            if (listResource != null) {
                binding.setItem(listResource)
                // Only a successful, non-null list refills the adapter; loading, error and empty
                // resources go only to the binding and the previous rows stay in place.
                if (listResource.status == Status2.SUCCESS && listResource.data != null) {
                    adapter.clearItems()
                    adapter.setItems(listResource.data)
                }
            }
        })

        viewModel.observeUpdateResult().observe(this, Observer { voidResource ->

            if (voidResource != null) {
                when (voidResource.status) {

                    Status2.SUCCESS -> {
                        // A uid in the response is passed to selectTodo, while the redraw below
                        // uses the stored position rather than this uid.
                        val todoUid = voidResource.data?.data?.todoUid
                        todoUid?.let { viewModel.selectTodo(it) }
                        adapter.notifyItemChanged(selectedPosition)
                    }

                    Status2.ERROR -> {
                        MessageDisplayer.showInfoMessage(
                            applicationContext, getString(Strings.error_message),
                            Toast.LENGTH_SHORT
                        )
                        // Redrawing on failure rebinds the row from the adapter's unchanged item.
                        adapter.notifyItemChanged(selectedPosition)
                    }

                    Status2.OFFLINE_ERROR -> {
                        MessageDisplayer.showInfoMessage(
                            applicationContext, getString(Strings.no_internet_message),
                            Toast.LENGTH_LONG
                        )
                        adapter.notifyItemChanged(selectedPosition)
                    }

                    else -> {
                    }
                }
            }
        })

        viewModel.observeDeleteResult().observe(this, Observer { voidResource ->

            if (voidResource != null) {
                when (voidResource.status) {

                    Status2.SUCCESS -> {
                        MessageDisplayer.showWarningMessage(
                            applicationContext, getString(Strings.todo_deleted_message),
                            Toast.LENGTH_SHORT
                        )

                        // Removes the row of the deleted to-do, looked up by its uid, so a row
                        // picked or a list loaded since is left alone.
                        val position = adapter.indexOf(voidResource.data)
                        if (position >= 0) adapter.removeItem(position)

                        // No list load follows a delete, so the empty state has to be set here
                        // once the last row is gone.
                        if (adapter.itemCount <= 0) {
                            binding.setItem(Resource.empty(null))
                        }
                    }

                    Status2.ERROR -> MessageDisplayer.showInfoMessage(
                        applicationContext, getString(Strings.error_message),
                        Toast.LENGTH_SHORT
                    )

                    Status2.OFFLINE_ERROR -> MessageDisplayer.showInfoMessage(
                        applicationContext, getString(Strings.no_internet_message),
                        Toast.LENGTH_LONG
                    )

                    else -> {
                    }
                }
            }
        })
    }

    private fun setupListeners() {
        binding.statesView.setRetryListener(object : DefaultStatesView.RetryClickListener {
            override fun onRetry() {
                viewModel.loadTodos()
            }
        })

        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The pull spinner stops at once instead of waiting for the load to finish.
                binding.swipeRefresh.isRefreshing = false
                viewModel.loadTodos()
            }
        })

        binding.fab.setOnClickListener(this)
    }

    private fun setupRecycler() {

        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)

        // The logged-in user's uid goes to every row bind, along with one Glide request manager
        // tied to this activity's lifecycle.
        val selfUid = preferencesHelper.loggedInUserId

        val requestManager = Glide.with(this)

        adapter = TodoListAdapter(
            selfUid, requestManager,
            this
        )

        binding.recyclerView.adapter = adapter
    }

    override fun onClosed(view: SwipeRevealLayout) {

    }

    override fun onOpened(view: SwipeRevealLayout) {

    }

    /**
     * Any slide movement triggers a full animated open of the row.
     */
    override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {
        view.open(true)
    }

    override fun onShowMenu(todo: Todo?, position: Int) {
        selectedPosition = position
        val optionsDialog = TodoDetailFragment.newInstance(todo!!)
        optionsDialog.show(supportFragmentManager, null)
    }

    override fun onDeleteTodo(todo: Todo?, position: Int) {
        selectedPosition = position
        viewModel.deleteTodo(todo!!.todoUid)
    }

    override fun onToggleCompleted(todo: Todo?, position: Int) {
        selectedPosition = position
        if (todo != null) {
            viewModel.toggleTodoDone(todo)
        }
    }

    /**
     * Unlike the row callbacks, this leaves selectedPosition unchanged, so the resulting update
     * redraws the row last stored, for example the one onShowMenu picked before opening the
     * dialog.
     */
    override fun onTodoAction(todoEntity: Todo) {
        viewModel.toggleTodoDone(todoEntity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns from either screen cause no reload.
        if (resultCode == Activity.RESULT_OK) {
            // returned from AddTodoActivity
            if (requestCode == 213) {
                MessageDisplayer.showWarningMessage(
                    applicationContext, getString(Strings.todo_added_message),
                    Toast.LENGTH_SHORT
                )
                viewModel.loadTodos()
            }

            // returned from CompletedTodoActivity
            if (requestCode == 214) {
                // For code 214 the returned intent must be non-null; a missing extra counts as no
                // change, and the list reloads only when the completed screen reports an update.
                val isUpdated = data!!.getBooleanExtra("IS_TODO_UPDATED", false)
                if (isUpdated) viewModel.loadTodos()
            }
        }
    }

    override fun onClick(v: View) {
        // Only the add button is handled; any other view reaching this listener is ignored.
        if (v.id == Ids.fab_add_todo) {
            analyticsService.logEvent("todo_listing_new_todo")
            val intent = Intent(this, AddTodoActivity::class.java)
            startActivityForResult(intent, 213)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(TodoStyleIds.menu_todo_listing, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Up navigation behaves like back, and every item, matched or not, is reported as handled
        // by returning true.
        if (id == android.R.id.home) {
            onBackPressed()
        } else {

            if (id == Ids.action_completed_todos) {
                val iCompleted = Intent(this, CompletedTodoActivity::class.java)
                startActivityForResult(iCompleted, 214)
            }
        }
        return true
    }
}
