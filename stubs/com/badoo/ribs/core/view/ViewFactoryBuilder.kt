// Stand-in for Badoo RIBs (com.badoo.ribs.core.view.ViewFactoryBuilder): dependencies -> (parent ViewGroup -> view).
package com.badoo.ribs.core.view

import android.view.ViewGroup

interface ViewFactoryBuilder<D, V : RibView> : (D) -> (ViewGroup) -> V
