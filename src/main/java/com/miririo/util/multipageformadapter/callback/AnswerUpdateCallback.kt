/*
 * Notifies a listener each time FormItem.setAnswer stores an answer.
 */
package com.miririo.util.multipageformadapter.callback

interface AnswerUpdateCallback {
    fun onAnswerChanged()
}
