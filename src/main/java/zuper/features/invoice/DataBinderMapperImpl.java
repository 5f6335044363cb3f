/*
 * Maps this module's layout resource IDs to their generated data-binding classes. A static table
 * turns each of the 17 layout IDs into a case number from 1 to 17. getDataBinder looks up that
 * number, checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching binding. getLayoutId goes the other way, from tag string to layout ID, through a map
 * built on first use. collectDependencies lists the mappers of dependency modules so their layouts
 * can be bound too. The case table, the switch and the tag map must list the same layouts.
 */
package zuper.features.invoice;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.invoice.binding.InvoiceActionsBinding;
import zuper.features.invoice.binding.InvoiceCardBinding;
import zuper.features.invoice.binding.InvoiceCardBindingImpl;
import zuper.features.invoice.binding.InvoiceDetailBindingImpl;
import zuper.features.invoice.binding.InvoiceDetailsBinding;
import zuper.features.invoice.binding.InvoiceFilterBinding;
import zuper.features.invoice.binding.InvoiceFormBindingImpl;
import zuper.features.invoice.binding.InvoiceActivityItemBinding;
import zuper.features.invoice.binding.InvoiceItemBindingImpl;
import zuper.features.invoice.binding.InvoiceItemFormBinding;
import zuper.features.invoice.binding.InvoiceRefreshBindingImpl;
import zuper.features.invoice.binding.InvoiceListBindingImpl;
import zuper.features.invoice.binding.InvoiceListScreenBindingImpl;
import zuper.features.invoice.binding.InvoiceRecyclerBindingImpl;
import zuper.features.invoice.binding.InvoiceSummaryBindingImpl;
import zuper.features.invoice.binding.InvoiceTabsBindingImpl;
import zuper.features.invoice.binding.SummaryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource IDs and values are the case numbers in getDataBinder. 0 is kept free
   * to mean "not ours", because SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray layoutIds;

  static {
    // Capacity 17 matches the number of entries put below.
    layoutIds = new SparseIntArray(17);
    layoutIds.put(InvoiceLayouts.activity_invoice_detail, 1);
    layoutIds.put(InvoiceLayouts.activity_invoice_picker, 2);
    layoutIds.put(InvoiceLayouts.activity_invoices, 3);
    layoutIds.put(InvoiceLayouts.activity_new_invoice, 4);
    layoutIds.put(InvoiceLayouts.fragment_invoice_activities, 5);
    layoutIds.put(InvoiceLayouts.fragment_invoice_detail, 6);
    layoutIds.put(InvoiceLayouts.fragment_invoice_filter, 7);
    layoutIds.put(InvoiceLayouts.fragment_invoice_more_options, 8);
    layoutIds.put(InvoiceLayouts.fragment_invoice_notes, 9);
    layoutIds.put(InvoiceLayouts.fragment_invoice_payment_picker, 10);
    layoutIds.put(InvoiceLayouts.fragment_invoice_sort, 11);
    layoutIds.put(InvoiceLayouts.item_estimate_detail_fragment_invoice_detail, 12);
    layoutIds.put(InvoiceLayouts.item_invoice_activity_fragment_invoice_activities, 13);
    layoutIds.put(InvoiceLayouts.item_invoice_activity_invoice_picker, 14);
    layoutIds.put(InvoiceLayouts.item_invoice_detail_activity_invoice_detail, 15);
    layoutIds.put(InvoiceLayouts.item_invoice_fragment_invoices, 16);
    layoutIds.put(InvoiceLayouts.item_invoice_pricing_activity_invoice_detail, 17);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added, one per dependency module, and the initial capacity of 10 fits them
    // exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.features.estimate_invoice_common.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: InvoiceLayouts.activity_invoices gives 3, and a root tagged
    // "layout/activity_invoices_0" yields an InvoiceListScreenBindingImpl. A layout ID missing
    // from the table gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout's root view must carry its layout tag; a missing tag throws a RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Any other tag throws
      // IllegalArgumentException, naming the layout and the tag received.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names; activity_invoice_detail, for example,
        // yields InvoiceTabsBindingImpl, so check this switch before renaming either side.
        case  1: {
          if("layout/activity_invoice_detail_0".equals(tag)) {
            return new InvoiceTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_invoice_picker_0".equals(tag)) {
            return new InvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_picker is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_invoices_0".equals(tag)) {
            return new InvoiceListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoices is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_new_invoice_0".equals(tag)) {
            return new InvoiceFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_invoice is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_invoice_activities_0".equals(tag)) {
            return new InvoiceRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_activities is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_invoice_detail_0".equals(tag)) {
            return new InvoiceRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_detail is invalid. Received: " + tag);
        }
        // Cases 7 to 13 build classes without the Impl suffix, using the same component and
        // root-view constructor.
        case  7: {
          if("layout/fragment_invoice_filter_0".equals(tag)) {
            return new InvoiceFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_filter is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_invoice_more_options_0".equals(tag)) {
            return new InvoiceDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_more_options is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_invoice_notes_0".equals(tag)) {
            return new InvoiceActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_notes is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_invoice_payment_picker_0".equals(tag)) {
            return new InvoiceItemFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_payment_picker is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_invoice_sort_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_sort is invalid. Received: " + tag);
        }
        // Layouts 12 and 14 produce two different card classes, InvoiceCardBinding and
        // InvoiceCardBindingImpl.
        case  12: {
          if("layout/item_estimate_detail_fragment_invoice_detail_0".equals(tag)) {
            return new InvoiceCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_estimate_detail_fragment_invoice_detail is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_invoice_activity_fragment_invoice_activities_0".equals(tag)) {
            return new InvoiceActivityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_activity_fragment_invoice_activities is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_invoice_activity_invoice_picker_0".equals(tag)) {
            return new InvoiceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_activity_invoice_picker is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_invoice_detail_activity_invoice_detail_0".equals(tag)) {
            return new InvoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_detail_activity_invoice_detail is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_invoice_fragment_invoices_0".equals(tag)) {
            return new InvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_fragment_invoices is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_invoice_pricing_activity_invoice_detail_0".equals(tag)) {
            return new InvoiceSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_pricing_activity_invoice_detail is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout, so a merged mapper can go on to the ones
    // from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every registered layout still returns null here after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the same "unknown" value that the case table uses.
    if (tag == null) {
      return 0;
    }
    // The null check keeps unboxing from throwing, so an unknown tag returns 0.
    Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the map is built on the first getLayoutId call and not when the mapper class
   * loads.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> layoutTags;

    static {

      // Sized for the 17 tags put below.
      layoutTags = new HashMap<String, Integer>(17);

      // Keys must match the tag strings tested in getDataBinder exactly; a layout added to one
      // place must also be added to the case table and the switch.
      layoutTags.put("layout/activity_invoice_detail_0", InvoiceLayouts.activity_invoice_detail);
      layoutTags.put("layout/activity_invoice_picker_0", InvoiceLayouts.activity_invoice_picker);
      layoutTags.put("layout/activity_invoices_0", InvoiceLayouts.activity_invoices);
      layoutTags.put("layout/activity_new_invoice_0", InvoiceLayouts.activity_new_invoice);
      layoutTags.put("layout/fragment_invoice_activities_0", InvoiceLayouts.fragment_invoice_activities);
      layoutTags.put("layout/fragment_invoice_detail_0", InvoiceLayouts.fragment_invoice_detail);
      layoutTags.put("layout/fragment_invoice_filter_0", InvoiceLayouts.fragment_invoice_filter);
      layoutTags.put("layout/fragment_invoice_more_options_0", InvoiceLayouts.fragment_invoice_more_options);
      layoutTags.put("layout/fragment_invoice_notes_0", InvoiceLayouts.fragment_invoice_notes);
      layoutTags.put("layout/fragment_invoice_payment_picker_0", InvoiceLayouts.fragment_invoice_payment_picker);
      layoutTags.put("layout/fragment_invoice_sort_0", InvoiceLayouts.fragment_invoice_sort);
      layoutTags.put("layout/item_estimate_detail_fragment_invoice_detail_0", InvoiceLayouts.item_estimate_detail_fragment_invoice_detail);
      layoutTags.put("layout/item_invoice_activity_fragment_invoice_activities_0", InvoiceLayouts.item_invoice_activity_fragment_invoice_activities);
      layoutTags.put("layout/item_invoice_activity_invoice_picker_0", InvoiceLayouts.item_invoice_activity_invoice_picker);
      layoutTags.put("layout/item_invoice_detail_activity_invoice_detail_0", InvoiceLayouts.item_invoice_detail_activity_invoice_detail);
      layoutTags.put("layout/item_invoice_fragment_invoices_0", InvoiceLayouts.item_invoice_fragment_invoices);
      layoutTags.put("layout/item_invoice_pricing_activity_invoice_detail_0", InvoiceLayouts.item_invoice_pricing_activity_invoice_detail);
    }
  }
}
