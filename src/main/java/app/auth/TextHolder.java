package app.auth;

import com.privovik.resources.Text;
import relay.EventRelay;

/**
 * The Text relay is created with the holder and never reassigned.
 */
public final class TextHolder {
    public final EventRelay<Text> text = new EventRelay<>();
}
