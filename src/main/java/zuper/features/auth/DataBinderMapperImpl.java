/*
 * Maps this module's layouts to their data-binding classes. Two static tables drive it:
 * layoutIdMap turns a layout resource id into a local index from 1 to 8, and LayoutTagMap turns a
 * root view's tag string back into a layout id. getDataBinder uses the index to pick a case, then
 * checks the view's tag before constructing the binding; getLayoutId is the reverse lookup from
 * tag to layout. collectDependencies lists the mappers of other libraries so their layouts can be
 * bound as well.
 */
package zuper.features.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.auth.databinding.AuthButtonsBindingImpl;
import zuper.features.auth.databinding.AuthFormBindingImpl;
import zuper.features.auth.databinding.AuthFrameBindingImpl;
import zuper.features.auth.databinding.CameraLayoutBindingImpl;
import zuper.features.auth.databinding.PasswordLayoutBindingImpl;
import zuper.features.auth.databinding.SignatureLayoutBindingImpl;
import zuper.features.auth.databinding.StatusLayoutBindingImpl;
import zuper.features.auth.databinding.ViewPagerAuthBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout resource id to local index. An id absent from the map reads as 0, which getDataBinder
   * treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIdMap;

  /**
   * Nested so the tag table is built when getLayoutId first reads it, not when the outer class
   * loads.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      // Each key is a layout path with a _0 suffix, the same strings getDataBinder compares
      // against a root view's tag, and each value is that layout's resource id.
      layoutIdsByTag = new HashMap<String, Integer>(8);
      layoutIdsByTag.put("layout/activity_configuration_sync_0", zuper.features.auth.R.layout.activity_configuration_sync);
      layoutIdsByTag.put("layout/activity_customer_signature_0", zuper.features.auth.R.layout.activity_customer_signature);
      layoutIdsByTag.put("layout/activity_facial_authentication_0", zuper.features.auth.R.layout.activity_facial_authentication);
      layoutIdsByTag.put("layout/activity_forgot_password_0", zuper.features.auth.R.layout.activity_forgot_password);
      layoutIdsByTag.put("layout/activity_login_0", zuper.features.auth.R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_onboarding_0", zuper.features.auth.R.layout.activity_onboarding);
      layoutIdsByTag.put("layout/dialog_image_confirmation_0", zuper.features.auth.R.layout.dialog_image_confirmation);
      layoutIdsByTag.put("layout/fragment_company_authentication_0", zuper.features.auth.R.layout.fragment_company_authentication);
    }
  }

  static {
    // Indexes 1 to 8 must stay in step with the case labels in getDataBinder, since 0 is what
    // SparseIntArray returns for a missing key and means not found.
    layoutIdMap = new SparseIntArray(8);
    layoutIdMap.put(zuper.features.auth.R.layout.activity_configuration_sync, 1);
    layoutIdMap.put(zuper.features.auth.R.layout.activity_customer_signature, 2);
    layoutIdMap.put(zuper.features.auth.R.layout.activity_facial_authentication, 3);
    layoutIdMap.put(zuper.features.auth.R.layout.activity_forgot_password, 4);
    layoutIdMap.put(zuper.features.auth.R.layout.activity_login, 5);
    layoutIdMap.put(zuper.features.auth.R.layout.activity_onboarding, 6);
    layoutIdMap.put(zuper.features.auth.R.layout.dialog_image_confirmation, 7);
    layoutIdMap.put(zuper.features.auth.R.layout.fragment_company_authentication, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.activity_login gives 5, while an id not in the table gives 0 and the
    // method falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout the view was inflated from; without it no case can be
      // checked, so the method fails early with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For index 5 the tag must equal
      // layout/activity_login_0, and a ViewPagerAuthBindingImpl is returned; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_configuration_sync_0".equals(tag)) {
            return new StatusLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_configuration_sync is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_customer_signature_0".equals(tag)) {
            return new SignatureLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_signature is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_facial_authentication_0".equals(tag)) {
            return new CameraLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_facial_authentication is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new PasswordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ViewPagerAuthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new AuthFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_image_confirmation_0".equals(tag)) {
            return new AuthButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_confirmation is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_company_authentication_0".equals(tag)) {
            return new AuthFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_authentication is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIdMap, because every case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no root view to read a tag from, so null is returned before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot match a key, so it gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // Unboxes the found id: layout/activity_login_0 gives R.layout.activity_login, and any string
    // not in the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }
}
