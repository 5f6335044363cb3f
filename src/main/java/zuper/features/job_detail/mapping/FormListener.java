/*
 * Callback interface that receives a submitted form's FormItem list together with a list of
 * ChecklistItem.
 */
package zuper.features.job_detail.mapping;

import com.miririo.util.multipageformadapter.item.FormItem;

import java.util.List;

import zuper.libraries.data.remote.assignment.ChecklistItem;

public interface FormListener {

    void onFormSubmitted(List<FormItem> formData, List<ChecklistItem> checkListItems);
}
