// Stand-in for Toothpick's smoothie (toothpick.smoothie.module.SmoothieApplicationModule): binds the Application, its Resources and SharedPreferences.
package toothpick.smoothie.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import toothpick.config.Module

/**
 * Binds three types only; Smoothie's module also binds system services and others.
 */
open class SmoothieApplicationModule @JvmOverloads constructor(
    application: Application,
    preferencesName: String? = null,
) : Module() {
    init {
        bind(Application::class.java).toInstance(application)
        bind(Resources::class.java).toProviderInstance { application.resources }
        bind(SharedPreferences::class.java).toProviderInstance {
            application.getSharedPreferences(preferencesName ?: "${application.packageName}_preferences", Context.MODE_PRIVATE)
        }
    }
}
