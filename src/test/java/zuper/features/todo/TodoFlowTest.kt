package zuper.features.todo

import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import zuper.features.todo.completedtodo.CompletedTodoViewModel
import zuper.features.todo.newtodo.AddTodoViewModel
import zuper.features.todo.todolisting.TodoListingViewModel
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.todo.TodoRequest
import zuper.libraries.data.remote.todo.TodoRequestWrapper
import zuper.libraries.data.repository.todo.SearchService
import zuper.libraries.data.resource2.Status2

@RunWith(RobolectricTestRunner::class)
class TodoFlowTest {

    private lateinit var server: StubServer
    private lateinit var todos: SearchService

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        val base = server.baseUrl().trimEnd('/') + "/"
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(base + "api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        val token = JSONObject(reply.body!!.string()).getString("auth_token")
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        todos = SearchService(retrofit)
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun request(title: String) = TodoRequestWrapper().apply {
        setTodo(TodoRequest().apply { setTitle(title) })
    }

    @Test
    fun addedTodoIsStoredAndShowsInTheListing() {
        val add = AddTodoViewModel(todos)
        add.saveTodo(request("Order replacement filters"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status2.SUCCESS, add.resultLiveDataPublic.value!!.status)

        val listing = TodoListingViewModel(todos, AppPreferences(RuntimeEnvironment.getApplication()))
        listing.loadTodos()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = listing.observeTodoList().value!!
        assertEquals(Status2.SUCCESS, shown.status)
        assertTrue(shown.data!!.any { it.title == "Order replacement filters" })
    }

    @Test
    fun aTodoTheServerRefusesIsReportedAsAnError() {
        val add = AddTodoViewModel(todos)
        add.saveTodo(request(""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status2.ERROR, add.resultLiveDataPublic.value!!.status)
    }

    @Test
    fun markingATodoDoneMovesItToCompleted() {
        AddTodoViewModel(todos).saveTodo(request("Return the ladder"))
        val listing = TodoListingViewModel(todos, AppPreferences(RuntimeEnvironment.getApplication()))
        listing.loadTodos()
        shadowOf(Looper.getMainLooper()).idle()
        val todo = listing.observeTodoList().value!!.data!!.first { it.title == "Return the ladder" }

        listing.toggleTodoDone(todo)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status2.SUCCESS, listing.observeUpdateResult().value!!.status)

        listing.loadTodos()
        val completed = CompletedTodoViewModel(todos)
        completed.loadCompletedTodos(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(listing.observeTodoList().value!!.data.orEmpty().none { it.title == "Return the ladder" })
        assertTrue(completed.getTodoList().value!!.data!!.any { it.title == "Return the ladder" })
    }
}
