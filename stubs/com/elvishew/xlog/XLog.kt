// Stand-in for the R8 host com.elvishew.xlog.XLog as the compiled form uses it: it carries
// activity-compose's BackHandler, nothing of the logging library.
package com.elvishew.xlog

import androidx.compose.runtime.Composer

object XLog {
    @JvmStatic
    fun BackHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, default: Int) {
        androidx.activity.compose.BackHandler(enabled) { onBack() }
    }
}
