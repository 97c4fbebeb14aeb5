package app.calendar.days;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privovik.SquireMOTW.R;

import app.calendar.delegates.StyledDelegate;

/** The selected day's colours: a filled circle in the primary colour with a white number. */
public final class SelectedDayBinder implements StyledDelegate.Style {
    public static final SelectedDayBinder INSTANCE = new SelectedDayBinder();

    public int fillColor;
    public int textColor;

    private SelectedDayBinder() {
    }

    @Override
    public void onCreate(Context context) {
        this.fillColor = ContextCompat.getColor(context, R.color.primaryColor);
        this.textColor = ContextCompat.getColor(context, android.R.color.white);
    }
}
