/*
 * Base view model that disposes its shared disposable container when the model is cleared, ending
 * each subscription added through getDisposables.
 */
package zuper.libraries.core.base;

import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {

  private CompositeDisposable disposables = new CompositeDisposable();

  public CompositeDisposable getDisposables() {
    return disposables;
  }

  @Override
  protected void onCleared() {
    disposables.dispose();
    super.onCleared();
  }
}
