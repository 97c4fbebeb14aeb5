package app.editflow

import profileedit.ProfileEditBuilder
import profileedit.ProfileEditContract

/** The profile edit's builder under the name the profile's router and builder give it. */
class EditFlowBuilder(component: ProfileEditContract.ProfileEditComponentInterface) : ProfileEditBuilder(component)
