package booking.barberinstagram.contract;

import android.view.ViewGroup;

import ak.ChildRibHost;
import fw.Function1;
import r7.BuildParams;

/**
 * Rib for editing a phone number. Its view is produced by the factory the caller supplies.
 */
public final class EditPhoneRib extends q7.f_2<EditPhoneView> implements ChildRibHost {
  public EditPhoneRib(BuildParams buildParams, Function1<? super ViewGroup, ? extends EditPhoneView> viewFactory,
                      EditPhoneInteractor interactor) {
      super(buildParams, viewFactory, null, interactor, null, 16, null);
  }
}
