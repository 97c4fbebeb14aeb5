// Stand-in for MVICore (com.badoo.mvicore.feature.Feature): a Store that also publishes news.
package com.badoo.mvicore.feature

import io.reactivex.ObservableSource

interface Feature<Wish : Any, State : Any, News : Any> : Store<Wish, State> {
    val news: ObservableSource<News>
}
