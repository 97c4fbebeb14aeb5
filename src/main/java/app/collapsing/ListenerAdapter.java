package app.collapsing;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.appointments.list.AppointmentsListView;
import app.appointments.list.ListViewModel;
import app.payment.CardEntryFragment;
import app.screens.bookingchoosetime.BookingChooseTimeFragment;
import booking.lorvidor.ui.BookingLorviDorFragment;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs;
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs;
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.ObservableEmitter;

/**
 * One adapter for unrelated callback interfaces; each callback casts target to its own type, and
 * kind is read only in c.
 */
public final class ListenerAdapter implements SwipeRefreshLayout.g_2, com.github.terrakok.cicerone.androidx.Creator,
        com.google.android.gms.tasks.OnFailureListener, SwipeRefreshLayout.h_2, AnalyticsEventLogger,
        com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.SuccessContinuation,
        ThreeDS2WebViewClient.OnHtmlSubmitListener {
  public final int kind;
  public final Object target;

  public ListenerAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void a() {
    // Ignores kind; target must be the appointments list view.
    AppointmentsListView this$0 = (AppointmentsListView) target;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.subject.e(ListViewModel.Action.Refresh.INSTANCE);
  }

  @Override
  public Object c(Object it) {
    // Kinds 1 and 2 build the barber and time screens; any other value builds the card entry
    // screen.
    switch (kind) {
      case 1: {
        BookingLorviDorSelectionArgs args = (BookingLorviDorSelectionArgs) target;
        androidx.fragment.app.r fragment = (androidx.fragment.app.r) it;
        Intrinsics.checkNotNullParameter(args, "$args");
        Intrinsics.checkNotNullParameter(fragment, "it");

        Objects.requireNonNull(BookingLorviDorFragment.Companion);
        BookingLorviDorFragment obj = new BookingLorviDorFragment();
        // Arguments are stored through the fragment's property delegate, the same way as setting
        // them from inside it.
        obj.lorviDorSelectionArg$delegate.setValue(obj, BookingLorviDorFragment.delegatedProperties[0], args);
        return obj;
      }
      case 2: {
        BookingChooseTimeFlowArgs args = (BookingChooseTimeFlowArgs) target;
        androidx.fragment.app.r fragment = (androidx.fragment.app.r) it;
        Intrinsics.checkNotNullParameter(args, "$args");
        Intrinsics.checkNotNullParameter(fragment, "it");

        Objects.requireNonNull(BookingChooseTimeFragment.Companion);
        BookingChooseTimeFragment obj = new BookingChooseTimeFragment();
        obj.argsDelegate.setValue(obj, BookingChooseTimeFragment.delegatedProperties[0], args);
        return obj;
      }
      default: {
        CardEntryArgs args = (CardEntryArgs) target;
        androidx.fragment.app.r fragment = (androidx.fragment.app.r) it;
        Intrinsics.checkNotNullParameter(args, "$args");
        Intrinsics.checkNotNullParameter(fragment, "it");

        Objects.requireNonNull(CardEntryFragment.Companion);
        CardEntryFragment obj = new CardEntryFragment();
        // Index 1 here, unlike 0 in the other branches; it must match that fragment's arguments
        // property.
        obj.argsDelegate.setValue(obj, CardEntryFragment.delegatedProperties[1], args);
        return obj;
      }
    }
  }

  @Override
  public void onFailure(Exception it) {
    // Target must be the emitter; the failure is forwarded to it unchanged.
    ObservableEmitter this$0 = (ObservableEmitter) target;
    Intrinsics.checkNotNullParameter(this$0, "$emitter");
    Intrinsics.checkNotNullParameter(it, "it");
    ((av.e_2.a_2) this$0).e(it);
  }

  @Override
  public void logEvent(String paramString, Bundle paramBundle) {
    AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, paramString, paramBundle);
  }

  @Override
  public void onHtmlSubmit(String html) {
    ChallengeZoneWebView.a((ChallengeZoneWebView) target, html);
  }

  @Override
  public void onSuccess(Object obj) {
    // Target must be the config manager, and the value must be a Boolean.
    RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) obj);
  }

  /**
   * Two then overloads; Java picks one by the static argument type, task or any object.
   */
  @Override
  public Object then(com.google.android.gms.tasks.Task task) {
    return FirebaseRemoteConfig.h((com.google.android.gms.tasks.Task) target, task);
  }

  @Override
  public com.google.android.gms.tasks.Task then(Object obj) {
    return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) obj);
  }
}
