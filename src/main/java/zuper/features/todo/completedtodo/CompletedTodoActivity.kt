/*
 * Shows a paged list of completed to-dos and lets the user toggle, open or delete them. Row
 * callbacks record the row's index in `selectedPosition` and then call the view model. Three
 * LiveData observers react to the results: `getTodoList` appends pages to the adapter,
 * `getUpdateResult` redraws the affected row, and `getErrorMessage` carries the delete outcome and
 * removes the deleted row. A successful update or delete sets `RESULT_OK` with the
 * `IS_TODO_UPDATED` extra, so the caller learns that the list changed.
 */
package zuper.features.todo.completedtodo

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.android.view.DefaultStatesView
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import zuper.features.todo.Layouts
import zuper.features.todo.Strings
import zuper.features.todo.j.TodoStatesBinding
import zuper.features.todo.detail.TodoDetailFragment
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.model.todo.Todo
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer

class CompletedTodoActivity : BaseActivity(Layouts.activityCompletedTodo), CompletedTodoListener,
        View.OnClickListener, SwipeRevealLayout.SwipeListener,
        TodoDetailFragment.Listener {

    /**
     * This must be assigned before `onCreate` reads it; otherwise the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CompletedTodoViewModel

    private lateinit var adapter: CompletedTodoAdapter

    private val binding by viewBinding(TodoStatesBinding::inflate)

    /**
     * Index of the row last acted on. The update observer refreshes this row, so it has to be set
     * before the view model call.
     */
    private var selectedPosition: Int = 0

    /**
     * Once any update or delete succeeds, this stays true for the rest of the activity's life and
     * is returned to the caller as `IS_TODO_UPDATED`.
     */
    private var todoUpdated = false

    private fun subscribeToEvents() {
        // The states view is bound for every status. On success, a non-empty page moves the
        // adapter's page counter forward and is appended; an empty page adds nothing.
        viewModel.getTodoList().observe(this) { todoListResource ->
            binding.setItem(todoListResource)
            when (todoListResource.status) {
                Status2.SUCCESS -> {
                    todoListResource.data?.let { list ->
                        if (list.size > 0) {
                            adapter.nextPage()
                            adapter.addItems(list, false)
                        }
                    }
                }
                // The adapter is told the load failed, with a different code for a general error
                // and for no connection.
                Status2.ERROR -> adapter.onLoadFailed(2)
                Status2.OFFLINE_ERROR -> adapter.onLoadFailed(3)
                else -> {
                }
            }
        }

        viewModel.getUpdateResult().observe(this) {
            when (it.status) {
                Status2.SUCCESS -> {
                    todoUpdated = true
                    // The row at `selectedPosition` is redrawn in every outcome, so the row
                    // callback must set that index before calling the view model.
                    adapter.notifyItemChanged(selectedPosition)
                    // The result is set again on each success, carrying the current flag in the
                    // launching intent.
                    setResult(Activity.RESULT_OK, intent.putExtra("IS_TODO_UPDATED", todoUpdated))
                }
                Status2.ERROR -> {
                    MessageDisplayer.showErrorMessage(applicationContext, getString(Strings.errorMessage), 0)
                    adapter.notifyItemChanged(selectedPosition)
                }
                Status2.OFFLINE_ERROR -> {
                    MessageDisplayer.showErrorMessage(applicationContext, getString(Strings.offlineMessage), 1)
                    adapter.notifyItemChanged(selectedPosition)
                }
                else -> {
                }
            }
        }

        // This observer carries the delete outcome. On success the row of the deleted to-do, found
        // by its uid, is removed, and the empty state is shown once no rows remain.
        viewModel.getErrorMessage().observe(this) {
            when (it.status) {
                Status2.SUCCESS -> {
                    todoUpdated = true
                    MessageDisplayer.showWarningMessage(applicationContext, getString(Strings.todoDeleted), 0)
                    val position = adapter.items.indexOfFirst { todo -> todo.todoUid == it.data }
                    adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    if (adapter.items.size == 0) {
                        binding.setItem(Resource.empty(null))
                    }
                    setResult(Activity.RESULT_OK, intent.putExtra("IS_TODO_UPDATED", todoUpdated))
                }
                Status2.ERROR -> {
                    MessageDisplayer.showErrorMessage(applicationContext, getString(Strings.errorMessage), 0)
                }
                Status2.OFFLINE_ERROR -> {
                    MessageDisplayer.showErrorMessage(applicationContext, getString(Strings.offlineMessage), 1)
                }
                else -> {
                }
            }
        }
    }

    private fun setupStatesView() {
        binding
            .statesView
            .setRetryListener(object : DefaultStatesView.RetryClickListener {
                override fun onRetry() {
                    // Retry always reloads from page 1.
                    viewModel.loadCompletedTodos(1)
                }
            })
    }

    private fun setupAdapter() {
        adapter = CompletedTodoAdapter(
            preferencesHelper.loggedInUserId, Glide.with(this),
            this
        )

        adapter.setLoadMoreEnabled(true)

        // The last loaded page is read from `viewModel.currentPage`, so the paging position lives
        // in the view model rather than the adapter.
        adapter.setPageInfo(object : PageInfo {
            override fun getLastPage(): Int {
                return viewModel.currentPage
            }

            override fun getPageSize(): Int {
                return 2
            }
        })

        // listen for more
        adapter.setLoadMoreListener(object : LoadMoreListener {
            // The adapter picks the page number, and this only forwards it to the view model.
            override fun onLoadMore(page: Int) {
                viewModel.loadCompletedTodos(page)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun getScreenName(): String {
        return "COMPLETED_TODO"
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        // `setSupportActionBar` has just installed the toolbar, so the action bar is non-null
        // here.
        supportActionBar!!.setTitle(getString(Strings.completedTodos))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Shows the options dialog for the given [Todo]
     *
     * @param todo The Todo whose data is used in [TodoOptionsDialog]
     */
    override fun onShowMenu(todo: Todo?,  position: Int) {
        // A null to-do is ignored. Otherwise the row index is stored before the detail sheet
        // opens, so that a later `onTodoAction` from the sheet refreshes the right row.
        todo?.let {todo ->
            selectedPosition = position
            TodoDetailFragment
                .newInstance(todo)
                .show(supportFragmentManager, null)
        }
    }

    /**
     * Called when a [Todo] is marked as done or undone
     *
     * @param todo The [Todo] that was marked
     */
    override fun onToggleCompleted(todo: Todo?, position: Int) {
        // Unlike `onShowMenu` and `onDeleteTodo`, a null to-do throws here because of `!!`.
        selectedPosition = position
        viewModel.toggleDone(todo!!)
    }

    /**
     * Called when an action is taken on a Todo
     *
     * @param todo The Todo that was acted upon
     */
    override fun onTodoAction(todo: Todo) {
        // No position is passed in here, so the update observer refreshes the row that
        // `onShowMenu` stored last.
        viewModel.toggleDone(todo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before `subscribeToEvents` attaches observers to it.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CompletedTodoViewModel::class.java)

        init()
        setupStatesView()
        // Observers are attached before the adapter is created. This still works because LiveData
        // delivers values only once the activity is started, which is after `setupAdapter` has
        // run.
        subscribeToEvents()
        setupAdapter()
        viewModel.loadCompletedTodos(1)
    }

    /**
     * Every item is reported as handled; only the home button triggers an action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }


    override fun onClick(v: View) {
    }

    override fun onOpened(view: SwipeRevealLayout) {
    }

    /**
     * Any slide opens the row fully, with animation.
     */
    override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {
        view.open(true)
    }

    override fun onClosed(view: SwipeRevealLayout) {
    }

    /**
     * The delete is sent by uid. The delete observer finds the row again by that uid rather than
     * by this position.
     */
    override fun onDeleteTodo(todo: Todo?, position: Int) {
        todo?.let { todo ->
            selectedPosition = position
            viewModel.deleteTodo(todo.todoUid)
        }
    }
}
