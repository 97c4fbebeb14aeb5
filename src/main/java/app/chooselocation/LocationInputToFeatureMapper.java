package app.chooselocation;

import chooselocation.ChooseLocationFeatureContract;

import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import fw.l_2;

import gw.j_2;

import kotlin.NoWhenBranchMatchedException;

public final class LocationInputToFeatureMapper implements l_2
{
    public static final LocationInputToFeatureMapper INSTANCE = new LocationInputToFeatureMapper();

    @Override
    public Object invoke(Object input)
    {
        ChooseLocationFeatureContract.Event input2 = (ChooseLocationFeatureContract.Event)input;
        j_2.e(input2, "input");
        // Back is the only event handled; any other Event throws NoWhenBranchMatchedException, so
        // a new event type needs a branch here.
        if(!j_2.a(input2, ChooseLocationFeatureContract.Event.Back.INSTANCE))
        { throw new NoWhenBranchMatchedException(); }
        return ChooseLocationFeature.Action.Back.INSTANCE;
    }
}
