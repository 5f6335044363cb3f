/*
 * Shows product categories in a load-more list, one image card per category with its icon and
 * name. createItemViewHolder inflates the card and wraps its binding in a holder, and bindItem
 * then fills that holder from the item at the given position.
 */
package zuper.features.products.addlineitem.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import com.bumptech.glide.Glide
import zuper.features.products.Drawables
import zuper.features.products.LayoutIds
import zuper.features.products.binding.ImageCardBinding
import zuper.libraries.data.product.ProductCategory

class CategoryAdapter : LoadMoreAdapter<ProductCategory>() {

    private class CategoryViewHolder(val binding: ImageCardBinding) :
            ItemViewHolder(binding.root)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.categoryItem,
            parent,
            false) as ImageCardBinding
        return CategoryViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder)
        // A null or blank icon skips Glide and sets the placeholder at once; otherwise Glide loads
        // the icon into the image and shows the same placeholder until it arrives.
        if (items[position].categoryIcon.isNullOrBlank()) {
            holder.binding.image.setImageResource(Drawables.categoryPlaceholder)
        } else {
            Glide.with(holder.binding.root.context).load(items[position].categoryIcon).placeholder(Drawables.categoryPlaceholder).into(holder.binding.image)

        }
        holder.binding.title.text = items[position].categoryName
    }
}
