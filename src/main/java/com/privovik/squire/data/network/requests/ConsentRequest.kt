package com.privovik.squire.data.network.requests

/**
 * Asks for a shop's consent prompt for a customer not known yet; the body carries no fields.
 */
class ConsentRequest
