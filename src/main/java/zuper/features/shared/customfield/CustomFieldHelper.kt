/*
 * Renders custom field records in three ways: as rows added straight into a ViewGroup, as Groupie
 * list items, and as items for a multipage form adapter. The two display paths pick a row per
 * field from its type and module name. A value that starts with "http" is shown as an image when
 * the text after its last dot is in IMAGE_EXTENSIONS, and as a link otherwise. The two form paths
 * build one item per recognised field type. Each item gets a hint, which falls back to a fixed
 * prompt when the placeholder is blank or reads "placeholder". Answers are filled in from
 * displayLabel or from a map keyed by field name, and date and time values are reformatted first;
 * a failed parse leaves either the raw text or no answer at all.
 */
package zuper.features.shared.customfield

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.BarcodeItem
import com.miririo.util.multipageformadapter.item.NumberItem
import com.miririo.util.multipageformadapter.item.DateItem
import com.miririo.util.multipageformadapter.item.DateTimeItem
import com.miririo.util.multipageformadapter.item.EditTextItem
import com.miririo.util.multipageformadapter.item.FieldValidationType
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.MultiSelectItem
import com.miririo.util.multipageformadapter.item.SingleSelectItem
import com.miririo.util.multipageformadapter.item.ImageItem
import com.miririo.util.multipageformadapter.item.TextItem
import com.miririo.util.multipageformadapter.item.TimeItem

import com.xwray.groupie.Group

import zuper.features.shared.R
import zuper.features.shared.formitem.dateanswer.AnswerItem as AnswerDateItem
import zuper.features.shared.formitem.dateanswer.AnswerListener as AnswerDateListener
import zuper.features.shared.formitem.dateanswer.AnswerViewHolderFactory as AnswerDateViewHolderFactory
import zuper.features.shared.formitem.numberanswer.AnswerItem as AnswerNumberItem
import zuper.features.shared.formitem.numberanswer.AnswerListener as AnswerNumberListener
import zuper.features.shared.formitem.numberanswer.AnswerViewHolderFactory as AnswerNumberViewHolderFactory
import zuper.features.shared.formitem.textanswer.AnswerItem as AnswerTextItem
import zuper.features.shared.formitem.textanswer.AnswerListener as AnswerTextListener
import zuper.features.shared.formitem.textanswer.AnswerViewHolderFactory as AnswerTextViewHolderFactory
import zuper.features.shared.form.text.FormItemClickListener
import zuper.features.shared.form.text.TextAnswerItem
import zuper.features.shared.form.text.TextAnswerViewHolderFactory
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data_room.util.AppDateTimeUtils

import androidx.core.view.isVisible

/**
 * Helper for showing custom fields as views, list items and form items
 */
object CustomFieldHelper {
    /** Supported image extensions */
    val imageExtensions: Array<String>
        get() = IMAGE_EXTENSIONS

    /**
     * Adds custom field views to the given parent view
     * @param context The context used to inflate views
     * @param customFields The list of custom fields to display
     * @param parentView The parent view to add the custom field views to
     * @param callback Callback for handling user interactions with custom fields
     */
    @JvmStatic
    fun addCustomFieldViews(
        context: Context,
        customFields: List<FieldOption>,
        parentView: ViewGroup,
        callback: CustomFieldCallback
    ) {
        // A single inflater is built here and passed to every helper, so it is not looked up again
        // for each field.
        val inflater = LayoutInflater.from(context)

        // Rows are appended in list order, one per field. Each helper gets the index and the list
        // size so it can tell whether its row is the last one and hide that row's divider.
        for (i in customFields.indices) {
            when {
                // Branch order matters because the first match wins. A LOOKUP row also needs a
                // non-empty moduleName. For example, type "LOOKUP" with moduleName "" fails this
                // test, matches none of the date or time branches, and ends in
                // addDefaultFieldView, which shows the value as text, an image or a link.
                !TextUtils.isEmpty(customFields[i].moduleName) &&
                !TextUtils.isEmpty(customFields[i].type) &&
                customFields[i].type == "LOOKUP" -> {
                    // Add LOOKUP type views
                    addLookupView(
                        inflater = inflater,
                        customField = customFields[i],
                        parentView = parentView,
                        index = i,
                        totalFields = customFields.size,
                        callback = callback
                    )
                }

                // Type tests are exact and case-sensitive string comparisons. A field typed "date"
                // skips this branch and is shown by the default view without any date
                // reformatting.
                !TextUtils.isEmpty(customFields[i].type) &&
                customFields[i].type == "DATE" -> {
                    // Add DATE type views
                    addDateView(
                        inflater = inflater,
                        customField = customFields[i],
                        parentView = parentView,
                        index = i,
                        totalFields = customFields.size
                    )
                }

                // TIME values take their own branch so they can be parsed as 24-hour time before
                // display.
                !TextUtils.isEmpty(customFields[i].type) &&
                customFields[i].type == "TIME" -> {
                    // Add TIME type views
                    addTimeView(
                        inflater = inflater,
                        customField = customFields[i],
                        parentView = parentView,
                        index = i,
                        totalFields = customFields.size
                    )
                }

                // DATETIME values go through formatDateTime, which tries two conversions before
                // the raw text is kept.
                !TextUtils.isEmpty(customFields[i].type) &&
                customFields[i].type == "DATETIME" -> {
                    // Add DATE TIME type views
                    addDateTimeView(
                        inflater = inflater,
                        customField = customFields[i],
                        parentView = parentView,
                        index = i,
                        totalFields = customFields.size
                    )
                }

                else -> {
                    // Fall back to default views
                    addDefaultFieldView(
                        context = context,
                        inflater = inflater,
                        customField = customFields[i],
                        parentView = parentView,
                        index = i,
                        totalFields = customFields.size,
                        callback = callback
                    )
                }
            }
        }
    }

    /**
     * Adds a LOOKUP type view to the parent
     */
    private fun addLookupView(
        inflater: LayoutInflater,
        customField: FieldOption,
        parentView: ViewGroup,
        index: Int,
        totalFields: Int,
        callback: CustomFieldCallback
    ) {
        // The row is inflated with a null root, so it is not attached here. addView at the end of
        // the method attaches it with the parent's default layout params.
        val view = inflater.inflate(R.layout.item_custom_field_look_up_type, null)

        // The value is shown as raw text; lookup values are never reformatted.
        view.findViewById<TextView>(R.id.labelTextView).text = customField.label
        view.findViewById<TextView>(R.id.valueTextView).text = customField.value

        // Only the row for the last field hides its divider. The safe call lets layouts without a
        // divider view pass without a crash, and the same pattern recurs in every helper below.
        if (index == totalFields - 1) {
            view.findViewById<View>(R.id.divider)?.isVisible = false
        }

        // Only fields with a non-empty refUid become clickable. A lookup with no reference shows
        // as a plain row with no click handling.
        if (!TextUtils.isEmpty(customField.refUid)) {
            view.isClickable = true
            view.setOnClickListener {
                // The module name picks the callback and refUid is passed through. The when has no
                // else branch, so a module other than these four makes a clickable row that does
                // nothing on tap.
                when (customField.moduleName) {
                    "INVOICE" -> callback.onInvoiceFieldClick(customField.refUid)
                    "ESTIMATE" -> callback.onEstimateFieldClick(customField.refUid)
                    "JOB" -> callback.onJobFieldClick(customField.refUid)
                    "CUSTOMER" -> callback.onCustomerFieldClick(customField.refUid)
                }
            }
        }

        // addView appends at the end of the parent, so on-screen order follows the customFields
        // list.
        parentView.addView(view)
    }

    /**
     * Adds a DATE type view to the parent
     */
    private fun addDateView(
        inflater: LayoutInflater,
        customField: FieldOption,
        parentView: ViewGroup,
        index: Int,
        totalFields: Int
    ) {
        // DATE, TIME, DATETIME and plain text values all share this generic label and value
        // layout.
        val view = inflater.inflate(R.layout.item_custom_field, null)

        view.findViewById<TextView>(R.id.labelTextView).text = customField.label
        val valueTextView = view.findViewById<TextView>(R.id.valueTextView)

        // A null or blank value is written as it stands with no parsing, so the parse below only
        // ever sees non-blank text.
        if (customField.value.isNullOrBlank()) {
            valueTextView.text = customField.value
        } else {
            // The value is read as an ISO date and rewritten in the app's display date format. Any
            // exception from parse or format is caught, and the row then shows the stored text
            // unchanged. For example, "not-a-date" fails to parse and is displayed as
            // "not-a-date".
            try {
                valueTextView.text = AppDateTimeUtils.dateFormat.format(
                    AppDateTimeUtils.isoDateFormat.parse(customField.value)
                )
            } catch (e: Exception) {
                // This fallback keeps the row readable when the stored value is not in the
                // expected ISO shape.
                valueTextView.text = customField.value
            }
        }

        // The divider rule matches the other helpers: only the last field's row hides it.
        if (index == totalFields - 1) {
            view.findViewById<View>(R.id.divider)?.isVisible = false
        }

        parentView.addView(view)
    }

    /**
     * Adds a TIME type view to the parent
     */
    private fun addTimeView(
        inflater: LayoutInflater,
        customField: FieldOption,
        parentView: ViewGroup,
        index: Int,
        totalFields: Int
    ) {
        // Uses the same generic layout as DATE, so only the parsing step differs.
        val view = inflater.inflate(R.layout.item_custom_field, null)

        view.findViewById<TextView>(R.id.labelTextView).text = customField.label
        val valueTextView = view.findViewById<TextView>(R.id.valueTextView)

        // A blank or null value skips parsing and is shown as it is.
        if (customField.value.isNullOrBlank()) {
            valueTextView.text = customField.value
        } else {
            try {
                // The value is parsed with the 24-hour time format and then rendered by formatTime
                // in the app's display style. A parse failure falls through to the catch, which
                // shows the stored text.
                valueTextView.text = AppDateTimeUtils.formatTime(
                    AppDateTimeUtils.time24Format.parse(customField.value)
                )
            } catch (e: Exception) {
                valueTextView.text = customField.value
            }
        }

        // The divider is hidden only when this is the last field in the list.
        if (index == totalFields - 1) {
            view.findViewById<View>(R.id.divider)?.isVisible = false
        }

        parentView.addView(view)
    }

    /**
     * Adds a DATETIME type view to the parent
     */
    private fun addDateTimeView(
        inflater: LayoutInflater,
        customField: FieldOption,
        parentView: ViewGroup,
        index: Int,
        totalFields: Int
    ) {
        // Uses the same generic layout as the DATE and TIME rows.
        val view = inflater.inflate(R.layout.item_custom_field, null)

        view.findViewById<TextView>(R.id.labelTextView).text = customField.label
        val valueTextView = view.findViewById<TextView>(R.id.valueTextView)

        // The blank check also rules out null, which is why the non-null assertion on the next
        // branch cannot throw.
        if (customField.value.isNullOrBlank()) {
            valueTextView.text = customField.value
        } else {
            try {
                // formatDateTime returns null when neither of its conversions changed the text.
                // The elvis then shows the original value, so the row never ends up empty for a
                // non-blank input.
                valueTextView.text = formatDateTime(customField.value!!) ?: customField.value
            } catch (e: Exception) {
                valueTextView.text = customField.value
            }
        }

        // As in the other rows, the last field in the list hides its divider.
        if (index == totalFields - 1) {
            view.findViewById<View>(R.id.divider)?.isVisible = false
        }

        parentView.addView(view)
    }

    /**
     * Adds a default view to the parent
     */
    private fun addDefaultFieldView(
        context: Context,
        inflater: LayoutInflater,
        customField: FieldOption,
        parentView: ViewGroup,
        index: Int,
        totalFields: Int,
        callback: CustomFieldCallback
    ) {
        // A value counts as a URL when it starts with "http", which already covers "https". This
        // is a prefix test only; the rest of the URL is not validated.
        if (!TextUtils.isEmpty(customField.value) &&
            (customField.value!!.startsWith("http") ||
                    customField.value!!.startsWith("https"))
        ) {

            val imgExtensionName = customField.value!!.split(".").last()
            if (imgExtensionName.isNotBlank() && (imgExtensionName in imageExtensions)) {
                // The image row has a label and an ImageView, with no value text.
                val view = inflater.inflate(R.layout.item_custom_field_image, null)

                view.findViewById<TextView>(R.id.labelTextView).text = customField.label
                val imageView = view.findViewById<ImageView>(R.id.imageView)

                // Glide loads the URL into the ImageView asynchronously. The request is scoped to
                // the given context's lifecycle.
                Glide.with(context)
                    .load(customField.value)
                    .into(imageView)

                // The last field's image row hides its divider as well.
                if (index == totalFields - 1) {
                    view.findViewById<View>(R.id.divider)?.isVisible = false
                }

                // Only the image itself responds to taps, not the whole row, and it passes the
                // full URL to the callback.
                imageView.setOnClickListener {
                    callback.onImageClick(customField.value)
                }

                parentView.addView(view)
            } else {
                // The link row writes only the label; the URL is not set into any text view here
                // and reaches code only through the click callback.
                val view = inflater.inflate(R.layout.item_custom_field_link_type, null)

                view.findViewById<TextView>(R.id.labelTextView).text = customField.label

                if (index == totalFields - 1) {
                    view.findViewById<View>(R.id.divider)?.isVisible = false
                }

                // The whole link row is made clickable, unlike the image row where only the
                // ImageView handles taps.
                view.isClickable = true
                view.setOnClickListener {
                    callback.onValueClick(customField.value)
                }

                parentView.addView(view)
            }
        } else {
            // Non-URL values, null and empty included, get the plain label and value row with no
            // parsing.
            val view = inflater.inflate(R.layout.item_custom_field, null)

            view.findViewById<TextView>(R.id.labelTextView).text = customField.label
            // The value is written verbatim, so a DATE-like string typed as something else appears
            // unformatted.
            view.findViewById<TextView>(R.id.valueTextView).text = customField.value

            if (index == totalFields - 1) {
                view.findViewById<View>(R.id.divider)?.isVisible = false
            }

            parentView.addView(view)
        }
    }

    /**
     * Creates list items for custom fields
     */
    @JvmStatic
    fun createFieldItems(
        context: Context,
        customFields: List<FieldOption>,
        callback: CustomFieldCallback
    ): List<Group> {
        // Builds exactly one Groupie item per field, in input order, so the output size equals the
        // input size.
        val items = mutableListOf<Group>()

        // The order of checks mirrors addCustomFieldViews, but there are no DATE, TIME or DATETIME
        // branches. Such fields become read-only items holding their raw value, unless that value
        // is a URL.
        for (i in customFields.indices) {
            when {
                // As in the view path, a LOOKUP needs a non-empty moduleName. Without one, the
                // field is treated like any other value.
                !TextUtils.isEmpty(customFields[i].moduleName) &&
                !TextUtils.isEmpty(customFields[i].type) &&
                customFields[i].type == "LOOKUP" -> {
                    // Create lookup item
                    items.add(CustomFieldItem(customFields[i], callback, i, customFields.size))
                }

                // isNullOrEmpty guards the non-null assertions that follow, so they cannot throw
                // for these fields.
                !customFields[i].value.isNullOrEmpty() &&
                (customFields[i].value!!.startsWith("http") ||
                 customFields[i].value!!.startsWith("https")) -> {
                    // Handle URLs - images or links
                    val imgExtensionName = customFields[i].value!!.split(".").last()
                    // The same case-sensitive rule on the text after the last dot decides between
                    // an image item and a clickable link item.
                    if (imgExtensionName.isNotBlank() && (imgExtensionName in imageExtensions)) {
                        // The item gets the index and total count, presumably to mark the last
                        // position, just as the view helpers do.
                        items.add(CustomFieldImageItem(customFields[i], callback, i, customFields.size))
                    } else {
                        // Non-image URLs become clickable items that carry the callback.
                        items.add(CustomFieldClickableItem(customFields[i], callback, i, customFields.size))
                    }
                }

                else -> {
                    // Default read-only text field
                    items.add(ReadOnlyCustomFieldItem(customFields[i], i, customFields.size))
                }
            }
        }

        // The returned list is new on each call and is not retained by the helper.
        return items
    }

    /**
     * Creates list items for custom fields grouped by label
     * @param context The context used for string resources
     * @param groups Map of group labels to lists of custom fields
     * @param callback Callback for handling user interactions with custom fields
     * @return List of items including TitleItems for group headers
     */
    @JvmStatic
    fun createGroupedItems(
        context: Context,
        groups: Map<String, List<FieldOption>>,
        callback: CustomFieldCallback
    ): List<Group> {
        // The result lists a title item before each non-empty group, followed by that group's
        // field items.
        val items = mutableListOf<Group>()
        
        // Get a mutable copy of the map to work with
        val mutableGroupedFields = groups.toMutableMap()
        
        // First process fields with a group label of ""
        val otherFields = mutableGroupedFields[""]
        // Fields under the empty label always come first, under the localized "other details"
        // header. A missing entry or an empty list adds neither header nor items, so no header
        // appears without rows under it.
        if (!otherFields.isNullOrEmpty()) {
            // Add a header for fields with empty group label
            val headerText = context.resources.getString(R.string.other_details)
            items.add(TitleItem(headerText))
            // Add the items for these fields
            items.addAll(createFieldItems(context, otherFields, callback))
        }
        
        // Remove the empty group label entry to avoid processing it twice
        val preFilteredFields = mutableGroupedFields.filterNot { it.key == "" }
        
        // Process each non-empty group
        preFilteredFields.forEach { (groupLabel, fields) ->
            if (fields.isNotEmpty()) {
                // Add a header for this group
                items.add(TitleItem(groupLabel))
                // Add the items for this group
                items.addAll(createFieldItems(context, fields, callback))
            }
        }
        
        // Header titles for named groups are the map keys used verbatim, with no resource lookup.
        return items
    }

    /**
     * Formats a date-time string to a readable format
     */
    fun formatDateTime(dateTime: String): String? {
        // The server-format conversion is tried first. Only an exception sends the text to
        // reformatDateTime, and an exception thrown there is not caught, so callers wrap this call
        // in their own try blocks.
        try {
            // When this succeeds its result is returned directly, with no check for whether the
            // text changed.
            return AppDateTimeUtils.toDisplayDateTimeFromServer(dateTime)
        } catch (e: Exception) {
            // Fall back to reformatting when the first conversion fails
            return reformatDateTime(dateTime)
        }
    }

    /**
     * Converts a date-time to its display form, or returns null when the
     * conversion leaves it unchanged
     */
    private fun reformatDateTime(dateTime: String): String? {
        // This is the second attempt, using the general display conversion on the same input
        // string.
        val reformatted = AppDateTimeUtils.toDisplayDateTime(dateTime)
        // An unchanged result is reported as null so callers can tell that no conversion happened.
        // For example, if the conversion returns "abc" for input "abc", the caller receives null
        // and falls back to the raw text.
        if (reformatted == dateTime) {
            return null
        }
        // A non-null result here always differs from the input string.
        return reformatted
    }

    /**
     * Registers the view holder factories for the lookup items with the adapter
     */
    fun registerCallbacks(
        adapter: FormAdapter,
        jobCallback: FormItemClickListener,
        customerCallback: AnswerTextListener,
        estimateCallback: AnswerNumberListener,
        invoiceCallback: AnswerDateListener
    ) {
        // Each factory wraps one of the four listeners and is registered under its own integer
        // key. The keys 2000 to 2003 are distinct, so no factory replaces another.
        adapter.registerProvider(
            2000,
            TextAnswerViewHolderFactory(jobCallback)
        )
        // The customer listener is given to the text answer factory from the textanswer package.
        adapter.registerProvider(
            2001,
            AnswerTextViewHolderFactory(customerCallback)
        )
        // The estimate listener is given to the number answer factory.
        adapter.registerProvider(
            2002,
            AnswerNumberViewHolderFactory(estimateCallback)
        )
        // The invoice listener is given to the date answer factory, the last of the four
        // registrations.
        adapter.registerProvider(
            2003,
            AnswerDateViewHolderFactory(invoiceCallback)
        )
    }

    /**
     * Builds form items from a list of FormField
     */
    fun buildFormItems(
        customFields: List<FormField>,
    ): List<FormItem<*>> {
        // The top-level when has no else branch, so a field whose type matches none of the cases
        // produces no item. The output can therefore be shorter than the input, and positions need
        // not line up with it.
        val items = mutableListOf<FormItem<*>>()

        for (i in customFields.indices) {
            // A null placeholder turns into the literal "placeholder". The quest checks below
            // treat that word as missing, so the hint is only used when the field has a real
            // placeholder.
            val hint = customFields[i].fieldPlaceholder ?: "placeholder"

            when (customFields[i].type) {
                "SINGLE_LINE" -> {
                    val editTextItem = EditTextItem.create()

                    // The comparison is case-insensitive. A placeholder of "Placeholder" or "   "
                    // gets "Please provide an answer", while "Enter serial" is kept as the hint.
                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please provide an answer"
                    } else {
                        hint
                    }

                    // The computed prompt goes into buildFormItem together with the field itself.
                    editTextItem.buildFormItem(customFields[i], quest)

                    // Validation applies only for these exact bracketed strings. Any other
                    // non-blank value leaves the item's validation unchanged.
                    if (customFields[i].originalTemplate != null &&
                        !customFields[i].originalTemplate?.validation.isNullOrBlank()
                    ) {
                        when (customFields[i].originalTemplate?.validation) {
                            "[number]" -> {
                                editTextItem.setValidationType(FieldValidationType.NUMBER)
                            }

                            "[url]" -> {
                                editTextItem.setValidationType(FieldValidationType.URL)
                            }

                            "[email]" -> {
                                editTextItem.setValidationType(FieldValidationType.EMAIl)
                            }
                        }
                    }

                    // A non-null displayLabel prefills the answer as it stands; a null one leaves
                    // the item empty.
                    customFields[i].displayLabel?.let {
                        editTextItem.withAnswer(it)
                    }

                    // Items are appended in field order, skipping only unmatched types.
                    items.add(editTextItem)
                }

                "BARCODE" -> {
                    // Barcode fields get their own fixed prompt when the placeholder is missing,
                    // and no validation step.
                    val barcodeItem = BarcodeItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please enter the barcode"
                    } else {
                        hint
                    }

                    barcodeItem.buildFormItem(customFields[i], quest)

                    // The stored label is used as the barcode answer with no conversion.
                    customFields[i].displayLabel?.let {
                        barcodeItem.withAnswer(it)
                    }

                    items.add(barcodeItem)
                }

                "MULTI_LINE" -> {
                    // Multi-line text uses the same fallback prompt as single-line text but skips
                    // validation.
                    val textItem = TextItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please provide an answer"
                    } else {
                        hint
                    }

                    textItem.buildFormItem(customFields[i], quest)

                    customFields[i].displayLabel?.let {
                        textItem.withAnswer(it)
                    }

                    items.add(textItem)
                }

                "SINGLE_ITEM", "RADIO" -> {
                    // SINGLE_ITEM and RADIO share this branch, so both render as the same
                    // single-select item.
                    val singleSelectItem = SingleSelectItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please select an answer"
                    } else {
                        hint
                    }

                    // The choice list is set before buildFormItem runs and before the stored
                    // answer is applied.
                    singleSelectItem.setOptions(customFields[i].fieldOptions)

                    singleSelectItem.buildFormItem(customFields[i], quest)

                    // The stored label is passed as the selected answer text; whether it matches
                    // an option is not checked here.
                    customFields[i].displayLabel?.let {
                        singleSelectItem.withAnswer(it)
                    }

                    items.add(singleSelectItem)
                }

                "MULTI_ITEM" -> {
                    // Multi-select mirrors single-select: options are set first, then the item is
                    // built, then the answer is applied.
                    val multiSelectItem = MultiSelectItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please select an answer"
                    } else {
                        hint
                    }

                    multiSelectItem.setOptions(customFields[i].fieldOptions)

                    multiSelectItem.buildFormItem(customFields[i], quest)

                    customFields[i].displayLabel?.let {
                        multiSelectItem.withAnswer(it)
                    }

                    items.add(multiSelectItem)
                }

                "NUMBER" -> {
                    // Numeric fields reuse the generic answer prompt and prefill the label
                    // unchanged.
                    val buttonItem = NumberItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please provide an answer"
                    } else {
                        hint
                    }

                    buttonItem.buildFormItem(customFields[i], quest)

                    customFields[i].displayLabel?.let {
                        buttonItem.withAnswer(it)
                    }

                    items.add(buttonItem)
                }

                "DATETIME" -> {
                    // The date-time picker is configured before the item is built. Its date and
                    // date-time patterns follow AppDateTimeUtils' selected patterns, and its time
                    // part uses a fixed 12-hour "hh:mm a".
                    val dateTimeItem = DateTimeItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick a Date & Time"
                    } else {
                        hint
                    }

                    dateTimeItem.apply {
                        setMaxDays(7)
                        setMaxRange(13)
                        setDateFormat(AppDateTimeUtils.getSelectedDatePattern())
                        setTimeFormat("hh:mm a")
                        setDateTimeFormat(AppDateTimeUtils.getSelectedDateTimePattern())
                    }

                    dateTimeItem.buildFormItem(customFields[i], quest)

                    // There are three outcomes. A converted value is set as the answer. A null
                    // from formatDateTime keeps the raw label. An exception thrown from the
                    // fallback conversion leaves the item with no answer at all.
                    customFields[i].displayLabel?.let {
                        try {
                            val formattedDateTime = formatDateTime(it)
                            if (formattedDateTime != null) {
                                dateTimeItem.withAnswer(formattedDateTime)
                            } else {
                                // If all parsing fails, just use the raw value as fallback
                                dateTimeItem.withAnswer(it)
                            }
                        } catch (e: Exception) {
                            // Ignore parsing errors
                        }
                    }

                    items.add(dateTimeItem)
                }

                "DATE" -> {
                    // The date picker shares the selected date pattern with the date-time picker.
                    val dateItem = DateItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick a date"
                    } else {
                        hint
                    }

                    dateItem.apply {
                        setMaxDays(7)
                        setDateFormat(AppDateTimeUtils.getSelectedDatePattern())
                    }

                    dateItem.buildFormItem(customFields[i], quest)

                    // The label is parsed as an ISO date and shown in the display date format.
                    // Unlike DATETIME, a failure leaves the field unanswered rather than showing
                    // the raw text.
                    customFields[i].displayLabel?.let {
                        try {
                            val date =
                                AppDateTimeUtils.dateFormat.format(AppDateTimeUtils.parseIsoDate(it))
                            dateItem.withAnswer(date)
                        } catch (e: Exception) {
                            // Ignore parsing errors
                        }
                    }

                    items.add(dateItem)
                }

                "TIME" -> {
                    // The time picker uses the same fixed 12-hour pattern as the date-time picker.
                    val timeItem = TimeItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick a time"
                    } else {
                        hint
                    }

                    timeItem.apply {
                        setTimeFormat("hh:mm a")
                        setMaxRange(13)
                    }

                    timeItem.buildFormItem(customFields[i], quest)

                    // The label is read as 24-hour time and shown through formatTime. A parse
                    // failure leaves the item without an answer.
                    customFields[i].displayLabel?.let {
                        try {
                            val time = AppDateTimeUtils.formatTime(AppDateTimeUtils.time24Format.parse(it))
                            timeItem.withAnswer(time)
                        } catch (e: Exception) {
                            // Ignore parsing errors
                        }
                    }

                    items.add(timeItem)
                }

                "LOOKUP" -> {
                    // The branch is chosen by lookupModule, not moduleName. Each of the four known
                    // modules gets its own item type, and any other module becomes a single-line
                    // text field with the same validation rules as SINGLE_LINE.
                    when (customFields[i].lookupModule) {
                        "INVOICE" -> {
                            // The invoice lookup uses the item from the dateanswer package, with
                            // its own select-an-invoice prompt.
                            val dateItem = AnswerDateItem.create()

                            val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                                customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                            ) {
                                "Please select an Invoice"
                            } else {
                                hint
                            }

                            dateItem.buildFormItem(customFields[i], quest)

                            customFields[i].displayLabel?.let {
                                // Lookup items take their answer through setAnswer rather than
                                // withAnswer, and helpText is stored in reference when present.
                                dateItem.setAnswer(it)
                            }

                            customFields[i].helpText?.let {
                                dateItem.reference = it
                            }

                            items.add(dateItem)
                        }

                        "ESTIMATE" -> {
                            // The estimate lookup uses the item from the numberanswer package.
                            val numberItem = AnswerNumberItem.create()

                            val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                                customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                            ) {
                                "Please select an Estimate"
                            } else {
                                hint
                            }

                            numberItem.buildFormItem(customFields[i], quest)

                            customFields[i].displayLabel?.let {
                                numberItem.setAnswer(it)
                            }

                            customFields[i].helpText?.let {
                                numberItem.reference = it
                            }

                            items.add(numberItem)
                        }

                        "JOB" -> {
                            // The job lookup uses the TextAnswerItem from the form.text package.
                            val textItem = TextAnswerItem.create()

                            val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                                customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                            ) {
                                "Please select a Job"
                            } else {
                                hint
                            }

                            textItem.buildFormItem(customFields[i], quest)

                            customFields[i].displayLabel?.let {
                                textItem.setAnswer(it)
                            }

                            customFields[i].helpText?.let {
                                textItem.reference = it
                            }

                            items.add(textItem)
                        }

                        "CUSTOMER" -> {
                            // The customer lookup uses the item from the textanswer package, a
                            // different class from the job lookup.
                            val textItem = AnswerTextItem.create()

                            val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                                customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                            ) {
                                "Please select a Customer"
                            } else {
                                hint
                            }

                            textItem.buildFormItem(customFields[i], quest)

                            customFields[i].displayLabel?.let {
                                textItem.setAnswer(it)
                            }

                            customFields[i].helpText?.let {
                                textItem.reference = it
                            }

                            items.add(textItem)
                        }

                        else -> {
                            // Unknown lookup modules fall back to plain text entry, so such fields
                            // can still be answered.
                            val editTextItem = EditTextItem.create()

                            val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                                customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                            ) {
                                "Please provide an answer"
                            } else {
                                hint
                            }

                            editTextItem.buildFormItem(customFields[i], quest)

                            if (customFields[i].originalTemplate != null &&
                                !customFields[i].originalTemplate?.validation.isNullOrBlank()
                            ) {
                                when (customFields[i].originalTemplate?.validation) {
                                    "[number]" -> {
                                        editTextItem.setValidationType(FieldValidationType.NUMBER)
                                    }

                                    "[url]" -> {
                                        editTextItem.setValidationType(FieldValidationType.URL)
                                    }

                                    "[email]" -> {
                                        editTextItem.setValidationType(FieldValidationType.EMAIl)
                                    }
                                }
                            }

                            customFields[i].displayLabel?.let {
                                editTextItem.withAnswer(it)
                            }

                            items.add(editTextItem)
                        }
                    }
                }

                "IMAGE" -> {
                    // Image fields take the stored label as their answer with no URL or extension
                    // check.
                    val imageItem = ImageItem.create()

                    val quest = if (customFields[i].fieldPlaceholder.isNullOrBlank() ||
                        customFields[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick an image"
                    } else {
                        hint
                    }

                    imageItem.buildFormItem(customFields[i], quest)

                    customFields[i].displayLabel?.let {
                        imageItem.withAnswer(it)
                    }

                    items.add(imageItem)
                }
            }
        }

        // Only fields whose type matched a branch appear in this list.
        return items
    }

    /**
     * Builds form items from a list of CustomField, filling in persisted answers
     */
    fun buildCheckListItems(
        checkList: List<CustomField>,
        checkListPersistedItems: HashMap<String, String>,
    ): List<FormItem<*>> {
        // Unlike buildFormItems, this when has an else branch, so every checklist entry produces
        // exactly one item in input order. There are no SINGLE_LINE or LOOKUP cases; those types
        // end in the text field fallback.
        val items = mutableListOf<FormItem<*>>()

        for (i in checkList.indices) {
            // As in buildFormItems, the literal "placeholder" default is rejected by each quest
            // check, so only a real placeholder becomes the hint.
            val hint = checkList[i].fieldPlaceholder ?: "placeholder"

            when (checkList[i].type) {
                "BARCODE" -> {
                    val barcodeItem = BarcodeItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please enter the barcode"
                    } else {
                        hint
                    }

                    // Properties are set one by one instead of through buildFormItem. The question
                    // is the field name, and a null description becomes an empty string.
                    barcodeItem.setItemId(checkList[i].id)
                    barcodeItem.setQuestion(checkList[i].fieldName)
                    barcodeItem.setDescription(checkList[i].description ?: "")
                    barcodeItem.setHint(quest)
                    barcodeItem.setRequired(checkList[i].required)
                    // Dependency data is applied only to dependent fields, and dependent fields
                    // are always enabled. Options are set only when the list is non-empty, so an
                    // empty list leaves the item's default.
                    if (checkList[i].dependent) {
                        barcodeItem.setEnabled(true)
                        barcodeItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            barcodeItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    // Stored answers are looked up by fieldName, not by id. Two fields sharing a
                    // name would therefore get the same answer.
                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        barcodeItem.withAnswer(it)
                    }

                    items.add(barcodeItem)
                }

                "MULTI_LINE" -> {
                    // The multi-line setup matches the barcode one: the same property order and
                    // the same dependency handling.
                    val textItem = TextItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please provide an answer"
                    } else {
                        hint
                    }

                    textItem.setItemId(checkList[i].id)
                    textItem.setQuestion(checkList[i].fieldName)
                    textItem.setDescription(checkList[i].description ?: "")
                    textItem.setHint(quest)
                    textItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        textItem.setEnabled(true)
                        textItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            textItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    // A missing key in the persisted map leaves the text item empty.
                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        textItem.withAnswer(it)
                    }

                    items.add(textItem)
                }

                "SINGLE_ITEM", "RADIO" -> {
                    // SINGLE_ITEM and RADIO again share one single-select item, with options set
                    // before required and dependency data.
                    val singleSelectItem = SingleSelectItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please select an answer"
                    } else {
                        hint
                    }

                    singleSelectItem.setItemId(checkList[i].id)
                    singleSelectItem.setQuestion(checkList[i].fieldName)
                    singleSelectItem.setDescription(checkList[i].description ?: "")
                    singleSelectItem.setHint(quest)
                    singleSelectItem.setOptions(checkList[i].fieldOptions)
                    singleSelectItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        singleSelectItem.setEnabled(true)
                        singleSelectItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            singleSelectItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    // The stored string becomes the selected answer unchanged.
                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        singleSelectItem.withAnswer(it)
                    }

                    items.add(singleSelectItem)
                }

                "MULTI_ITEM" -> {
                    // Multi-select mirrors single-select, including setting the options before the
                    // dependency data.
                    val multiSelectItem = MultiSelectItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please select an answer"
                    } else {
                        hint
                    }

                    multiSelectItem.setItemId(checkList[i].id)
                    multiSelectItem.setQuestion(checkList[i].fieldName)
                    multiSelectItem.setDescription(checkList[i].description ?: "")
                    multiSelectItem.setHint(quest)
                    multiSelectItem.setOptions(checkList[i].fieldOptions)
                    multiSelectItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        multiSelectItem.setEnabled(true)
                        multiSelectItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            multiSelectItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        multiSelectItem.withAnswer(it)
                    }

                    items.add(multiSelectItem)
                }

                "NUMBER" -> {
                    // The number item gets the generic answer prompt and the stored answer without
                    // conversion.
                    val buttonItem = NumberItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please provide an answer"
                    } else {
                        hint
                    }

                    buttonItem.setItemId(checkList[i].id)
                    buttonItem.setQuestion(checkList[i].fieldName)
                    buttonItem.setDescription(checkList[i].description ?: "")
                    buttonItem.setHint(quest)
                    buttonItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        buttonItem.setEnabled(true)
                        buttonItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            buttonItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        buttonItem.withAnswer(it)
                    }

                    items.add(buttonItem)
                }

                "DATETIME" -> {
                    // The picker limits and formats match buildFormItems. Here the hint is set
                    // after the formats rather than passed in through buildFormItem.
                    val dateTimeItem = DateTimeItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick a Date & Time"
                    } else {
                        hint
                    }

                    dateTimeItem.setItemId(checkList[i].id)
                    dateTimeItem.setQuestion(checkList[i].fieldName)
                    dateTimeItem.setDescription(checkList[i].description ?: "")
                    dateTimeItem.setMaxDays(7)
                    dateTimeItem.setMaxRange(13)
                    dateTimeItem.setDateFormat(AppDateTimeUtils.getSelectedDatePattern())
                    dateTimeItem.setTimeFormat("hh:mm a")
                    dateTimeItem.setDateTimeFormat(AppDateTimeUtils.getSelectedDateTimePattern())
                    dateTimeItem.setHint(quest)
                    dateTimeItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        dateTimeItem.setEnabled(true)
                        dateTimeItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            dateTimeItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    // The stored value is converted as in buildFormItems. A null from
                    // formatDateTime keeps the raw value, and an exception leaves the item
                    // unanswered.
                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        try {
                            val formattedDateTime = formatDateTime(it)
                            if (formattedDateTime != null) {
                                dateTimeItem.withAnswer(formattedDateTime)
                            } else {
                                // If parsing fails, just use the raw value as fallback
                                dateTimeItem.withAnswer(it)
                            }
                        } catch (e: Exception) {
                            // Catch any other exceptions
                        }
                    }

                    items.add(dateTimeItem)
                }

                "DATE" -> {
                    // The date item takes the selected date pattern and the same day limit as in
                    // buildFormItems.
                    val dateItem = DateItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick a date"
                    } else {
                        hint
                    }

                    dateItem.setItemId(checkList[i].id)
                    dateItem.setQuestion(checkList[i].fieldName)
                    dateItem.setDescription(checkList[i].description ?: "")
                    dateItem.setHint(quest)
                    dateItem.setMaxDays(7)
                    dateItem.setDateFormat(AppDateTimeUtils.getSelectedDatePattern())
                    dateItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        dateItem.setEnabled(true)
                        dateItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            dateItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    // A stored ISO date is reformatted for display, and a value that fails to
                    // parse leaves the date unanswered.
                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        try {
                            val date = AppDateTimeUtils.dateFormat.format(
                                AppDateTimeUtils.parseIsoDate(
                                    it
                                )
                            )
                            dateItem.withAnswer(date)
                        } catch (e: Exception) {
                            // Ignore parsing errors
                        }
                    }

                    items.add(dateItem)
                }

                "TIME" -> {
                    // The time item uses the fixed 12-hour pattern and the same range setting as
                    // the date-time item.
                    val timeItem = TimeItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick a time"
                    } else {
                        hint
                    }

                    timeItem.setItemId(checkList[i].id)
                    timeItem.setQuestion(checkList[i].fieldName)
                    timeItem.setDescription(checkList[i].description ?: "")
                    timeItem.setTimeFormat("hh:mm a")
                    timeItem.setMaxRange(13)
                    timeItem.setHint(quest)
                    timeItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        timeItem.setEnabled(true)
                        timeItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            timeItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    // A stored 24-hour time is converted for display; a parse failure means no
                    // answer is set.
                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        try {
                            val time = AppDateTimeUtils.formatTime(AppDateTimeUtils.time24Format.parse(it))
                            timeItem.withAnswer(time)
                        } catch (e: Exception) {
                            // Ignore parsing errors
                        }
                    }

                    items.add(timeItem)
                }

                "IMAGE" -> {
                    // A stored image answer is passed through unchanged.
                    val imageItem = ImageItem.create()

                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please pick an image"
                    } else {
                        hint
                    }

                    imageItem.setItemId(checkList[i].id)
                    imageItem.setQuestion(checkList[i].fieldName)
                    imageItem.setDescription(checkList[i].description ?: "")
                    imageItem.setHint(quest)
                    imageItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        imageItem.setEnabled(true)
                        imageItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            imageItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        imageItem.withAnswer(it)
                    }

                    items.add(imageItem)
                }

                else -> {
                    // Any other type is shown as a single line text field
                    val editTextItem = EditTextItem.create()

                    // Every unlisted type, including SINGLE_LINE and LOOKUP, lands here and gets
                    // the generic answer prompt.
                    val quest = if (checkList[i].fieldPlaceholder.isNullOrBlank() ||
                        checkList[i].fieldPlaceholder?.lowercase() == "placeholder"
                    ) {
                        "Please provide an answer"
                    } else {
                        hint
                    }

                    editTextItem.setItemId(checkList[i].id)
                    editTextItem.setQuestion(checkList[i].fieldName)
                    editTextItem.setDescription(checkList[i].description ?: "")
                    editTextItem.setHint(quest)
                    editTextItem.setRequired(checkList[i].required)
                    if (checkList[i].dependent) {
                        editTextItem.setEnabled(true)
                        editTextItem.setDependentOn(checkList[i].dependentOn)
                        if (!checkList[i].dependentOptions.isNullOrEmpty()) {
                            editTextItem.setDependentOptions(checkList[i].dependentOptions)
                        }
                    }

                    // The same three bracketed validation strings are honoured here; any other
                    // value leaves the default validation.
                    if (checkList[i].originalTemplate != null &&
                        !checkList[i].originalTemplate?.validation.isNullOrBlank()
                    ) {
                        when (checkList[i].originalTemplate?.validation) {
                            "[number]" -> {
                                editTextItem.setValidationType(FieldValidationType.NUMBER)
                            }

                            "[url]" -> {
                                editTextItem.setValidationType(FieldValidationType.URL)
                            }

                            "[email]" -> {
                                editTextItem.setValidationType(FieldValidationType.EMAIl)
                            }
                        }
                    }

                    // The fallback text field is prefilled from the persisted map like every other
                    // checklist type.
                    checkListPersistedItems[checkList[i].fieldName]?.let {
                        editTextItem.withAnswer(it)
                    }

                    items.add(editTextItem)
                }
            }
        }

        return items
    }

    /**
     * Entries are lowercase only, which makes extension matching case-sensitive. The
     * imageExtensions getter returns this same array, so a write through it changes what both
     * display paths treat as images.
     */
    private val IMAGE_EXTENSIONS =
        arrayOf("gif", "jpg", "jpeg", "png", "tiff", "tif")
}
