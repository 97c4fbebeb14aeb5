/*
 * Holds an injected services API and cache but exposes no members that use them.
 */
package com.privovik.squire.data.repositories

import com.privovik.squire.data.network.apis.ServicesApi
import com.privovik.squire.data.repositories.cache.services.ServicesCache
import javax.inject.Inject

class ServiceRepository @Inject constructor(
    private val servicesApi: ServicesApi,
    private val servicesCache: ServicesCache
) {

}
