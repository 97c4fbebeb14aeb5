package app.chooselocation;

import chooselocation.ChooseLocationFeatureContract;

import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature.News;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike the other mappers, a News type other than Loaded, Dismiss or Selected maps to null
 * instead of throwing.
 */
public final class FeatureNewsToInputMapper implements Function1
{
    public static final FeatureNewsToInputMapper INSTANCE = new FeatureNewsToInputMapper();

    @Override
    public Object invoke(Object input)
    {
        News news = (News)input;
        Intrinsics.checkNotNullParameter(news, "news");
        ChooseLocationFeatureContract.Input input2;
        if(news instanceof News.Loaded)
        {
            input2 = new ChooseLocationFeatureContract.Input.Loaded(
                    ((News.Loaded)news).result);
        }
        else if (news instanceof News.Dismiss)
        { input2 = ChooseLocationFeatureContract.Input.Dismissed.INSTANCE; }
        else
        {
            if(news instanceof News.Selected)
            {
                News.Selected selected = (News.Selected)news;
                // Selected passes on both the selection and its details unchanged.
                input2 = new ChooseLocationFeatureContract.Input.Selected(selected.selection, selected.details);
            }
            else input2 = null;
        }
        return input2;
    }
}
