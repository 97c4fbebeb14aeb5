package refresh

import android.content.Context
import android.widget.FrameLayout
import app.signin.ClickHandler
import kotlin.reflect.KProperty

/**
 * A view that offers a reload: a tap on it (the shared ClickHandler, type 14) runs [onRefresh]. It holds no
 * delegated properties of its own, so [propertyDelegates] is empty.
 */
class RefreshableView(context: Context, @JvmField val onRefresh: () -> Unit) : FrameLayout(context) {

    init {
        setOnClickListener(ClickHandler(this, 14))
    }

    companion object {
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = emptyArray()
    }
}
