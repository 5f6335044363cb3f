/*
 * Resolves binding objects for twenty layouts and names eight mappers from other packages that
 * this one depends on. A layout id is first translated through layoutIds into a local case number
 * from 1 to 20. getDataBinder then checks the root view's tag against the one string expected for
 * that case and constructs the paired binding class. getLayoutId works the other way, from a tag
 * string to a layout id, through a lazily built map. The layoutIds table, the switch and
 * layoutIdsByTag cover the same twenty layouts and must be edited together.
 */
package zuper.features.estimate_invoice_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.estimate_invoice_common.binding.ActivityAddEstimateItemBindingImpl;
import zuper.features.estimate_invoice_common.binding.ActivityEstimateInvoiceBinding;
import zuper.features.estimate_invoice_common.binding.EstimateInvoiceBinding;
import zuper.features.estimate_invoice_common.binding.FormCoordinatorBinding;
import zuper.features.estimate_invoice_common.binding.ItemEstimateNoteBinding;
import zuper.features.estimate_invoice_common.binding.ItemEstimateTagsBinding;
import zuper.features.estimate_invoice_common.binding.InvoiceItemIconBinding;
import zuper.features.estimate_invoice_common.binding.LinearTextPairBinding;
import zuper.features.estimate_invoice_common.binding.ItemCardBinding;
import zuper.features.estimate_invoice_common.binding.FormFieldsRowBinding;
import zuper.features.estimate_invoice_common.binding.CardTextItemBinding;
import zuper.features.estimate_invoice_common.binding.ButtonsEditRowBinding;
import zuper.features.estimate_invoice_common.binding.EstimateSummaryBinding;
import zuper.features.estimate_invoice_common.binding.EstimatePricingBinding;
import zuper.features.estimate_invoice_common.binding.AttachmentHeaderBinding;
import zuper.features.estimate_invoice_common.binding.ItemPreviewBinding;
import zuper.features.estimate_invoice_common.binding.EstimateBinding;
import zuper.features.estimate_invoice_common.binding.LineItemBinding;
import zuper.features.estimate_invoice_common.binding.HeaderBinding;
import zuper.features.estimate_invoice_common.binding.ItemTitleAddBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the case numbers 1 to 20 used by getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 doubles as the sign that a layout does
     * not belong to this mapper.
     */
    private static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(19);

        // Each number here must match the case that handles the same layout. For example,
        // activityAddEstimateItem becomes 1, and case 1 expects the tag
        // layout/activity_add_estimate_item_0. Adding a layout takes a new number here, a new case
        // below and a new layoutIdsByTag entry.
        layoutIds.put(LayoutIds.activityAddEstimateItem, 1);
        layoutIds.put(LayoutIds.activityEstimateInvoice, 2);
        layoutIds.put(LayoutIds.activityEstimateInvoiceNewAttachment, 3);
        layoutIds.put(LayoutIds.activityShareEstimate, 4);
        layoutIds.put(LayoutIds.fragmentAddCustomEstimateItem, 5);
        layoutIds.put(LayoutIds.fragmentNewEstimateNote, 6);
        layoutIds.put(LayoutIds.itemCustomerDetailActivityEstimateDetail, 7);
        layoutIds.put(LayoutIds.itemEstimateAttachmentActivityEstimateDetail, 8);
        layoutIds.put(LayoutIds.itemEstimateAttachmentHeaderFragmentEstimateDetails, 9);
        layoutIds.put(LayoutIds.itemEstimateCustomFieldFragmentEstimateDetails, 10);
        layoutIds.put(LayoutIds.itemEstimateDetailActivityJobEstimateInvoice, 11);
        layoutIds.put(LayoutIds.itemEstimateItemActivityNewEstimate, 12);
        layoutIds.put(LayoutIds.itemEstimateItemFragmentEstimateDetails, 13);
        layoutIds.put(LayoutIds.itemEstimateNoteFragmentEstimateNotes, 14);
        layoutIds.put(LayoutIds.itemEstimateTagsFragmentEstimateDetails, 15);
        layoutIds.put(LayoutIds.itemEstimateTaxActivityNewEstimate, 16);
        layoutIds.put(LayoutIds.itemEstimateTaxFragmentEstimateDetails, 17);
        layoutIds.put(LayoutIds.itemInvoiceDetailActivityJobEstimateInvoice, 18);
        layoutIds.put(LayoutIds.itemJobDetailActivityEstimateDetail, 19);
        layoutIds.put(LayoutIds.itemTitleAdd, 20);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers of the packages this one depends on, so that their layouts can be
        // resolved as well. A new list and new mapper objects are built on every call. The
        // capacity of 8 equals the number of entries added.
        ArrayList<DataBinderMapper> result =
            new ArrayList<DataBinderMapper>(8);

        // DataBinderMapperImpl from modules
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.scanlibrary.DataBinderMapperImpl());
        result.add(new zuper.features.shared.DataBinderMapperImpl());
        result.add(new zuper.libraries.core.DataBinderMapperImpl());
        result.add(new zuper.libraries.data.DataBinderMapperImpl());
        result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
        result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
        result.add(new zuper.libraries.utils.DataBinderMapperImpl());

        return result;
    }

    /**
     * Turns a layout id and its inflated root view into the matching binding. For example,
     * LayoutIds.itemTitleAdd gives 20 from layoutIds, the view's tag must equal
     * layout/item_title_add_0, and an ItemTitleAddBinding is returned. An unknown layout id yields
     * null. A known id with a missing tag throws RuntimeException, and a known id with any other
     * tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(
        DataBindingComponent component,
        View view,
        int layoutId
    ) {
        // Looks up the case number, which is 0 for any id that was not registered above.
        int localizedLayoutId = layoutIds.get(layoutId);

        // Only registered ids reach the tag checks; an unknown id goes straight to the null return
        // at the end.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();

            // The tag is required before any case runs, so a root view without one fails here,
            // whichever layout id was passed.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Switching on the case numbers from layoutIds, rather than on the resource ids
            // themselves, keeps the cases as the small consecutive values 1 to 20.
            switch (localizedLayoutId) {
                case 1: {
                    // equals is called on the literal, so a tag of another type, or a different
                    // string, just fails the test and falls through to the throw below.
                    if ("layout/activity_add_estimate_item_0".equals(tag)) {
                        return new ActivityAddEstimateItemBindingImpl(component, view);
                    }

                    // The message includes the tag actually received, which shows which layout the
                    // view really came from.
                    throw new IllegalArgumentException(
                        "The tag for activity_add_estimate_item is invalid. Received: " + tag
                    );
                }

                case 2: {
                    if ("layout/activity_estimate_invoice_0".equals(tag)) {
                        return new ActivityEstimateInvoiceBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for activity_estimate_invoice is invalid. Received: " + tag
                    );
                }

                case 3: {
                    if ("layout/activity_estimate_invoice_new_attachment_0".equals(tag)) {
                        return new EstimateInvoiceBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for activity_estimate_invoice_new_attachment is invalid. Received: " + tag
                    );
                }

                case 4: {
                    if ("layout/activity_share_estimate_0".equals(tag)) {
                        // The binding class is tied to its layout only by this pairing; here
                        // activity_share_estimate yields FormCoordinatorBinding. Changing the
                        // class for a layout therefore means editing this case.
                        return new FormCoordinatorBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for activity_share_estimate is invalid. Received: " + tag
                    );
                }

                case 5: {
                    // A view from fragment_add_custom_estimate_item must carry
                    // layout/fragment_add_custom_estimate_item_0 to get a FormFieldsRowBinding. A
                    // tag of layout/fragment_new_estimate_note_0 is rejected here, even though
                    // case 6 accepts it.
                    if ("layout/fragment_add_custom_estimate_item_0".equals(tag)) {
                        return new FormFieldsRowBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for fragment_add_custom_estimate_item is invalid. Received: " + tag
                    );
                }

                case 6: {
                    if ("layout/fragment_new_estimate_note_0".equals(tag)) {
                        return new ButtonsEditRowBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for fragment_new_estimate_note is invalid. Received: " + tag
                    );
                }

                case 7: {
                    if ("layout/item_customer_detail_activity_estimate_detail_0".equals(tag)) {
                        return new EstimateSummaryBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_customer_detail_activity_estimate_detail is invalid. Received: " + tag
                    );
                }

                case 8: {
                    if ("layout/item_estimate_attachment_activity_estimate_detail_0".equals(tag)) {
                        return new EstimatePricingBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_attachment_activity_estimate_detail is invalid. Received: " + tag
                    );
                }

                case 9: {
                    if ("layout/item_estimate_attachment_header_fragment_estimate_details_0".equals(tag)) {
                        return new AttachmentHeaderBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_attachment_header_fragment_estimate_details is invalid. Received: " + tag
                    );
                }

                case 10: {
                    if ("layout/item_estimate_custom_field_fragment_estimate_details_0".equals(tag)) {
                        return new ItemPreviewBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_custom_field_fragment_estimate_details is invalid. Received: " + tag
                    );
                }

                case 11: {
                    if ("layout/item_estimate_detail_activity_job_estimate_invoice_0".equals(tag)) {
                        return new EstimateBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_detail_activity_job_estimate_invoice is invalid. Received: " + tag
                    );
                }

                case 12: {
                    if ("layout/item_estimate_item_activity_new_estimate_0".equals(tag)) {
                        return new LineItemBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_item_activity_new_estimate is invalid. Received: " + tag
                    );
                }

                case 13: {
                    if ("layout/item_estimate_item_fragment_estimate_details_0".equals(tag)) {
                        return new HeaderBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_item_fragment_estimate_details is invalid. Received: " + tag
                    );
                }

                case 14: {
                    if ("layout/item_estimate_note_fragment_estimate_notes_0".equals(tag)) {
                        return new ItemEstimateNoteBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_note_fragment_estimate_notes is invalid. Received: " + tag
                    );
                }

                case 15: {
                    if ("layout/item_estimate_tags_fragment_estimate_details_0".equals(tag)) {
                        return new ItemEstimateTagsBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_tags_fragment_estimate_details is invalid. Received: " + tag
                    );
                }

                case 16: {
                    if ("layout/item_estimate_tax_activity_new_estimate_0".equals(tag)) {
                        return new InvoiceItemIconBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_tax_activity_new_estimate is invalid. Received: " + tag
                    );
                }

                case 17: {
                    if ("layout/item_estimate_tax_fragment_estimate_details_0".equals(tag)) {
                        return new LinearTextPairBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_estimate_tax_fragment_estimate_details is invalid. Received: " + tag
                    );
                }

                case 18: {
                    if ("layout/item_invoice_detail_activity_job_estimate_invoice_0".equals(tag)) {
                        return new ItemCardBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_invoice_detail_activity_job_estimate_invoice is invalid. Received: " + tag
                    );
                }

                case 19: {
                    if ("layout/item_job_detail_activity_estimate_detail_0".equals(tag)) {
                        return new CardTextItemBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_job_detail_activity_estimate_detail is invalid. Received: " + tag
                    );
                }

                case 20: {
                    if ("layout/item_title_add_0".equals(tag)) {
                        return new ItemTitleAddBinding(component, view);
                    }

                    throw new IllegalArgumentException(
                        "The tag for item_title_add is invalid. Received: " + tag
                    );
                }
            }
        }

        // Reached for any layout id missing from layoutIds; the null tells the caller that this
        // mapper has no binding for that id.
        return null;
    }

    /**
     * Handles the form that takes several root views, and it never constructs a binding. Null or
     * empty input returns null at once, a registered layout whose first view has no tag throws,
     * and every other input returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(
        DataBindingComponent component,
        View[] views,
        int layoutId
    ) {
        if (views == null || views.length == 0) {
            return null;
        }

        // Only views[0] is inspected for a tag; the remaining views are not checked.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    /**
     * Reverse lookup from a layout tag to its layout resource id. For example,
     * layout/item_title_add_0 gives LayoutIds.itemTitleAdd, while a null tag or a string not in
     * the map gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before the lookup means a null tag does not cause LayoutIdHolder to be loaded.
        if (tag == null) {
            return 0;
        }

        // The first access to LayoutIdHolder runs its static block, so the tag map is built on the
        // first lookup with a non-null tag. The JVM's class-initialization rules ensure this
        // happens once.
        Integer tmpVal = LayoutIdHolder.layoutIdsByTag.get(tag);

        // Unboxes the Integer, turning an absent key into 0 instead of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Kept in a nested class so that the map is created only when getLayoutId first needs it.
     */
    private static class LayoutIdHolder {

        /**
         * Maps tag strings back to layout ids. Every key is the same literal that getDataBinder
         * compares for that layout, so the two must change together.
         */
        static final HashMap<String, Integer> layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap<String, Integer>(19);
            // Round trip example: layout/activity_add_estimate_item_0 maps to
            // LayoutIds.activityAddEstimateItem, layoutIds turns that into 1, and case 1 accepts
            // this same tag.
            layoutIdsByTag.put("layout/activity_add_estimate_item_0", LayoutIds.activityAddEstimateItem);
            layoutIdsByTag.put("layout/activity_estimate_invoice_0", LayoutIds.activityEstimateInvoice);
            layoutIdsByTag.put("layout/activity_estimate_invoice_new_attachment_0", LayoutIds.activityEstimateInvoiceNewAttachment);
            layoutIdsByTag.put("layout/activity_share_estimate_0", LayoutIds.activityShareEstimate);
            layoutIdsByTag.put("layout/fragment_add_custom_estimate_item_0", LayoutIds.fragmentAddCustomEstimateItem);
            layoutIdsByTag.put("layout/fragment_new_estimate_note_0", LayoutIds.fragmentNewEstimateNote);
            layoutIdsByTag.put("layout/item_customer_detail_activity_estimate_detail_0", LayoutIds.itemCustomerDetailActivityEstimateDetail);
            layoutIdsByTag.put("layout/item_estimate_attachment_activity_estimate_detail_0", LayoutIds.itemEstimateAttachmentActivityEstimateDetail);
            layoutIdsByTag.put("layout/item_estimate_attachment_header_fragment_estimate_details_0", LayoutIds.itemEstimateAttachmentHeaderFragmentEstimateDetails);
            layoutIdsByTag.put("layout/item_estimate_custom_field_fragment_estimate_details_0", LayoutIds.itemEstimateCustomFieldFragmentEstimateDetails);
            layoutIdsByTag.put("layout/item_estimate_detail_activity_job_estimate_invoice_0", LayoutIds.itemEstimateDetailActivityJobEstimateInvoice);
            layoutIdsByTag.put("layout/item_estimate_item_activity_new_estimate_0", LayoutIds.itemEstimateItemActivityNewEstimate);
            layoutIdsByTag.put("layout/item_estimate_item_fragment_estimate_details_0", LayoutIds.itemEstimateItemFragmentEstimateDetails);
            layoutIdsByTag.put("layout/item_estimate_note_fragment_estimate_notes_0", LayoutIds.itemEstimateNoteFragmentEstimateNotes);
            layoutIdsByTag.put("layout/item_estimate_tags_fragment_estimate_details_0", LayoutIds.itemEstimateTagsFragmentEstimateDetails);
            layoutIdsByTag.put("layout/item_estimate_tax_activity_new_estimate_0", LayoutIds.itemEstimateTaxActivityNewEstimate);
            layoutIdsByTag.put("layout/item_estimate_tax_fragment_estimate_details_0", LayoutIds.itemEstimateTaxFragmentEstimateDetails);
            layoutIdsByTag.put("layout/item_invoice_detail_activity_job_estimate_invoice_0", LayoutIds.itemInvoiceDetailActivityJobEstimateInvoice);
            layoutIdsByTag.put("layout/item_job_detail_activity_estimate_detail_0", LayoutIds.itemJobDetailActivityEstimateDetail);
            layoutIdsByTag.put("layout/item_title_add_0", LayoutIds.itemTitleAdd);
        }
    }
}
