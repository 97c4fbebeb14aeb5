package app.time

/** Room type converter of the services_v2 table (a Currency kept as its ISO code); ServiceDaoImpl does the conversion inline. */
class CurrencyConverter
