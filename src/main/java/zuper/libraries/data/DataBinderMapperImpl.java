// LOCAL-ONLY placeholder, not committed: the data part's mapper is the data helper's.
package zuper.libraries.data;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) { return null; }
  public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  public int getLayoutId(String tag) { return 0; }
}
