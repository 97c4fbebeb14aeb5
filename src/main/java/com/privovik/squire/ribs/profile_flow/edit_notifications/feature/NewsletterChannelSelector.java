/*
 * Supplies one shared single-argument function that turns a NotificationChannels value into an
 * Observable emitting one DrateVikFeature.Effect.ChannelsUpdated and then completing.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import io.reactivex.internal.operators.observable.ObservableJust;

import com.privovik.entities.NotificationChannels;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NewsletterChannelSelector extends Lambda implements Function1 {
    public static final NewsletterChannelSelector INSTANCE = new NewsletterChannelSelector();

    public NewsletterChannelSelector() {
        super(1);
    }

    @Override // Function1
    public Object invoke(Object obj) {
        // Any argument that is not NotificationChannels fails this cast with ClassCastException,
        // while null passes it.
        NotificationChannels notificationChannels = (NotificationChannels) obj;
        return new ObservableJust<>(new DrateVikFeature.Effect.ChannelsUpdated(notificationChannels));
    }
}
