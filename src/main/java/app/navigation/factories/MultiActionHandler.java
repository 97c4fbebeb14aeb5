/*
 * Bundles four unrelated callbacks behind one kind and payload pair. They are a Single source that
 * reports Google Pay readiness, a navigation Creator for two booking fragments, a Realm
 * transaction that saves a location filter, and a debug value provider for the review seen count.
 * Only create reads kind; the other three cast payload to their own type, so a handler works only
 * in the role whose payload it was built with. Unlike the delegate-based factories in this
 * package, create passes its args through the fragment's arguments Bundle under fixed keys.
 */
package app.navigation.factories;

import androidx.fragment.app.FragmentFactory;

import app.barber.unlock.BookingLorviDorUnlockFragment;
import booking.paymentmethod.ui.EditPaymentMethodFragment;

import com.privovik.entities.Location;
import com.privovik.squire.data.GooglePayService;
import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.data.repositories.cache.locations.RealmLocationFilter;
import com.privovik.squire.data.repositories.cache.locations.RecentSearch;
import com.privovik.squire.data.repositories.cache.locations.RecentSearchMappers;
import com.privovik.squire.debugpanel.DebugPagesProvider;
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs;
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs;

import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.Creator;

import referral.CancelListener;
import referral.CompleteListener;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.Pair;

import debug.diagnostics.ValueProvider;

import androidx.viewbinding.ViewBindings;

public final class MultiActionHandler implements Creator, SingleOnSubscribe, Realm.Transaction, ValueProvider {
    public final int kind;
    public final Object payload;

    public MultiActionHandler(Object data, int kind) {
        this.kind = kind;
        this.payload = data;
    }

    @Override
    public void subscribe(SingleEmitter shopItem) {
        Object obj = payload;
        int requestCode = GooglePayService.REQUEST_NONE;
        Intrinsics.checkNotNullParameter((GooglePayService) obj, "this$0");
        shopItem.setCancellable(CancelListener.NO_OP);
        // When the feature check on configProvider fails, false is emitted at once and the
        // payments client is never asked. Otherwise the emitter goes to a CompleteListener
        // attached to the isReadyToPay task.
        if (com.privovik.squire.utils.FeatureFlagsKt.isFeatureEnabled(3, ((GooglePayService) obj).configProvider)) {
            ((GooglePayService) obj).getPaymentsClient().isReadyToPay(((GooglePayService) obj).createIsReadyToPayRequest()).addOnCompleteListener(new CompleteListener(shopItem));
        } else {
            shopItem.onSuccess(Boolean.FALSE);
        }
    }

    @Override
    public Object create(Object obj) {
        // kind 0 wraps BookingLorviDorUnlockArgs under the key unlockArgs. Any other kind wraps
        // EditPaymentMethodArgs under editPaymentMethodArgs. Code reading these fragments'
        // arguments must use the same keys.
        switch (kind) {
            case 0:
                BookingLorviDorUnlockArgs args = (BookingLorviDorUnlockArgs) payload;
                FragmentFactory it = (FragmentFactory) obj;
                Intrinsics.checkNotNullParameter(args, "$args");
                Intrinsics.checkNotNullParameter(it, "it");
                BookingLorviDorUnlockFragment.Companion.getClass();
                BookingLorviDorUnlockFragment fragment = new BookingLorviDorUnlockFragment();
                fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("unlockArgs", args)));
                return fragment;
            default:
                EditPaymentMethodArgs args2 = (EditPaymentMethodArgs) payload;
                FragmentFactory it2 = (FragmentFactory) obj;
                Intrinsics.checkNotNullParameter(args2, "$args");
                Intrinsics.checkNotNullParameter(it2, "it");
                EditPaymentMethodFragment.Companion.getClass();
                EditPaymentMethodFragment fragment2 = new EditPaymentMethodFragment();
                fragment2.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("editPaymentMethodArgs", args2)));
                return fragment2;
        }
    }

    @Override
    public void execute(Realm realm) {
        Object obj = payload;
        Intrinsics.checkNotNullParameter((LocationFilter) obj, "$locationFilter");
        // A fresh RealmLocationFilter is filled from the plain filter, field by field, before
        // being written.
        RealmLocationFilter realmLocationFilter = new RealmLocationFilter();
        RecentSearch recentSearch = ((LocationFilter) obj).getSearch();
        Location location = null;
        // A missing recent search is stored as null rather than mapped.
        realmLocationFilter.setRecentSearch(recentSearch == null ? null : RecentSearchMappers.toRealmRecentSearch(recentSearch, 0L));
        // A location is built only when nearby is true and coordinates exist, passing the pair's
        // first and second values as the two doubles. In every other case the filter keeps a null
        // location.
        if (((LocationFilter) obj).getNearby()) {
            Pair pair = ((LocationFilter) obj).getCoordinates();
            if (pair != null) {
                location = new Location(0, (Double) pair.getFirst(), (Double) pair.getSecond());
            }
        }
        realmLocationFilter.setLocation(location);
        // Inserts the filter through the realm's schema mediator
        realm.insertOrUpdate(realmLocationFilter);
    }

    @Override
    public Object getValue() {
        Object obj = payload;
        Intrinsics.checkNotNullParameter((DebugPagesProvider) obj, "this$0");
        Integer seenCount = ((DebugPagesProvider) obj).inAppReviewStore.getSeenCount();
        String num = null;
        // A seen count of 4 yields "4", and a null count yields "unseen".
        if (seenCount != null) {
            num = seenCount.toString();
        }
        return num == null ? "unseen" : num;
    }
}
