package com.privovik.squire.data.network.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the Retrofit instance of the v3 ("flagship") APIs: Moshi bodies and ApiResult results.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FlagshipV3
