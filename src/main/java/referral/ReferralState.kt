/*
 * Referral state: idle, holding an appointment id, or failed with an error.
 */
package referral

sealed class ReferralState {
    object Idle : ReferralState()
    data class WithReferrer(val appointmentId: String) : ReferralState()
    data class Error(val error: Throwable) : ReferralState()
}
