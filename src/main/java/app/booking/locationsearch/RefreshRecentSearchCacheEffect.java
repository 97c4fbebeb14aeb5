/*
 * Wraps one selected search entry in an effect whose reducer, when run with the screen's
 * dependencies, refreshes the recent-search cache with that entry. The reducer is built once in
 * the constructor, through a Builder given the main coroutine dispatcher, with the lambda
 * registered through idle. getReducer returns that stored reducer. Equality, hashing and the text
 * form depend only on the search entry, so two effects made from equal entries compare equal.
 */
package app.booking.locationsearch;

import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import searchlist.SearchListItem;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class RefreshRecentSearchCacheEffect implements ReducerProvider<MvuLocationSearch.Deps, MvuLocationSearch.MvuMsg> {

    public final SearchListItem.SearchInfo searchInfo;

    /**
     * Created once per effect and shared by every call to getReducer.
     */
    public final ReducerProvider<MvuLocationSearch.Deps, MvuLocationSearch.MvuMsg> delegate;

    public RefreshRecentSearchCacheEffect(SearchListItem.SearchInfo searchInfo) {
        this.searchInfo = searchInfo;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.delegate = new Builder(dispatcher)
                .idle((Function3) new RefreshRecentSearchCacheLambda(searchInfo, null));
    }

    @Override
    public Function3<CoroutineScope, MvuLocationSearch.Deps, Continuation<? super Flow<? extends MvuLocationSearch.MvuMsg>>, Object> getReducer() {
        return delegate.getReducer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RefreshRecentSearchCacheEffect)) return false;
        RefreshRecentSearchCacheEffect that = (RefreshRecentSearchCacheEffect) other;
        // Equality looks only at searchInfo, matching hashCode, which hashes that same field.
        if (!Intrinsics.areEqual(searchInfo, that.searchInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return searchInfo.hashCode();
    }

    @Override
    public String toString() {
        return "RefreshRecentSearchCache(searchInfo=" + searchInfo + ")";
    }
}
