/*
 * Groupie list item that shows or collapses a spacer view according to the flag given at
 * construction; GONE also removes the spacer's height from the layout.
 */
package zuper.features.home.dashboard

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import zuper.features.home.HomeLayoutIds
import zuper.features.home.binding.BaseSpacerBinding

internal class SpaceItem(private val showSpace: Boolean) : BindableItem<BaseSpacerBinding>() {

    override fun bind(viewBinding: BaseSpacerBinding, position: Int) {
        if (showSpace) {
            viewBinding.spacer.visibility = View.VISIBLE
        } else {
            viewBinding.spacer.visibility = View.GONE
        }
    }

    override fun getLayout() = HomeLayoutIds.itemSpace

}
