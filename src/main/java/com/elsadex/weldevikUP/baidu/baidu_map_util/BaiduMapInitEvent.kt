/*
 * Event object that reports only whether map initialization succeeded.
 */
package com.elsadex.weldevikUP.baidu.baidu_map_util

import androidx.annotation.Keep

@Keep
data class BaiduMapInitEvent(val isSuccess: Boolean)
