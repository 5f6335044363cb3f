/*
 * Callback base whose onResult ignores the customer unless a subclass overrides it.
 */
package zuper.libraries.data.customer;

public class CustomerCallback {
    public void onResult(Customer customer){

    }
}
