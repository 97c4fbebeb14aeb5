package com.privovik.squire.ribs.booking_flow.recurring_selection

import android.os.Parcelable
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature
import kotlinx.parcelize.Parcelize
import lanmetec.LanmeTecContract
import lanmetec.LanmeTecInteractor
import lanmetec.LanmeTecView
import lanmetec.LanmeTecViewRouter
import lanmetec.ViewHolderFactory
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Builds the recurring-appointment screen for one appointment, in a sub-scope of the parent's
 * scope that closes with the node.
 */
class LanmeTecBuilder(
    private val dependency: LanmeTecContract.Dependencies,
) : Builder<LanmeTecBuilder.Params, Node<LanmeTecView>>(object : LanmeTecContract {}) {

    override fun build(buildParams: BuildParams<Params>): Node<LanmeTecView> {
        val scope = dependency.scope.openSubScope(LanmeTecContract::class.java)
        // Params is bound before the feature is resolved, because the feature's factory reads it.
        scope.installModules(module { bind<Params>().toInstance(buildParams.payload) })
        val feature = scope.getInstance(LanmeTecFeature::class.java)
        val interactor = LanmeTecInteractor(buildParams, dependency.emptyStream, dependency.eventConsumer, feature)
        val node = LanmeTecViewRouter(buildParams, ViewHolderFactory.INSTANCE, LanmeTecRouter(buildParams), interactor)
        scope.closeOnDestroy(node)
        return node
    }

    @Parcelize
    data class Params(val appointmentId: String) : Parcelable
}
