/*
 * Holds the base state for every form entry: identity, question, answer, display strings,
 * dependency settings and flags. It also has a viewType that subclasses override. Most setters
 * assign one field and return this cast to T, so chains keep the subclass type; setReadOnly and
 * setAnswer return nothing. setAnswer is the only place the AnswerUpdateCallback fires, and
 * withAnswer goes through it.
 */
package com.miririo.util.multipageformadapter.item

import com.miririo.util.multipageformadapter.callback.AnswerUpdateCallback
import com.miririo.util.multipageformadapter.callback.Validator
import java.util.UUID

/**
 * Represents a single FormItem.
 */
open class FormItem<T> {
    private var index = 0
    private var enabled = false
    private var required = false
    /**
     * Each instance starts with its own random UUID string, so items differ unless setItemId
     * overrides the value.
     */
    var itemId: String = UUID.randomUUID().toString()
        private set
    var question: String = ""
        private set
    var id: String? = null
        private set
    var title: String? = null
        private set
    var answer: String? = null
        private set
    var hint: String? = null
        private set
    var description: String? = null
        private set
    var dependentOn: String? = null
        private set
    var dependentOptions: List<String>? = null
        private set
    var validationType: FieldValidationType? = null
        private set
    var validator: Validator? = null
        private set

    private var readOnly = false

    /**
     * There is a single nullable slot, so a later setAnswerUpdateCallback replaces the earlier
     * listener rather than adding one.
     */
    private var answerUpdateCallback: AnswerUpdateCallback? = null

    /**
     * The base class returns -1, and each subclass returns its own fixed code, for example 701 for
     * BarcodeItem.
     */
    open val viewType: Int
        get() = -1

    /**
     * T must be the concrete subclass itself, as in BarcodeItem : FormItem<BarcodeItem>. The cast
     * `this as T` is unchecked, so a wrong T fails later with ClassCastException where the chained
     * result is used.
     */
    fun setAnswerUpdateCallback(answerUpdateCallback: AnswerUpdateCallback): T {
        this.answerUpdateCallback = answerUpdateCallback
        return this as T
    }

    fun setQuestion(question: String): T {
        this.question = question
        return this as T
    }

    fun setId(id: String): T {
        this.id = id
        return this as T
    }

    fun setIndex(index: Int): T {
        this.index = index
        return this as T
    }

    fun setTitle(title: String): T {
        this.title = title
        return this as T
    }

    /**
     * Unlike most setters this returns Unit, so it cannot sit in the middle of a builder chain.
     */
    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun getIndex(): Int {
        return index
    }

    fun isReadOnly(): Boolean = readOnly

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isRequired(): Boolean {
        return required
    }

    /**
     * This is the chainable form of setAnswer. It fires the callback if one is already attached,
     * so attaching the callback earlier in a chain makes this call notify it.
     */
    fun withAnswer(answer: String): T {
        setAnswer(answer)
        return this as T
    }

    /**
     * Null clears the answer. The callback runs after the field is stored, so a listener reading
     * answer sees the new value.
     */
    fun setAnswer(answer: String?) {
        this.answer = answer
        this.answerUpdateCallback?.onAnswerChanged()
    }

    fun setEnabled(enabled: Boolean): T {
        this.enabled = enabled
        return this as T
    }

    fun setDependentOn(dependentOn: String): T {
        this.dependentOn = dependentOn
        return this as T
    }

    fun setDependentOptions(dependentOptions: List<String>): T {
        this.dependentOptions = dependentOptions
        return this as T
    }

    fun setDescription(description: String): T {
        this.description = description
        return this as T
    }

    fun setValidationType(fieldValidationType: FieldValidationType): T {
        this.validationType = fieldValidationType
        return this as T
    }

    fun setHint(hint: String): T {
        this.hint = hint
        return this as T
    }

    fun setItemId(itemId: String): T {
        this.itemId = itemId
        return this as T
    }

    fun setRequired(required: Boolean): T {
        this.required = required
        return this as T
    }
}
