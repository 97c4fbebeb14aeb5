package com.privovik.common.data.environment

import javax.inject.Qualifier

/**
 * Names the String binding that holds the default environment's name ("production").
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentKey
