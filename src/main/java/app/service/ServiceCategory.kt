package app.service

/** A service's category as the services_v2 table keeps it. */
class ServiceCategory(@JvmField val id: String?, @JvmField val name: String?)
