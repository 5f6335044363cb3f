/*
 * Supplies a new ExistingNoteIntentFactory on every get(), while the provider itself is one lazily
 * created shared instance.
 */
package zuper.features.notes.intents;

public final class CategoryProvider implements dagger.internal.Factory<ExistingNoteIntentFactory> {
  @Override
  public ExistingNoteIntentFactory get() {
    return newInstance();
  }

  public static CategoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ExistingNoteIntentFactory newInstance() {
    return new ExistingNoteIntentFactory();
  }

  /**
   * Holder class defers creating the shared provider until getInstance first runs.
   */
  private static final class InstanceHolder {
    private static final CategoryProvider INSTANCE = new CategoryProvider();
  }
}
