package app.choosetime;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SlotSpanLookup extends GridLayoutManager.SpanSizeLookup {

  public final AppointmentPicker owner;

  public SlotSpanLookup(AppointmentPicker owner) {
    this.owner = owner;
  }

  /**
   * All other view types take one column, so three slots share a row.
   */
  @Override public int getSpanSize(int position) {
    int viewType = owner.timesAdapter.getItemViewType(position);

    // view types 0 and 1 take the full row of three columns
    if (viewType == 0
        || viewType == 1) {
      return 3;
    }
    return 1;
  }
}
