/*
 * Supplies a new NewNoteIntentFactory on every get(), while the provider itself is one lazily
 * created shared instance.
 */
package zuper.features.notes.intents;

public final class ItemProvider implements dagger.internal.Factory<NewNoteIntentFactory> {
  @Override
  public NewNoteIntentFactory get() {
    return newInstance();
  }

  public static ItemProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NewNoteIntentFactory newInstance() {
    return new NewNoteIntentFactory();
  }

  /**
   * Holder class defers creating the shared provider until getInstance first runs.
   */
  private static final class InstanceHolder {
    private static final ItemProvider INSTANCE = new ItemProvider();
  }
}
