package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds this subscription to [disposables], so clearing them ends it. */
fun Disposable.disposeWith(disposables: CompositeDisposable): Disposable {
    disposables.add(this)
    return this
}
