/*
 * Static helpers that write data into Android views: loading images through Glide, colouring a
 * status label, filling text with a dash fallback, and showing or hiding views from booleans,
 * strings or a Resource's status and errorCode. The methods share no state and each acts only on
 * the view passed in, so they can be called in any order. Several return early on null input and
 * leave the view untouched.
 */
package zuper.libraries.core.ui.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import co.miririo.android.view.DefaultStatesView;
import zuper.libraries.core.ColorRes;
import zuper.libraries.core.DrawableRes;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.ViewUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class BindingUtils {

    /**
     * An empty or null url skips the load, so the view keeps whatever image it already shows.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    public static void setStatusText(TextView textView, String text, String type, String labelColor) {
        // A null type or text leaves the view exactly as it was, including its old text.
        if (type == null || text == null) return;

        textView.setText(text);

        // A parseable labelColor wins over the type: the text gets a contrasting colour from
        // ViewUtils, the background is tinted with the parsed colour, and the method returns.
        // Color.parseColor throws on an unparseable string, which drops through to the type-based
        // colour below.
        if (labelColor != null) {
            try {
                int color = Color.parseColor(labelColor);
                textView.setTextColor(ViewUtils.getContrastColor(color));
                ViewUtils.setTintedBackgroundColor(textView, DrawableRes.statusLabelBackground, color);
                return;
            } catch (Exception e) {
                // Invalid label color: fall back to the status color
            }
        }

        // This is the default for an unrecognised type, so any type string not listed below is
        // drawn in the same colour as NEW.
        int colorId = ColorRes.statusNew;
        switch (type) {
            case "NEW":
                colorId = ColorRes.statusNew;
                break;
            case "ON_MY_WAY":
                colorId = ColorRes.statusOnMyWay;
                break;
            case "SCHEDULED":
                colorId = ColorRes.statusScheduled;
                break;
            case "STARTED":
                colorId = ColorRes.statusStarted;
                break;
            case "CANCELLED":
                colorId = ColorRes.statusCancelled;
                break;
            case "FOLLOW_UP":
                colorId = ColorRes.statusFollowUp;
                break;
            case "ON_HOLD":
                colorId = ColorRes.statusOnHold;
                break;
            case "PAID":
                colorId = ColorRes.statusPaid;
                break;
            case "OTHER":
                colorId = ColorRes.statusOther;
                break;
            case "CANNOT_COMPLETE":
                colorId = ColorRes.statusCannotComplete;
                break;
            case "COMPLETED":
                colorId = ColorRes.statusCompleted;
                break;
            case "FOLLOW_UP_SAME_JOB":
                colorId = ColorRes.statusFollowUpSameJob;
                break;
            case "CLOSED":
                colorId = ColorRes.statusClosed;
                break;
            case "FAILED":
                colorId = ColorRes.statusFailed;
                break;
        }

        // Unlike the labelColor path, the text colour here is fixed white rather than computed for
        // contrast.
        textView.setTextColor(Color.WHITE);
        ViewUtils.setTintedBackground(textView, DrawableRes.statusLabelBackground, colorId);
    }

    /**
     * Unlike loadImage, this has no empty-url check. The placeholder drawable is shown while
     * loading, and AppUtils.getGlideOptions supplies further request options.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String url) {

        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(imageView.getContext().getResources().getDrawable(DrawableRes.imagePlaceholder))
                .apply(AppUtils.getGlideOptions())
                .into(imageView);
    }

    public static void setStatesViewState(DefaultStatesView statesView, Resource resource) {
        if (resource == null) return;

        // The state view is updated only when errorCode is negative or exactly 1. For 0 or any
        // value above 1 it keeps its current state, and status values not listed fall to default
        // and also leave it unchanged.
        if (resource.errorCode < 0 || resource.errorCode == 1) {
            switch (resource.status) {
                case LOADING:
                    statesView.setState(DefaultStatesView.State.LOADING);
                    break;
                case SUCCESS:
                    statesView.setState(DefaultStatesView.State.SUCCESS);
                    break;
                case EMPTY:
                    statesView.setState(DefaultStatesView.State.EMPTY);
                    break;
                case ERROR:
                    statesView.setState(DefaultStatesView.State.ERROR);
                    break;
                case OFFLINE_ERROR:
                    statesView.setState(DefaultStatesView.State.OFFLINE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Null or empty text shows a single dash, so the field never appears blank.
     */
    public static void setTextOrDash(TextView textView, String text) {
        textView.setText((TextUtils.isEmpty(text)) ? "-" : text);
    }

    /**
     * A null Boolean is treated like false and hides the view, which also avoids unboxing null.
     */
    public static void setVisibleOrGone(View view, Boolean visibleValue) {
        if (visibleValue != null) {
            view.setVisibility(visibleValue ? View.VISIBLE : View.GONE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisibleIfNotEmpty(View view, String text) {
        view.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the view VISIBLE or GONE by comparing foundState with the resource, and a null resource
     * leaves it as is. With a negative errorCode, the view is visible whenever resource.status
     * equals foundState. With errorCode 0 or more and foundState SUCCESS, it is visible when
     * errorCode is above 1, or when it is 1 and the status is SUCCESS, so 0 always hides it. Any
     * other foundState needs both a matching status and errorCode exactly 1; for example,
     * foundState ERROR, status ERROR and errorCode 2 hides it.
     */
    public static void setVisibilityForStatus(View view, Status2 foundState, Resource resource) {
        if (resource == null) return;

        int errorCode = resource.errorCode;
        if (errorCode >= 0) {
            if (foundState == Status2.SUCCESS) {
                if (errorCode > 1 || (resource.status == Status2.SUCCESS && errorCode == 1)) {

                    view.setVisibility(View.VISIBLE);

                } else {

                    view.setVisibility(View.GONE);

                }
            } else {
                if (foundState != resource.status || errorCode != 1) {

                    view.setVisibility(View.GONE);

                } else {

                    view.setVisibility(View.VISIBLE);

                }
            }
        } else {
            if (foundState != resource.status) {

                view.setVisibility(View.GONE);

            } else {

                view.setVisibility(View.VISIBLE);

            }
        }

    }

}
