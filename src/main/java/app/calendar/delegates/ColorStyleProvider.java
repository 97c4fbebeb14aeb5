package app.calendar.delegates;

import android.content.Context;

import com.privovik.resources.Color;

import kotlin.jvm.internal.Intrinsics;

/** One colour a day delegate draws with, resolved against the calendar's context. */
public class ColorStyleProvider implements StyledDelegate.Style {
    public final Color color;
    /** The resolved colour; 0 until the calendar binds its delegates. */
    public int resolvedColor;

    public ColorStyleProvider(Color color) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
    }

    @Override
    public void onCreate(Context context) {
        this.resolvedColor = this.color.resolveColor(context);
    }
}
