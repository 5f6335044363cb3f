package zuper.features.home.dashboard

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.j_2
import com.bumptech.glide.q.h_2
import f.h.m.v
import h.k.a.m.a
import zuper.features.home.BroadcastsStringIds
import zuper.features.home.HomeLayoutIds
import zuper.features.home.binding.BaseCardBinding
import zuper.features.shared.listener.ImageOpenListener
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data_room.util.DateUtils2

/**
 * Card for one broadcast. Each bind sets every optional view's visibility explicitly, so a reused
 * binding never keeps the state of an earlier broadcast.
 */
internal class BroadcastItem(
    private val glide: j_2,
    val broadcast: Broadcast,
    val clickListener: DashboardActionListener,
    val listener: ImageOpenListener
) : a<BaseCardBinding>() {

    override fun v(viewBinding: BaseCardBinding, position: Int) {
        glide.v(broadcast.createdBy.profilePicture)
            .F0(viewBinding.imageUser)
        viewBinding.textBroadcastMessage.text = broadcast.content
        viewBinding.textUserName.text = broadcast.createdBy.fullName
        viewBinding.textRole.text = broadcast.createdBy.designation
        // The broadcast image is shown only when broadcast.image is neither null nor empty.
        // Otherwise the view is collapsed.
        if (!TextUtils.isEmpty(broadcast.image)) {
            glide.v(broadcast.image)
                    .b(h_2().k())
                    .F0(viewBinding.imageBroadcast)
            viewBinding.imageBroadcast.visibility = View.VISIBLE
            v.B0(
                    viewBinding.imageBroadcast,
                    broadcast.broadcastUid
            )
        } else {
            viewBinding.imageBroadcast.visibility = View.GONE

        }
        if (broadcast.broadcastType.important) {
            viewBinding.textImportant.visibility = View.VISIBLE
        } else {
            viewBinding.textImportant.visibility = View.GONE
        }


        // A missing or unparseable createdAt hides the timestamp instead of failing the whole
        // bind.
        broadcast.createdAt?.let {
            try {
                val brodcastDate = DateUtils2.toUtcDate(broadcast.createdAt)
                viewBinding.textCreatedAt.text = DateUtils2.timeAgo(brodcastDate)
                viewBinding.textCreatedAt.visibility = View.VISIBLE
            } catch (e: Exception) {
                // Can't parse broadcast date
                viewBinding.textCreatedAt.visibility = View.GONE
            }
        } ?: run {
            viewBinding.textCreatedAt.visibility = View.GONE
        }

        // These are captured once per bind and read later by the click listener. With no action or
        // an empty type, both stay null and a click does nothing.
        var actionType: String? = null
        var actionId: String? = null

        broadcast.action?.let { action ->
            if (!TextUtils.isEmpty(action.type)) {
                actionType = action.type
                actionId = action.value
                when (actionType) {
                    "CUSTOMER" -> viewBinding.textAction.text =
                            viewBinding.textAction.context.getString(BroadcastsStringIds.viewCustomer)
                    "JOB" -> viewBinding.textAction.text =
                            viewBinding.textAction.context.getString(BroadcastsStringIds.viewJob)
                    "EXTERNAL_LINK" -> viewBinding.textAction.text =
                            viewBinding.textAction.context.getString(BroadcastsStringIds.openLink)
                }
                viewBinding.textAction.visibility = View.VISIBLE
            } else {
                viewBinding.textAction.visibility = View.GONE
            }
        } ?: run {
            viewBinding.textAction.visibility = View.GONE
        }

        // The listener is replaced on every bind, so it always acts on this broadcast's action.
        viewBinding.textAction.setOnClickListener {
            when (actionType) {
                "CUSTOMER" -> clickListener.openCustomer(actionId)
                "JOB" -> clickListener.openJob(actionId)
                "EXTERNAL_LINK" -> clickListener.openExternalLink(actionId)
            }
        }

        // The image is opened with the adapter position and the image view itself, not only the
        // URL.
        viewBinding.imageBroadcast.setOnClickListener {
            listener.openImage(
                    position,
                    broadcast.image,
                    viewBinding.imageBroadcast
            )
        }

    }


    override fun j() = HomeLayoutIds.itemBroadcast

    /**
     * Only other BroadcastItems are compared, by the whole Broadcast value. Other types fall back
     * to super.
     */
    override fun m(other: h.k.a.h_2<*>): Boolean {
        return if (other is BroadcastItem)
            other.broadcast == broadcast
        else
            super.m(other)
    }

    /**
     * Matches only on broadcastUid, so an item with the same uid but edited content still counts
     * here.
     */
    override fun q(other: h.k.a.h_2<*>): Boolean {
        return if (other is BroadcastItem) {
            other.broadcast.broadcastUid == broadcast.broadcastUid
        } else
            super.q(other)
    }
}
