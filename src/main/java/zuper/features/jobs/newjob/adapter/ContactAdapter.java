/*
 * Shows a load-more list of Customer2 contacts, each with a round initial badge and a card that is
 * checked for at most one selected row. The selection is kept as an index in selectedPosition,
 * with -1 for none. selectByName finds a row by uid, then changeSelection stores it and refreshes
 * the old and new rows, so bindItem runs again and sets each card's checked state against that
 * index.
 */
package zuper.features.jobs.newjob.adapter;

import android.graphics.Typeface;

import com.amulyakhare.textdrawable.TextDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.ItemViewHolder;
import app.loadmore.LoadMoreAdapter;

import zuper.features.jobs.JobsLayouts;
import zuper.features.jobs.binding.AbstractJobItemBinding;
import zuper.libraries.data.customer.Customer2;

public class ContactAdapter extends LoadMoreAdapter<Customer2> {

    /**
     * Badge colours are picked by position % 10, so indexes 0 to 9 are read and fewer than ten
     * colours would fail once the list reaches that row.
     */
    private int[] colors;
    private int selectedPosition=-1; // means no selection

    /**
     * Holds the uid last matched by selectByName, compared ignoring case so a repeat call for the
     * same row returns early.
     */
    String selectedName = null;
    public ContactAdapter(int[] colors) {
        this.colors = colors;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Matches against getUid, not a display name, ignoring case. A null name or no match leaves
     * the selection unchanged. For example, with uids a, B and c, the name "b" selects index 1.
     */
    public void selectByName(String name){

        // Don't do repeated operation
        if (name != null && name.equalsIgnoreCase(selectedName)
                && selectedPosition >= 0 && selectedPosition < getItems().size()
                && name.equalsIgnoreCase(getItems().get(selectedPosition).getUid()))
            return;

        // Find if name item exist
        for (int i = 0; i< getItems().size(); i++){
            if (name != null && name.equalsIgnoreCase(getItems().get(i).getUid())){
                selectedName = name;
                changeSelection(i);
                break;
            }
        }
    }

    /**
     * Stores the index without notifying the list, so visible cards keep their old checked state
     * until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void changeSelection(int newSelection){

        // Save old postion
        int oldPos = selectedPosition;

        // Update selceted
        this.selectedPosition  = newSelection;


        // -1 means nothing was selected before, so there is no old row to refresh.
        if (oldPos != -1)
            notifyItemChanged(oldPos);

        // Refresh old selection and new selction
        notifyItemChanged(newSelection);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder itemHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) itemHolder;

        final Customer2 item = getItems().get(position);
        holder.binding.setItem(item);

        // Both branches are needed because holders are recycled and may still carry a previous
        // row's checked state.
        if (position==selectedPosition) {
            holder.binding.card.setChecked(true);
        } else {
            holder.binding.card.setChecked(false);
        }

        AppCompatImageView imageView = holder.binding.image;
        TextDrawable.IConfigBuilder drawableBuilder = TextDrawable.builder().beginConfig();
        drawableBuilder.fontSize(56);
        drawableBuilder.useFont(Typeface.SANS_SERIF);
        drawableBuilder.bold();
        // The badge shows the first character of the first name, which must be non-empty. Colours
        // repeat every ten rows, so rows 3 and 13 both use colors[3].
        Drawable drawable = drawableBuilder.endConfig().buildRound(getItems().get(position).getFirstName().substring(0,1),
                colors[position % 10]);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AbstractJobItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), JobsLayouts.contactItem,
                parent, false);
        return new ContactAdapter.ContactViewHolder(binding);
    }


    protected static class ContactViewHolder extends ItemViewHolder {
        public AbstractJobItemBinding binding;
        public ContactViewHolder(AbstractJobItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
