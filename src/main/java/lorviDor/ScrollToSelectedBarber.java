/*
 * Runnable that keeps the selected barber visible. It finds the first selected entry in the
 * state's barber list and, when that position differs from the one last handled, records it on the
 * view. If the selected row is currently laid out and covered by the confirm button, the list
 * scrolls to bring it into view.
 */
package lorviDor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.squireui.buttons.SquareButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.ui.DimenUtils;
import kotlin.collections.CollectionsKt;

public final class ScrollToSelectedBarber implements Runnable {
    public final LorviDorViewStates.ViewState state;
    public final LorviDorView presenter;

    public ScrollToSelectedBarber(View view, LorviDorViewStates.ViewState state, LorviDorView presenter) {
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Linear search for the first selected barber, with index ending as -1 when none is
        // selected. For example, selection flags false, true, true give index 1.
        Iterator<BarberItem> iterator = state.barbers.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next().isSelected()) {
                break;
            }

            index++;
        }
        Integer position = index;
        if (!(position.intValue() >= 0)) {
            position = null;
        }
        // Comparing with pendingPosition skips the work when the selection has not moved. When
        // nothing is selected, null is stored, so any later selection counts as a change.
        if (!Intrinsics.areEqual(position, presenter.pendingPosition)) {
            presenter.pendingPosition = position;
            RecyclerView list = presenter.binding.listBarbers;
            if (position != null) {
                List positions = CollectionsKt.listOf(position.intValue());
                SquareButton button = presenter.binding.confirmButton;
                // The absolute vertical translation of the confirm button is passed to the overlap
                // check.
                int bottom = (int) Math.abs(presenter.binding.confirmButton.getTranslationY());
                // Scroll to the selected row only when the confirm button covers it.
                for (Iterator it = positions.iterator(); it.hasNext();) {
                    Number number = (Number) it.next();

                    final int selected = number.intValue();
                    // This is null when the row is not currently laid out, and then nothing
                    // scrolls.
                    RecyclerView.ViewHolder viewHolder = list.findViewHolderForAdapterPosition(selected);
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        if (DimenUtils.isOverlapping(button, itemView, bottom)) {
                            final RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                            // A LinearLayoutManager places the row a quarter of the list height
                            // from the top, so an 800 px list gives an offset of 200 px. Other
                            // layout managers get a plain scrollToPosition.
                            if (!(layoutManager instanceof LinearLayoutManager)) {
                                list.scrollToPosition(selected);
                                return;
                            } else {
                                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(selected, (int) (list.getHeight() * 0.25F));
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
