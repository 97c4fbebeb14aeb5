/*
 * Contract that derives a Pages value from given Pages and the current Activity.
 */
package app.activity;

import android.app.Activity;

import at.favre.lib.hood.interfaces.Pages;

public interface ActivityFilter {
    Pages filter(Pages intents, Activity activity);
}
