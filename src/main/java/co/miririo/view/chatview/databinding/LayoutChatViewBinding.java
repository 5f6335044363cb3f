/*
 * Exposes the twenty-one id-bearing views of the chat screen layout as typed final fields, and
 * offers static inflate and bind entry points that go through the data binding library, which
 * builds LayoutChatViewBindingImpl. Unlike the item bindings, the root view itself is exposed.
 * layoutRoot receives slot 0 of the Impl's bindings array, and the other twenty fields receive
 * slots 1 to 20 in declaration order. This package's own RichContentEditText and WaveformSeekBar
 * sit beside stock Android, RecyclerView and Material views.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.miririo.view.chatview.WaveformSeekBar;
import co.miririo.view.chatview.utils.RichContentEditText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of layout_chat_view that have ids. LayoutChatViewBindingImpl supplies them from the bindings array.
 */
public abstract class LayoutChatViewBinding extends ViewDataBinding {

  /**
   * Slot 0 is the inflated root, so the layout's outermost element must be a LinearLayout or the
   * Impl's cast throws ClassCastException.
   */
  public final LinearLayout layoutRoot;

  public final TextView textNoInternet;

  public final LinearLayout layoutChatStatesTop;

  public final ProgressBar progressLoadingMore;

  public final TextView textLoadingMoreError;

  public final LinearLayout layoutChatStatesMid;

  public final LinearLayout layoutLoading;

  public final LinearLayout layoutError;

  public final ImageView imageError;

  public final TextView textErrorTitle;

  public final TextView textError;

  public final Button buttonRetry;

  public final RecyclerView recyclerMessages;

  public final TextView textNewMessageCount;

  public final FloatingActionButton fabScrollDown;

  public final LinearLayout layoutMessage;

  public final ImageView imageAttachment;

  public final RichContentEditText editMessage;

  public final WaveformSeekBar waveformSeekBar;

  public final ImageView imageMic;

  public final ImageView imageSend;

  /**
   * The twenty-one parameters follow the Impl's slots 0 to 20. Six are LinearLayouts, five
   * TextViews and four ImageViews, so a swap inside any of those groups compiles silently and
   * binds the wrong view to a field.
   */
  protected LayoutChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot, TextView textNoInternet, LinearLayout layoutChatStatesTop, ProgressBar progressLoadingMore, TextView textLoadingMoreError, LinearLayout layoutChatStatesMid, LinearLayout layoutLoading, LinearLayout layoutError, ImageView imageError, TextView textErrorTitle, TextView textError, Button buttonRetry, RecyclerView recyclerMessages, TextView textNewMessageCount, FloatingActionButton fabScrollDown, LinearLayout layoutMessage, ImageView imageAttachment, RichContentEditText editMessage, WaveformSeekBar waveformSeekBar, ImageView imageMic, ImageView imageSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textNoInternet = textNoInternet;
    this.layoutChatStatesTop = layoutChatStatesTop;
    this.progressLoadingMore = progressLoadingMore;
    this.textLoadingMoreError = textLoadingMoreError;
    this.layoutChatStatesMid = layoutChatStatesMid;
    this.layoutLoading = layoutLoading;
    this.layoutError = layoutError;
    this.imageError = imageError;
    this.textErrorTitle = textErrorTitle;
    this.textError = textError;
    this.buttonRetry = buttonRetry;
    this.recyclerMessages = recyclerMessages;
    this.textNewMessageCount = textNewMessageCount;
    this.fabScrollDown = fabScrollDown;
    this.layoutMessage = layoutMessage;
    this.imageAttachment = imageAttachment;
    this.editMessage = editMessage;
    this.waveformSeekBar = waveformSeekBar;
    this.imageMic = imageMic;
    this.imageSend = imageSend;
  }

  /**
   * Short form of the four-argument inflate, using DataBindingUtil's default component, which is
   * null unless the app has set one.
   */
  public static LayoutChatViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes the component as a plain Object and passes it straight to
   * inflateInternal with this layout's constant.
   */
  @Deprecated
  public static LayoutChatViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutChatViewBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.layout_chat_view, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree of this layout, so the casts in the Impl run against views that
   * were inflated elsewhere.
   */
  public static LayoutChatViewBinding bind(View view) {
    return (LayoutChatViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.layout_chat_view);
  }
}
