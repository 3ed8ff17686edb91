package cn.calromex.qyunbill.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list, in px, read from [spaces]: "bottom_decoration" under every item,
 * "top_item_decoration" above the first item and "bottom_item_decoration" under the last one
 * (in place of "bottom_decoration"). A missing key gives 0.
 */
class RecyclerViewSpacesItemDecoration(private val spaces: Map<String, Any>) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val bottom = spaces["bottom_decoration"] as Int? ?: 0
        if (position == 0) {
            outRect.top = spaces["top_item_decoration"] as Int? ?: 0
        }
        outRect.bottom = if (position == state.itemCount - 1) {
            spaces["bottom_item_decoration"] as Int? ?: bottom
        } else {
            bottom
        }
    }
}
