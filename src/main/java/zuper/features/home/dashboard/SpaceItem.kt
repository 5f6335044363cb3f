package zuper.features.home.dashboard

import android.view.View
import h.k.a.m.a
import zuper.features.home.HomeLayoutIds
import zuper.features.home.binding.BaseSpacerBinding

/**
 * When showSpace is false the item stays in the list, but spaceView is collapsed with GONE and
 * takes no room.
 */
internal class SpaceItem(private val showSpace: Boolean) : a<BaseSpacerBinding>() {

    override fun v(viewBinding: BaseSpacerBinding, position: Int) {
        if (showSpace) {
            viewBinding.spaceView.visibility = View.VISIBLE
        } else {
            viewBinding.spaceView.visibility = View.GONE
        }
    }

    override fun j() = HomeLayoutIds.itemSpace

}
