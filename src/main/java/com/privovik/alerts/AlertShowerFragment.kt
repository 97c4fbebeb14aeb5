/*
 * Shows the alert list in a RecyclerView and turns the view model's state into rows, each with an
 * icon and colours picked by alert type. When AlertItemAnimator reports a view holder, the
 * fragment sends Msg.Shown for that holder's alert, so the view model can attach a timer animator
 * to it. Items can be swiped away through one ItemTouchHelper. A swipe ends the alert's animator.
 * A bound item can also start that swipe itself.
 */
package com.privovik.alerts

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as AdapterDelegate
import com.privovik.alerts.AlertItem
import com.privovik.alerts.AlertItemAnimator
import com.privovik.alerts.AlertItemBinder
import com.privovik.alerts.AlertItemCallbacks
import com.privovik.alerts.AlertItemCheck
import com.privovik.alerts.AlertItemInflater
import app.ui.delegates.AlertShowerModule
import com.privovik.alerts.AlertSwipeCallback
import com.privovik.alerts.data.AlertType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShower.Deps
import com.privovik.alerts.AlertShower.Msg
import com.privovik.alerts.AlertShower.State
import com.privovik.alerts.databinding.FragmentAlertShowerBinding
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Color
import com.privovik.resources.Image
import app.ui.flow.ScopedViewModelFactory
import toothpick.config.Module
import com.privovik.alerts.getAlert

class AlertShowerFragment : EffektFragment<State, Msg, Deps>(R.layout.fragment_alert_shower) {

    /**
     * The factory is built from this fragment's scope(). ViewModelProvider keeps the instance in
     * this fragment's ViewModelStore.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope(), this)).get(AlertShowerViewModel::class.java)
    }
    /**
     * Binds to requireView(), so it can only be read while the fragment has a view; requireView()
     * throws before onCreateView returns and after the view is destroyed.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentAlertShowerBinding.bind(fragment.requireView())
    }

    // Swiping an alert away ends its running timer animation.
    private val itemTouchHelper = ItemTouchHelper(AlertSwipeCallback { alert -> alert.animator?.end() })

    /**
     * Adds AlertShowerModule, built with this fragment, to the fragment's injection modules.
     */
    override fun modules(): Array<Module> = arrayOf<Module>() + AlertShowerModule(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The `!!` throws if the fragment is added with no container. Turning clipping off lets
        // rows draw outside the container's bounds.
        container!!.clipChildren = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.apply {
            layoutManager = object : LinearLayoutManager(context) {}

            // This callback sends Msg.Shown, which is what makes the view model create a timer
            // animator for that alert.
            itemAnimator = AlertItemAnimator { viewHolder ->
                val alert = viewHolder.getAlert()
                send(Msg.Shown(alert))
            }

            // The binder gets 720, the same end value the view model's animators run to. Its
            // lambda lets a bound row start a swipe on its own holder through the shared
            // itemTouchHelper.
            addDelegates(
                AdapterDelegate(
                    AlertItemInflater(),
                    AlertItemCheck,
                    AlertItemCallbacks,
                    AlertItemBinder(720) { viewHolder -> itemTouchHelper.startSwipe(viewHolder) }
                )
            )

            // Without this attach, swipes do nothing, and startSwipe calls from the binder have no
            // RecyclerView to act on.
            itemTouchHelper.attachToRecyclerView(this)
        }
    }

    override fun storeViewModel() = viewModel

    /**
     * Each alert's uid becomes a string item id, and its animator is handed on unchanged.
     */
    override fun render(state: State) {
        binding.list.submitItems(
            state.alerts.map { alert ->
                AlertItem(
                    id = alert.alertUid.toString(),
                    alert = alert,
                    animator = alert.animator,
                    message = alert.message,
                    icon = when (alert.type) {
                        // These three `when` blocks are expressions, so each must cover every
                        // AlertType. A new type needs a branch in all three.
                        AlertType.Info -> Image.ResImage(R.drawable.ic_alert_info)
                        AlertType.Error -> Image.ResImage(R.drawable.ic_alert_error)
                        AlertType.Success -> Image.ResImage(R.drawable.ic_alert_success)
                    },
                    textColor = when (alert.type) {
                        AlertType.Info -> Color.ThemeColor(R.attr.squireColorOnInfo)
                        AlertType.Error -> Color.ThemeColor(R.attr.squireColorOnError)
                        AlertType.Success -> Color.ThemeColor(R.attr.squireColorOnSuccess)
                    },
                    backgroundColor = when (alert.type) {
                        AlertType.Info -> Color.ThemeColor(R.attr.squireColorInfo)
                        AlertType.Error -> Color.ThemeColor(R.attr.squireColorError)
                        AlertType.Success -> Color.ThemeColor(R.attr.squireColorSuccess)
                    },
                )
            },
            null
        )
    }

    companion object
}
