package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import com.privovik.entities.Customer;
import com.privovik.entities.NotificationSettings;
import com.privovik.squire.data.network.requests.UpdateNotificationsRequest;
import com.privovik.squire.data.repositories.CustomerRepository;

import fw.Function1;

import gw.Lambda;

import app.location.ResultMapper;

/**
 * Saves notification settings for the feature's actor; the current customer is read on every call,
 * not at construction.
 */
public final class SaveNotificationSettings extends Lambda implements Function1 {
    public final DrateVikFeature.ActorImpl feature;

    public SaveNotificationSettings(DrateVikFeature.ActorImpl feature) {
        super(1);
        this.feature = feature;
    }

    @Override // fw.Function1
    public Object invoke(Object obj) {
        nu.b_2 single;
        NotificationSettings notificationSettings = (NotificationSettings) obj;
        CustomerRepository customerRepository = this.feature.customerRepository;
        Customer customer = customerRepository.getCurrentCustomer();
        // Stays null when there is no current customer or it has no id; both cases skip the
        // network call.
        String customerId = null;
        if (customer != null) {
            customerId = customer.getId();
        }
        if (customerId == null) {
            // No request is sent; the exception goes into the same chain as the update.
            single = new wu.b_2(new IllegalStateException("Customer info not found"));
        } else {
            single = customerRepository.customerApi.updateCustomerNotifications(customerId, new UpdateNotificationsRequest(notificationSettings));
        }
        // Starts with SavingStarted, emits SettingsSaved once the update completes; errors are mapped to an effect
        return single.c(nu.j_2.t(DrateVikFeature.Effect.SettingsSaved.INSTANCE)).E(DrateVikFeature.Effect.SavingStarted.INSTANCE).C(ResultMapper.MAP_NOTIFICATIONS_ERROR).K(iv.a_2.b).z(pu.a_2.a());
    }
}
