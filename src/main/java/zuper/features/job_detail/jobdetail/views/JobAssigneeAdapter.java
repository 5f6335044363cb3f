/*
 * Shows each job assignee's name, team, avatar and a call button, bound directly from the list
 * passed in. The phone button is hidden when the assignee has no phone, and a tap starts a dial
 * intent if some app can handle it, or shows a message otherwise. The list is stored by reference
 * and never copied, so the caller must notify the adapter after changing it.
 */
package zuper.features.job_detail.jobdetail.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zuper.features.job_detail.JobDetailIds;
import zuper.features.job_detail.JobDetailLayouts;
import zuper.features.job_detail.StringResIds;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.activity.JobAssignee;
import zuper.libraries.utils.MessageDisplayer;

/**
 * Job assignee adapter
 */
public class JobAssigneeAdapter extends RecyclerView.Adapter<JobAssigneeAdapter.AssigneeViewHolder> {

    private List<JobAssignee> assignees;
    private Context context;

    public JobAssigneeAdapter(Context context, List<JobAssignee> assignees) {
        this.context = context;
        // The caller's list is kept as is, so later outside edits show only after a notify call.
        this.assignees = assignees;
    }

    private void onCallClick(AssigneeViewHolder holder, View v) {
        // The position is read at click time via getAdapterPosition, so it reflects where the row
        // is now even if rows moved since binding.
        if (!TextUtils.isEmpty(assignees.get(holder.getAdapterPosition()).getUser().getPhone())){
            Intent intent = AppUtils.createDialIntent(assignees.get(holder.getAdapterPosition()).getUser().getPhone());
            // resolveActivity returns null when no installed app handles the intent, which avoids
            // an ActivityNotFoundException from startActivity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                MessageDisplayer.showInfoMessage(context, context.getResources().getString(StringResIds.noDialerApp), 0);
            }
        }
        else{
            // Reached only when the phone is empty, which the bind step also uses to hide the
            // button.
            MessageDisplayer.showSuccessMessage(context, context.getResources().getString(StringResIds.phoneNumberMissing), 0);
        }
    }


    @Override
    public int getItemCount() {
        return assignees.size();
    }

    @Override
    public void onBindViewHolder(final AssigneeViewHolder holder, int position) {
        // getUser() and getTeam() are dereferenced without checks, so each assignee must carry
        // both.
        holder.nameView.setText(assignees.get(position).getUser().getFullName());
        holder.teamView.setText(assignees.get(position).getTeam().getTeamName());
        if (assignees.get(position).getUser().getProfilePicture()!=null){
            Glide.with(context).load(assignees.get(position).getUser().getProfilePicture()).into(holder.avatar);
        }
        else{
            // Cleared for the same recycling reason as the other adapters: a reused avatar view
            // would otherwise show the previous assignee.
            holder.avatar.setImageDrawable(null);
        }
        if (TextUtils.isEmpty(assignees.get(position).getUser().getPhone())) {
            holder.phoneButton.setVisibility(View.GONE);
        } else {
            holder.phoneButton.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind and captures the holder, not the position, so the
        // click uses the holder's current position.
        holder.phoneButton.setOnClickListener(v -> onCallClick(holder, v));
    }

    @Override
    public AssigneeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so theming follows that
        // context.
        return new AssigneeViewHolder(LayoutInflater.from(context).inflate(JobDetailLayouts.itemAssignee, parent, false));
    }

    public static class AssigneeViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nameView;
        TextView teamView;
        ImageButton phoneButton;

        public AssigneeViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every later bind.
            avatar = itemView.findViewById(JobDetailIds.assigneeAvatar);
            nameView = itemView.findViewById(JobDetailIds.assigneeName);
            teamView = itemView.findViewById(JobDetailIds.assigneeTeam);
            phoneButton = itemView.findViewById(JobDetailIds.callButton);
        }
    }

}
