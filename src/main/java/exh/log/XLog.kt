/*
 * Sends an error with its throwable to Logcat under one fixed tag.
 */
package exh.log

import android.util.Log

fun xLogE(message: String, throwable: Throwable) {
    Log.e("Komikku", message, throwable)
}
