// Stand-in for Toothpick's smoothie (toothpick.smoothie.module.SmoothieAndroidXActivityModule): binds an AndroidX activity's FragmentManager and LayoutInflater.
package toothpick.smoothie.module

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import toothpick.config.Module

open class SmoothieAndroidXActivityModule(activity: FragmentActivity) : Module() {
    init {
        bind(FragmentManager::class.java).toProviderInstance { activity.supportFragmentManager }
        bind(LayoutInflater::class.java).toProviderInstance { activity.layoutInflater }
    }
}
