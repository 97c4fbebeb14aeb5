package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import av.z_2;

import com.privovik.entities.NotificationChannels;

import fw.Function1;

import gw.Lambda;

/**
 * Holds no state, so one shared INSTANCE serves every call.
 */
public final class EmailChannelSelector extends Lambda implements Function1 {
    public static final EmailChannelSelector INSTANCE = new EmailChannelSelector();

    public EmailChannelSelector() {
        super(1);
    }

    @Override // fw.Function1
    public Object invoke(Object obj) {
        // Arguments that are not NotificationChannels throw ClassCastException here.
        NotificationChannels notificationChannels = (NotificationChannels) obj;
        return new z_2<>(new DrateVikFeature.Effect.ChannelsUpdated(notificationChannels));
    }
}
