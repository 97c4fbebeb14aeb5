/*
 * Declares an empty abstract class with no members or behaviour.
 */
package app.signup.setphoto

abstract class SignupPhotoRibMarker
