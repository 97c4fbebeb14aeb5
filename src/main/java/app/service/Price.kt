package app.service

import java.util.Currency

/** A service's price as the services_v2 table keeps it: cents and currency. */
class Price(@JvmField val cents: Long, @JvmField val currency: Currency?)
