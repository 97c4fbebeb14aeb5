/*
 * Node for the phone-editing screen that pairs the view factory with the interactor. The remaining
 * Node constructor arguments are passed as null or a fixed value.
 */
package booking.barberinstagram.contract;

import android.view.ViewGroup;

import com.badoo.ribs.core.Rib;
import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Node;

public final class EditPhoneRib extends Node<EditPhoneView> implements Rib {
  public EditPhoneRib(BuildParams buildParams, Function1<? super ViewGroup, ? extends EditPhoneView> viewFactory,
                      EditPhoneInteractor interactor) {
      super(buildParams, viewFactory, null, interactor, null, 16, null);
  }
}
