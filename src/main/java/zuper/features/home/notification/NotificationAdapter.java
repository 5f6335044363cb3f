/*
 * Recycler adapter that shows notification records as cards and forwards taps. setItems copies the
 * caller's list into the adapter's own list and redraws every row. onBindViewHolder fills a card
 * from the record at its position and picks unread or read styling from the battery level. A tap
 * hands the bound record to the listener given to the constructor.
 */
package zuper.features.home.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zuper.features.home.HomeColors;
import zuper.features.home.HomeIds;
import zuper.features.home.HomeLayoutIds;
import zuper.libraries.data_room.tracking.records.DeviceInfo;
import zuper.libraries.data_room.util.DateUtils2;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Owned by the adapter. setItems copies into it, so later changes to the caller's list are not
     * shown until setItems runs again.
     */
    private List<DeviceInfo> items;
    private NotificationClickListener listener;

    public NotificationAdapter(NotificationClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    private void onItemClick(int position, View view){
        listener.onNotificationClick(items.get(position));
    }

    /**
     * Full replacement: clearing first removes records missing from the new list, and
     * notifyDataSetChanged redraws every row instead of animating differences.
     */
    public void setItems(List<DeviceInfo> notifications) {
        items.clear();
        items.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Debug log of the field that decides read or unread styling below.
        timber.log.Timber.d(String.valueOf(items.get(position).getBatteryLevel()));
        holder.titleView.setText(items.get(position).getUid());

        holder.subtitleView.setText(items.get(position).getDeviceId());
        // getTimestamp is read as milliseconds since the epoch, the unit the Date constructor
        // expects, and shown as relative time.
        holder.dateView.setText(DateUtils2.timeAgo(new Date(items.get(position).getTimestamp())));

        // A battery level of exactly 0 marks the record unread, with the highlighted background
        // and a visible icon; any other value gets the read background and hides the icon. Both
        // branches set both properties, so a recycled holder never keeps the previous row's
        // styling.
        if (items.get(position).getBatteryLevel() == 0) {
            holder.cardLayout.setBackgroundColor(holder.cardLayout.getContext().getResources().getColor(HomeColors.unreadBackground));
            holder.unreadIcon.setVisibility(View.VISIBLE);
        }else{
            holder.cardLayout.setBackgroundColor(holder.cardLayout.getContext().getResources().getColor(HomeColors.readBackground));
            holder.unreadIcon.setVisibility(View.GONE);
        }

        // A fresh listener is set on every bind, so a recycled view reports the record it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(HomeLayoutIds.notificationItem, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Looks up the five child views once per inflated row, so binding does not search the view
     * tree again.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView subtitleView;
        private TextView dateView;
        private LinearLayout cardLayout;
        private ImageView unreadIcon;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(HomeIds.notificationTitle);
            subtitleView = itemView.findViewById(HomeIds.notificationMessage);
            dateView = itemView.findViewById(HomeIds.notificationTime);
            cardLayout = itemView.findViewById(HomeIds.notificationLayout);
            unreadIcon = itemView.findViewById(HomeIds.unreadIcon);
        }
    }
}
