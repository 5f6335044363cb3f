/*
 * Looks up the settings screen's views under a root view for plain view binding, not data binding.
 * bind resolves twenty-one ids in a fixed order into an array, throwing on the first one missing.
 * It then passes the array and the root, cast to CoordinatorLayout, to the private constructor.
 * The constructor casts each array slot to its field type by index, so the id order in bind and
 * the index order in the constructor must match entry for entry. Adding a view means adding its id
 * at the same position in both places.
 */
package zuper.features.settings.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import zuper.features.settings.R;

/**
 * View binding for R.layout.activity_settings: the profile header, the setting rows and switches.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The root itself, as getRoot returns it. It is the view given to bind, not a child of it.
     */
    private final CoordinatorLayout rootView;
    public final ConstraintLayout layoutProfileHeader;
    public final ImageButton backButton;
    public final ConstraintLayout sectionAccount;
    public final ConstraintLayout sectionAbout;
    public final ConstraintLayout sectionLanguage;
    public final ConstraintLayout sectionNotifications;
    public final ConstraintLayout sectionAppearance;
    public final ConstraintLayout sectionPrivacy;
    public final ConstraintLayout sectionLogout;
    public final ConstraintLayout sectionSupport;
    public final ConstraintLayout sectionMore;
    public final SwitchMaterial switchSosHead;
    public final SwitchMaterial switchAutoCleanStorage;
    public final TextView textVersion;
    public final TextView textLanguage;
    public final TextView textUserName;
    public final TextView textUserDesignation;
    public final TextView textDateFormat;
    public final ShapeableImageView profileImage;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBar;

    /**
     * views[i] must be the view found for ids[i] in bind. A cast throws ClassCastException if the
     * layout has a different view type at that id.
     */
    private ActivitySettingsBinding(CoordinatorLayout rootView, View[] views) {
        this.rootView = rootView;
        this.layoutProfileHeader = (ConstraintLayout) views[0];
        this.backButton = (ImageButton) views[1];
        this.sectionAccount = (ConstraintLayout) views[2];
        this.sectionAbout = (ConstraintLayout) views[3];
        this.sectionLanguage = (ConstraintLayout) views[4];
        this.sectionNotifications = (ConstraintLayout) views[5];
        this.sectionAppearance = (ConstraintLayout) views[6];
        this.sectionPrivacy = (ConstraintLayout) views[7];
        this.sectionLogout = (ConstraintLayout) views[8];
        this.sectionSupport = (ConstraintLayout) views[9];
        this.sectionMore = (ConstraintLayout) views[10];
        this.switchSosHead = (SwitchMaterial) views[11];
        this.switchAutoCleanStorage = (SwitchMaterial) views[12];
        this.textVersion = (TextView) views[13];
        this.textLanguage = (TextView) views[14];
        this.textUserName = (TextView) views[15];
        this.textUserDesignation = (TextView) views[16];
        this.textDateFormat = (TextView) views[17];
        this.profileImage = (ShapeableImageView) views[18];
        this.toolbar = (MaterialToolbar) views[19];
        this.appBar = (AppBarLayout) views[20];
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Every view is required; the first one missing names its id in the exception.
     */
    public static ActivitySettingsBinding bind(View viewRoot) {
        // Array order fixes the index each view gets. For example settings_back_button is index 1
        // and becomes backButton. Reordering here without changing the constructor puts views into
        // the wrong fields.
        int[] ids = {
            R.id.layout_profile_header,
            R.id.settings_back_button,
            R.id.section_account,
            R.id.section_about,
            R.id.section_language,
            R.id.section_notifications,
            R.id.section_appearance,
            R.id.section_privacy,
            R.id.section_logout,
            R.id.section_support,
            R.id.section_more,
            R.id.switch_sos_head,
            R.id.switch_auto_clean_storage,
            R.id.text_version,
            R.id.text_language,
            R.id.text_user_name,
            R.id.text_user_designation,
            R.id.text_date_format,
            R.id.profile_image,
            R.id.toolbar,
            R.id.appBar
        };
        // Sized to match the id list, twenty-one entries.
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            // findViewById searches the root and all of its descendants, and it returns the root
            // itself if the root's id matches.
            views[index] = viewRoot.findViewById(ids[index]);
            if (views[index] == null) {
                // getResourceName gives the package:type/entry form of the id, for example
                // <package>:id/toolbar, which names the missing view in the message.
                String missingId = viewRoot.getResources().getResourceName(ids[index]);
                // Throwing here means no field is ever null once bind returns. A layout missing
                // any listed id fails at bind time, not later on first use.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root view itself must be a CoordinatorLayout, or this cast throws ClassCastException
        // after every view has been found.
        return new ActivitySettingsBinding((CoordinatorLayout) viewRoot, views);
    }
}
