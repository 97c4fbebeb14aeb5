/*
 * Publishes Text values to current subscribers only; nothing is replayed.
 */
package app.auth;

import com.privovik.resources.Text;
import com.jakewharton.rxrelay2.PublishRelay;

public final class TextHolder {
    public final PublishRelay<Text> text = PublishRelay.create();
}
