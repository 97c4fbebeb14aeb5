/*
 * Sealed base type for routes, with no route subtypes declared.
 */
package raldafen

sealed class RaldaFenRoute {

}
