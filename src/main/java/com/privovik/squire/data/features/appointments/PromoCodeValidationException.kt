/*
 * Failure that carries a displayable Text message from promo code validation.
 */
package com.privovik.squire.data.features.appointments

import com.privovik.resources.Text

class PromoCodeValidationException(val errorMessage: Text) : Exception()
