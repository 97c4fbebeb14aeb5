package com.privovik.common.data.environment

/**
 * A backend the app can talk to: its name (as stored under "current_environment") and the base
 * URL of its API.
 */
sealed class Environment(@JvmField val name: String, @JvmField val baseUrl: String) {

    class Demo(baseUrl: String) : Environment("demo", baseUrl)

    class Named(name: String, baseUrl: String) : Environment(name, baseUrl)

    class Production(baseUrl: String) : Environment("production", baseUrl)

    class Staging(baseUrl: String) : Environment("staging", baseUrl)

    override fun equals(other: Any?): Boolean =
        other is Environment && other.javaClass == javaClass && other.name == name && other.baseUrl == baseUrl

    override fun hashCode(): Int = 31 * name.hashCode() + baseUrl.hashCode()

    override fun toString(): String = name
}
