/*
 * Asks a PermissionsRib to request its permissions whenever the observed lifecycle resumes.
 */
package com.privovik.squire.ribs.utility.permissions_request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.permissions.PermissionsRib

class PermissionsRequestObserver(private val interactor: PermissionsRib) : LifecycleObserver {

  /**
   * Fires on every resume, not only the first.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onLifeCycleEvent() {

    val map = PermissionsRib.permissionConfigs
    interactor.requestPermissions()
  }
}
