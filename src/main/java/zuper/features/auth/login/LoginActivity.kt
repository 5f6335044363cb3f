/*
 * Runs the login screen: a two-page pager holding a company page and then a user page, plus a
 * button that switches training mode on and off. onCreate looks up the ViewModel, fills the pager,
 * builds the color animation, wires the listeners, asks the ViewModel to log out, forces training
 * mode off and dismisses the application's ScreenActionListener. Training state is held in two
 * places, configManager.configLoaded and preferencesHelper.isTrainingModeEnabled, and
 * setModeEnabled writes both. The pager's page indices 0 and 1 are relied on by the scroll
 * listener, showUserPage and back handling.
 */
package zuper.features.auth.login

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import zuper.features.auth.R
import zuper.features.auth.databinding.ActivityLoginBinding
import zuper.features.auth.login.adapter.LoginPagerAdapter
import zuper.features.auth.login.fragment.CompanyAuthFragment
import zuper.features.auth.login.fragment.UserAuthFragment
import zuper.features.auth.login.presentation.LoginViewModel
import zuper.libraries.core.base.ScreenActionListener
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class LoginActivity : BaseActivity(R.layout.activity_login) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var pagerAdapter: LoginPagerAdapter
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var navigator: Navigator

    // ViewModels
    private lateinit var loginViewModel: LoginViewModel

    // Visual stuffs
    private lateinit var colorAnimation: ValueAnimator
    private val bindingDelegate = viewBinding(ActivityLoginBinding::bind)
    private val binding: ActivityLoginBinding by bindingDelegate

    override fun getScreenName(): String = "LOGIN"

    /**
     * Builds a 250 ms animator from the login color to the training color. start() moves the
     * divider and status bar toward the training color, and reverse() moves them back. The initial
     * status bar color is only applied on API 21 and above.
     */
    private fun setupColorAnimation() {
        val startColor = resources.getColor(zuper.features.auth.R.color.login_mode)
        val endColor = resources.getColor(zuper.libraries.core.R.color.training_mode)
        colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 250L
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = startColor
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ANDing with the inverted flag clears only the light-status-bar bit and keeps every
            // other visibility flag, so status bar icons are not drawn dark over these colors.
            binding.root.systemUiVisibility = binding.root.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        colorAnimation.addUpdateListener { animator ->
            binding.divider.setBackgroundColor(animator.animatedValue as Int)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.apply {
                    // statusBarColor only takes effect while the window draws the system bar
                    // backgrounds, so this flag is set before each color update.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = animator.animatedValue as Int
                }
            }
        }
    }

    /**
     * Pages must be added in this order so that company is index 0 and user is index 1.
     * setupColorAnimation must run here, because toggleMode touches the lateinit colorAnimation
     * and would throw if it were not yet set.
     */
    private fun setupPager() {
        pagerAdapter.addFragment(CompanyAuthFragment.Factory.create(), "Company")
        pagerAdapter.addFragment(UserAuthFragment.Factory.create(), "User")
        binding.viewpager.adapter = pagerAdapter
        setupColorAnimation()
    }

    private fun setupPageListener() {
        binding.buttonToggleMode.setOnClickListener(clickListener)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the leftmost page on screen. While swiping from 0 toward 1 it stays
                // 0, so the button stays visible. It becomes 1 only once the user page fully
                // settles, which hides the button. As soon as a swipe back begins it drops to 0
                // and the button reappears.
                when (position) {
                    1 -> binding.buttonToggleMode.visibility = View.GONE
                    else -> binding.buttonToggleMode.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    /**
     * Flips the flag, then lets setModeEnabled persist the new value to both stores. For example,
     * going from false to true runs the animation toward the training color and shows the "on"
     * title, while true to false reverses it.
     */
    private fun toggleMode() {
        configManager.configLoaded = !configManager.configLoaded
        setModeEnabled(configManager.configLoaded)
        if (configManager.configLoaded) {
            colorAnimation.start()
            binding.titleText.text = getString(R.string.training_mode_on)
        } else {
            colorAnimation.reverse()
            binding.titleText.text = getString(R.string.training_mode_off)
        }
    }

    /**
     * The current screen is finished before the next one opens. LogoutKey is the key type that
     * ConfigurationSyncIntentFactory resolves.
     */
    fun openNextScreen() {
        finish()
        startActivity(navigator.createIntent(NavigationKey.LogoutKey()))
    }

    fun showUserPage() {
        binding.viewpager.currentItem = 1
    }

    /**
     * Writes the preference and the config flag together so the two stores never disagree.
     */
    fun setModeEnabled(enabled: Boolean) {
        preferencesHelper.isTrainingModeEnabled = enabled
        configManager.configLoaded = enabled
    }

    /**
     * On the user page, Back returns to the company page instead of leaving the screen.
     */
    override fun onBackPressed() {
        when (binding.viewpager.currentItem) {
            1 -> binding.viewpager.currentItem = 0
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is lateinit, so it must already be injected when this line runs or the
        // access throws.
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        setupPager()
        setupPageListener()
        // Each time the activity is created it logs out and resets training mode to off, so the
        // screen opens in login mode.
        loginViewModel.logout()
        setModeEnabled(false)
        (applicationContext as ScreenActionListener).dismiss()
    }


    /**
     * Only the toggle button's id triggers an action here; other debounced clicks get just the
     * base handling.
     */
    override fun onDeBouncedClick(v: View) {
        super.onDeBouncedClick(v)
        when (v.id) {
            R.id.button_toggle_mode -> {
                toggleMode()
            }
        }
    }

}
