package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import av.z_2;

import com.privovik.entities.NotificationChannels;

import fw.Function1;

import gw.Lambda;

/**
 * Stateless and shared via INSTANCE; like the marketing selector it yields ChannelsDisabled.
 */
public final class ReceiptChannelSelector extends Lambda implements Function1 {
    public static final ReceiptChannelSelector INSTANCE = new ReceiptChannelSelector();

    public ReceiptChannelSelector() {
        super(1);
    }

    @Override // fw.Function1
    public Object invoke(Object obj) {
        // Arguments of any other type throw ClassCastException.
        NotificationChannels notificationChannels = (NotificationChannels) obj;
        return new z_2<>(new DrateVikFeature.Effect.ChannelsDisabled(notificationChannels));
    }
}
