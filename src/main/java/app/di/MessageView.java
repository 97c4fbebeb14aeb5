package app.di;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;

/**
 * Bound in AppActivityModule to whatever BookingProviders kind 0 returns from the activity.
 */
public interface MessageView {

  void showMessage(int messageId);

  void showText(Text message);

  final class DefaultImpls {
    // Uses the generic error message when bit 0 of the mask is set
    public static void showMessage$default(MessageView view, int messageId, int mask, Object marker) {
      view.showMessage((mask & 1) != 0 ? R.string.error_generic : messageId);
    }
  }

  /** The same default-message call under the name the cards outcome handler uses. */
  final class MessageViewDefaults {
    public static void show(MessageView view, int messageId, int mask, Object marker) {
      DefaultImpls.showMessage$default(view, messageId, mask, marker);
    }
  }
}
