package zuper.features.customers;

/**
 * The binding variable ids of BR, under the name some binding classes use.
 */
public class BindingVariables {
    public static final int customer = BR.customer;

    public static final int item = BR.item;

    public static final int jobContract = BR.jobContract;

    public static final int state = BR.state;
}
