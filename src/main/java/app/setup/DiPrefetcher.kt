/*
 * Builds instances from a Toothpick scope after a short delay and discards them, so the calls
 * matter only for their side effects. It also runs one phone-number parse, and it resolves Moshi
 * and a qualified Retrofit only when feature check 4 passes on the config source.
 */
package app.setup

import com.privovik.squire.data.network.di.providers.HttpClientProvider
import com.privovik.squire.data.network.di.providers.MoshiProvider
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import app.config.ConfigSource
import com.google.gson.Gson
import kotlinx.coroutines.delay
import toothpick.Scope
import com.privovik.squire.utils.isFeatureEnabled
import retrofit2.Retrofit

class DiPrefetcher(
    private val scope: Scope
) {
    suspend fun prefetch() {

        // This suspends for 100 ms, so prefetch must be called from a coroutine.
        delay(100)

        scope.getInstance(Gson::class.java)
        scope.getInstance(HttpClientProvider::class.java)
        scope.getInstance(Retrofit::class.java)

        // With a null region, the number must start with a plus sign. Any parse exception is not
        // caught and would end prefetch early.
        com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse("+123456789", null)

        val provider = scope.getInstance(ConfigSource::class.java)
        val responseAdapterFactoryName =
            isFeatureEnabled(4, provider)

        // The named Retrofit binding and MoshiProvider are resolved only when check 4 on the config
        // source passes.
        if (responseAdapterFactoryName) {
            scope.getInstance(MoshiProvider::class.java)
            // The qualifier is passed as the annotation's canonical name.
            scope.getInstance(Retrofit::class.java,
                FlagshipV3::class.java.canonicalName)
        }
    }
}
