/*
 * Translates news from the choose-location feature into outputs for its parent: Loaded becomes
 * LocationsFiltered with the loaded result, Dismiss becomes Close, and Selected becomes
 * LocationSelected.
 */
package app.chooselocation;

import chooselocation.ChooseLocationFeatureContract;

import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature.News;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureNewsToInputMapper implements Function1
{
    public static final FeatureNewsToInputMapper INSTANCE = new FeatureNewsToInputMapper();

    @Override
    public Object invoke(Object input)
    {
        News news = (News)input;
        Intrinsics.checkNotNullParameter(news, "news");
        ChooseLocationFeatureContract.Output input2;
        if(news instanceof News.Loaded)
        {
            // The first LocationsFiltered argument is always null here; only the loaded result is
            // forwarded.
            input2 = new ChooseLocationFeatureContract.Output.LocationsFiltered(null,
                    ((News.Loaded)news).result);
        }
        else if (news instanceof News.Dismiss)
        { input2 = ChooseLocationFeatureContract.Output.Close.INSTANCE; }
        else
        {
            // Any news type other than the three handled here yields null rather than an
            // exception.
            if(news instanceof News.Selected)
            {
                News.Selected selected = (News.Selected)news;
                // Selected passes on the selected shop; the parent takes no details flag.
                input2 = new ChooseLocationFeatureContract.Output.LocationSelected(selected.selection);
            }
            else input2 = null;
        }
        return input2;
    }
}
