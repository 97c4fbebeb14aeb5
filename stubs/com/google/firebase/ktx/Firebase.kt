// Stand-in for Firebase's com.google.firebase.ktx.Firebase (Firebase's services can't be had here): the receiver of the
// Firebase stand-ins' Kotlin entry points.
package com.google.firebase.ktx

object Firebase
