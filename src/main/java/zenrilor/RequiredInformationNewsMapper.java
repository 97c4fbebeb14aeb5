/*
 * Turns required-information feature news into the screen's output type. Submitted news keeps its
 * four contact fields, and Dismissed news becomes the shared Dismissed output.
 */
package zenrilor;

import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import requiredinfo.RequiredInformationOutput;

public final class RequiredInformationNewsMapper implements Function1<RequiredInformationFeature.News, RequiredInformationOutput> {
    public static final RequiredInformationNewsMapper INSTANCE = new RequiredInformationNewsMapper();

    @Override
    public RequiredInformationOutput invoke(RequiredInformationFeature.News news) {
        Intrinsics.checkNotNullParameter(news, "news");
        RequiredInformationOutput result;
        // Example: Submitted news carrying a first name, last name, phone and email yields a
        // Submitted output with those four values in the same order.
        if (news instanceof RequiredInformationFeature.News.Submitted) {
            RequiredInformationFeature.News.Submitted submitted = (RequiredInformationFeature.News.Submitted) news;
            result = new RequiredInformationOutput.Submitted(
                    submitted.firstName,
                    submitted.lastName,
                    submitted.phone,
                    submitted.email
            );
        } else if (news instanceof RequiredInformationFeature.News.Dismissed) {
            // Dismissed carries no data, so the one shared INSTANCE is returned for every
            // dismissal.
            result = RequiredInformationOutput.Dismissed.INSTANCE;
        } else {
            // Any other News subtype has no mapping and throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
