/*
 * Holds two values of any type and implements several callback interfaces at once. Each override
 * casts both stored values to the types its own callback needs and forwards them to a single call.
 * Which override can be used depends on the values passed to the constructor, and calling one
 * whose casts do not match those values throws a ClassCastException.
 */
package app.navigation.factories

import android.view.View
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.google.android.datatransport.runtime.TransportContext as n_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.stripe.android.view.PaymentMethodsAdapter
import java.util.Date
import toothpick.Scope

class BoundCallback(val boundFirst: Any, val boundSecond: Any) :
    yn.d_2, us.b_2, zp.b_2, qr.a_2, ko.a_2.a_3, n3.d_2 {

    /**
     * Builds a BookingFlowFragment from the scope's name and the booking arguments.
     */
    override fun c(it: Any): Any {
        val fragment = BookingFlowFragment()
        fragment.scopeName = (boundFirst as Scope).name as String
        fragment.bookingFlowArgs = boundSecond as BookingFlowArgs
        return fragment
    }

    /**
     * When the task's g() is true, its e() result is treated as a ReviewInfo and passed with the
     * helper's activity to the manager. Otherwise the task's d() value is passed to f50.a_2.a.c.
     */
    override fun d(reviewFlowRequestTask: qr.d_2) {
        val reviewManager = boundFirst as mr.a_2
        val helper = boundSecond as InAppReviewHelper
        if (reviewFlowRequestTask.g()) {
            val info = reviewFlowRequestTask.e() as ReviewInfo
            reviewManager.a(helper.activity, info).a(PredicateFactory.reviewFlowCompleteListener)
        } else {
            f50.a_2.a.c(reviewFlowRequestTask.d())
        }
    }

    override fun execute(): Any? = (boundFirst as Uploader).c.V0(boundSecond as n_2)

    override fun a(view: View?, arguments: n3.d_2.a_2?): Boolean = PaymentMethodsAdapter.f(boundFirst as PaymentMethodsAdapter, boundSecond as PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder, view, arguments)

    override fun then(task: zp.h_2?): Any? = ConfigFetchHandler.c(boundFirst as ConfigFetchHandler, boundSecond as Date, task)
}
