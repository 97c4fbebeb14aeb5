package chooselocation

import com.privovik.entities.Shop

/** The shop chosen on the choose-location screen; [EMPTY] before any choice. */
data class ChooseLocationResult(val shop: Shop?) {
    companion object {
        @JvmField
        val EMPTY = ChooseLocationResult(null)
    }
}
