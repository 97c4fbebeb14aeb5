/*
 * Holds two untyped values and implements four callback interfaces. Each method casts primary and
 * secondary to its own types, so an instance only works for the interface it was built for. The
 * insets method forwards to a Function3 together with the stored initial padding. apply checks a
 * SQLite event store for any event under a transport context. execute passes each map entry to
 * uploader.i.h, and f wraps a card list in a CardsResponse handed to it.M.
 */
package money;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;

import com.privovik.squire.data.repositories.cache.cards.CardsResponse;
import com.google.android.datatransport.runtime.n_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import io.realm.d0_2;
import io.realm.y_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Two-value callback shared by several unrelated callback interfaces; each method reads
 * {@code primary} and {@code secondary} as the types it needs.
 */
public final class MultiCallback implements OnApplyWindowInsetsListener, y_2.a_2, ko.a_2.a_3, SQLiteEventStore.b_2 {
    public final Object primary;
    public final Object secondary;

    public MultiCallback(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public androidx.core.view.f_2 a(View v, androidx.core.view.f_2 insets) {
        Function3 block = (Function3) primary;
        Rect initialPadding = (Rect) secondary;
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
        Intrinsics.checkNotNullExpressionValue(v, "v");
        Intrinsics.checkNotNullExpressionValue(insets, "insets");
        // The result of block becomes the listener's result, so block alone decides which insets
        // are passed on.
        return (androidx.core.view.f_2) block.invoke(v, insets, initialPadding);
    }

    // Reports whether any event is stored for the transport context.
    @Override
    public Object apply(Object input) {
        SQLiteEventStore store = (SQLiteEventStore) primary;
        n_2 context = (n_2) secondary;
        SQLiteDatabase database = (SQLiteDatabase) input;
        bo.b_2 logger = SQLiteEventStore.K1;
        // When store.n yields no id for the context, the result is false and no events query runs.
        Long id = store.n(database, context);
        Object result;
        if (id == null) {
            result = Boolean.FALSE;
        } else {
            // The query runs on store.i(), not on the database passed in as input.
            SQLiteDatabase readableDatabase = store.i();
            String[] args = {id.toString()};
            Cursor cursor;
            if (!(readableDatabase instanceof SQLiteDatabase)) {
                cursor = readableDatabase.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args);
            } else {
                cursor = SQLiteInstrumentation.rawQuery(readableDatabase, "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args);
            }
            try {
                // moveToNext is true only if the LIMIT 1 query found a row, so the result tells
                // whether any event has this context id. The cursor is closed on both the normal
                // path and the failing path.
                result = Boolean.valueOf(cursor.moveToNext());
                cursor.close();
            } catch (Throwable error) {
                cursor.close();
                throw error;
            }
        }
        return result;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) primary;
        Map map = (Map) secondary;
        Objects.requireNonNull(uploader);
        // Each key is cast to String and passed third, and each value must be an Integer or the
        // cast throws. An empty map makes no calls and still returns null.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            uploader.i.h(((Integer) entry.getValue()).intValue(), go.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void f(y_2 it) {
        String customerId = (String) primary;
        List cards = (List) secondary;
        // Both values must be non-null. The cards are added to a new d0_2 before the CardsResponse
        // is built and passed to it.M.
        Intrinsics.checkNotNullParameter(customerId, "$customerId");
        Intrinsics.checkNotNullParameter(cards, "$cards");
        d0_2 realmList = new d0_2();
        realmList.addAll(cards);
        it.M(new CardsResponse(customerId, realmList));
    }
}
