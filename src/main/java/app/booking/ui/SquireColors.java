/*
 * Shared theme color backed by an attribute, resolved against a context when used.
 */
package app.booking.ui;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Color;

public final class SquireColors {
    public static final Color.ThemeColor grayColor = new Color.ThemeColor(R.attr.squireColorSystemGray3);
}
