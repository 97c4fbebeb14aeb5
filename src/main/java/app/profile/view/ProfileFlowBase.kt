/*
 * Declares ProfileFlowBase as a sealed class with no members.
 */
package app.profile.view

sealed class ProfileFlowBase
