package com.privovik.squire.data.network.apis

/**
 * Services of the v1 API. Nothing calls it any more: the services of a shop or barber are read
 * through the v3 app.service.sort.ServicesApi2.
 */
interface ServicesApi
