package app.time

/** Room type converter of the services_v2 table (a Duration kept as whole minutes); ServiceDaoImpl does the conversion inline. */
class DurationConverter
