package app.divider2

import android.widget.TextView
import com.privovik.squireui.widgets.ServiceWidget

/**
 * The service widget keeps its title view private; its title-height animation (case 1 of
 * [ViewAnimatorListener]) resizes that view.
 */
internal val ServiceWidget.titleView: TextView
    get() = titleViewField.get(this) as TextView

private val titleViewField by lazy(LazyThreadSafetyMode.PUBLICATION) {
    ServiceWidget::class.java.getDeclaredField("titleView").apply { isAccessible = true }
}
