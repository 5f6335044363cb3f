/*
 * Wraps a content child in a FrameLayout that swaps between that content and overlay views for the
 * loading, offline, empty and error states. Settings come from XML attributes and the default
 * style in setAttrs at construction, and from the public setters afterwards; both only write
 * fields. Nothing is shown or hidden until setState, which stores the state and calls updateState.
 * updateState removes every known state view, hides or shows the first remaining child and
 * attaches the view for the new state. Built-in and custom state views are inflated once and
 * cached in fields, so later switches reuse them.
 */
package co.miririo.android.view

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

/**
 * XML inflation calls this two-argument constructor; passing the theme attribute from DefaultStyle
 * lets a theme restyle every instance.
 */
class DefaultStatesView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, DefaultStyle.defStyleAttr) {

    /**
     * SUCCESS shows the wrapped content and the other four hide it behind an overlay. Declaration
     * order is the integer mapping used by the state attribute in setAttrs, so reordering the
     * constants changes what XML values mean.
     */
    enum class State {
        SUCCESS, LOADING, OFFLINE, EMPTY, ERROR
    }

    private var state = State.SUCCESS
    private var loadingBackgroundColor = R.color.default_state_background
    private var emptyBackgroundColor = R.color.default_state_background
    private var offlineBackgroundColor = R.color.default_state_background
    private var errorBackgroundColor = R.color.default_state_background
    private var emptyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_empty_state)
    private var offlineDrawable = ContextCompat.getDrawable(context, R.drawable.ic_offline_state)
    private var errorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_error_state)
    private var loadingContent: String? = "Loading..."
    private var emptyContent: String? = "No data found!"
    private var offlineContent: String? = "No internet connection!\nTap to retry!"
    private var errorContent: String? = "Something went wrong!\nTap to retry!"
    private var loadingContentColor = R.color.default_state_text
    private var emptyContentColor = R.color.default_state_text
    private var offlineContentColor = R.color.default_state_text
    private var errorContentColor = R.color.default_state_text
    private var offlineRetryEnabled = true
    private var errorRetryEnabled = true
    /**
     * -1 marks that no layout resource was given, so updateState falls back to the built-in layout
     * unless a View was set directly.
     */
    private var loadingCustomViewId = -1
    private var offlineCustomViewId = -1
    private var emptyCustomViewId = -1
    private var errorCustomViewId = -1
    /**
     * The listener is read when the container is tapped, not when the click handler is installed,
     * so setRetryListener may be called before or after setState.
     */
    private var retryListener: RetryClickListener? = null
    /**
     * Once inflated or set, a custom view is kept here, so a layout id is inflated at most once
     * per instance.
     */
    private var loadingCustomView: View? = null
    private var offlineCustomView: View? = null
    private var emptyCustomView: View? = null
    private var errorCustomView: View? = null
    private var loadingView: View? = null
    /**
     * One built-in layout serves offline, empty and error; updateState rewrites its text, image,
     * colours and click listener on every switch.
     */
    private var defaultStateView: View? = null

    /**
     * This only reads attributes; the state read here is not drawn until setState runs
     * updateState.
     */
    init {
        setAttrs(attributeSet)
    }

    @SuppressLint("ResourceAsColor")
    private fun updateState() {
        // Removing first keeps at most one state view attached; without it the shared
        // defaultStateView could be added while it still has a parent, which addView rejects with
        // an exception.
        removeStateViews()
        // After removal the first child is the content declared inside this view in XML, or null
        // if there is none, which the safe calls tolerate.
        val stateView = getChildAt(0)
        stateView?.visibility = GONE
        when (state) {
            State.SUCCESS -> {
                stateView?.visibility = VISIBLE
            }

            State.LOADING -> {
                // The id is inflated only when no view exists yet, so a View passed to
                // setLoadingStateCustomView wins over the id. The null root means the layout's own
                // root layout params are not applied.
                if (loadingCustomViewId != -1 && loadingCustomView == null) {
                    loadingCustomView = LayoutInflater.from(context).inflate(loadingCustomViewId, null)
                }

                // Without a custom view the built-in loading layout is used
                loadingCustomView?.let {
                    addView(it)
                } ?: run {
                    // The built-in loading layout is inflated on the first LOADING switch and
                    // reused after that.
                    if (loadingView == null) {
                        loadingView =
                            LayoutInflater.from(context).inflate(R.layout.zc_view_default_loading_state, null)
                    }

                    val loadingText: TextView? = loadingView?.findViewById(R.id.loadingText)
                    val loadingContainer: ConstraintLayout? = loadingView?.findViewById(R.id.loadingContainer)

                    loadingText?.apply {
                        text = loadingContent
                        setTextColor(loadingContentColor)
                    }

                    loadingContainer?.setBackgroundColor(loadingBackgroundColor)

                    addView(loadingView)
                }
            }

            State.OFFLINE -> {
                if (offlineCustomViewId != -1 && offlineCustomView == null) {
                    offlineCustomView = LayoutInflater.from(context).inflate(offlineCustomViewId, null)
                }

                // With offlineCustomViewId set, the first OFFLINE switch inflates that layout and
                // later switches add the cached view. With neither an id nor a view set, the
                // shared built-in layout is configured below.
                offlineCustomView?.let {
                    addView(it)
                } ?: run {
                    if (defaultStateView == null) {
                        defaultStateView =
                            LayoutInflater.from(context).inflate(R.layout.zc_view_default_states, null)
                    }

                    val stateText: TextView? = defaultStateView?.findViewById(R.id.stateText)
                    val stateImage: ImageView? = defaultStateView?.findViewById(R.id.stateImage)
                    val stateContainer: ConstraintLayout? = defaultStateView?.findViewById(R.id.stateContainer)

                    stateText?.apply {
                        text = offlineContent
                        setTextColor(offlineContentColor)
                    }

                    stateImage?.setImageDrawable(offlineDrawable)

                    stateContainer?.apply {
                        setBackgroundColor(offlineBackgroundColor)
                        // The click listener is replaced on every switch because the container is
                        // shared with ERROR and EMPTY, whose settings would otherwise carry over.
                        if (offlineRetryEnabled) {
                            setOnClickListener {
                                retryListener?.onRetry()
                            }
                        } else {
                            setOnClickListener(null)
                        }
                    }

                    addView(defaultStateView)
                }
            }

            State.EMPTY -> {
                if (emptyCustomViewId != -1 && emptyCustomView == null) {
                    emptyCustomView = LayoutInflater.from(context).inflate(emptyCustomViewId, null)
                }

                emptyCustomView?.let {
                    addView(it)
                } ?: run {
                    if (defaultStateView == null) {
                        defaultStateView =
                                LayoutInflater.from(context).inflate(R.layout.zc_view_default_states, null)
                    }

                    val stateText: TextView? = defaultStateView?.findViewById(R.id.stateText)
                    val stateImage: ImageView? = defaultStateView?.findViewById(R.id.stateImage)
                    val stateContainer: ConstraintLayout? = defaultStateView?.findViewById(R.id.stateContainer)

                    stateText?.apply {
                        text = emptyContent
                        setTextColor(emptyContentColor)
                    }

                    stateImage?.setImageDrawable(emptyDrawable)

                    stateContainer?.apply {
                        setBackgroundColor(emptyBackgroundColor)
                        // EMPTY never offers retry, so this clears any listener that OFFLINE or
                        // ERROR left on the shared container.
                        setOnClickListener(null)
                    }

                    addView(defaultStateView)
                }
            }

            State.ERROR -> {
                if (errorCustomViewId != -1 && errorCustomView == null) {
                    errorCustomView = LayoutInflater.from(context).inflate(errorCustomViewId, null)
                }

                errorCustomView?.let {
                    addView(it)
                } ?: run {
                    if (defaultStateView == null) {
                        defaultStateView =
                            LayoutInflater.from(context).inflate(R.layout.zc_view_default_states, null)
                    }

                    val stateText: TextView? = defaultStateView?.findViewById(R.id.stateText)
                    val stateImage: ImageView? = defaultStateView?.findViewById(R.id.stateImage)
                    val stateContainer: ConstraintLayout? = defaultStateView?.findViewById(R.id.stateContainer)

                    stateText?.apply {
                        text = errorContent
                        setTextColor(errorContentColor)
                    }

                    stateImage?.setImageDrawable(errorDrawable)

                    stateContainer?.apply {
                        setBackgroundColor(errorBackgroundColor)
                        // This follows the same retry rule as OFFLINE, driven by errorRetryEnabled
                        // instead.
                        if (errorRetryEnabled) {
                            setOnClickListener {
                                retryListener?.onRetry()
                            }
                        } else {
                            setOnClickListener(null)
                        }
                    }

                    addView(defaultStateView)
                }
            }
        }
    }

    /**
     * Every cached state view is removed whether or not it is attached; removeView on a view that
     * is not a child leaves the layout unchanged.
     */
    private fun removeStateViews() {
        loadingView?.also {
            removeView(it)
        }
        defaultStateView?.also {
            removeView(it)
        }
        loadingCustomView?.also {
            removeView(it)
        }
        errorCustomView?.also {
            removeView(it)
        }
        emptyCustomView?.also {
            removeView(it)
        }
        offlineCustomView?.also {
            removeView(it)
        }
    }

    // Colour resources are resolved to colour values for the defaults
    @SuppressLint("ResourceAsColor")
    private fun setAttrs(attributeSet: AttributeSet?) {
        // Values come from the XML attributes first, then from the theme's style attribute, then
        // from the default style resource.
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DefaultStatesView,
            DefaultStyle.defStyleAttr,
            DefaultStyle.defStyleRes
        )
        // The enum index comes from the integer attribute, with 0 (SUCCESS) as the default. For
        // example, 3 selects EMPTY, and a value outside 0 to 4 throws.
        state = State.values()[array.getInt(R.styleable.DefaultStatesView_state, 0)]
        loadingBackgroundColor = array.getColor(
            R.styleable.DefaultStatesView_loadingBackgroundColor,
            ContextCompat.getColor(context, R.color.default_state_background)
        )
        emptyBackgroundColor = array.getColor(
            R.styleable.DefaultStatesView_emptyBackgroundColor,
            ContextCompat.getColor(context, R.color.default_state_background)
        )
        offlineBackgroundColor = array.getColor(
            R.styleable.DefaultStatesView_offlineBackgroundColor,
            ContextCompat.getColor(context, R.color.default_state_background)
        )
        errorBackgroundColor = array.getColor(
            R.styleable.DefaultStatesView_errorBackgroundColor,
            ContextCompat.getColor(context, R.color.default_state_background)
        )
        // Texts and drawables have no fallback argument, so each field is null unless the
        // attributes or the default style supply a value.
        emptyDrawable = array.getDrawable(R.styleable.DefaultStatesView_emptyDrawable)
        offlineDrawable = array.getDrawable(R.styleable.DefaultStatesView_offlineDrawable)
        errorDrawable = array.getDrawable(R.styleable.DefaultStatesView_errorDrawable)
        loadingContent = array.getString(R.styleable.DefaultStatesView_loadingContent)
        emptyContent = array.getString(R.styleable.DefaultStatesView_emptyContent)
        offlineContent = array.getString(R.styleable.DefaultStatesView_offlineContent)
        errorContent = array.getString(R.styleable.DefaultStatesView_errorContent)
        // getResourceId returns -1 when no layout is given, which matches the sentinel that
        // updateState checks.
        loadingCustomViewId = array.getResourceId(R.styleable.DefaultStatesView_loadingCustomViewId, -1)
        offlineCustomViewId = array.getResourceId(R.styleable.DefaultStatesView_offlineCustomViewId, -1)
        emptyCustomViewId = array.getResourceId(R.styleable.DefaultStatesView_emptyCustomViewId, -1)
        errorCustomViewId = array.getResourceId(R.styleable.DefaultStatesView_errorCustomViewId, -1)
        loadingContentColor = array.getColor(
            R.styleable.DefaultStatesView_loadingContentColor,
            ContextCompat.getColor(context, R.color.default_state_text)
        )
        emptyContentColor = array.getColor(R.styleable.DefaultStatesView_emptyContentColor, ContextCompat.getColor(context, R.color.default_state_text))
        offlineContentColor = array.getColor(
            R.styleable.DefaultStatesView_offlineContentColor,
            ContextCompat.getColor(context, R.color.default_state_text)
        )
        errorContentColor = array.getColor(
            R.styleable.DefaultStatesView_errorContentColor,
            ContextCompat.getColor(context, R.color.default_state_text)
        )
        // Retry stays enabled unless the attributes turn it off.
        offlineRetryEnabled = array.getBoolean(R.styleable.DefaultStatesView_offlineRetryEnabled, true)
        errorRetryEnabled = array.getBoolean(R.styleable.DefaultStatesView_errorRetryEnabled, true)
        // The TypedArray goes back to the framework after this call, so no reads may follow it.
        array.recycle()
    }

    fun setRetryListener(retryClickListener: RetryClickListener) {
        retryListener = retryClickListener
    }

    /**
     * This is the only public call that changes what is displayed; call it again after using the
     * setters below to apply their values.
     */
    fun setState(state: State) {
        this.state = state
        updateState()
    }

    /**
     * As a fun interface, it lets a Kotlin lambda be passed to setRetryListener.
     */
    fun interface RetryClickListener {
        fun onRetry()
    }

    /**
     * This runs after the XML children are added, so the transition animates only the state views
     * that are added and removed later. CHANGING also animates bounds changes caused by those
     * swaps.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Like every plain setter below, this only stores the value, which appears at the next
     * setState.
     */
    fun setEmptyStateBackgroundColor(color: Int) {
        emptyBackgroundColor = color
    }

    fun setEmptyStateContent(message: String) {
        emptyContent = message
    }

    fun setEmptyStateContentColor(color: Int) {
        emptyContentColor = color
    }

    /**
     * The previous custom view is detached first so it does not stay on screen after being
     * replaced; the new one is attached only by a later setState.
     */
    fun setEmptyStateCustomView(view: View) {
        emptyCustomView?.let { removeView(it) }
        emptyCustomView = view
    }

    fun setEmptyStateDrawable(drawable: Drawable) {
        emptyDrawable = drawable
    }

    fun setErrorStateBackgroundColor(color: Int) {
        errorBackgroundColor = color
    }

    fun setErrorStateContent(message: String) {
        errorContent = message
    }

    fun setErrorStateContentColor(color: Int) {
        errorContentColor = color
    }

    /**
     * This follows the same replace-then-wait rule as setEmptyStateCustomView.
     */
    fun setErrorStateCustomView(view: View) {
        errorCustomView?.let { removeView(it) }
        errorCustomView = view
    }

    fun setErrorStateDrawable(drawable: Drawable) {
        errorDrawable = drawable
    }

    /**
     * The new value reaches the container's click listener at the next switch to ERROR.
     */
    fun setErrorStateRetryEnabled(errorRetryEnabled: Boolean) {
        this.errorRetryEnabled = errorRetryEnabled
    }

    fun setLoadingStateBackgroundColor(color: Int) {
        loadingBackgroundColor = color
    }

    fun setLoadingStateContent(message: String) {
        loadingContent = message
    }

    fun setLoadingStateContentColor(color: Int) {
        loadingContentColor = color
    }

    fun setLoadingStateCustomView(view: View) {
        loadingCustomView?.let { removeView(it) }
        loadingCustomView = view
    }

    fun setOfflineStateBackgroundColor(color: Int) {
        offlineBackgroundColor = color
    }

    fun setOfflineStateContent(message: String) {
        offlineContent = message
    }

    fun setOfflineStateContentColor(color: Int) {
        offlineContentColor = color
    }

    fun setOfflineStateCustomView(view: View) {
        offlineCustomView?.let { removeView(it) }
        offlineCustomView = view
    }

    fun setOfflineStateDrawable(drawable: Drawable) {
        offlineDrawable = drawable
    }

    fun setOfflineStateRetryEnabled(offlineRetryEnabled: Boolean) {
        this.offlineRetryEnabled = offlineRetryEnabled
    }
}
