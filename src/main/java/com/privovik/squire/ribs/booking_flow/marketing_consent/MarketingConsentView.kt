/*
 * Defines the consent prompt's view contract and its implementation. The layout is inflated from
 * the given parent without attaching it, and the title is filled with the shop name. Each checkbox
 * shows only when its args flag is set, and the two buttons push Close and Continue into a
 * PublishRelay that is the view's event source.
 */
package com.privovik.squire.ribs.booking_flow.marketing_consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.badoo.ribs.core.view.RibView
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import io.reactivex.ObservableSource

/** The consent prompt: a checkbox for each channel that the args ask about, and continue and close. */
interface MarketingConsentView : RibView, ObservableSource<MarketingConsentView.Event> {

    sealed class Event {
        object Close : Event()

        /** The boxes' states; a box that is not shown gives null. */
        data class Continue(val phoneAgreed: Boolean?, val emailAgreed: Boolean?) : Event()
    }
}

internal class MarketingConsentViewImpl(
    parent: ViewGroup,
    args: MarketingConsentArgs,
    private val events: PublishRelay<MarketingConsentView.Event> = PublishRelay.create(),
) : MarketingConsentView, ObservableSource<MarketingConsentView.Event> by events {

    override val androidView: ViewGroup =
        LayoutInflater.from(parent.context).inflate(R.layout.rib_marketing_consent, parent, false) as ViewGroup

    /**
     * The non-null assertions fail at construction if the layout lacks one of these ids.
     */
    private val phone: CheckBox = androidView.findViewById<CheckBox>(R.id.consent_phone)!!
    private val email: CheckBox = androidView.findViewById<CheckBox>(R.id.consent_email)!!

    init {
        androidView.findViewById<TextView>(R.id.consent_title)!!.text =
            androidView.context.getString(R.string.marketing_consent_title, args.shopName)
        phone.visibility = if (args.showPromptPhone) View.VISIBLE else View.GONE
        email.visibility = if (args.showPromptEmail) View.VISIBLE else View.GONE
        androidView.findViewById<View>(R.id.consent_close)!!.setOnClickListener {
            events.accept(MarketingConsentView.Event.Close)
        }
        androidView.findViewById<View>(R.id.consent_continue)!!.setOnClickListener {
            // A hidden box reports null rather than false, which tells "not asked" apart from
            // "declined"; with only the phone box shown and checked, this sends Continue(true,
            // null).
            events.accept(
                MarketingConsentView.Event.Continue(
                    phoneAgreed = if (args.showPromptPhone) phone.isChecked else null,
                    emailAgreed = if (args.showPromptEmail) email.isChecked else null,
                )
            )
        }
    }
}
