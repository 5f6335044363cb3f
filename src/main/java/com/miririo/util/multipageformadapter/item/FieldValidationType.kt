/*
 * Kinds of format check a FormItem can be tagged with through setValidationType.
 */
package com.miririo.util.multipageformadapter.item

enum class FieldValidationType {
    NUMBER, EMAIl, URL
}
