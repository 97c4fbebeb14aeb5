package app.search;

import com.jakewharton.rxrelay2.Relay;

/**
 * The search screen's interactor as its query handler (app.feature.handlers.FeatureEffectHandler
 * kind 9) uses it: each change of the search text goes to {@link #feature} as a
 * {@link SearchWish.UpdateQuery}.
 */
public final class SearchInteractor {
    public final Relay<SearchWish> feature;

    public SearchInteractor(Relay<SearchWish> feature) {
        this.feature = feature;
    }
}
