/*
 * Shows one broadcast whose uid arrives as an intent extra. onCreate gets the view model, sets up
 * the toolbar and click handlers, starts observing the view model's LiveData, then asks it to
 * load. Every emitted Resource goes into the binding so the state layout can reflect it. A
 * successful result is drawn into the views and kept here, together with its action type and
 * target. onClick later reads these to open a customer screen, a job screen, a web page or a
 * full-screen image viewer. Important broadcasts opened from a notification also have their uid
 * added to a comma-separated list in preferences.
 */
package zuper.features.home.broadcastdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import javax.inject.Inject
import zuper.features.home.HomeLayoutIds
import zuper.features.home.HomeStringIds
import zuper.features.home.binding.HomeBinding
import zuper.features.shared.imageviewer.SharedImageViewerActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class BroadcastDetailActivity : BaseActivity(HomeLayoutIds.BROADCAST_DETAIL), View.OnClickListener {

  private val binding by viewBinding(HomeBinding::inflate)

  /**
   * Read lazily from the "BROADCAST_UID" extra; when the extra is missing this is null and
   * loadBroadcast sends no request.
   */
  private val broadcastUid by lazy { intent.getStringExtra("BROADCAST_UID") }
  private var broadcast: Broadcast? = null

  companion object {
    /**
     * The extra key must match the one broadcastUid reads back.
     */
    fun newIntent(context: Context?, broadCastUid: String?): Intent {
      val intent = Intent(context, BroadcastDetailActivity::class.java)
      intent.putExtra("BROADCAST_UID", broadCastUid)
      return intent
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var navigator: Navigator

  private lateinit var viewModel: BroadcastDetailViewModel

  /**
   * actionType and actionTarget are set only when the rendered broadcast has an action with a
   * non-empty type; onClick branches on actionType and passes actionTarget on.
   */
  private var actionType: String? = null
  private var actionTarget: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel = ViewModelProvider(this, viewModelFactory).get(BroadcastDetailViewModel::class.java)

    setupToolbar()
    bindClickListeners()
    // The observer is registered before the first request is made.
    observeBroadcast()
    loadBroadcast()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      title = getString(HomeStringIds.broadcasts_title)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
  }

  private fun bindClickListeners() {
    binding.retryButton.setOnClickListener(this)
    binding.avatarImage.setOnClickListener(this)
    // The state layout buttons go to the inherited clickListener rather than onClick; the retry
    // path for them runs through onClicked below.
    binding.layoutStates.primaryButton.setOnClickListener(clickListener)
    binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
  }

  private fun observeBroadcast() {
    viewModel.broadcastResult.observe(
      this,
      Observer { resource ->
        binding.resource = resource
        when (resource.status) {
          Status2.SUCCESS -> {
            resource.data?.let { renderBroadcast(it) }
              ?: run { binding.resource = Resource.error(getString(HomeStringIds.error_message), null) }
          }
          else -> {
          }
        }
      }
    )
  }

  private fun renderBroadcast(broadcast: Broadcast) {
    // Kept so the avatar click can pass the image to the viewer.
    this.broadcast = broadcast

    // Important broadcasts opened from a notification are remembered as read
    broadcast.broadcastType?.important?.let { important ->
      if (isStartedFromNotification() && important) {
        // With a stored "a,b" and uid "c" the value becomes "a,b,c"; with nothing stored it
        // becomes just "c". Nothing checks for duplicates, so opening it again appends the uid
        // again.
        val readBroadCasts = preferencesHelper.readBroadCast
        if (readBroadCasts != null && !TextUtils.isEmpty(readBroadCasts)) {
          preferencesHelper.setReadBroadCast(readBroadCasts + "," + broadcastUid)
        } else {
          preferencesHelper.setReadBroadCast(broadcastUid)
        }
      }
    }

    Glide.with(this).load(broadcast.createdBy.profilePicture).into(binding.coverImage)
    binding.footerText.text = broadcast.content
    binding.titleText.text = broadcast.createdBy.fullName
    binding.subtitleText.text = broadcast.createdBy.designation

    // A missing or unparseable date hides the date text instead of showing a stale value.
    broadcast.createdAt?.let {
      try {
        val data: Date = DateUtils2.toUtcDate(it)
        binding.dateText.text = DateUtils2.timeAgo(data)
        binding.dateText.visibility = View.VISIBLE
      } catch (e: Exception) {
        binding.dateText.visibility = View.GONE
      }
    } ?: run { binding.dateText.visibility = View.GONE }

    if (TextUtils.isEmpty(broadcast.getImage()).not()) {
      Glide.with(this).load(broadcast.getImage()).apply(RequestOptions().centerInside())
        .into(binding.avatarImage)
      binding.avatarImage.visibility = View.VISIBLE
      // The transition name is set only when the image is shown; onClick reads it back for both
      // the viewer intent and the scene transition.
      ViewCompat.setTransitionName(binding.avatarImage, broadcast.broadcastUid)
    } else {
      binding.avatarImage.visibility = View.GONE
    }

    // The category label appears only for important broadcast types.
    if (broadcast.getBroadcastType().getImportant()) {
      binding.categoryText.visibility = View.VISIBLE
    } else {
      binding.categoryText.visibility = View.GONE
    }

    if (broadcast.getAction() != null && TextUtils.isEmpty(broadcast.getAction().type).not()) {

      actionType = broadcast.action.type
      actionTarget = broadcast.getAction().redirectTo

      // Any other type has no action, so the button is hidden.
      when (actionType) {
        "CUSTOMER" -> binding.retryButton.text =
          binding.retryButton.context.getString(HomeStringIds.broadcasts_action_customer)
        "JOB" -> binding.retryButton.text =
          binding.retryButton.context.getString(HomeStringIds.broadcasts_action_job)
        "EXTERNAL_LINK" -> binding.retryButton.text =
          binding.retryButton.context.getString(HomeStringIds.broadcasts_action_link)
        else -> binding.retryButton.visibility = View.GONE
      }
    } else {
      binding.retryButton.visibility = View.GONE
    }
  }

  /**
   * Base-class retry hook: the request runs again for the same uid.
   */
  override fun onClicked() {
    super.onClicked()
    loadBroadcast()
  }

  private fun loadBroadcast() {
    broadcastUid?.let {
      viewModel.getBroadcastDetail(it)
      // Loading is shown at once; the view model also emits loading when its coroutine starts.
      binding.resource = Resource.loading(null)
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      // These action types match the ones labelled in renderBroadcast; any other value does
      // nothing.
      binding.retryButton.id -> when (actionType) {
        "CUSTOMER" ->
          startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(actionTarget!!)))
        "JOB" ->
          startActivity(navigator.createIntent(NavigationKey.JobKey(actionTarget!!, null, null)))
        "EXTERNAL_LINK" -> {
          val intent: Intent = AppUtils.createWebIntent(actionTarget)
          // The page opens only if some app can handle the web intent, since starting an
          // unresolved intent would throw.
          if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
          }
        }
      }
      binding.avatarImage.id -> {
        val intent: Intent = SharedImageViewerActivity.createIntent(
          applicationContext,
          broadcast?.image,
          ViewCompat.getTransitionName(binding.avatarImage)
        )
        // The avatar serves as the shared element, and its transition name is force-unwrapped
        // here.
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
          this, binding.avatarImage, ViewCompat.getTransitionName(binding.avatarImage)!!
        )
        startActivity(intent, options.toBundle())
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
    }
    // Every menu item is reported as handled, not only Home.
    return true
  }

  override fun getScreenName(): String = "BROADCAST_DETAIL"
}
