/*
 * Walks a Context through its wrapped base contexts until it reaches an Activity, and returns null
 * if none is found.
 */
package co.miririo.view.chatview.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var mContext: Context? = context
        if (mContext == null) {
            return null
        }

        while (mContext != null) {

            if (mContext is Activity)
                return mContext

            // A context that is not a ContextWrapper yields null here, which ends the loop.
            mContext = (mContext as? ContextWrapper)?.baseContext

        }
        return null
    }
}
