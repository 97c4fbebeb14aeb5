/*
 * Decides, when a touch ends, whether to show or hide a service's info popup. Each event is first
 * shifted by the root view's window position. On ACTION_UP the listener scans the adapter items
 * from position 0 for the first laid-out ServiceWidget whose info-icon rect contains the point. It
 * skips the item already stored in fragment.selectedServiceStates for the container. A hit stores
 * a ServicePoint and calls showInfo; a miss stores null and calls hideInfo. Each call is launched
 * in the view lifecycle scope, only when updateWrappedValue returns true.
 */
package booking.chooseservice

import android.view.MotionEvent
import android.view.View
import app.divider2.GeoPoint
import booking.chooseservice.mapping.ServicePoint
import app.booking.chooseservice2.ServiceListItem as BookingChooseServiceAvailableServiceItem
import com.privovik.squireui.widgets.ServiceWidget
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ServiceInfoTouchListener(
    private val fragment: BookingChooseServiceFragment
) : View.OnTouchListener {

    @Suppress("UNCHECKED_CAST")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val binding = fragment.binding

        val xy = IntArray(2)
        binding.root.getLocationInWindow(xy)

        // Stays 0 unless the scan finds a hit.
        var index = 0

        // This changes the passed event itself. For example, a root at (0, 120) and a touch at
        // (50, 30) give (50, 150) for the rect checks below.
        event.offsetLocation(xy[0].toFloat(), xy[1].toFloat())

        when (event.action) {

            MotionEvent.ACTION_UP -> {
                val recycler = binding.recycler
                val adapter = recycler.adapter!!

                var service: ServiceWidget? = null

                // Finds the first item, other than the one already shown, whose info icon contains the touch point
                fun foo(i: Int) {
                    // Each miss recurses to the next position, so the call depth grows with
                    // itemCount until the first hit returns.
                    val position = i + 1
                    val serviceId = (adapter.currentList[i] as? BookingChooseServiceAvailableServiceItem)?.id
                    val previousServiceId = (fragment.selectedServiceStates[binding.container.id]?.value as ServicePoint?)?.listItem?.id

                    if (serviceId != previousServiceId) {
                        // Positions that are not laid out have no holder, so they can never match.
                        val holder = recycler.findViewHolderForAdapterPosition(i)
                        val h = holder?.itemView
                        if (h is ServiceWidget) {
                            val rect = h.infoIconRect
                            // Both ranges are inclusive, so a touch exactly on the rect's edge
                            // counts as a hit.
                            if (event.x.toInt() in rect.left..rect.right && event.y.toInt() in rect.top..rect.bottom) {
                                index = i
                                service = h
                                return
                            }
                        }
                    }

                    if (position < adapter.itemCount) {
                        foo(position)
                    }
                }

                // Without this guard, foo(0) would index an empty list.
                if (adapter.itemCount > 0) {
                    foo(0)
                }

                if (service == null) {
                    if (fragment.selectedServiceStates.updateWrappedValue(binding.container.id, null)) {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.hideInfo()
                        }
                    }
                } else {
                    val item = adapter.currentList[index] as BookingChooseServiceAvailableServiceItem
                    // service is a var changed inside the local function, so the compiler cannot
                    // smart-cast it and needs the !!.
                    val point: GeoPoint = service!!.topLeftPoint
                    val servicePoint = ServicePoint(item, point)

                    if (fragment.selectedServiceStates.updateWrappedValue(binding.container.id, servicePoint)) {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.showInfo(servicePoint)
                        }
                    }
                }
            }
        }

        // Every touch is reported as consumed, whatever its action.
        return true
    }

}
