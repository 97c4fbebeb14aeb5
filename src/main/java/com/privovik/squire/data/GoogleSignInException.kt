package com.privovik.squire.data

/** Google sign-in failed (other than the user cancelling it); [message] names the status code. */
class GoogleSignInException(message: String) : Exception(message)
