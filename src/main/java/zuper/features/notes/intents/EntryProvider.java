/*
 * Supplies a new VideoPlayerIntentFactory on every get(), while the provider itself is one lazily
 * created shared instance.
 */
package zuper.features.notes.intents;

public final class EntryProvider implements dagger.internal.Factory<VideoPlayerIntentFactory> {
  @Override
  public VideoPlayerIntentFactory get() {
    return newInstance();
  }

  public static EntryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPlayerIntentFactory newInstance() {
    return new VideoPlayerIntentFactory();
  }

  /**
   * Holder class defers creating the shared provider until getInstance first runs.
   */
  private static final class InstanceHolder {
    private static final EntryProvider INSTANCE = new EntryProvider();
  }
}
