package app.auth.actions

/**
 * The app-wide handle on Firebase messaging that AppModule binds and the authorization feature is
 * given; neither calls a member of it, so it holds nothing.
 */
class FirebaseMessagingHelper
