/*
 * Shows the list's view model as a RecyclerView, a refresh spinner and an empty-state text. It
 * turns the user's pulls and taps into Actions on one relay. The adapter calls back into this
 * class for appointment taps, and the refresh layout and close button send Refresh and Dismiss.
 * Every subscriber gets all three kinds of action from the moment it subscribes.
 */
package app.appointments.list

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import com.privovik.entities.Appointment
import io.reactivex.Observer

/**
 * The list of all the customer's appointments under Upcoming and Past headers, with pull to
 * refresh and a close button; a tap on an appointment selects it.
 */
internal class AppointmentsListView(
    override val androidView: ViewGroup
) : ListViewModel, AppointmentsListAdapter.OnAppointmentClickListener {

    /**
     * A PublishRelay keeps nothing, so actions sent before a subscriber arrives are dropped.
     */
    private val events = PublishRelay.create<ListViewModel.Action>()

    /** The same relay, for the Java refresh listener (ListenerAdapter) that sends Refresh into it. */
    @JvmField val subject: PublishRelay<ListViewModel.Action> = events
    private val refresh: SwipeRefreshLayout = ViewCompat.requireViewById(androidView, R.id.appointments_refresh)
    private val empty: TextView = ViewCompat.requireViewById(androidView, R.id.appointments_empty)
    private val adapter = AppointmentsListAdapter(this)

    init {
        val list: RecyclerView = ViewCompat.requireViewById(androidView, R.id.appointments_list)
        list.layoutManager = LinearLayoutManager(androidView.context)
        list.adapter = adapter
        refresh.setOnRefreshListener { events.accept(ListViewModel.Action.Refresh) }
        ViewCompat.requireViewById<ImageButton>(androidView, R.id.appointments_close)
            .setOnClickListener { events.accept(ListViewModel.Action.Dismiss) }
    }

    /**
     * The whole list is replaced and every row redrawn on each view model.
     */
    override fun accept(viewModel: ListViewModel.ViewModel) {
        adapter.items = viewModel.items
        adapter.notifyDataSetChanged()
        refresh.isRefreshing = viewModel.loading
        // Loading with no items shows only the spinner. Finished with no items hides the spinner
        // and shows the empty text. Any item hides the empty text.
        empty.visibility = if (!viewModel.loading && viewModel.items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun subscribe(observer: Observer<in ListViewModel.Action>) {
        events.subscribe(observer)
    }

    override fun onAppointmentClick(appointment: Appointment) {
        events.accept(ListViewModel.Action.AppointmentSelected(appointment))
    }

    /** Inflates the list into its parent. */
    class ViewFactory : ListViewModel.Navigation {
        /**
         * The dependency is ignored. The returned lambda inflates rib_appointments_list without
         * attaching it and leaves the attaching to the caller.
         */
        override fun invoke(dependency: Any?): Any? = { parent: ViewGroup ->
            AppointmentsListView(
                LayoutInflater.from(parent.context).inflate(R.layout.rib_appointments_list, parent, false) as ViewGroup
            )
        }
    }
}
