/*
 * Shows the appointment list screen: a toolbar header with cancel and title, a swipe-refresh list,
 * a book-new-appointment button and an empty view. User actions become Msg values passed to
 * dispatch, and render takes a State and rebuilds the whole list from it. The view bindings,
 * router and view model are resolved lazily, so they are only usable once the view exists. The
 * loading state decides which progress indicator shows and whether the list holds placeholder rows
 * or real appointments.
 */
package app.appointments.effects

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.appointments.sort.AppointmentFlagComparator
import app.appointments.sort.AppointmentTieBreakComparator
import app.badge.Badge
import app.clock.ClockTime
import app.collapsing.SwipeRefreshFragment
import app.error.text.TipLabel
import app.list.AdapterDelegate
import app.list.ListItem2
import com.github.terrakok.cicerone.Router
import app.ui.dimenPx
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import app.ui.setTextResource
import appointmentlist.AppointmentItem
import appointmentlist.AppointmentItemBinder
import appointmentlist.AppointmentItemDelegate
import appointmentlist.AppointmentItemMatcher
import appointmentlist.DecorationItem
import appointmentlist.DecorationItemMatcher
import appointmentlist.ItemViewGroupInflater
import appointmentlist.ItemViewInflater
import appointmentlist.LoadingItemBinder
import appointmentlist.LoadingItemDelegate
import booking.spacing.TopGap
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.databinding.FragmentAppointmentListBinding
import com.privovik.squire.databinding.HeaderFs3ToolbarBinding
import com.privovik.squire.screens.appointment_list.AppointmentList.Deps
import com.privovik.squire.screens.appointment_list.AppointmentList.Msg
import com.privovik.squire.screens.appointment_list.AppointmentList.State
import com.privovik.squire.screens.appointment_list.AppointmentList.State.LoadingState
import com.privovik.squire.screens.appointment_list.AppointmentListViewModel
import com.privovik.squire.utils.mvu.FlowNavigation
import money.Money
import java.time.ZonedDateTime

class AppointmentListFragment : SwipeRefreshFragment<State, Msg, Deps>(
  R.layout.fragment_appointment_list,
  R.layout.header_fs3_toolbar,
  AppointmentListStyle.INSTANCE
) {

  private val parentRibScopeName by FragmentArgumentProperty<String>()

  /**
   * An empty argument falls back to the base class scope name, so only a non-empty value overrides
   * it.
   */
  override fun getRibScopeName(): String? = (parentRibScopeName as String).takeIf { it.isNotEmpty() } ?: super.getRibScopeName()

  /**
   * Both bindings force-unwrap contentView and header, so they must not be touched before the
   * views exist.
   */
  private val binding by FragmentViewBindingProperty { FragmentAppointmentListBinding.bind(contentView!!) }
  private val headerBinding by FragmentViewBindingProperty { HeaderFs3ToolbarBinding.bind(header!!) }

  /**
   * The router is looked up in the scope under the FlowNavigation canonical name as qualifier.
   */
  override val router: Router by lazy {
    scope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
  }

  /**
   * Unsynchronized lazy, so it is meant to be read on the main thread only; the provider ties the
   * view model to this fragment.
   */
  private val viewModel: AppointmentListViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this, ScopedViewModelFactory(scope, this))[AppointmentListViewModel::class.java]
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    headerBinding.includeToolbar.cancelButton.setOnClickListener {
      router.finish()
    }
    headerBinding.includeToolbar.title.setTextResource(Text.ResText(R.string.appointments_title))

    binding.bookNewAppointment.setOnClickListener { dispatch(Msg.OnBookNewAppointmentClicked) }
    // The refresh spinner is moved down so it starts at grid_6 and ends at grid_10, with scaling
    // enabled.
    refreshLayout?.apply {
      val swipe_to_start = this.dimenPx(R.dimen.grid_6)
      val swipe_to_length = this.dimenPx(R.dimen.grid_10)
      this.setProgressViewOffset(true, swipe_to_start, swipe_to_length)
      this.setOnRefreshListener {
        dispatch(Msg.OnSwipeToRefresh)
      }
    }
    // Placeholder rows are matched by DecorationItemMatcher and appointment rows by
    // AppointmentItemMatcher; a click on an appointment row dispatches OnItemClicked with that
    // appointment's id.
    binding.list.apply {
      setHasFixedSize(true)
      this.addDelegates(
        AdapterDelegate(
          LoadingItemBinder.INSTANCE,
          DecorationItemMatcher(),
          LoadingItemDelegate.INSTANCE,
          ItemViewGroupInflater.INSTANCE
        ),
        AdapterDelegate(
          AppointmentItemBinder.INSTANCE,
          AppointmentItemMatcher(),
          AppointmentItemDelegate { appointmentId ->
            dispatch(Msg.OnItemClicked(appointmentId))
          },
          ItemViewInflater.INSTANCE
        )
      )
    }


  }

  override fun viewModel(): StoreViewModel<*, *, *> = viewModel

  override fun getRecyclerViews(): List<View> {
    return emptyList<View>() + listOf(binding.list)
  }

  override fun render(state: State) {
    // The toolbar progress bar appears only for NON_BLOCKING loading, while the swipe spinner
    // follows SWIPE_TO_REFRESH alone.
    headerBinding.includeToolbar.progressBar.visibility = if (state.loading == LoadingState.NON_BLOCKING) View.VISIBLE
    else View.GONE

    refreshLayout?.isRefreshing = state.loading == LoadingState.SWIPE_TO_REFRESH

    val recyclerView = binding.list
    recyclerView.submitItems(
      mutableListOf<ListItem2>().also { list ->
        when (state.loading) {
          // Blocking loading hides every appointment and shows ten decoration-only placeholder
          // rows.
          LoadingState.BLOCKING -> {
            list.addAll(mutableListOf<ListItem2>().apply {
              addAll((0 until 10).map { DecorationItem(listOf(TopGap.oneAndHalf)) })
            })
          }
          else -> {
            // Appointments are ordered by the tie-break comparator wrapping the flag comparator; a
            // cancelled appointment's tip counts as 0, so it gets the no-tip label unless it is
            // upcoming.
            list.addAll(state.appointments
              .sortedWith(AppointmentTieBreakComparator<Appointment>(AppointmentFlagComparator<Appointment>()))
              .map { appointment ->
                val tipAmount =
                  if (appointment.status == Appointment.Status.Cancelled) 0L else appointment.costs.tip.amount.amount

                // The current time is taken in each shop's zone, and isAfter compares instants.
                val now = ClockTime(ZonedDateTime.now(appointment.shop.zoneId))
                val upcoming = appointment.dateTime.zonedDateTime.isAfter(now.zonedDateTime)
                AppointmentItem(
                  id = appointment.id,
                  avatarUrl = appointment.barber?.photo?.url,
                  shortName = appointment.barber?.name?.shortName,
                  initials = appointment.barber?.name?.initials?.let { Text.PlainText(it) },
                  shopName = Text.PlainText(appointment.shop.name),
                  dateTime = Text.LocalDateText(appointment.dateTime.zonedDateTime, R.string.appt_item_time_date),
                  priceTotal = appointment.costs.total.amount.formatWith(Money.uiFormatter),
                  tipAnnotation = when {
                    upcoming -> TipLabel.Styled(
                      Badge.BadgeStyle(
                        text = Text.ColoredText(
                          color = Color.ThemeColor(R.attr.squireColorOnPrimary),
                          text = Text.ResText(R.string.upcoming_appointments)
                        ),
                        backgroundColor = Color.ThemeColor(R.attr.squireColorPrimary),
                        radiusDimension = R.dimen.grid_0_5
                      )
                    )
                    // The first matching branch wins: an upcoming appointment shows the upcoming
                    // badge whatever its tip, a zero tip shows the no-tip text, otherwise the
                    // percentage uses Long division and truncates, e.g. total 110 and tip 7 give
                    // 700 / 103 = 6.
                    tipAmount == 0L -> TipLabel.Plain(
                      Text.ColoredText(
                        color = Color.ThemeColor(R.attr.squireColorTertiaryLabel),
                        text = Text.ResText(R.string.appointment_tip_no_tip)
                      )
                    )
                    // Tip as a percentage of the total without the tip
                    else -> TipLabel.Plain(
                      Text.ColoredText(
                        color = Color.ThemeColor(R.attr.squireColorSuccess),
                        text = Text.ResText(
                          R.string.appointment_tip_percentage,
                          listOf(
                            100 * tipAmount
                              / (appointment.costs.total.amount.amount - tipAmount)
                          )
                        )
                      )
                    )
                  },
                  decorations = listOf(TopGap.oneAndHalf)
                )
              })
          }
        }
      },
      null
    )

    // The empty view shows only when loading is NONE and there are no appointments, so it stays
    // hidden during any kind of loading.
    binding.emptyView.visibility = if (state.loading == LoadingState.NONE && state.appointments.isEmpty()) View.VISIBLE
    else View.GONE


  }

  companion object
}
