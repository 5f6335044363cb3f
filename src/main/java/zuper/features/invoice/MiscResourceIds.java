/*
 * Holds resource ids as int constants: three numeric ids set in the static block, and three menu
 * ids read from R.menu.
 */
package zuper.features.invoice;

// Resource ids named by their value.
public final class MiscResourceIds {
    /**
     * These three get their values in the static block rather than in their declarations, so they
     * are not compile-time constants and cannot be used as switch case labels.
     */
    public static final int id2131623951;
    public static final int id2131623952;
    public static final int id2131623969;

    static {
        id2131623951 = 2131623951;
        id2131623952 = 2131623952;
        id2131623969 = 2131623969;
    }
  public static final int invoiceDetailMenu = R.menu.menu_invoice_detail;
  public static final int invoicePickerMenu = R.menu.menu_invoice_picker;
  public static final int invoicesMenu = R.menu.menu_invoices;
}
