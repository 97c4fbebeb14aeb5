/*
 * Runs after each render to keep the checked time slot from sitting under the confirm button. It
 * finds the first checked Time item in the state's list. If that row is currently bound and
 * overlaps the button, the task smooth-scrolls the outer scroll view down by the button's height.
 */
package app.choosetime;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ui.appointments.ListItem;
import app.ui.DimenUtils;

import java.util.List;

public final class ScrollToSlotTask implements Runnable {

  public final AppointmentContract.ViewState state;
  public final AppointmentPicker owner;

  @Override
  public final void run() {
    List<ListItem> items = state.items;
    // -1 means no Time item is checked, and then the task does nothing.
    int index = -1;

    int i = 0;
    for (ListItem item : items) {
      // Only the first checked Time counts, and header items and unchecked times are skipped.
      if (item instanceof ListItem.Time && ((ListItem.Time) item).isChecked) {
        index = i;
        break;
      }
      i++;
    }

    if (index != -1) {
      NestedScrollView scrollView = owner.binding.timeScroll;
      RecyclerView timesList = owner.binding.timesList;

      View bar = owner.binding.confirmButton;
      // The loop runs once, over the single found index.
      for (int j : (new int[]{index})) {
        RecyclerView.ViewHolder viewHolder = timesList.findViewHolderForAdapterPosition(j);
        // A row that is not laid out has no view holder, so no scroll happens.
        if (viewHolder != null) {
          View view = viewHolder.itemView;

          boolean onScreen = DimenUtils.overlaps(bar, view, 0);

          if (onScreen) {
            int oldPosition = scrollView.getScrollY();
            // The target is the current offset plus the button height, so a scrollY of 400 with a
            // 120 px button scrolls to 520.
            int oldBottom = oldPosition + bar.getHeight();
            scrollView.smoothScrollTo(0, oldBottom);
          }
        }
      }
    }
  }

  public ScrollToSlotTask(AppointmentContract.ViewState state, AppointmentPicker owner) {
    this.state = state;
    this.owner = owner;
  }
}
