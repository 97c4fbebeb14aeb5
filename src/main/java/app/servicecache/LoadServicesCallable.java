/*
 * Packs two untyped arguments and a kind selector into a Callable, so the work runs on whatever
 * thread invokes call(). The kind decides how first and second are cast: as shop and barber id
 * strings for the cache read, or as a Context and an Intent otherwise.
 */
package app.servicecache;

import android.content.Context;
import android.content.Intent;

import com.privovik.squire.data.repositories.cache.services.ServicesResponse;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import kotlin.jvm.internal.Intrinsics;

import h4.a_2;

import io.realm.RealmQuery;
import io.realm.y_2;

import java.util.List;
import java.util.concurrent.Callable;

// Kind 0 reads the cached services of a shop's barber; any other kind runs the FCM broadcast processor
public final class LoadServicesCallable implements Callable
{
    /**
     * Set once at construction; every value except 0 takes the default branch.
     */
    public final int kind;
    public final Object first, second;

    public LoadServicesCallable(Object first, Object second, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call()
    {
        switch(kind)
        {
            default:
            {
                return FcmBroadcastProcessor.a((Context)first, (Intent)second);
            }
            case 0:
            {
                // Wrong argument types fail here with ClassCastException, before any lookup.
                String shopId = (String)first;
                String barberId = (String)second;
                Intrinsics.checkNotNullParameter(shopId, "$shopId");
                Intrinsics.checkNotNullParameter(barberId, "$barberId");
                y_2 realm = y_2.P();
                List list = null;
                try
                {
                    realm.d();
                    RealmQuery query = new RealmQuery(realm, ServicesResponse.class);
                    // The lookup key is the shop id directly followed by the barber id, so shop
                    // "s1" with barber "b7" queries uniqueId "s1b7".
                    query.a("uniqueId", shopId + barberId);
                    ServicesResponse response = (ServicesResponse)query.c();
                    // With no stored response the method returns null, not an empty list.
                    if(response != null)
                    { list = realm.B(response.realmGet$services()); }
                }
                catch(Throwable error)
                {
                    // The error is rethrown unchanged after a_2.d(realm, error) runs in the
                    // finally block. The success path instead calls a_2.d(realm, null) after the
                    // try.
                    try { throw error; }
                    finally { a_2.d(realm, error); }
                }
                a_2.d(realm, null);
                return list;
            }
        }
    }
}
