package com.privovik.squire.data.repositories

/** No customer is known (signed in or stored) for a request that needs one. */
class CustomerNotFoundException : IllegalStateException("Customer not found")
