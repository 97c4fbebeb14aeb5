/*
 * Repository that exposes the injected waiting-list API as a public property, with no logic of its
 * own.
 */
package com.privovik.squire.data.repositories

import com.privovik.squire.data.network.apis.WaitingListApi
import javax.inject.Inject

class WaitingListRepository @Inject constructor(
    val api: WaitingListApi
)
