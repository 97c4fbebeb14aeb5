/*
 * Relays the consent view's events to the parent as ConsentOutcomes: Close and a back press give
 * Dismissed, and Continue gives Accepted with the two nullable answers.
 */
package com.privovik.squire.ribs.booking_flow.marketing_consent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/** Turns the prompt's answers into ConsentOutcomes for the parent; back closes it as Dismissed. */
internal class MarketingConsentInteractor(
    buildParams: BuildParams<MarketingConsentArgs>,
    private val output: Consumer<ConsentOutcome>,
    private val disposables: CompositeDisposable = CompositeDisposable(),
) : Interactor<MarketingConsentView>(buildParams, disposables) {

    override fun onViewCreated(view: MarketingConsentView, viewLifecycle: Lifecycle) {
        // A new subscription is made each time a view is created. Adding it to the shared
        // disposables and removing it on that view's ON_DESTROY disposes it with its view, so a
        // later view does not double the outcomes.
        val subscription = io.reactivex.Observable.wrap(view).subscribe { event ->
            when (event) {
                is MarketingConsentView.Event.Close -> output.accept(ConsentOutcome.Dismissed)
                is MarketingConsentView.Event.Continue -> output.accept(
                    ConsentOutcome.Accepted(ConsentResult(event.phoneAgreed, event.emailAgreed))
                )
            }
        }
        disposables.add(subscription)
        viewLifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) disposables.remove(subscription)
        })
    }

    /**
     * Back is always consumed here; closing the rib is left to whoever handles Dismissed.
     */
    override fun handleBackPress(): Boolean {
        output.accept(ConsentOutcome.Dismissed)
        return true
    }
}
