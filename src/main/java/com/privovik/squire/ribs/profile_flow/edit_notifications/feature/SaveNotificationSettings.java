/*
 * Sends a NotificationSettings value to the customer API for the current customer and reports
 * progress as DrateVikFeature effects. invoke reads the repository from the ActorImpl given at
 * construction, then picks either the update Completable or a failing one. It wraps that choice in
 * an Observable of effects.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import com.privovik.entities.Customer;
import com.privovik.entities.NotificationSettings;
import com.privovik.squire.data.network.requests.UpdateNotificationsRequest;
import com.privovik.squire.data.repositories.CustomerRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.location.ResultMapper;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.schedulers.Schedulers;

public final class SaveNotificationSettings extends Lambda implements Function1 {
    /**
     * Only its customerRepository is read, once per invoke call.
     */
    public final DrateVikFeature.ActorImpl feature;

    public SaveNotificationSettings(DrateVikFeature.ActorImpl feature) {
        super(1);
        this.feature = feature;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        Completable single;
        NotificationSettings notificationSettings = (NotificationSettings) obj;
        CustomerRepository customerRepository = this.feature.customerRepository;
        Customer customer = customerRepository.getCurrentCustomer();
        String customerId = null;
        if (customer != null) {
            customerId = customer.getId();
        }
        // This branch is reached both when there is no current customer and when the customer's id
        // is null. The IllegalStateException then goes through the same error mapping as a failed
        // request, so the caller still sees SavingStarted first.
        if (customerId == null) {
            single = new CompletableError(new IllegalStateException("Customer info not found"));
        } else {
            // Whichever Completable is chosen, the chain below subscribes on the io scheduler and
            // delivers its effects on the Android main thread.
            single = customerRepository.getCustomerApi().updateCustomerNotifications(customerId, new UpdateNotificationsRequest(notificationSettings));
        }
        // Starts with SavingStarted, emits SettingsSaved once the update completes; errors are mapped to an effect
        return single.andThen(Observable.<Object>just(DrateVikFeature.Effect.SettingsSaved.INSTANCE)).startWith(DrateVikFeature.Effect.SavingStarted.INSTANCE).onErrorReturn(ResultMapper.MAP_NOTIFICATIONS_ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
