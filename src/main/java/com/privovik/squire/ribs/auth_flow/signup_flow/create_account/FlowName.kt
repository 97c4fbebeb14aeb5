package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import javax.inject.Qualifier

/** Qualifies the injected name of the flow ("auth_flow") that analytics report screens under. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FlowName
