// Stand-in for recycler.coverflow.RecyclerCoverFlow (com.chenlittleping:recyclercoverflow, not served by Maven Central):
// a horizontal list that snaps an item to the centre and reports it as selected once scrolling settles.
package recycler.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerCoverFlow extends RecyclerView {
    private boolean item3D;
    private boolean alphaItem;
    private OnItemSelectedListener onItemSelectedListener;
    /** Position given to scrollToPosition, reported as selected after the next layout. */
    private int pendingSelection = NO_POSITION;

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    /** Items shrink with their distance from the centre. */
    public void set3DItem(boolean item3D) {
        this.item3D = item3D;
    }

    /** Items fade with their distance from the centre. */
    public void setAlphaItem(boolean alphaItem) {
        this.alphaItem = alphaItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        pendingSelection = position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemEffects();
        if (pendingSelection != NO_POSITION && onItemSelectedListener != null) {
            int position = pendingSelection;
            pendingSelection = NO_POSITION;
            onItemSelectedListener.onItemSelected(position);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemEffects();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || onItemSelectedListener == null) {
            return;
        }
        View centre = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (centre == null || distanceFromCentre(child) < distanceFromCentre(centre)) {
                centre = child;
            }
        }
        int position = centre == null ? NO_POSITION : getChildAdapterPosition(centre);
        if (position != NO_POSITION) {
            onItemSelectedListener.onItemSelected(position);
        }
    }

    private void applyItemEffects() {
        if (getWidth() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = Math.min(1f, distanceFromCentre(child) / getWidth());
            float scale = item3D ? 1f - 0.3f * offset : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(alphaItem ? 1f - 0.5f * offset : 1f);
        }
    }

    private float distanceFromCentre(View child) {
        return Math.abs((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
