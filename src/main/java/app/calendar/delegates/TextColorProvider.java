package app.calendar.delegates;

import com.privovik.resources.Color;

/** The colour of a plain day number (DayTextRenderer). */
public final class TextColorProvider extends ColorStyleProvider {
    public TextColorProvider(Color color) {
        super(color);
    }
}
