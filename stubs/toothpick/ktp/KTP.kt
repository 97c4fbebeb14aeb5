// Stand-in for Toothpick's ktp (toothpick.ktp.KTP): Kotlin entry to Toothpick's scopes.
package toothpick.ktp

import toothpick.Scope
import toothpick.Toothpick

object KTP {
    fun openScope(name: Any): Scope = Toothpick.openScope(name)
}
