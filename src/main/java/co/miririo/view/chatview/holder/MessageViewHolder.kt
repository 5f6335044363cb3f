/*
 * Shared base for message rows. It writes the formatted time and date through the callback, then
 * decides which of the time, date divider, sender name and avatar to show by comparing the message
 * with its neighbours in the list. bindWithSender applies the full grouping rules for rows that
 * show a name and avatar; bindWithoutSender only decides the time and the divider. Each rule first
 * sets every view to a visible default, so a recycled row never keeps an earlier message's
 * visibility. Both rules assume that position indexes messages.
 */
package co.miririo.view.chatview.holder

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.message.Message
import com.google.android.material.imageview.ShapeableImageView
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * messages must be the same list that the adapter positions index into, because neighbours are
 * read at position - 1 and position + 1.
 */
abstract class MessageViewHolder<out T : ViewDataBinding>(
    binding: T,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener
) : RecyclerView.ViewHolder(binding.root) {


    // Hides time, sender name and avatar when neighbouring messages come from the same sender within two minutes.
    private fun applyGroupVisibility(
        textMessageTime: TextView,
        textDateDivider: TextView,
        textUserName: TextView,
        imageUser: ShapeableImageView,
        messageItem: Message,
        position: Int
    ) {
        // These defaults are the layout whenever no branch below overrides them. That includes a
        // single-message list, where no branch applies.
        textMessageTime.visibility = View.VISIBLE
        textUserName.visibility = View.VISIBLE
        imageUser.visibility = View.VISIBLE
        textDateDivider.visibility = View.GONE

        val prevIndex = position - 1
        // The divider shows on the first row and whenever the previous message falls on another
        // calendar day in the default time zone. YEAR is compared as well as DAY_OF_YEAR so that
        // day 60 of one year differs from day 60 of the next.
        if (prevIndex >= 0) {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.time = messages[prevIndex].createdAt
            cal2.time = messageItem.createdAt
            if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR) ||
                cal1.get(Calendar.DAY_OF_YEAR) != cal2.get(Calendar.DAY_OF_YEAR)
            ) {
                textDateDivider.visibility = View.VISIBLE
            }
        } else {
            textDateDivider.visibility = View.VISIBLE
        }

        // This is a middle row with both neighbours present. When all three messages share a
        // sender, the two minute gaps choose the layout. The name shows only at the start of a
        // burst and the time only at its end. Inside a burst the avatar is INVISIBLE, keeping its
        // space so bubbles stay aligned.
        if (prevIndex >= 0 && position + 1 < messages.size) {
            val nextIndex = position + 1
            if (messages[prevIndex].messageSender.senderUid == messageItem.messageSender.senderUid &&
                messages[nextIndex].messageSender.senderUid == messageItem.messageSender.senderUid
            ) {
                // toMinutes truncates, so a 119-second gap counts as 1 minute and groups, while
                // 120 seconds counts as 2 and does not.
                val timeDiffPrev =
                    TimeUnit.MILLISECONDS.toMinutes(abs(messages[prevIndex].createdAt.time - messageItem.createdAt.time))
                val timeDiffNext =
                    TimeUnit.MILLISECONDS.toMinutes(abs(messages[nextIndex].createdAt.time - messageItem.createdAt.time))
                when {
                    timeDiffPrev < 2 && timeDiffNext < 2 -> {
                        textUserName.visibility = View.GONE
                        textMessageTime.visibility = View.GONE
                        imageUser.visibility = View.INVISIBLE
                    }

                    timeDiffPrev >= 2 && timeDiffNext >= 2 -> {
                        textUserName.visibility = View.VISIBLE
                        textMessageTime.visibility = View.VISIBLE
                        imageUser.visibility = View.VISIBLE
                    }

                    timeDiffPrev >= 2 && timeDiffNext < 2 -> {
                        textUserName.visibility = View.VISIBLE
                        textMessageTime.visibility = View.GONE
                        imageUser.visibility = View.VISIBLE
                    }

                    // For example, a 1-minute gap to the previous message and a 5-minute gap to
                    // the next make this the last message of a burst: only the time shows.
                    timeDiffNext >= 2 && timeDiffPrev < 2 -> {
                        textUserName.visibility = View.GONE
                        textMessageTime.visibility = View.VISIBLE
                        imageUser.visibility = View.INVISIBLE
                    }
                }
            } else if (messages[prevIndex].messageSender.senderUid != messageItem.messageSender.senderUid &&
                messages[nextIndex].messageSender.senderUid == messageItem.messageSender.senderUid
            ) {
                val timeDiffNext =
                    TimeUnit.MILLISECONDS.toMinutes(abs(messages[nextIndex].createdAt.time - messageItem.createdAt.time))
                if (timeDiffNext < 2) {
                    textUserName.visibility = View.VISIBLE
                    textMessageTime.visibility = View.GONE
                    imageUser.visibility = View.VISIBLE
                } else {
                    textUserName.visibility = View.VISIBLE
                    textMessageTime.visibility = View.VISIBLE
                    imageUser.visibility = View.VISIBLE
                }
            } else if (messages[prevIndex].messageSender.senderUid == messageItem.messageSender.senderUid &&
                messages[nextIndex].messageSender.senderUid != messageItem.messageSender.senderUid
            ) {
                val timeDiffPrev =
                    TimeUnit.MILLISECONDS.toMinutes(abs(messages[prevIndex].createdAt.time - messageItem.createdAt.time))
                if (timeDiffPrev < 2) {
                    textUserName.visibility = View.GONE
                    textMessageTime.visibility = View.VISIBLE
                    imageUser.visibility = View.INVISIBLE
                } else {
                    textUserName.visibility = View.VISIBLE
                    textMessageTime.visibility = View.VISIBLE
                    imageUser.visibility = View.VISIBLE
                }
            }
        } else if (prevIndex >= 0 && position + 1 == messages.size) {
            val timeDiffPrev =
                TimeUnit.MILLISECONDS.toMinutes(abs(messages[prevIndex].createdAt.time - messageItem.createdAt.time))
            if (timeDiffPrev < 2 &&
                messages[prevIndex].messageSender.senderUid == messageItem.messageSender.senderUid
            ) {
                textUserName.visibility = View.GONE
                textMessageTime.visibility = View.VISIBLE
                imageUser.visibility = View.INVISIBLE
            }
        } else if (prevIndex < 0 && position + 1 < messages.size) {
            val nextIndex = position + 1
            val timeDiffNext =
                TimeUnit.MILLISECONDS.toMinutes(abs(messages[nextIndex].createdAt.time - messageItem.createdAt.time))
            if (timeDiffNext < 2 &&
                messages[nextIndex].messageSender.senderUid == messageItem.messageSender.senderUid
            ) {
                textUserName.visibility = View.VISIBLE
                textMessageTime.visibility = View.GONE
                imageUser.visibility = View.VISIBLE
            }
        }


    }

    // Hides the time when the next message comes from the same sender within two minutes.
    private fun applyNextVisibility(
        textMessageTime: TextView,
        textDateDivider: TextView,
        messageItem: Message,
        position: Int
    ) {
        // These defaults apply when no later check overrides them, including on the last row,
        // where there is no next message.
        textMessageTime.visibility = View.VISIBLE
        textDateDivider.visibility = View.GONE

        val prevIndex = position - 1
        if (prevIndex >= 0) {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.time = messages[prevIndex].createdAt
            cal2.time = messageItem.createdAt
            if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR) ||
                cal1.get(Calendar.DAY_OF_YEAR) != cal2.get(Calendar.DAY_OF_YEAR)
            ) {
                textDateDivider.visibility = View.VISIBLE
            }
        } else {
            textDateDivider.visibility = View.VISIBLE
        }

        if (position + 1 < messages.size) {
            val nextIndex = position + 1
            val timeDiffMinutes =
                TimeUnit.MILLISECONDS.toMinutes(abs(messageItem.createdAt.time - messages[nextIndex].createdAt.time))
            // For example, a next message 90 seconds later from the same sender hides this time.
            // From another sender, the time stays.
            if (timeDiffMinutes < 2) {
                textMessageTime.visibility =
                    if (messages[nextIndex].messageSender.senderUid == messageItem.messageSender.senderUid) View.GONE else View.VISIBLE
            }
        }
    }

    private fun bindTimeAndDate(
        textMessageTime: TextView,
        textDateDivider: TextView,
        messageItem: Message
    ) {
        // Both texts are set on every bind. Whether they are shown is decided afterwards by the
        // visibility rules.
        textMessageTime.text = chatCallback.formatTime(messageItem.createdAt)
        textDateDivider.text = chatCallback.formatDate(messageItem.createdAt)
    }

    /**
     * For rows that show a name and avatar. The text is written first, then the neighbour-based
     * visibility.
     */
    fun bindWithSender(
        textMessageTime: TextView,
        textDateDivider: TextView,
        textUserName: TextView,
        imageUser: ShapeableImageView,
        messageItem: Message,
        position: Int
    ) {
        bindTimeAndDate(textMessageTime, textDateDivider, messageItem)
        applyGroupVisibility(textMessageTime, textDateDivider, textUserName, imageUser, messageItem, position)
    }

    /**
     * For rows without name or avatar views. Only the time and the date divider depend on the
     * neighbours.
     */
    fun bindWithoutSender(
        textMessageTime: TextView,
        textDateDivider: TextView,
        messageItem: Message,
        position: Int
    ) {
        bindTimeAndDate(textMessageTime, textDateDivider, messageItem)
        applyNextVisibility(textMessageTime, textDateDivider, messageItem, position)
    }

    /**
     * The label is the text after the last dot of the file name (query and fragment ignored),
     * upper-cased in the default locale:
     * "files/report.pdf" gives "PDF". No dot, null or blank gives "DOC".
     */
    fun getFileTypeLabel(fileUrl: String?): String {
        if (fileUrl.isNullOrBlank()) return "DOC"
        // Query and fragment are cut before the last slash is searched, so
        // "a/b/report.final.pdf?dl=1#p2" gives "report.final.pdf", then "pdf", then "PDF". A dot
        // in a directory only, as in "v1.2/readme", gives "DOC". A name ending in a dot gives an
        // empty label.
        val fileName = fileUrl.substringBefore('?').substringBefore('#').substringAfterLast('/')
        return fileName.substringAfterLast('.', "DOC").uppercase(Locale.getDefault())
    }

}
