/*
 * Holds one int resource id as a compile-time constant, which javac inlines into the classes that
 * read it.
 */
package zuper.features.customers;

public final class CustomerOtherIds {
  public static final int resourceId = 2131951618;
}
