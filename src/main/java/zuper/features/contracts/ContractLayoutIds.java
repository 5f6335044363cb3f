/*
 * Gives the five layout resources of the contract detail screen named int constants. Each constant
 * holds the same value as the R.layout field it copies, so an id matches either one alike.
 */
package zuper.features.contracts;

/**
 * Layouts of the contract detail screen, as its binder mapper registers them.
 */
public final class ContractLayoutIds {
    public static final int ACTIVITY_CONTRACT_DETAIL = R.layout.activity_contract_detail;
    public static final int ITEM_CONTRACT_ATTACHMENT_ACTIVITY_CONTRACT_DETAIL = R.layout.item_contract_attachment_activity_contract_detail;
    public static final int ITEM_CONTRACT_DESCRIPTION = R.layout.item_contract_description;
    public static final int ITEM_CONTRACT_DETAIL_ACTIVITY_CONTRACT_DETAIL = R.layout.item_contract_detail_activity_contract_detail;
    public static final int ITEM_LINE_ITEM_CONTRACT_DETAIL = R.layout.item_line_item_contract_detail;
}
