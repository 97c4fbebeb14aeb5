package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import av.z_2;

import com.privovik.entities.NotificationChannels;

import fw.Function1;

import gw.Lambda;

/**
 * Stateless and shared via INSTANCE; yields ChannelsUpdated, as the email selector does.
 */
public final class NewsletterChannelSelector extends Lambda implements Function1 {
    public static final NewsletterChannelSelector INSTANCE = new NewsletterChannelSelector();

    public NewsletterChannelSelector() {
        super(1);
    }

    @Override // fw.Function1
    public Object invoke(Object obj) {
        // A non-NotificationChannels argument throws ClassCastException; null passes the cast.
        NotificationChannels notificationChannels = (NotificationChannels) obj;
        return new z_2<>(new DrateVikFeature.Effect.ChannelsUpdated(notificationChannels));
    }
}
