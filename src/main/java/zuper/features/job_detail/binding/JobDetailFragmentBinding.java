/*
 * Holds typed references to the views of the job detail screen and declares the data that feeds
 * them. A concrete subclass calls the protected constructor with every view of the layout, and a
 * subset of those views is kept as public final fields for callers to read. Five abstract setters
 * and matching protected fields carry a Job, a title, a subtitle, a Resource profile and a status
 * string; how those values reach the views is left to the subclass. Callers get an instance
 * through bind, which passes this screen's layout id to ViewDataBinding.bind and casts the result,
 * then push data in through the setters.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.activity.Job;
import zuper.libraries.data.resource2.Resource;

/**
 * Declared abstract, so it is never created directly. Code that holds the root view obtains an
 * instance from bind, and the concrete type is whichever binding ViewDataBinding produces for the
 * layout.
 */
public abstract class JobDetailFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is assigned once in the constructor. A caller can
   * read any of them right after bind returns, but cannot replace a reference for the life of the
   * binding.
   */
  public final ImageButton backButton;
  public final ImageButton shareButton;
  public final ImageButton favoriteButton;
  public final MaterialButton applyButton;
  public final MaterialCardView headerCard;
  public final MaterialCardView salaryCard;
  public final MaterialCardView locationCard;
  public final MaterialCardView companyCard;
  public final MaterialCardView skillsCard;
  public final MaterialCardView benefitsCard;
  public final MaterialCardView requirementsCard;
  public final MaterialCardView descriptionCard;
  public final ChipGroup tagGroup;
  public final ExtendedFloatingActionButton applyFab;
  public final ImageButton closeButton;
  public final ImageButton menuButton;
  public final ImageButton reportButton;
  public final ImageButton editButton;
  public final ImageButton moreButton;
  public final ImageButton sendButton;
  public final ImageButton callButton;
  public final ImageView logoImage;
  public final ImageView avatarImage;
  public final ImageView bannerImage;
  public final ImageView iconImage;
  public final ShapeableImageView photoOne;
  public final ShapeableImageView photoTwo;
  public final ShapeableImageView photoThree;
  public final ImageView badgeImage;
  public final ImageView verifiedImage;
  public final ShapeableImageView coverImage;
  public final LinearLayout headerLayout;
  public final LinearLayout contentLayout;
  public final LinearLayout footerLayout;
  public final LinearLayout actionLayout;
  /**
   * This is a nested ScreenStateBinding, not a View, so the views of the included loading or state
   * layout are reached through its own fields.
   */
  public final ScreenStateBinding loadingView;
  public final RelativeLayout toolbarLayout;
  public final MaterialCardView summaryCard;
  public final View dividerView;
  /**
   * Filled from the constructor's nestedScrollView argument, so the field name and the parameter
   * name differ; a rename on either side has to be matched in the assignment.
   */
  public final NestedScrollView scrollView;
  public final TextView jobTitleView;
  public final TextView companyNameView;
  public final TextView locationView;
  public final TextView salaryView;
  public final TextView postedDateView;
  public final TextView deadlineView;
  /**
   * typeView, levelView, experienceView and educationView are filled from the typeInfo, levelInfo,
   * experienceInfo and educationInfo arguments, not from parameters of the same name.
   */
  public final TextView typeView;
  public final TextView levelView;
  public final TextView experienceView;
  public final TextView educationView;
  public final TextView skillsView;
  public final TextView benefitsView;
  public final TextView requirementsView;
  public final TextView descriptionView;
  public final TextView applicantsView;
  public final TextView viewsView;
  public final TextView savedView;
  public final TextView sharedView;
  public final TextView reviewsView;
  public final TextView ratingView;
  public final TextView tagOneView;
  public final TextView tagTwoView;
  public final TextView tagThreeView;
  public final TextView tagFourView;
  public final TextView tagFiveView;
  public final TextView tagSixView;
  public final TextView hintOneView;
  public final TextView hintTwoView;
  public final TextView hintThreeView;
  public final TextView hintFourView;
  public final TextView hintFiveView;
  public final TextView hintSixView;
  public final TextView hintSevenView;
  public final TextView hintEightView;
  public final TextView hintNineView;
  public final TextView hintTenView;
  public final TextView hintElevenView;
  public final TextView hintTwelveView;
  public final TextView hintThirteenView;
  /**
   * retryButton, errorView and emptyView are plain widgets, separate from loadingView, so showing
   * or hiding them goes through these fields directly.
   */
  public final Button retryButton;
  public final TextView errorView;
  public final TextView emptyView;
  /**
   * Filled from the backgroundImage argument, the last parameter of the constructor.
   */
  public final ImageView placeholderImage;

  /**
   * Protected, so only subclasses and code in this package can read it. Outside code changes it
   * only through setJobInfo.
   */
  protected Job mJobInfo;

  protected String mTitle;

  protected String mSubtitle;

  /**
   * Uses the raw Resource type with no type argument, so the compiler checks nothing about what
   * the profile resource contains.
   */
  protected Resource mProfile;

  protected String mStatus;

  /**
   * Arguments are matched by position alone. Many neighbouring parameters share a type, such as
   * the long runs of TextView and MaterialCardView, so swapping two of them still compiles but
   * wires a field to the wrong view. A subclass must pass views in exactly this order. Only part
   * of the arguments is stored as fields below.
   */
  protected JobDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier actionBarrier, ImageButton backButton, ImageButton shareButton,
      ImageButton favoriteButton, MaterialButton applyButton, MaterialButton bodyButton,
      MaterialCardView headerCard, MaterialCardView salaryCard, MaterialCardView locationCard,
      MaterialCardView photoCard, MaterialCardView coverCard, MaterialCardView bannerCard,
      LinearLayout avatarLayout, MaterialCardView companyCard, MaterialCardView photoOneCard,
      LinearLayout locationLayout, MaterialCardView skillsCard, MaterialCardView benefitsCard,
      MaterialCardView requirementsCard, MaterialCardView descriptionCard, ChipGroup tagGroup,
      View chartView, View dateView, View topView, View bottomView, View leftView, View rightView,
      ExtendedFloatingActionButton applyFab, Guideline guideline, ImageButton closeButton,
      ImageButton menuButton, ImageButton reportButton, ImageButton editButton,
      ImageView acceptImage, ImageButton moreButton, ImageButton sendButton,
      ImageButton previousButton, ImageButton callButton, ImageView logoImage, ImageView avatarImage,
      ImageView bannerImage, ImageView iconImage, ShapeableImageView photoOne,
      ShapeableImageView photoTwo, ShapeableImageView photoThree, ImageView badgeImage,
      ImageView verifiedImage, ShapeableImageView coverImage, LinearLayout headerLayout,
      ConstraintLayout contentArea, LinearLayout contentLayout, LinearLayout footerLayout,
      LinearLayout actionLayout, LinearLayout nestedLayout, LinearLayout groupLayout,
      ConstraintLayout bodyLayout, LinearLayout scrollLayout, ConstraintLayout barcodeLayout,
      ScreenStateBinding loadingView, RelativeLayout toolbarLayout,
      FrameLayout contentContainer, MaterialCardView summaryCard, View dividerView,
      NestedScrollView nestedScrollView, TextView verifiedBadge, TextView jobTitleView,
      TextView companyNameView, TextView locationView, TextView levelLabel, TextView salaryView,
      TextView postedDateView, TextView deadlineView, TextView typeInfo, TextView levelInfo,
      TextView experienceInfo, TextView educationInfo, TextView skillsView, TextView benefitsView,
      TextView benefitsTitle, TextView requirementsView, TextView descriptionView,
      TextView applicantsView, TextView viewsView, TextView savedView, TextView sharedView,
      TextView reviewsView, TextView ratingView, TextView tagOneView, TextView tagTwoView,
      TextView tagThreeView, TextView tagFourView, TextView tagFiveView, TextView tagSixView,
      TextView extraTagOneView, TextView extraTagTwoView, TextView hintOneView,
      TextView hintTwoView, TextView hintThreeView, TextView hintFourView, TextView hintFiveView,
      TextView hintSixView, TextView hintSevenView, TextView hintEightView,
      TextView bannerTitleCopy, TextView hintNineView, TextView hintTenView,
      TextView hintElevenView, TextView hintTwelveView, TextView bannerSubtitle,
      TextView hintThirteenView, Button retryButton, TextView errorView, TextView messageView,
      TextView emptyView, Barrier barrier, ImageView backgroundImage) {
    // Must run before any field is assigned, as Java requires. The local field count tells
    // ViewDataBinding how many observable local variables this binding tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.applyButton = applyButton;
    this.headerCard = headerCard;
    this.salaryCard = salaryCard;
    this.locationCard = locationCard;
    this.companyCard = companyCard;
    this.skillsCard = skillsCard;
    this.benefitsCard = benefitsCard;
    this.requirementsCard = requirementsCard;
    this.descriptionCard = descriptionCard;
    this.tagGroup = tagGroup;
    this.applyFab = applyFab;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.reportButton = reportButton;
    this.editButton = editButton;
    this.moreButton = moreButton;
    this.sendButton = sendButton;
    this.callButton = callButton;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.iconImage = iconImage;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.badgeImage = badgeImage;
    this.verifiedImage = verifiedImage;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.loadingView = loadingView;
    this.toolbarLayout = toolbarLayout;
    this.summaryCard = summaryCard;
    this.dividerView = dividerView;
    // The source parameter is nestedScrollView, while the public field is scrollView.
    this.scrollView = nestedScrollView;
    this.jobTitleView = jobTitleView;
    this.companyNameView = companyNameView;
    this.locationView = locationView;
    this.salaryView = salaryView;
    this.postedDateView = postedDateView;
    this.deadlineView = deadlineView;
    // The four views from here on come from parameters whose names end in Info, while their fields
    // end in View.
    this.typeView = typeInfo;
    this.levelView = levelInfo;
    this.experienceView = experienceInfo;
    this.educationView = educationInfo;
    this.skillsView = skillsView;
    this.benefitsView = benefitsView;
    this.requirementsView = requirementsView;
    this.descriptionView = descriptionView;
    this.applicantsView = applicantsView;
    this.viewsView = viewsView;
    this.savedView = savedView;
    this.sharedView = sharedView;
    this.reviewsView = reviewsView;
    this.ratingView = ratingView;
    this.tagOneView = tagOneView;
    this.tagTwoView = tagTwoView;
    this.tagThreeView = tagThreeView;
    this.tagFourView = tagFourView;
    this.tagFiveView = tagFiveView;
    this.tagSixView = tagSixView;
    this.hintOneView = hintOneView;
    this.hintTwoView = hintTwoView;
    this.hintThreeView = hintThreeView;
    this.hintFourView = hintFourView;
    this.hintFiveView = hintFiveView;
    this.hintSixView = hintSixView;
    this.hintSevenView = hintSevenView;
    this.hintEightView = hintEightView;
    this.hintNineView = hintNineView;
    this.hintTenView = hintTenView;
    this.hintElevenView = hintElevenView;
    this.hintTwelveView = hintTwelveView;
    this.hintThirteenView = hintThirteenView;
    this.retryButton = retryButton;
    this.errorView = errorView;
    this.emptyView = emptyView;
    // Maps the backgroundImage parameter onto the placeholderImage field; no other argument feeds
    // this field.
    this.placeholderImage = backgroundImage;
  }

  /**
   * Each of the five setters is abstract here. Whether setting a value stores it in the matching
   * protected field and refreshes the views depends on the subclass.
   */
  public abstract void setJobInfo(Job jobInfo);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  /**
   * Takes the raw Resource type, matching mProfile, so any Resource is accepted without a type
   * check.
   */
  public abstract void setProfile(Resource profile);

  public abstract void setStatus(String status);

  /**
   * Uses whatever component was registered through DataBindingUtil.setDefaultComponent, or null if
   * none was. The view passed in has the same precondition as in the two-argument form.
   */
  public static JobDetailFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers get a deprecation warning here. The one-argument bind above is the route that does not
   * raise one.
   */
  @Deprecated
  public static JobDetailFragmentBinding bind(View view, Object component) {
    // The view must be the root of the job_detail layout. The cast assumes the binding built for
    // that layout id is a JobDetailFragmentBinding and throws ClassCastException otherwise.
    return (JobDetailFragmentBinding)ViewDataBinding.bind(component, view, zuper.features.job_detail.JobDetailLayouts.fragment_job_detail);
  }
}
