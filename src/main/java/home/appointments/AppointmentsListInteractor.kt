package home.appointments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.appointments.list.AppointmentsListContract
import app.appointments.list.ListViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Ties the appointments list feature to the parent (appointments handed in, selection and close
 * handed out) and, while it is shown, to the view.
 */
internal class AppointmentsListInteractor(
    buildParams: BuildParams<*>,
    private val inputs: ObservableSource<AppointmentsListContract.Input>,
    private val outputs: Consumer<AppointmentsListContract.Output>,
    private val feature: AppointmentsListFeature
) : Interactor<ListViewModel>(buildParams, feature) {

    /** Every view action, as it happened. */
    val events: PublishRelay<Event> = PublishRelay.create()

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy {
            bind(feature.news to outputs using AppointmentsListNewsMapper.newsMapper)
            bind(inputs to feature using AppointmentsListInputMapper.inputMapper)
        }
    }

    override fun onViewCreated(view: ListViewModel, viewLifecycle: Lifecycle) {
        viewLifecycle.startStop {
            bind(feature to view using AppointmentsListStateMapper.stateMapper)
            bind(view to feature using AppointmentsListEventMapper.eventMapper)
            bind(view to events using AppointmentsListEventWrapper.eventWrapper)
        }
    }

    sealed class Event {
        data class ViewEvent(val action: ListViewModel.Action) : Event()
    }
}
