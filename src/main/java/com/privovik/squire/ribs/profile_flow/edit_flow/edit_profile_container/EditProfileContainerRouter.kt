package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import android.os.Parcelable
import editcontainer.EditProfileContainer
import kotlinx.android.parcel.Parcelize

/**
 * Default is passed to the superclass as the content configuration, and both steps are passed in
 * the permanent list.
 */
class EditProfileContainerRouter(
        buildParams: r7.b_2<EditProfileContainer.Params>,
        val firstStepBuilder: r7.d_2<*, *>,
        val secondStepBuilder: r7.d_2<*, *>,
        transitionHandler: b8.e_2<Configuration>? = null
) : q7.h_2<EditProfileContainerRouter.Configuration, EditProfileContainerRouter.Configuration.Permanent,
        EditProfileContainerRouter.Configuration.Content, Nothing, Nothing>(
        buildParams,
        Configuration.Content.Default,
        listOf(Configuration.Permanent.FirstStep, Configuration.Permanent.SecondStep),
        transitionHandler
) {

    sealed class Configuration : Parcelable {

        sealed class Permanent : Configuration() {
            @Parcelize
            object FirstStep : Permanent()

            @Parcelize
            object SecondStep : Permanent()
        }

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    override fun a(configuration: Configuration): s7.c_2 {
        // This when is exhaustive over the sealed configurations. A new configuration will not
        // compile until it is handled here.
        return when (configuration) {
            is Configuration.Content.Default -> s7.b_2()
            is Configuration.Permanent.FirstStep -> s7.a_2.c.a { firstStepBuilder.build(it) }
            is Configuration.Permanent.SecondStep -> s7.a_2.c.a { secondStepBuilder.build(it) }
        }
    }
}
