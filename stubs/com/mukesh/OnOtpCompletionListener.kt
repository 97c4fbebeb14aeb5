// Stand-in for OtpView (com.mukesh.OnOtpCompletionListener): told the code once every item is filled.
package com.mukesh

fun interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String)
}
