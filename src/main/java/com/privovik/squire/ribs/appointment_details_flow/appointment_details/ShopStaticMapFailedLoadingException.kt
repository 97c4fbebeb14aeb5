/*
 * Throwable whose message names the shop id and name; a null shopName appears in the message as
 * "null".
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

class ShopStaticMapFailedLoadingException(
    shopId: String,
    shopName: String?
) : Throwable("Could not load staticMap for shop '$shopName' with id '$shopId'")
