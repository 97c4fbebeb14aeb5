package app.signin.email;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.EmailSignInView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SignInStateMapper implements Function1 {
    public static final SignInStateMapper INSTANCE = new SignInStateMapper();

      @Override
      public Object invoke(Object o) {
          AuthEmailFeature.State state = (AuthEmailFeature.State) o;
          Intrinsics.checkNotNullParameter(state, "state");
          Text message;
          // No code page shown means an empty message. Otherwise the phone wins. The current email is
          // used only when the first page wasn't skipped and it is non-empty. Failing that,
          // lastEmail is used, else the message is empty.
          if (!state.getShowCode()) {
              message = new Text.PlainText("");
          } else if (state.getPhoneLast4() != null) {
              message = new Text.ResText(R.string.message_verification_destination_phone, CollectionsKt.listOf(state.getPhoneLast4()));
          } else if (!state.getSkipFirstPage() && state.getEmail() != null && state.getEmail().length() != 0) {
              message = new Text.ResText(R.string.message_verification_destination_email, CollectionsKt.listOf(state.getEmail()));
          } else if (state.getMaskedEmail() != null) {
              message = new Text.ResText(R.string.message_verification_destination_email, CollectionsKt.listOf(state.getMaskedEmail()));
          } else {
              message = new Text.PlainText("");
          }
          return new EmailSignInView.ViewModel(
                  state.getSkipFirstPage(),
                  state.getRequestingCode(),
                  state.getShowCode(),
                  state.getAlreadyShowingCode(),
                  (Text) message,
                  state.getEmailError(),
                  state.getCodeState()
          );
      }
}
