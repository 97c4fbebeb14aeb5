/*
 * View holder for time-slot rows. It inflates item_time, shows a ListItem.Time in a SelectButton,
 * and reports taps on the row to the adapter's listener by the item's uid.
 */
package ui.appointments;

import android.view.ViewGroup;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.SelectButton;

import ui.appointments.BaseViewHolder;

public final class TimeViewHolder extends BaseViewHolder {
    public static final int ROW_TYPE = 0;
    public final AppointmentAdapter.OnItemClickListener onClickListener;
    public final SelectButton timeView;

    public TimeViewHolder(ViewGroup parent, AppointmentAdapter.OnItemClickListener onClickListener) {
        super(parent.getContext(), parent, R.layout.item_time);
        this.onClickListener = onClickListener;
        timeView = (SelectButton) itemView.findViewById(com.stripe.android.R.id.title);
    }

    @Override
    public void bind(ListItem listItem) {
        ListItem.Time item = (ListItem.Time) listItem;
        timeView.setText(item.time);
        // While loading, the button is both disabled and styled as disabled; its checked state
        // mirrors the item.
        timeView.setEnabled(!item.isLoading);
        timeView.setChecked(item.isChecked);
        ViewUtils.setEnabledStyle(timeView, !item.isLoading);
        // The click listener is set on the whole row and replaced on each bind, so it captures the
        // uid of the item currently bound.
        itemView.setOnClickListener(v -> onClickListener.onItemClick(item.uid));
    }
}
