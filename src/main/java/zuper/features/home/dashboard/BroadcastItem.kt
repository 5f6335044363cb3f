/*
 * Binds one broadcast to a dashboard card in a Groupie list. It loads the creator avatar and the
 * optional image with Glide, fills in the text fields, and shows the importance badge and a
 * relative time. It also wires an optional action button and an image tap. Every optional view
 * gets its visibility set on each bind, in both branches, so a recycled view keeps nothing from
 * the broadcast it showed before. `isSameAs` matches items by `broadcastUid` and
 * `hasSameContentAs` by full broadcast equality, so the list diff can tell a moved card from a
 * changed one.
 */
package zuper.features.home.dashboard

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import androidx.core.view.ViewCompat
import com.xwray.groupie.databinding.BindableItem
import zuper.features.home.BroadcastsStringIds
import zuper.features.home.HomeLayoutIds
import zuper.features.home.binding.BaseCardBinding
import zuper.features.shared.listener.ImageOpenListener
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data_room.util.DateUtils2

internal class BroadcastItem(
    private val glide: RequestManager,
    val broadcast: Broadcast,
    val clickListener: DashboardActionListener,
    val listener: ImageOpenListener
) : BindableItem<BaseCardBinding>() {

    override fun bind(viewBinding: BaseCardBinding, position: Int) {
        glide.load(broadcast.createdBy.profilePicture)
            .into(viewBinding.creatorAvatar)
        viewBinding.contentText.text = broadcast.content
        viewBinding.creatorName.text = broadcast.createdBy.fullName
        viewBinding.creatorDesignation.text = broadcast.createdBy.designation
        // The image view is shown only for a non-empty image. Its transition name is set to the
        // broadcast uid, so each card's image has its own name for a shared-element transition
        // when it is opened.
        if (!TextUtils.isEmpty(broadcast.image)) {
            glide.load(broadcast.image)
                    .apply(RequestOptions().centerInside())
                    .into(viewBinding.broadcastImage)
            viewBinding.broadcastImage.visibility = View.VISIBLE
            ViewCompat.setTransitionName(
                    viewBinding.broadcastImage,
                    broadcast.broadcastUid
            )
        } else {
            viewBinding.broadcastImage.visibility = View.GONE

        }
        if (broadcast.broadcastType.important) {
            viewBinding.typeBadge.visibility = View.VISIBLE
        } else {
            viewBinding.typeBadge.visibility = View.GONE
        }


        // A null or unparsable `createdAt` hides the time text rather than leaving an old value.
        broadcast.createdAt?.let {
            try {
                val brodcastDate = DateUtils2.toUtcDate(broadcast.createdAt)
                viewBinding.timeText.text = DateUtils2.timeAgo(brodcastDate)
                viewBinding.timeText.visibility = View.VISIBLE
            } catch (e: Exception) {
                // Can't parse broadcast date
                viewBinding.timeText.visibility = View.GONE
            }
        } ?: run {
            viewBinding.timeText.visibility = View.GONE
        }

        // Fresh locals on each bind, captured by the click listener below, so a recycled view
        // never acts on a previous broadcast's action.
        var actionType: String? = null
        var actionId: String? = null

        broadcast.action?.let { action ->
            if (!TextUtils.isEmpty(action.type)) {
                actionType = action.type
                actionId = action.redirectTo
                // Only these three types set a button label; the button is shown for any non-empty
                // type.
                when (actionType) {
                    "CUSTOMER" -> viewBinding.actionButton.text =
                            viewBinding.actionButton.context.getString(BroadcastsStringIds.viewCustomer)
                    "JOB" -> viewBinding.actionButton.text =
                            viewBinding.actionButton.context.getString(BroadcastsStringIds.viewJob)
                    "EXTERNAL_LINK" -> viewBinding.actionButton.text =
                            viewBinding.actionButton.context.getString(BroadcastsStringIds.openLink)
                }
                viewBinding.actionButton.visibility = View.VISIBLE
            } else {
                viewBinding.actionButton.visibility = View.GONE
            }
        } ?: run {
            viewBinding.actionButton.visibility = View.GONE
        }

        viewBinding.actionButton.setOnClickListener {
            // A null or unlisted action type makes the click do nothing.
            when (actionType) {
                "CUSTOMER" -> clickListener.openCustomer(actionId)
                "JOB" -> clickListener.openJob(actionId)
                "EXTERNAL_LINK" -> clickListener.openExternalLink(actionId)
            }
        }

        // Passes the adapter position as it was at bind time, together with the image view used
        // for the transition.
        viewBinding.broadcastImage.setOnClickListener {
            listener.openImage(
                    position,
                    broadcast.image,
                    viewBinding.broadcastImage
            )
        }

    }


    override fun getLayout() = HomeLayoutIds.itemBroadcast

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Relies on `Broadcast` equality to decide whether the card must be rebound.
        return if (other is BroadcastItem)
            other.broadcast == broadcast
        else
            super.hasSameContentAs(other)
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is BroadcastItem) {
            // Identity is the broadcast uid, so an edited broadcast keeps its place in the diff.
            other.broadcast.broadcastUid == broadcast.broadcastUid
        } else
            super.isSameAs(other)
    }
}
