package zuper.features.customers.customerlisting.state;

import zuper.libraries.data.customer.CustomerFilter;

/**
 * View state that holds the info about the current filter settings.
 */
public class CustomerFilterState {
  /**
   * Pairs a filter with its display label. Both are stored exactly as given and may be null.
   */
  private CustomerFilter customer;
  private String label;

  public CustomerFilterState(CustomerFilter customer, String label) {
    super();
    this.customer = customer;
    this.label = label;
  }

  public CustomerFilter getCustomer() {
    return customer;
  }

  public String getLabel() {
    return label;
  }
}
