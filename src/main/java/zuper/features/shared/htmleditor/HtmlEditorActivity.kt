/*
 * Hosts a rich-text HTML editor that takes starting HTML from the launching intent, lets the user
 * edit it in a visual or a source view, and hands the edited HTML back as the activity result.
 * onCreate reads the intent extras and the orientation, then setupEditor wires the Aztec visual
 * editor, source editor and formatting toolbar to this activity and loads the starting HTML.
 * Format-button taps are sent to analytics through small tracker objects, and media taps open an
 * external viewer app. Saving goes through a confirmation dialog, while back and home open a
 * discard dialog.
 */
package zuper.features.shared.htmleditor

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecExceptionHandler
import org.wordpress.aztec.AztecTextFormat as k_2
import org.wordpress.aztec.ITextFormat as r_2
import org.wordpress.aztec.plugins.CssUnderlinePlugin
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener
import org.wordpress.aztec.util.AztecLog
import org.xml.sax.Attributes
import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedMenus
import zuper.features.shared.SharedStrings
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.ActivityHtmlEditorBinding
import zuper.features.shared.media.ImageTappedListener
import zuper.features.shared.media.MediaAttributes
import zuper.features.shared.media.VideoTappedListener
import zuper.libraries.core.analytics.AnalyticsBundle
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.util.logOtherException

/**
 * The activity is itself the image, video and audio tap listener, the toolbar listener and the
 * touch listener; setupEditor registers it with Aztec.
 */
class HtmlEditorActivity : BaseActivity(LayoutIds.activityHtmlEditor), AztecText.OnImageTappedListener, AztecText.OnVideoTappedListener,
  AztecText.OnAudioTappedListener, IAztecToolbarClickListener, View.OnTouchListener {

  private val binding by viewBinding(ActivityHtmlEditorBinding::bind)

  /**
   * Assigned in setupEditor, and onToolbarHtmlButtonClicked reads it, so that callback must not
   * fire before setupEditor has run.
   */
  private lateinit var aztec: Aztec
  /**
   * Becomes true on the first finger lift in the editor and is not reset, so it only ever allows
   * hiding the action bar.
   */
  private var touched = false
  /**
   * Only set in onCreate, from the orientation at creation time.
   */
  private var landscape = false

  /**
   * Starting HTML from the KEY_DESC extra; it is null when launched through createNewIntent, and
   * then nothing is loaded into either editor.
   */
  private var description: String? = null
  /**
   * Read from KEY_HTML_EDITOR_FOR in onCreate, and used here only to choose the confirmation
   * message in the save dialog.
   */
  private lateinit var type: RecipientType

  /**
   * Hides the action bar only when all four conditions hold: a bar exists, there is no hardware
   * keyboard, the screen is landscape and the editor has been touched. No shown code shows the bar
   * again, so once hidden it stays hidden.
   */
  private fun updateActionBarVisibility() {
    val actionBar = supportActionBar
    if (actionBar != null && !hasHardwareKeyboard() && landscape && touched) {
      if (actionBar.isShowing) {
        actionBar.hide()
      }
    }
  }

  /**
   * Any keyboard value other than KEYBOARD_NOKEYS, including KEYBOARD_UNDEFINED, counts as a
   * hardware keyboard and keeps the action bar visible.
   */
  private fun hasHardwareKeyboard(): Boolean =
    resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS

  /**
   * The HTML is captured before the dialog opens, so the result reflects the editor at the moment
   * Save was tapped and not at the moment of confirming.
   */
  private fun showConfirmSaveDialog() {
    val confirmText = if (type == RecipientType.CUSTOMER) {
      getString(SharedStrings.updateForCustomerMessage)
    } else {
      getString(SharedStrings.updateForJobMessage)
    }
    // If the text is only spaces and newlines, an empty string is returned instead of whatever
    // markup toHtml would produce for it.
    val html = if (binding.aztec.text.toString().trim().isBlank()) {
      ""
    } else {
      binding.aztec.toHtml(false)
    }

    MaterialAlertDialogBuilder(this).setTitle(SharedStrings.saveTitle)
      .setMessage(confirmText)
      .setPositiveButton(SharedStrings.confirm) { _, _ ->
        val result = Intent()
        // Uses the same key as the input extra, so callers read the result under KEY_DESC.
        result.putExtra(KEY_DESC, html)
        setResult(Activity.RESULT_OK, result)
        finish()
      }
      .setNegativeButton(SharedStrings.cancel, SaveCancelListener)
      .show()
  }

  /**
   * Order matters here: the helper is stored in aztec before the toolbar listener is set, because
   * that listener's HTML button calls onToolbarHtmlButtonClicked, which reads aztec.
   */
  private fun setupEditor(savedInstanceState: Bundle?) {
    val editor = binding.aztec
    val formattingToolbar = binding.formattingToolbar
    // Sends Aztec's internal log output to EditorLogger.
    editor.setExternalLogger(EditorLogger())
    // This activity is passed as the toolbar listener here, and the toolbar's listener is then set
    // again below to the anonymous object.
    val helper = Aztec.with(editor, formattingToolbar, this)
    helper.setImageGetter(ImageTappedListener(this))
    helper.setVideoThumbnailGetter(VideoTappedListener(this))
    helper.setOnImageTappedListener(this)
    helper.setOnVideoTappedListener(this)
    helper.setOnAudioTappedListener(this)
    helper.setOnTouchListener(this)

    aztec = helper

    // AlwaysHandledErrorListener returns true from shouldLog for every throwable.
    helper.visualEditor.enableCrashLogging(AlwaysHandledErrorListener)
    // Calypso mode is switched off for both editors; the source editor is nullable, hence the safe
    // call.
    helper.visualEditor.setCalypsoMode(false)
    helper.sourceEditor?.setCalypsoMode(false)

    // Each format tap is matched by identity against the AztecTextFormat constants and logged
    // under one event name with a type value. Related formats share a type: for example, all six
    // headings log HEADING, and left, right and center alignment all log ALIGN. Formats not listed
    // log nothing, and the enabled flag is ignored, so turning a format off is logged the same way
    // as turning it on.
    helper.toolbar.setToolbarListener(object : IAztecToolbarClickListener {
      override fun onToolbarFormatButtonClicked(format: r_2, enabled: Boolean) {
        when {
          format === k_2.FORMAT_STRONG -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, BoldFormatTracker
          )
          format === k_2.FORMAT_EMPHASIS -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, ItalicFormatTracker
          )
          format === k_2.FORMAT_LINK -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, LinkFormatTracker
          )
          format === k_2.FORMAT_QUOTE -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, QuoteFormatTracker
          )
          format === k_2.FORMAT_ORDERED_LIST || format === k_2.FORMAT_UNORDERED_LIST -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, ListFormatTracker
          )
          format === k_2.FORMAT_UNDERLINE -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, UnderlineFormatTracker
          )
          format === k_2.FORMAT_STRIKETHROUGH -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, StrikethroughFormatTracker
          )
          format === k_2.FORMAT_ALIGN_LEFT || format === k_2.FORMAT_ALIGN_RIGHT || format === k_2.FORMAT_ALIGN_CENTER -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, AlignFormatTracker
          )
          format === k_2.FORMAT_HORIZONTAL_RULE -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, HorizontalRuleFormatTracker
          )
          format === k_2.FORMAT_HEADING_1 || format === k_2.FORMAT_HEADING_2 || format === k_2.FORMAT_HEADING_3 || format === k_2.FORMAT_HEADING_4 || format === k_2.FORMAT_HEADING_5 || format === k_2.FORMAT_HEADING_6 -> analyticsService.logEvent(
            HTML_EDITOR_TOOLBAR_OPTION, HeadingFormatTracker
          )

        }
      }

      override fun onToolbarCollapseButtonClicked() {}
      override fun onToolbarExpandButtonClicked() {}
      override fun onToolbarMediaButtonClicked(): Boolean = false
      override fun onToolbarHeadingButtonClicked() {}
      // Only this callback is forwarded to the activity, so the check for uploads in progress
      // still guards the switch to the HTML view.
      override fun onToolbarHtmlButtonClicked() {
        this@HtmlEditorActivity.onToolbarHtmlButtonClicked()
      }
      override fun onToolbarListButtonClicked() {}
    })

    // The source editor gets the starting HTML on every creation, including recreation after a
    // saved state.
    description?.let {
      helper.sourceEditor?.displayStyledAndFormattedHtml(it)
    }

    helper.addPlugin(CssUnderlinePlugin())

    // Only on a fresh start: after recreation the intent's HTML is not loaded into the visual
    // editor again, so the visual editor is not reset to it.
    if (savedInstanceState == null) {
      description?.let {
        helper.visualEditor.fromHtml(it)
        // Runs inside the same null check as fromHtml, so it happens only when starting HTML was
        // loaded.
        helper.initSourceEditorHistory()
      }
    }

    Handler()
  }

  override fun isAuthRequired(): Boolean = true

  /**
   * Image taps are ignored.
   */
  override fun onImageTapped(attrs: AztecAttributes, naturalWidth: Int, naturalHeight: Int) = Unit

  override fun onAudioTapped(attrs: AztecAttributes) {
    val url = attrs.getValue("src")
    if (url != null) {
      try {
        val audioIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        audioIntent.setDataAndType(Uri.parse(url), "audio/*")
        audioIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(audioIntent)
      } catch (ex: ActivityNotFoundException) {
        try {
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignored: ActivityNotFoundException) {
        }
      }

    }
  }

  override fun onVideoTapped(attrs: AztecAttributes) {
    val source: String? = if (attrs.hasAttribute(MediaAttributes.sourceAttribute())) {
      attrs.getValue(MediaAttributes.sourceAttribute())
    } else {
      attrs.getValue("src")
    }

    if (source != null) {
      try {
        val videoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(source))
        videoIntent.setDataAndType(Uri.parse(source), "video/*")
        videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(videoIntent)
      } catch (ex: ActivityNotFoundException) {
        try {
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(source)))
        } catch (ignored: ActivityNotFoundException) {
        }
      }

    }
  }

  /**
   * Empty handlers that satisfy IAztecToolbarClickListener for the activity itself.
   */
  override fun onToolbarListButtonClicked() = Unit

  override fun onToolbarCollapseButtonClicked() = Unit

  override fun onToolbarHeadingButtonClicked() = Unit

  override fun onToolbarExpandButtonClicked() = Unit

  override fun onToolbarMediaButtonClicked(): Boolean = false

  override fun onToolbarHtmlButtonClicked() {
    // Media still uploading blocks switching to the HTML source view
    val uploadingFilter = UploadingAttributeFilter()
    // The filter matches any element that has an uploading attribute, whatever its value, and a
    // single match is enough to show the toast and keep the current mode.
    if (!aztec.visualEditor.getAllElementAttributes(uploadingFilter).isEmpty()) {
      Toast.makeText(this, SharedStrings.uploadInProgress, Toast.LENGTH_SHORT).show()
    } else {
      aztec.toolbar.toggleEditorMode()
    }
  }

  override fun onToolbarFormatButtonClicked(format: r_2, enabled: Boolean) = Unit

  override fun onClicked() {
    super.onClicked()
  }

  /**
   * Back does not leave directly. finish runs only on the confirm button, and since setResult is
   * not called here, the caller gets RESULT_CANCELED with no data.
   */
  override fun onBackPressed() {
    MaterialAlertDialogBuilder(this).setTitle(SharedStrings.discardTitle)
      .setMessage(SharedStrings.discardMessage)
      .setPositiveButton(SharedStrings.confirm) { _, _ ->
        finish()
      }
      .setNegativeButton(SharedStrings.cancel, BackPressDismissListener)
      .show()
  }

  override fun getScreenName(): String = "HTML_EDITOR"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Orientation is read once here and stored in landscape for updateActionBarVisibility.
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      landscape = true
    }

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    description = intent.getStringExtra(KEY_DESC)
    // The cast throws if the extra is missing or of another type; both factory methods put this
    // extra, so launch through them.
    type =
      intent.getSerializableExtra(KEY_HTML_EDITOR_FOR) as RecipientType

    setupEditor(savedInstanceState)
    binding.aztec.requestFocus()
    // The keyboard is shown 150 ms after the activity reaches the started state, and the coroutine
    // is tied to the activity's lifecycle.
    lifecycleScope.launchWhenStarted {
      delay(150)
      AppUtils.showKeyboard(this@HtmlEditorActivity, binding.aztec)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(SharedMenus.htmlEditor, menu)
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Home goes through the same discard dialog as back, and the save item opens the confirm dialog;
   * both cases still fall through to super.
   */
  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    when (item?.itemId) {
      android.R.id.home -> onBackPressed()
      SharedViewIds.actionSave -> showConfirmSaveDialog()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Returns false so the editor still handles the touch itself; only ACTION_UP sets touched and
   * rechecks the action bar.
   */
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_UP -> {
        touched = true
        updateActionBarVisibility()
      }
    }

    return false
  }

  /**
   * Plain messages are dropped. Throwables are reported under the "JOB_DESCRIPTION_EDITOR" tag for
   * every RecipientType type, including customers.
   */
  private class EditorLogger : AztecLog.ExternalLogger {
    override fun log(message: String) {
    }

    /**
     * The message argument is not forwarded, only the throwable.
     */
    override fun logException(tr: Throwable, message: String) {
      logOtherException(tr, "JOB_DESCRIPTION_EDITOR")
    }

    override fun logException(tr: Throwable) {
      logOtherException(tr, "JOB_DESCRIPTION_EDITOR")
    }
  }

  /**
   * SAX getIndex returns -1 when the attribute is absent, so any index from 0 upward means the
   * element carries uploading.
   */
  private class UploadingAttributeFilter : AztecText.AttributePredicate {
    override fun matches(attrs: Attributes): Boolean = (attrs.getIndex("uploading") >
      -1)
  }

  companion object {
    /**
     * Serves both as the input extra and as the result extra.
     */
    private const val KEY_DESC = "DESCRIPTION"
    private const val KEY_HTML_EDITOR_FOR = "HTML_EDITOR_FOR"
    /**
     * These action strings mark edit versus new, but onCreate does not read them; the only
     * difference at startup is whether a description is present.
     */
    private const val ACTION_EDIT = "ACTION_EDIT"
    private const val ACTION_NEW = "ACTION_NEW"
    /**
     * Single event name shared by every format tracker, which is told apart by its type value.
     */
    private const val HTML_EDITOR_TOOLBAR_OPTION = "html_editor_toolbar_option"

    /**
     * description may be null, and then the editor starts empty, just as with createNewIntent.
     */
    fun createEditIntent(
      context: Context,
      description: String?,
      type: RecipientType
    ): Intent = Intent(
      context,
      HtmlEditorActivity::class.java
    ).setAction(ACTION_EDIT).putExtra(KEY_DESC, description)
      .putExtra(KEY_HTML_EDITOR_FOR, type)

    fun createNewIntent(context: Context, type: RecipientType): Intent = Intent(
      context,
      HtmlEditorActivity::class.java
    ).setAction(ACTION_NEW).putExtra(KEY_HTML_EDITOR_FOR, type)
  }

  /**
   * Both cancel listeners do nothing, so pressing cancel only dismisses the dialog.
   */
  private object SaveCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = Unit
  }

  private object BackPressDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = Unit
  }

  private object AlwaysHandledErrorListener : AztecExceptionHandler.ExceptionHandlerHelper {
    override fun shouldLog(ex: Throwable): Boolean = true
  }

  /**
   * Each tracker adds one type string to the analytics bundle built by logEvent, and being a
   * singleton object, the same instance is passed on every tap.
   */
  private object BoldFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "BOLD")
    }
  }

  private object ItalicFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "ITALIC")
    }
  }

  private object LinkFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "LINK")
    }
  }

  private object QuoteFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "QUOTE")
    }
  }

  private object ListFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "LIST")
    }
  }

  private object UnderlineFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "UNDERLINE")
    }
  }

  private object StrikethroughFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "STRIKETHROUGH")
    }
  }

  private object AlignFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "ALIGN")
    }
  }

  private object HorizontalRuleFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "HORIZONTAL_RULE")
    }
  }

  /**
   * HEADING covers heading levels 1 through 6.
   */
  private object HeadingFormatTracker : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(receiver: AnalyticsBundle.AnalyticsBuilder) {
      receiver.putString("type", "HEADING")
    }
  }
}
