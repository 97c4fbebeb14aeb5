package phoneverification

/** What a phone verification step reports when it ends. */
sealed class PhoneOutput {
    /** The code was accepted: the phone number is verified. */
    object Verified : PhoneOutput()
}
