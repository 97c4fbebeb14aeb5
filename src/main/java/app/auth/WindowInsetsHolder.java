/*
 * Shares window insets through a relay that replays nothing to late subscribers.
 */
package app.auth;

import com.jakewharton.rxrelay2.PublishRelay;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsHolder {
    public final PublishRelay<WindowInsetsCompat> insets = PublishRelay.create();
}
