/*
 * Builds a Gson with type adapters for Date, LocalDate, ZonedDateTime, Location, SearchResult and
 * Time. Each get() call builds a new Gson instance.
 */
package com.privovik.squire.data.network.di.providers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privovik.entities.Location
import com.privovik.squire.data.network.responses.SearchResult
import com.privovik.squire.data.network.responses.Time
import com.privovik.squire.data.network.serializers.GsonUTCDateAdapter
import com.privovik.squire.data.network.serializers.LocalDateSerializer
import com.privovik.squire.data.network.serializers.LocationDeserializer
import com.privovik.squire.data.network.serializers.SearchResultDeserializer
import com.privovik.squire.data.network.serializers.TimeDeserializer
import com.privovik.squire.data.network.serializers.ZonedDateTimeSerializer
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

/**
 * The Gson of the v1 APIs (RetrofitProvider), with the project's date, location and search
 * result (de)serializers.
 */
class GsonProvider @Inject constructor() : Provider<Gson> {
    /**
     * registerTypeAdapter binds each adapter to that exact class and not to its subclasses; types
     * with no adapter here fall back to Gson's reflection, and a second registration for the same
     * class would replace the first.
     */
    override fun get(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
        .registerTypeAdapter(Location::class.java, LocationDeserializer())
        .registerTypeAdapter(SearchResult::class.java, SearchResultDeserializer())
        .registerTypeAdapter(Time::class.java, TimeDeserializer())
        .create()
}
