/*
 * Shows a three-page PaperOnboarding walkthrough and then opens the login screen. Onboarding is
 * marked as shown as soon as the screen is created. The pages are added to a list that fixes their
 * order. A page-change listener shows proceed on the last page and skip on the others. Both
 * buttons open login and close this screen.
 */
package zuper.features.auth.onboarding

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ramotion.paperonboarding.PaperOnboardingEngine
import com.ramotion.paperonboarding.PaperOnboardingPage
import com.ramotion.paperonboarding.listeners.PaperOnboardingOnChangeListener

import zuper.features.auth.AuthDrawables
import zuper.features.auth.AuthLayouts
import zuper.features.auth.AuthStrings
import zuper.features.auth.AuthViewIds
import zuper.features.auth.databinding.AuthFrameBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.navigation.Navigator
import zuper.libraries.navigation.NavigationKey

class OnboardingActivity : BaseActivity(AuthLayouts.activity_onboarding) {

    val binding by viewBinding { view -> AuthFrameBinding.bind(view) }

    /**
     * Must be assigned before onCreate runs, because onCreate reads it to build the login intent;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Written before any page is seen, so leaving the walkthrough early still keeps it from
        // showing again.
        preferencesHelper.setShowOnboardingScreen(false)
        // Each page takes a title, a description, a background colour, an image and an icon.
        val screen1 = PaperOnboardingPage(
            getString(AuthStrings.onboarding_title_1), getString(AuthStrings.onboarding_description_1),
            Color.parseColor("#00B5CC"), AuthDrawables.onboarding_image_1, AuthDrawables.onboarding_icon_1
        )
        val screen2 = PaperOnboardingPage(
            getString(AuthStrings.onboarding_title_2), getString(AuthStrings.onboarding_description_2),
            Color.parseColor("#65C6BB"), AuthDrawables.onboarding_image_2, AuthDrawables.onboarding_icon_2
        )
        val screen3 = PaperOnboardingPage(
            getString(AuthStrings.onboarding_title_3), getString(AuthStrings.onboarding_description_3),
            Color.parseColor("#596275"), AuthDrawables.onboarding_image_3, AuthDrawables.onboarding_icon_3
        )

        val slides = ArrayList<PaperOnboardingPage>()
        slides.add(screen1)
        slides.add(screen2)
        slides.add(screen3)
        val onBoard = PaperOnboardingEngine(
            findViewById(AuthViewIds.onboarding_container),
            slides,
            applicationContext
        )
        // Throws if the layout lacks either view.
        val proceedView = findViewById<TextView>(AuthViewIds.proceed)!!
        val skipView = findViewById<TextView>(AuthViewIds.skip)!!
        // Only the last page shows the proceed button instead of skip
        onBoard.setOnChangeListener(object : PaperOnboardingOnChangeListener {
            override fun onPageChanged(previousItem: Int, currentItem: Int) {
                // With three slides the last index is 2: moving to page 2 shows proceed, moving
                // back to 1 shows skip again.
                if (currentItem == slides.size - 1) {
                    proceedView.visibility = View.VISIBLE
                    skipView.visibility = View.GONE
                } else {
                    proceedView.visibility = View.GONE
                    skipView.visibility = View.VISIBLE
                }
            }
        })
        // One intent is built and shared by both buttons.
        val intent = navigator.createIntent(NavigationKey.LoginKey())
        proceedView.setOnClickListener { v ->
            startActivity(intent)
            // Finishing removes onboarding from the back stack, so Back from login does not return
            // here.
            finish()
        }
        skipView.setOnClickListener { v ->
            startActivity(intent)
            finish()
        }
    }
}
