/*
 * Dagger factory that returns a new TimesheetIntentFactory from each get() call; instance() always
 * returns the same factory object, which a nested holder class creates lazily.
 */
package zuper.features.timesheet.factories;

import dagger.internal.Factory;

public final class SecondaryEntryFactory implements Factory<TimesheetIntentFactory> {
  /**
   * The JVM loads this holder class only when instance() first touches it, so the shared factory
   * is built on first use and exactly once.
   */
  private static final class SecondaryEntryFactoryHolder {
    private static final SecondaryEntryFactory INSTANCE = new SecondaryEntryFactory();
  }

  public static SecondaryEntryFactory instance() {
    return SecondaryEntryFactoryHolder.INSTANCE;
  }

  public static TimesheetIntentFactory createEntry() {
    return new TimesheetIntentFactory();
  }

  @Override
  public TimesheetIntentFactory get() {
    return createEntry();
  }
}
