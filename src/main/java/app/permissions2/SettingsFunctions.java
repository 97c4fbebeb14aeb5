/*
 * Shared instances back screen and Rx callbacks. In create, kind 0 turns a Context into an intent
 * for this app's details page in system settings, addressed by its package name. Every other kind
 * ignores the FragmentFactory it gets and returns a new BookingConfirmationFragment. apply returns
 * the AuthResponse unchanged and drops the Long beside it.
 */
package app.permissions2;

import com.github.terrakok.cicerone.androidx.Creator;
import io.reactivex.functions.BiFunction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import booking.confirm.BookingConfirmationFragment;

import com.privovik.squire.data.network.responses.AuthResponse;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callback interfaces. kind picks the branch in c; a ignores it.
 * An instance used with an argument of the wrong type throws ClassCastException.
 */
public final class SettingsFunctions implements Creator, BiFunction {
  public final static SettingsFunctions settingsIntent = new SettingsFunctions(0);

  public final static SettingsFunctions newPageFactory = new SettingsFunctions(1);

  public final static SettingsFunctions authPassThrough = new SettingsFunctions(2);

  public final static SettingsFunctions pageFactory = new SettingsFunctions(3);

  public final static SettingsFunctions fetchConfigMapper = new SettingsFunctions(5);

  public final static SettingsFunctions configContainerMapper = new SettingsFunctions(6);

  public final static SettingsFunctions fetchResponseMapper = new SettingsFunctions(7);

  public final int kind;

  public SettingsFunctions(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object t, Object u) {
    AuthResponse auth = (AuthResponse)t;
    Long ignored = (Long)u;
    Intrinsics.checkNotNullParameter(auth, "auth");
    // The Long must be non-null even though it is discarded, because the check still runs on it.
    Intrinsics.checkNotNullParameter(ignored, "$noName_1");
    return auth;
  }

  @Override
  public Object create(Object item) {
    switch (kind) {
      // The default branch is written first, but switch order does not matter; create with kinds
      // 1, 2, 3, 5, 6 and 7 all lands here.
      default: {
        Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory)item, "it");
        Objects.requireNonNull(BookingConfirmationFragment.Companion);
        BookingConfirmationFragment f = new BookingConfirmationFragment();
        return f;
      }

      case 0: {
        Intrinsics.checkNotNullParameter((Context)item, "it");
        // The "package" scheme with the app's own package name selects this app's entry in the
        // system settings.
        Intent intent = (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")).setData(
            Uri.fromParts("package", ((Context)item).getApplicationContext().getPackageName(),
                null));
        Intrinsics.checkNotNullExpressionValue(intent,
            "intent.setData(Uri.fromP\u2026ntext.packageName, null))");
        return intent;
      }
    }
  }
}
