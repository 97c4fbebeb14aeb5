package app.collapsing

import androidx.fragment.app.Fragment

/**
 * Puts the fragment's nested fragments (its [NestedFragmentsProvider.nestedFragments]) into their
 * containers each time the fragment's view is created, with the fragment's arguments.
 */
fun <F> bindNestedFragments(fragment: F): NestedFragmentsHost where F : Fragment, F : NestedFragmentsProvider =
    NestedFragmentsHost(
        fragment.viewLifecycleOwnerLiveData,
        ChildFragmentManagerGetter(fragment),
        NestedFragmentsGetter(fragment),
        FragmentArgumentsGetter(fragment)
    )
