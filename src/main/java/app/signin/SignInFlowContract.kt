package app.signin

import app.signin2.SignInFlow

/** The sign-in flow's contract (its result, link and dependencies) under the name the shared handlers give it. */
interface SignInFlowContract : SignInFlow
