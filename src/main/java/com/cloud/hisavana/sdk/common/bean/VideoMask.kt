/*
 * Parcelable holder for an optional video mask resource string.
 */
package com.cloud.hisavana.sdk.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoMask(
        var resource: String? = null
) : Parcelable
