/*
 * Translates AddTipFeature news into the contract's outputs. An applied tip carries its
 * appointment, Dismissed becomes Close, and custom or percent tip choices carry their cents or
 * percent value. Any other news type throws NoWhenBranchMatchedException.
 */
package mapper;

import app.addtip.AddTipContract;

import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class NewsMapper implements Function1<AddTipFeature.News, AddTipContract.AddTipOutput> {
    public static final NewsMapper INSTANCE = new NewsMapper();

    @Override
    public AddTipContract.AddTipOutput invoke(AddTipFeature.News news) {
        AddTipContract.AddTipOutput output;
        if (news instanceof AddTipFeature.News.TipApplied) {
            output = new AddTipContract.AddTipOutput.TipApplied(((AddTipFeature.News.TipApplied) news).getAppointment());
        } else if (news instanceof AddTipFeature.News.Dismissed) {
            // Dismissed maps to the shared Close singleton, and nothing from the news is carried
            // over.
            output = AddTipContract.AddTipOutput.Close.INSTANCE;
        } else if (news instanceof AddTipFeature.News.CustomTipSelected) {
            // The cents value is passed unchanged.
            output = new AddTipContract.AddTipOutput.CustomTipSelected(
                    ((AddTipFeature.News.CustomTipSelected) news).tipInCents);
        } else {
            if (!(news instanceof AddTipFeature.News.TipPercentSelected)) {
                throw new NoWhenBranchMatchedException();
            }
            // Only TipPercentSelected remains at this point, and its percent is passed unchanged.
            output = new AddTipContract.AddTipOutput.TipPercentSelected(
                    ((AddTipFeature.News.TipPercentSelected) news).tipPercent);
        }
        return output;
    }
}
