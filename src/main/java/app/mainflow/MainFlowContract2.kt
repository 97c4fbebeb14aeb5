package app.mainflow

import com.badoo.ribs.core.view.RibView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * The main flow's view: it sends [MainFlowContract.Action]s, shows [MainFlowContract.MainFlowState]
 * and follows the modes given to [getNavigationEvents]. Its nested types are those of
 * [MainFlowContract].
 */
interface MainFlowContract2 : MainFlowContract, RibView,
    ObservableSource<MainFlowContract.Action>, Consumer<MainFlowContract.MainFlowState> {

    fun getNavigationEvents(): Consumer<MainFlowContract.MainFlowMode>
}
