// Stand-in for Badoo RIBs (com.badoo.ribs.core.view.ViewFactory): dependencies -> (parent ViewGroup -> view).
package com.badoo.ribs.core.view

import android.view.ViewGroup

interface ViewFactory<D, V : RibView> : (D) -> (ViewGroup) -> V
