// Stand-in for pokercc.android.expandablerecyclerview.ExpandableRecyclerView (io.github.pokercc:ExpandableRecyclerView, not served by Maven Central).
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list unless the layout names another layout manager. */
class ExpandableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    }
}
