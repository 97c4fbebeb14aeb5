package app.booking.locationsearch;

import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import searchlist.SearchListItem;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch$Effects$RefreshRecentSearchCache$1",
        f = "MvuLocationSearch.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RefreshRecentSearchCacheLambda extends SuspendLambda implements Function3<CoroutineScope, MvuLocationSearch.Deps, Continuation<? super Flow<? extends MvuLocationSearch.MvuMsg>>, Object> {
    public Object deps;

    public final SearchListItem.SearchInfo searchInfo;

    public RefreshRecentSearchCacheLambda(SearchListItem.SearchInfo searchInfo, Continuation<? super RefreshRecentSearchCacheLambda> $completion) {
        super(3, (Continuation) $completion);
        this.searchInfo = searchInfo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ep.b_2.D($result);
        MvuLocationSearch.Deps deps = (MvuLocationSearch.Deps) this.deps;
        SearchListItem.SearchInfo info = searchInfo;
        // Only the two known SearchInfo kinds refresh the cache. Any other kind, or a null
        // searchInfo, falls through both checks and nothing happens.
        if (info instanceof SearchListItem.SearchInfo.SearchResultInfo) {
            deps.locationsRepository.recentSearchCache.refresh(((SearchListItem.SearchInfo.SearchResultInfo) info).searchResult);
        } else if (info instanceof SearchListItem.SearchInfo.RecentSearchInfo) {
            deps.locationsRepository.recentSearchCache.refresh(((SearchListItem.SearchInfo.RecentSearchInfo) info).recentSearch);
        }
        // Completes without suspending and yields no message.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, MvuLocationSearch.Deps deps, Continuation<? super Flow<? extends MvuLocationSearch.MvuMsg>> continuation) {
        // A fresh copy per call keeps deps private to one run.
        RefreshRecentSearchCacheLambda refreshRecentSearchCacheLambda = new RefreshRecentSearchCacheLambda(searchInfo, (Continuation) continuation);
        refreshRecentSearchCacheLambda.deps = deps;
        return refreshRecentSearchCacheLambda.invokeSuspend(Unit.INSTANCE);
    }
}
