/*
 * Holds the job detail layout ids twice over: first under each layout's own resource name, then
 * under alias names. Many aliases repeat an id from the first block, and several alias names
 * differ sharply from the layout they hold, so only the R.layout value shows what a name inflates.
 * No code runs here; every field is a plain copy of an R.layout id.
 */
package zuper.features.job_detail;

/**
 * Layouts of the job detail screens. The mapper registers each layout under its own name; the
 * screens and binding classes that name a layout by their own word read it here.
 */
public final class JobDetailLayouts {
    public static final int activity_job_card = R.layout.activity_job_card;
    public static final int activity_job_detail = R.layout.activity_job_detail;
    public static final int dialog_on_my_way_eta = R.layout.dialog_on_my_way_eta;
    public static final int fragment_asset_detail = R.layout.fragment_asset_detail;
    public static final int fragment_assigned_to = R.layout.fragment_assigned_to;
    public static final int fragment_contract_detail = R.layout.fragment_contract_detail;
    public static final int fragment_edit_job_details = R.layout.fragment_edit_job_details;
    public static final int fragment_edit_job_item = R.layout.fragment_edit_job_item;
    public static final int fragment_job_activities = R.layout.fragment_job_activities;
    public static final int fragment_job_chats = R.layout.fragment_job_chats;
    public static final int fragment_job_check_list = R.layout.fragment_job_check_list;
    public static final int fragment_job_checklist_answer = R.layout.fragment_job_checklist_answer;
    public static final int fragment_job_detail = R.layout.fragment_job_detail;
    public static final int fragment_job_notes = R.layout.fragment_job_notes;
    public static final int fragment_job_on_demand_assignment = R.layout.fragment_job_on_demand_assignment;
    public static final int fragment_job_product = R.layout.fragment_job_product;
    public static final int fragment_job_route_punch_out_dialog = R.layout.fragment_job_route_punch_out_dialog;
    public static final int fragment_job_status = R.layout.fragment_job_status;
    public static final int fragment_product_more_options = R.layout.fragment_product_more_options;
    public static final int fragment_reschedule = R.layout.fragment_reschedule;
    public static final int item_activity_fragment_activity = R.layout.item_activity_fragment_activity;
    public static final int item_checklist_fragment_job_checklist = R.layout.item_checklist_fragment_job_checklist;
    public static final int item_checklist_image_fragment_job_checklist = R.layout.item_checklist_image_fragment_job_checklist;
    public static final int item_checklist_link_fragment_job_checklist = R.layout.item_checklist_link_fragment_job_checklist;
    public static final int item_job_status_fragment_job_status = R.layout.item_job_status_fragment_job_status;
    public static final int item_product_fragment_products = R.layout.item_product_fragment_products;
    public static final int item_update_job_status_fragment_job_status = R.layout.item_update_job_status_fragment_job_status;

    /**
     * CHECKLIST_LAYOUT holds the checklist answer layout, not fragment_job_check_list, and
     * ITEMS_LAYOUT holds fragment_assigned_to, so these upper-case names do not reveal their
     * layout.
     */
    public static final int ACTIVITIES_LAYOUT = R.layout.fragment_job_activities; // JobDetailActivitiesFragment (JobDetailItemsBinding)
    public static final int CHECKLIST_LAYOUT = R.layout.fragment_job_checklist_answer; // JobDetailCheckListFragment (AbstractJobDetailListBinding)
    public static final int ITEMS_LAYOUT = R.layout.fragment_assigned_to; // JobDetailItemsFragment (JobDetailRecyclerBinding)
    /**
     * customFieldGroupOnDemandAssignment, dropdownItem, item_dropdown and itemAssignee are the
     * only names here whose layouts, item_job_custom_field_group, item_job_dropdown and
     * item_job_assignee, are absent from the first block.
     */
    public static final int customFieldGroupOnDemandAssignment = R.layout.item_job_custom_field_group; // JobAcceptDialog, one custom-field group
    public static final int dialogEta = R.layout.dialog_on_my_way_eta;
    public static final int dialogJobAccept = R.layout.fragment_job_on_demand_assignment; // JobAcceptDialog (JobDetailInfoBinding)
    /**
     * dropdownItem and item_dropdown are two names for the same id, item_job_dropdown.
     */
    public static final int dropdownItem = R.layout.item_job_dropdown; // dropdown rows
    public static final int item_dropdown = R.layout.item_job_dropdown;
    public static final int editJob = R.layout.fragment_edit_job_details;
    public static final int fragmentJobAsset = R.layout.fragment_asset_detail; // JobAssetFragment (JobAssetBinding)
    public static final int fragmentJobContract = R.layout.fragment_contract_detail; // ContractFragment (ContractBinding)
    public static final int fragmentJobStatus = R.layout.fragment_job_status;
    public static final int itemActivity = R.layout.item_activity_fragment_activity; // ChecklistAdapter.java (JobDetailHeaderBinding)
    public static final int itemAssignee = R.layout.item_job_assignee; // JobAssigneeAdapter rows
    public static final int itemChecklistImage = R.layout.item_checklist_image_fragment_job_checklist;
    public static final int itemChecklistLink = R.layout.item_checklist_link_fragment_job_checklist;
    public static final int itemChecklistText = R.layout.item_checklist_fragment_job_checklist;
    /**
     * itemJobStatus and item_job_status are different layouts. The first is
     * item_job_status_fragment_job_status and the second is
     * item_update_job_status_fragment_job_status, so mixing the two names up inflates the wrong
     * row.
     */
    public static final int itemJobStatus = R.layout.item_job_status_fragment_job_status; // JobStatusItem (AbstractJobDetailTimelineBinding)
    public static final int item_job_status = R.layout.item_update_job_status_fragment_job_status; // JobStatusUpdateItem (JobDetailItemBinding)
    public static final int itemProduct = R.layout.item_product_fragment_products;
    /**
     * jobChat and layout_chat both hold fragment_job_chats.
     */
    public static final int jobChat = R.layout.fragment_job_chats;
    public static final int layout_chat = R.layout.fragment_job_chats; // AbstractJobDetailChatBinding
    /**
     * From here on the names stop following the layout: jobDetail is activity_job_card,
     * job_detail_tabs is activity_job_detail, job_detail_item is the route punch-out dialog and
     * job_detail_list is fragment_job_status. Repointing one changes what every user of that name
     * gets.
     */
    public static final int jobDetail = R.layout.activity_job_card; // JobDetailBinding, as the mapper registers it
    public static final int jobDetailStates = R.layout.fragment_job_notes; // JobDetailStatesBinding
    public static final int job_detail_actions = R.layout.fragment_job_product; // JobDetailActionsBinding
    public static final int job_detail_item = R.layout.fragment_job_route_punch_out_dialog; // RoutePunchOutDialogBinding
    public static final int job_detail_list = R.layout.fragment_job_status; // JobDetailListBinding
    public static final int job_detail_tabs = R.layout.activity_job_detail; // JobDetailTabsBinding
    public static final int productEdit = R.layout.fragment_edit_job_item;
    public static final int productOptions = R.layout.fragment_product_more_options;
}
