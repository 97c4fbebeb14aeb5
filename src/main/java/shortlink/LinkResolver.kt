/*
 * Runs a blocking lookup chosen by kind: cached cards from Realm, or a short link's redirect
 * target over HTTP.
 */
package shortlink

import com.privovik.squire.data.repositories.cache.cards.CardsResponse
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import io.realm.Realm
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

class LinkResolver(private val input: String, private val kind: Int) : Callable<Any?> {

    /**
     * copyFromRealm detaches the cards so they stay usable after use closes the Realm. The result
     * is null when no record matches.
     */
    override fun call(): Any? = when (kind) {
        // cached cards of the customer whose id is [input]
        0 -> Realm.getDefaultInstance().use { realm ->
            realm.where(CardsResponse::class.java)
                .equalTo("customerId", input)
                .findFirst()
                ?.let { realm.copyFromRealm(it.cards) }
        }
        // redirect target of the short link [input], or the link itself without a redirect
        else -> {
            val connection = FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(URL(input).openConnection())
            ) as HttpURLConnection
            // Redirects are not followed, so the Location header of the first response can still
            // be read.
            connection.instanceFollowRedirects = false
            try {
                // A 302 response returns its Location value, and a response without that header
                // returns the input unchanged.
                connection.getHeaderField("Location") ?: input
            } finally {
                connection.disconnect()
            }
        }
    }
}
