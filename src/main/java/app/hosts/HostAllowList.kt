/*
 * Decides whether a URL's host is allowed, by exact host, any subdomain of an entry, or a "*"
 * entry.
 */
package app.hosts

import okhttp3.HttpUrl as v_2
import java.util.Locale

class HostAllowList(hosts: List<String>) {

    @JvmField
    var hosts = hosts.map { it.lowercase(Locale.US) }

    fun matches(url: v_2): Boolean {
        return hosts.any { host ->
            val l = url.host
            val what = host
            // Entry "example.com" matches "api.example.com" but not "badexample.com".
            what == "*" || l == what || l.endsWith(".$what")
        }
    }
}
