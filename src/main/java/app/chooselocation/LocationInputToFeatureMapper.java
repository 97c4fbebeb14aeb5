/*
 * Converts screen events into feature wishes; Back is the only event it accepts, and it becomes
 * Wish.Back.
 */
package app.chooselocation;

import chooselocation.ChooseLocationFeatureContract;

import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class LocationInputToFeatureMapper implements Function1
{
    public static final LocationInputToFeatureMapper INSTANCE = new LocationInputToFeatureMapper();

    @Override
    public Object invoke(Object input)
    {
        ChooseLocationFeatureContract.Event input2 = (ChooseLocationFeatureContract.Event)input;
        Intrinsics.checkNotNullParameter(input2, "input");
        // Any other event, compared by equality against the Back singleton, throws
        // NoWhenBranchMatchedException instead of being dropped.
        if(!Intrinsics.areEqual(input2, ChooseLocationFeatureContract.Event.Back.INSTANCE))
        { throw new NoWhenBranchMatchedException(); }
        return ChooseLocationFeature.Wish.Back.INSTANCE;
    }
}
