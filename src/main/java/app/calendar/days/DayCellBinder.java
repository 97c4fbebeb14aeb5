package app.calendar.days;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Color;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.AvailabilityLegend;

import java.util.List;

import app.calendar.delegates.StyledDelegate;

import kotlin.Pair;

/**
 * A bookable day's colours: the number in the default day text colour on the availability
 * legend's colour for the share of the day that is still free (the same swatches the legend under
 * the calendar shows).
 */
public final class DayCellBinder implements StyledDelegate.Style {
    public static final DayCellBinder INSTANCE = new DayCellBinder();

    public int textColor;
    /** The legend's lower bounds of availability, ascending, and their resolved colours. */
    public double[] thresholds = new double[0];
    public int[] colors = new int[0];

    private DayCellBinder() {
    }

    @Override
    public void onCreate(Context context) {
        this.textColor = ContextCompat.getColor(context, R.color.bookingChooseTimeDayTextDefault);
        List<Pair<Double, Color>> entries = AvailabilityLegend.INSTANCE.getEntries();
        double[] bounds = new double[entries.size()];
        int[] resolved = new int[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            bounds[i] = entries.get(i).getFirst();
            resolved[i] = entries.get(i).getSecond().resolveColor(context);
        }
        this.thresholds = bounds;
        this.colors = resolved;
    }

    /** The colour of the last legend entry whose bound [availability] reaches; 0 (none) for null. */
    public int backgroundColor(Double availability) {
        int color = 0;
        if (availability == null) {
            return color;
        }
        for (int i = 0; i < this.thresholds.length; i++) {
            if (availability >= this.thresholds[i]) {
                color = this.colors[i];
            }
        }
        return color;
    }
}
