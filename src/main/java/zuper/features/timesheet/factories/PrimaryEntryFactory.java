/*
 * Dagger factory that builds a new TimeoffIntentFactory on every get(); the factory itself is one
 * shared instance, which a nested holder class creates lazily.
 */
package zuper.features.timesheet.factories;

import dagger.internal.Factory;

public final class PrimaryEntryFactory implements Factory<TimeoffIntentFactory> {
  /**
   * The JVM initializes this holder class only on the first call to instance(), so the singleton
   * is created on first use and exactly once.
   */
  private static final class PrimaryEntryFactoryHolder {
    private static final PrimaryEntryFactory INSTANCE = new PrimaryEntryFactory();
  }

  public static PrimaryEntryFactory instance() {
    return PrimaryEntryFactoryHolder.INSTANCE;
  }

  public static TimeoffIntentFactory createEntry() {
    return new TimeoffIntentFactory();
  }

  @Override
  public TimeoffIntentFactory get() {
    return createEntry();
  }
}
