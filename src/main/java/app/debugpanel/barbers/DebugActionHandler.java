/*
 * Two unrelated callbacks share one holder of two objects. As a Hood click action it clears the
 * in-app review store and redraws the debug page. As a Realm transaction it caches a shop's
 * professionals as a BarbersResponse, the record BarbersCallable later reads back by shopId.
 */
package app.debugpanel.barbers;

import android.app.Activity;
import android.view.View;

import at.favre.lib.hood.interfaces.actions.OnClickAction;

import at.favre.lib.hood.view.HoodDebugPageView;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.data.repositories.cache.barbers.BarbersResponse;
import com.privovik.squire.debugpanel.DebugPagesProvider;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Map;

/**
 * owner and payload change type per callback. onClick needs a DebugPagesProvider and an Activity.
 * execute(Realm) needs a String shop id and a List of
 * professionals.
 */
public final class DebugActionHandler implements Realm.Transaction, OnClickAction {
    public final Object owner;
    public final Object payload;

    public DebugActionHandler(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public void onClick(View view, Map.Entry entry) {
        Object obj = this.owner;
        Object obj2 = this.payload;
        // Each cast throws if owner or payload is not the type this callback expects. The review
        // store is reset before the debug_view is refreshed, so the redrawn page reads the cleared
        // state.
        Intrinsics.checkNotNullParameter((DebugPagesProvider) obj, "this$0");
        Intrinsics.checkNotNullParameter((Activity) obj2, "$activity");
        ((DebugPagesProvider) obj).inAppReviewStore.reset();
        ((HoodDebugPageView) ((Activity) obj2).findViewById(R.id.debug_view)).refresh();
    }

    @Override
    public void execute(Realm realm) {
        Object obj = this.owner;
        Object obj2 = this.payload;
        Intrinsics.checkNotNullParameter((String) obj, "$shopId");
        Intrinsics.checkNotNullParameter((List) obj2, "$professionals");
        // The plain list is copied into a new RealmList because BarbersResponse holds its barbers
        // in that type. insertOrUpdate then writes the record inside the transaction the caller
        // runs.
        RealmList realmList = new RealmList<>();
        realmList.addAll((List) obj2);
        realm.insertOrUpdate(new BarbersResponse((String) obj, realmList));
    }
}
