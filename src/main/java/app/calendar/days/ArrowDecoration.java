package app.calendar.days;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Image;

import app.calendar.delegates.StyledDelegate;

import kotlin.jvm.internal.Intrinsics;

/** The week strip's selected day: its number in the day text colour on the arrow image. */
public final class ArrowDecoration implements StyledDelegate.Style {
    public final Image image;
    public int textColor;

    public ArrowDecoration(Image image) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.image = image;
    }

    @Override
    public void onCreate(Context context) {
        this.textColor = ContextCompat.getColor(context, R.color.bookingChooseTimeDayTextDefault);
    }
}
