/*
 * Runs a RecyclerView form whose pages come from a caller-supplied list of form items, showing
 * only a derived subset in visibleItems and growing or shrinking it as answers change. The
 * constructor registers one holder factory per built-in view type, adds an idle-scroll listener in
 * paging mode, and builds the visible list through refreshItems. refreshItems filters items, adds
 * the dependents of items already answered and, in list mode, sorts and freezes some items.
 * Holders report answer changes through onAnswerUpdated, which inserts or removes dependent items
 * right after the answered one. scrollToNext, validateItemAt and isFormValid run similar required
 * and format checks and report failures to the FormListener.
 */
package com.miririo.util.multipageformadapter.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririo.util.multipageformadapter.callback.FormListener
import com.miririo.util.multipageformadapter.callback.ImageLoader
import com.miririo.util.multipageformadapter.callback.InputMethodHelper
import com.miririo.util.multipageformadapter.callback.NoOpLogger
import com.miririo.util.multipageformadapter.factory.ImagePageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.MultiSelectPageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.DatePageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.SingleSelectPageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.TimePageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.MultiLinePageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.NumberInputPageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.DateTimePageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.SingleLinePageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.BarcodePageViewHolderFactory
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.item.FieldValidationType
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import com.miririo.util.multipageformadapter.viewholder.MultiLineViewHolder
import com.miririo.util.multipageformadapter.viewholder.NumberInputViewHolder
import com.miririo.util.multipageformadapter.viewholder.SingleLineViewHolder
import com.miririo.util.multipageformadapter.view.HorizontalRecyclerView
import androidx.core.view.isVisible

/**
 * Every RecyclerView callback indexes into visibleItems, so positions given to the public methods
 * are positions in that list, not in allItems. allItems is the caller's list object itself, so
 * clearItems and replaceItems change the caller's contents too. mode selects paging or list
 * behaviour; editable is only stored here.
 */
class FormAdapter @JvmOverloads constructor(
        val context: Context,
        private val allItems: MutableList<FormItem<*>>,
        private val recyclerView: RecyclerView,
        val mode: Int, val editable: Boolean, val callback: FormListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Keys into providers. getItemViewType returns the item's own viewType, so every item's
         * viewType needs a registered factory, or onCreateViewHolder throws.
         */
        const val VIEW_TYPE_TIME = 502
        const val VIEW_TYPE_DATE = 501
        const val VIEW_TYPE_DATE_TIME = 503
        const val VIEW_TYPE_BARCODE = 701
        const val VIEW_TYPE_IMAGE = 600
        const val VIEW_TYPE_MULTI_SELECT = 400
        const val VIEW_TYPE_SINGLE_SELECT = 300
        const val VIEW_TYPE_MULTI_LINE = 200
        const val VIEW_TYPE_NUMBER_INPUT = 101
        const val VIEW_TYPE_SINGLE_LINE = 100
        /**
         * PAGING adds the idle-scroll listener. LIST sorts visible items by index and freezes some
         * of them, and it is the only mode in which clearFocus acts.
         */
        const val ADAPTER_TYPE_PAGING = 1
        const val ADAPTER_TYPE_LIST = 2

        /**
         * One shared red span, reused for the asterisk in the title of every required item that is
         * bound.
         */
        val HIGHLIGHT_SPAN = ForegroundColorSpan(Color.rgb(255, 0, 0))

    }

    /**
     * Rebuilt each time a required item is bound, so it only ever holds the last title built.
     */
    private var asteriskText: SpannableStringBuilder? = null
    var imageLoader: ImageLoader? = null
    /**
     * True when at least one item is enabled, so visibleItems holds only the items that are not
     * enabled. Dependent items are added or removed only while this is true.
     */
    private var isFiltered: Boolean = false
    /**
     * Backing list for every adapter position; it is changed in place and each change is followed
     * by a notify call.
     */
    val visibleItems: ArrayList<FormItem<*>> = ArrayList()
    /**
     * Maps a view type to its factory. It is filled in init and can be extended through
     * registerProvider, where an existing key is replaced.
     */
    private val providers: HashMap<Int, ViewHolderFactory> = HashMap()
    /**
     * Items that are not enabled, sorted so that items with dependents come first; copied into
     * visibleItems when isFiltered is true.
     */
    private var filteredItems: ArrayList<FormItem<*>> = ArrayList()
    /**
     * Adapter position last reported through updateFocusedPosition, or -1 for none; only
     * clearFocus in list mode reads it.
     */
    private var focusedPosition: Int = -1

    init {
        providers[VIEW_TYPE_SINGLE_LINE] = SingleLinePageViewHolderFactory()
        providers[VIEW_TYPE_NUMBER_INPUT] = NumberInputPageViewHolderFactory()
        providers[VIEW_TYPE_MULTI_LINE] = MultiLinePageViewHolderFactory()
        providers[VIEW_TYPE_SINGLE_SELECT] = SingleSelectPageViewHolderFactory()
        providers[VIEW_TYPE_MULTI_SELECT] = MultiSelectPageViewHolderFactory()
        providers[VIEW_TYPE_IMAGE] = ImagePageViewHolderFactory()
        providers[VIEW_TYPE_BARCODE] = BarcodePageViewHolderFactory()
        providers[VIEW_TYPE_DATE_TIME] = DateTimePageViewHolderFactory()
        providers[VIEW_TYPE_DATE] = DatePageViewHolderFactory()
        providers[VIEW_TYPE_TIME] = TimePageViewHolderFactory()

        if (mode == ADAPTER_TYPE_PAGING) {
            addScrollListener()
        }

        // Builds visibleItems once at construction; before this call the adapter has no items.
        refreshItems()
    }

    /**
     * Constructor for the paged form: it fixes mode to ADAPTER_TYPE_PAGING and editable to true.
     */
    constructor(
            context: Context, formItemsData: MutableList<FormItem<*>>,
            horizontalRecyclerView: HorizontalRecyclerView,
            callback: FormListener?
    ) : this(context, formItemsData, horizontalRecyclerView, ADAPTER_TYPE_PAGING, true, callback)

    /**
     * When scrolling settles, it tells the first visible page that it is shown, but only for
     * single-line, multi-line and number-input holders; other holder types are never notified from
     * here.
     */
    private class ScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // With any layout manager that is not a LinearLayoutManager this is null, and the
                // listener does nothing.
                val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager
                val position: Int? = layoutManager?.findFirstVisibleItemPosition()

                // findFirstVisibleItemPosition returns a negative value when nothing is laid out,
                // so the check skips that case.
                if (position != null && position >= 0) {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)

                    //Notify text input holders that they are now displayed
                    if (viewHolder is SingleLineViewHolder || viewHolder is MultiLineViewHolder ||
                            viewHolder is NumberInputViewHolder) {
                        (viewHolder as FormViewHolder).onDisplay()
                    }
                }
            }
        }
    }

    /**
     * Orders items by ascending getIndex; refreshItems uses it in list mode.
     */
    class ItemComparator<T : FormItem<*>> : Comparator<T> {

        override fun compare(item1: T, item2: T): Int {
            return compareValues(item1.getIndex(), item2.getIndex())
        }
    }

    /**
     * Maps an item to its question for the log lines; ItemTitleSelector below does the same.
     */
    private object ItemTextSelector : (FormItem<*>) -> CharSequence {
        override fun invoke(it: FormItem<*>): CharSequence {
            return it.question
        }
    }

    private object ItemTitleSelector : (FormItem<*>) -> CharSequence {
        override fun invoke(it: FormItem<*>): CharSequence {
            return it.question
        }
    }

    /**
     * Since for a specific value we can add multiple items, when user changes the value, we need to
     * clear everything we have added previously to make the stack consistent
     *
     * @param startIndex Index from where to start clearing
     */
    private fun removeItemGroup(startIndex: Int) {
        // Collects the item at startIndex plus the run right after it in which each item depends
        // on the question of the item just before it. Example: with visible [A, B(dep A), C(dep
        // B), D(dep A)] and startIndex 1 it takes B and C, then stops at D because D depends on A,
        // not on C.
        val items = ArrayList<FormItem<*>>()

        items.add(visibleItems[startIndex])

        // Answers of removed items are cleared, so an item that comes back from allItems starts
        // with no answer.
        visibleItems[startIndex].setAnswer(null)

        if (startIndex < visibleItems.size - 1) {
            for (count in startIndex + 1..visibleItems.size - 1) {
                if (!visibleItems[count].dependentOn.isNullOrBlank() &&
                        (visibleItems[count - 1].question == visibleItems[count].dependentOn)) {
                    visibleItems[count].setAnswer(null)

                    items.add(visibleItems[count])
                } else {
                    break
                }
            }
        }

        // The collected items run contiguously from startIndex, so one range notification with
        // their count describes the removal.
        visibleItems.removeAll(items)

        notifyItemRangeRemoved(startIndex, items.size)
    }


    /**
     * Updates the dependents of currentItem in place. It first drops visible dependents whose
     * condition fails, together with their chains, then inserts matching dependents from allItems
     * at currentPosition + 1 onward, skipping any whose question is already visible. It returns
     * true only when the visible count changed, so removing one item and adding one returns false.
     */
    private fun addDependentItems(currentItem: FormItem<*>, currentPosition: Int): Boolean {
        var nextPosition = currentPosition + 1

        //Items that depend on the current item
        var items = allItems.filter { it.dependentOn == currentItem.question }.toMutableList()

        // Size before any change, compared at the end to give the return value.
        val itemCount = visibleItems.size

        NoOpLogger.log("Current Items: ${visibleItems.joinToString(",", transform = ItemTextSelector)}")

        //Check if any of the existing items need to be removed
        try {
            // This local list hides the field of the same name, which stays untouched. A visible
            // dependent is collected when isDependencyHidden returns false: when it is not
            // enabled, when currentItem has no answer, or when its options miss the answer.
            // Example: options ["Yes"] with answer "No" is collected.
            val filteredItems = ArrayList<FormItem<*>>()

            //Collect the visible dependents whose condition is no longer met
            visibleItems.filterTo(filteredItems) {
                (it.dependentOn == currentItem.question && !isDependencyHidden(currentItem, it))
            }

            for (item in filteredItems) {
                // The index is looked up again for each item because every earlier removeItemGroup
                // call shifts the positions.
                val index = visibleItems.indexOfFirst { it.question == item.question }
                if (index != -1) {
                    removeItemGroup(index)
                }
            }
        } catch (e: Exception) {
            // A failure during removal is only printed; the insertion steps still run.
            e.printStackTrace()
        }

        //Find items that are supposed to be added
        if (items.size > 1) {
            // With several dependents, the first one whose non-empty dependentOptions match the
            // answer goes directly after currentItem, ahead of the others.
            val index = items.indexOfFirst { formItem ->
                if (!formItem.dependentOptions.isNullOrEmpty()) {
                    // Multi-select answers are comma separated and match when any part is in
                    // dependentOptions. Example: answer "Mon,Tue" with options ["Tue"] matches.
                    if (currentItem.viewType == VIEW_TYPE_MULTI_SELECT) {
                        // Parts are compared exactly as split, without trimming, so "Mon, Tue"
                        // gives the part " Tue".
                        val split = currentItem.answer?.split(",")
                        val dependentOptions = formItem.dependentOptions

                        !split.isNullOrEmpty() && !dependentOptions.isNullOrEmpty() &&
                                intersects(split, dependentOptions)
                    } else {
                        formItem.dependentOptions?.contains(currentItem.answer) == true
                    }
                } else {
                    false
                }
            }

            // Once inserted, the item is taken out of items so the loop below does not look at it
            // again.
            if (index != -1 && !containsItem(items[index])) {

                visibleItems.add(nextPosition, items[index])
                notifyItemInserted(nextPosition)

                nextPosition += 1
                //Remove so we don't have to iterate on it again
                items.removeAt(index)
            }

            //Add the remaining dependents whose options match the answer
            for (newItem in items) {
                // Here a multi-select dependent is added when the answer or its options are empty, or when
                // they intersect. The first pick above needs non-empty options.
                if (currentItem.viewType == VIEW_TYPE_MULTI_SELECT) {
                    //If dependent options is null, add
                    val split = currentItem.answer?.split(",")
                    val dependentOptions = newItem.dependentOptions

                    if (split.isNullOrEmpty() || dependentOptions.isNullOrEmpty() ||
                            intersects(split, dependentOptions)) {
                        // This bound keeps nextPosition a valid insertion index, at most the
                        // current size.
                        if (nextPosition < visibleItems.size + 1 && !containsItem(newItem)) {
                            visibleItems.add(nextPosition, newItem)
                            notifyItemInserted(nextPosition)
                            nextPosition += 1
                        }
                    }

                } else {
                    if (newItem.dependentOptions.isNullOrEmpty() ||
                            newItem.dependentOptions!!.contains(
                                    currentItem.answer)) {
                        if (nextPosition < visibleItems.size + 1 && !containsItem(newItem)) {
                            visibleItems.add(nextPosition, newItem)
                            notifyItemInserted(nextPosition)
                            nextPosition += 1
                        }
                    }
                }
            }
        } else {
            // Zero or one dependent. With none, firstItem is null and nothing is inserted.
            val firstItem = items.firstOrNull()
            if (currentItem.viewType == VIEW_TYPE_MULTI_SELECT) {
                val split = currentItem.answer?.split(",")
                val dependentOptions = firstItem?.dependentOptions

                // For multi-select items this returns false only when both sides are non-empty and share no
                // value.
                if (!split.isNullOrEmpty() && !dependentOptions.isNullOrEmpty() &&
                        !intersects(split, dependentOptions)) {
                    // This return skips the size comparison at the end, so it gives false even
                    // when the removal step changed the visible count.
                    return false
                }

                if (nextPosition < visibleItems.size + 1 && firstItem != null && !containsItem(firstItem)) {
                    visibleItems.add(nextPosition, firstItem)
                    notifyItemInserted(nextPosition)
                }
            } else if (firstItem != null) {
                // An empty option list always matches. Otherwise the answer must equal one of the
                // options: options ["A","B"] with answer "B" is inserted, answer "C" is not.
                if (firstItem.dependentOptions.isNullOrEmpty() ||
                        firstItem.dependentOptions!!.contains(
                                currentItem.answer)) {
                    if (nextPosition < visibleItems.size + 1 && !containsItem(firstItem)) {
                        visibleItems.add(nextPosition, firstItem)
                        notifyItemInserted(nextPosition)
                    }
                }
            }
        }

        NoOpLogger.log("Items after addition: ${visibleItems.joinToString(",",
                transform = ItemTitleSelector)}")

        // Net size comparison: one removed plus one added gives false.
        return visibleItems.size != itemCount
    }

    /**
     * True when the lists share at least one element by equals; duplicates make no difference.
     */
    private fun <T> intersects(list1: List<T>, list2: List<T>): Boolean {
        return list1.intersect(list2).isNotEmpty()

    }

    /**
     * Rebuilds the visible items from the items that are not enabled, or from all items when
     * none are left out
     */
    private fun filterVisibleItems() {
        // Puts items that some item in allItems depends on before items nothing depends on.
        // sortWith is stable, so each group keeps its allItems order. Example: [X, P, Y] where
        // only P has dependents sorts to [P, X, Y].
        val comparator = Comparator<FormItem<*>> { o1, o2 ->
            compareValues(
                    allItems.firstOrNull { it.dependentOn == o2.question }?.let { true } == true,
                    allItems.firstOrNull { it.dependentOn == o1.question } != null
            )
        }

        // Items whose isEnabled() is false are the ones kept.
        filteredItems = ArrayList(allItems.filter { !it.isEnabled() })

        filteredItems.sortWith(comparator)

        // When no item is enabled, or allItems is empty, the whole list is shown in its original
        // order and isFiltered is false, which turns off dependent handling.
        if (filteredItems.size == allItems.size) {
            this.isFiltered = false

            visibleItems.clear()

            visibleItems.addAll(allItems)

        } else {
            this.isFiltered = true

            visibleItems.clear()

            visibleItems.addAll(filteredItems)
        }

        // Full refresh, since the list was replaced as a whole.
        notifyDataSetChanged()
    }

    private fun addScrollListener() {
        recyclerView.addOnScrollListener(ScrollListener())
    }

    private fun refreshItems() {
        filterVisibleItems()

        // The dependent pass runs only when items are filtered and at least one visible answer is
        // not blank.
        val isAnswered = visibleItems.any { !it.answer.isNullOrBlank() }

        if (isFiltered && isAnswered) {
            try {
                //Add the dependents of already answered items
                var index = 0
                // The loop reads the live size because addDependentItems inserts after index;
                // inserted dependents are visited in turn, so chains of dependents cascade.
                while (index < visibleItems.size) {
                    addDependentItems(visibleItems[index], index)
                    index++
                }
            } catch (e: Exception) {
                // Any exception ends the pass and is only logged; items added so far stay.
                NoOpLogger.log(e.toString())
            }
        }

        if (mode == ADAPTER_TYPE_LIST) {
            if (visibleItems.size > 1) {
                // This sort runs after filterVisibleItems has already notified, which is why
                // replaceItems notifies again.
                visibleItems.sortWith(ItemComparator())
            }

            // Position of the first item for each distinct id; a -1 from indexOfFirst is skipped
            // below.
            val itemsToFreeze = visibleItems.groupBy { it.id ?: "" }.keys.map { itemId ->
                visibleItems.indexOfFirst { it.id == itemId }
            }

            if (itemsToFreeze.isNotEmpty()) {
                for (i in itemsToFreeze) {
                    // Each such first item is made read-only, which onBindViewHolder uses to show
                    // the title as hint and to show the divider.
                    if (i >= 0 && visibleItems.size >= i) {
                        visibleItems[i].setReadOnly(true)
                    }
                }
            }
        }
    }

    /**
     * Items are identified by question text, so two items with the same question count as one.
     */
    private fun containsItem(item: FormItem<*>) = visibleItems.any { it.question == item.question }

    /**
     * Despite the name, it returns true when formItem should stay visible under currentItem's
     * answer and false when it should go; addDependentItems removes the items that return false.
     */
    private fun isDependencyHidden(currentItem: FormItem<*>, formItem: FormItem<*>): Boolean {

        // A dependent that is not enabled always returns false, so the removal step always drops
        // it and only the insertion step can bring it back.
        if (!formItem.isEnabled()) {
            return false
        }

        if (currentItem.answer.isNullOrBlank()) {
            //Current item has no answer so drop the dependent items

            return false

        } else if (currentItem.viewType == VIEW_TYPE_MULTI_SELECT) {
            //Comma separated answer
            val split = currentItem.answer?.split(",")
            val dependentOptions = formItem.dependentOptions

            // If either the answer parts or the options are empty, the item is kept. Otherwise it
            // stays only on a shared value: answer "A,B" with options ["B"] stays.
            return if (!split.isNullOrEmpty() && !dependentOptions.isNullOrEmpty()) {
                //Dependent Item has matching option in dependent range
                intersects(split, dependentOptions)

            } else {
                //Nothing to compare, keep the item
                true
            }

        } else if (!formItem.dependentOptions.isNullOrEmpty()) {
            //Current item has answer and dependent ones are present, need to match something

            return if (formItem.dependentOptions?.contains(currentItem.answer ?: "") == false) {
                //Did not match a selection made by the user
                false

            } else true

        }

        return true
    }

    /**
     * Checks run in order: required, then validator, then validationType. The first failure
     * reports and returns without scrolling. A blank required answer goes to onRequiredAnswerMissing, a
     * failed validator to onValidationFailed, a failed type check to onInvalidFormat.
     */
    fun scrollToNext(position: Int) {
        // A position outside visibleItems throws here, so callers must pass a current adapter
        // position.
        val curItem = visibleItems[position]

        //Force Validate on current item
        if (curItem.isRequired() && curItem.answer.isNullOrBlank()) {
            callback?.onRequiredAnswerMissing(position, curItem)
            return
        }

        if (curItem.validator?.validate(curItem.answer) == false) {
            callback?.onValidationFailed(position, curItem)
            return
        }

        if (curItem.validationType != null && !curItem.answer.isNullOrBlank()) {
            when (curItem.validationType) {
                FieldValidationType.NUMBER -> {
                    // Trimmed, then parsed as a Double: " 12 " and "3.5" pass, "12a" fails.
                    val input = curItem.answer?.trim()?.toDoubleOrNull()

                    if (input == null) {

                        callback?.onInvalidFormat(position, curItem)
                        return
                    }
                }
                FieldValidationType.EMAIl -> {
                    if (!InputMethodHelper.isValidEmail(curItem.answer)) {

                        callback?.onInvalidFormat(position, curItem)
                        return
                    }
                }
                FieldValidationType.URL -> {
                    if (!InputMethodHelper.isValidUrl(curItem.answer)) {

                        callback?.onInvalidFormat(position, curItem)
                        return
                    }
                }
                else -> {
                    //No extra validation for other types
                }
            }
        }

        // Moves only when a next page exists. On the last page the checks still run, but nothing
        // scrolls and onNextPage is not called.
        if (position > -1 && position.plus(1) < visibleItems.size) {
            val currentViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            val viewType = visibleItems[position.plus(1)].viewType

            // With no holder, or a next page of single-line, multi-line or number-input type, the scroll is
            // immediate. Otherwise the current holder gets onRecycled, the keyboard is hidden and
            // the scroll runs 200 ms later.
            if (currentViewHolder == null || viewType == VIEW_TYPE_SINGLE_LINE || viewType ==
                    VIEW_TYPE_MULTI_LINE || viewType == VIEW_TYPE_NUMBER_INPUT) {

                if (position.plus(1) < visibleItems.size) {
                    recyclerView.smoothScrollToPosition(position.plus(1))
                    // onNextPage receives the position being left, not the target.
                    callback?.onNextPage(position, visibleItems[position].answer)
                }
            } else {
                (currentViewHolder as FormViewHolder).onRecycled()

                // The keyboard is hidden before the delayed scroll starts.
                InputMethodHelper.hideKeyboard(context, currentViewHolder.itemView.windowToken)
                // The bound is checked again inside the delayed block because visibleItems can
                // change during the 200 ms.
                recyclerView.postDelayed({
                    if (position.plus(1) < visibleItems.size) {
                        recyclerView.smoothScrollToPosition(position.plus(1))
                        callback?.onNextPage(position, visibleItems[position].answer)
                    }
                }, 200L)
            }

        } else if (position.plus(1) < visibleItems.size) {
            recyclerView.smoothScrollToPosition(position.plus(1))
            callback?.onNextPage(position, visibleItems[position].answer)
        }

    }

    /**
     * No validation happens here. onPreviousPage receives the position being left.
     */
    fun scrollToPrevious(position: Int) {

        // Moves only when position is at least 1; as in scrollToNext, the view type checked is
        // that of the target page.
        if (position.minus(1) >= 0) {
            val currentViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            val viewType = visibleItems[position.minus(1)].viewType

            if (currentViewHolder == null || viewType == VIEW_TYPE_SINGLE_LINE || viewType ==
                    VIEW_TYPE_MULTI_LINE || viewType == VIEW_TYPE_NUMBER_INPUT) {

                if (position.minus(1) >= 0) {
                    recyclerView.smoothScrollToPosition(position.minus(1))
                    callback?.onPreviousPage(position, visibleItems[position].answer)
                }
            } else {
                (currentViewHolder as FormViewHolder).onRecycled()

                InputMethodHelper.hideKeyboard(context, currentViewHolder.itemView.windowToken)
                recyclerView.postDelayed({
                    if (position.minus(1) >= 0) {
                        recyclerView.smoothScrollToPosition(position.minus(1))
                        callback?.onPreviousPage(position, visibleItems[position].answer)
                    }
                }, 200L)
            }

        } else if (position.minus(1) >= 0) {
            recyclerView.smoothScrollToPosition(position.minus(1))
            callback?.onPreviousPage(position, visibleItems[position].answer)
        }
    }

    fun updateAnswer(position: Int,answer:String){
        // Sets the answer and redraws that row only. Dependents are not updated here;
        // onAnswerUpdated does that.
        visibleItems[position].setAnswer(answer)
        notifyItemChanged(position)
    }

    fun updateFocusedPosition(position: Int) {
        focusedPosition = position
    }

    fun validateItemAt(position: Int) {
        // Same checks in the same order as scrollToNext. On success it calls onItemValidated with
        // the whole visible list instead of scrolling.
        val curItem = visibleItems[position]

        //Force Validate on current item
        if (curItem.isRequired() && curItem.answer.isNullOrBlank()) {
            callback?.onRequiredAnswerMissing(position, curItem)
            return
        }

        if (curItem.validator?.validate(curItem.answer) == false) {
            callback?.onValidationFailed(position, curItem)
            return
        }

        if (curItem.validationType != null && !curItem.answer.isNullOrBlank()) {
            when (curItem.validationType) {
                FieldValidationType.NUMBER -> {
                    val input = curItem.answer?.trim()?.toDoubleOrNull()

                    if (input == null) {

                        callback?.onInvalidFormat(position, curItem)
                        return
                    }
                }
                FieldValidationType.EMAIl -> {
                    if (!InputMethodHelper.isValidEmail(curItem.answer)) {

                        callback?.onInvalidFormat(position, curItem)
                        return
                    }
                }
                FieldValidationType.URL -> {
                    if (!InputMethodHelper.isValidUrl(curItem.answer)) {

                        callback?.onInvalidFormat(position, curItem)
                        return
                    }
                }
                else -> {
                    //No extra validation for other types
                }
            }
        }

        callback?.onItemValidated(position, visibleItems[position].answer, visibleItems)
    }

    fun replaceItems(newItems: List<FormItem<*>>) {
        // Empties allItems, which is the caller's list, before refilling it. No notify happens
        // here because refreshItems notifies.
        clearItems(false)

        allItems.addAll(newItems)

        refreshItems()
        // A second full notify covers the list-mode sort and the read-only changes made after
        // filterVisibleItems notified.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * The item's own viewType picks the factory in onCreateViewHolder.
     */
    override fun getItemViewType(positon: Int): Int {
        return visibleItems[positon].viewType
    }

    /**
     * Has to be called before a holder of that type is created; an existing key is overwritten.
     */
    fun registerProvider(key: Int, provider: ViewHolderFactory) {
        providers[key] = provider
    }

    /**
     * Resets all lists and the focus, emptying the caller's list passed as allItems too.
     * isFiltered keeps its value until the next refresh.
     */
    fun clearItems(notifyChange: Boolean) {
        visibleItems.clear()

        allItems.clear()

        filteredItems.clear()

        focusedPosition = -1

        if (notifyChange) {
            notifyDataSetChanged()
        }
    }

    fun clearFocus() {
        if (mode == ADAPTER_TYPE_LIST) {
            // Acts only in list mode and for a position still inside visibleItems; otherwise
            // focusedPosition keeps its value.
            if (focusedPosition != -1 && focusedPosition < visibleItems.size) {
                val targetViewHolder = recyclerView.findViewHolderForAdapterPosition(
                        focusedPosition)

                if (targetViewHolder != null && targetViewHolder is FormViewHolder) {
                    targetViewHolder.onRecycled()
                }

                // Reset even when the holder is off screen and could not be told to release focus.
                focusedPosition = -1
            }
        }
    }

    /**
     * Binds the shared parts (title, subtitle, hint, divider) here, then hands the item to the
     * holder's bindFormItem and bind for its type-specific views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FormViewHolder) {
            if (holder.titleView != null) {

                if (visibleItems[position].isRequired()) {
                    //Add an asterisk
                    asteriskText = SpannableStringBuilder(
                            visibleItems[position].question + " *")

                    // The span covers the two appended characters. Example: question "Name"
                    // (length 4) gives "Name *" with the span over 4 to 6.
                    asteriskText?.setSpan(HIGHLIGHT_SPAN, visibleItems[position].question.length,
                            visibleItems[position].question.length + 2,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    holder.titleView?.text = asteriskText

                } else {
                    holder.titleView?.text = visibleItems[position].question
                }
            }

            if (holder.subtitleView != null) {
                // An empty description hides the subtitle. Otherwise the subtitle is shown and its
                // text set again, which also resets a recycled holder.
                if (TextUtils.isEmpty(visibleItems[position].description)) {
                    holder.subtitleView?.visibility = View.GONE
                } else {
                    holder.subtitleView?.visibility = View.VISIBLE
                    holder.subtitleView?.text = visibleItems[position].description
                }
            }

            // A read-only item with a title shows that title as hint and shows the divider. In
            // every other case only the divider is hidden, and the hint text keeps its previous
            // value.
            if (visibleItems[position].isReadOnly() &&
                    !visibleItems[position].title.isNullOrBlank()) {
                holder.hintView?.text = visibleItems[position].title
                holder.dividerView?.let { it.isVisible = true }
            } else {
                holder.dividerView?.let { it.isVisible = false }
            }

            // Button state is refreshed before the item is handed to the holder.
            holder.updateButtons()

            holder.bindFormItem(visibleItems[position])
            holder.bind(visibleItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The factory gets context, parent and this adapter. A view type with no factory throws
        // IllegalArgumentException.
        if (providers.containsKey(viewType)) {
            val provider = providers[viewType]
            return provider!!.create(context, parent, this)
        } else {
            throw IllegalArgumentException("Invalid ViewType Requested - $viewType")
        }
    }

    /**
     * Forwards the RecyclerView attach, detach and recycle events to the holder's onAttach,
     * onDetach and onRelease hooks.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FormViewHolder) {
            NoOpLogger.log("Attached: ${holder.toString()} " + holder.formItem?.question)
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FormViewHolder) {
            NoOpLogger.log("Detached: ${holder.toString()} " + holder.formItem?.question)
            holder.onDetach()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is FormViewHolder) {
            holder.onRelease()
        }
    }

    fun isFormValid(): Boolean {
        // Walks visibleItems in order and stops at the first failure, reporting it. Unlike
        // scrollToNext it does not run validator, and the required check uses TextUtils.isEmpty,
        // so an answer of only whitespace passes here.
        for ((position, item) in visibleItems.withIndex()) {
            //Force Validate on all
            if (item.isRequired() && TextUtils.isEmpty(item.answer)) {
                callback?.onRequiredAnswerMissing(position, item)
                return false
            }

            if (item.validationType != null && !item.answer.isNullOrBlank()) {
                when (item.validationType) {
                    FieldValidationType.NUMBER -> {
                        val input = item.answer?.trim()?.toDoubleOrNull()

                        if (input == null) {

                            callback?.onInvalidFormat(position, item)
                            return false
                        }
                    }
                    FieldValidationType.EMAIl -> {
                        if (!InputMethodHelper.isValidEmail(item.answer)) {

                            callback?.onInvalidFormat(position, item)
                            return false
                        }
                    }
                    FieldValidationType.URL -> {
                        if (!InputMethodHelper.isValidUrl(item.answer)) {

                            callback?.onInvalidFormat(position, item)
                            return false
                        }
                    }
                    else -> {
                        //No extra validation for other types
                    }
                }
            }
        }
        // Also true for an empty form.
        return true
    }

    fun onAnswerUpdated(position: Int, query: String?) {
        NoOpLogger.log("On answer updated: $position")

        // Does nothing for position -1, or when isFiltered is false, because then all items are
        // already visible.
        if (position != -1) {
            if (isFiltered) {
                val isScrollable = addDependentItems(visibleItems[position], position)
                // The answered page's buttons are refreshed whether or not the list changed.
                val curViewHolder = recyclerView.findViewHolderForAdapterPosition(position)

                if (curViewHolder != null && curViewHolder is FormViewHolder) {
                    curViewHolder.updateButtons()
                }

                //Notify the listener when the visible items changed
                if (isScrollable) {
                    // onDependentItemsChanged receives the answered position.
                    callback?.onDependentItemsChanged(position, visibleItems[position])
                }
            }
        }
    }
}
