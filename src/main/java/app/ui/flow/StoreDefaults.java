/*
 * Sentinel handle that StoreViewModel compares by identity to mean that none was given.
 */
package app.ui.flow;

import androidx.lifecycle.SavedStateHandle;

public final class StoreDefaults {
    public static final SavedStateHandle defaultSavedStateHandle = new SavedStateHandle();
}
