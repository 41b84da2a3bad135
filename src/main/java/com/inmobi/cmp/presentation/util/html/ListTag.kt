package com.inmobi.cmp.presentation.util.html

import android.text.Editable
import android.text.Spanned
import android.text.style.BulletSpan

/**
 * Class definition for a list tag
 */
abstract class ListTag {
    /**
     * Indent on lists
     */
    protected val indentPx: Int = 10

    /**
     * List item indent
     */
    protected val listItemIndentPx: Int = 2 * indentPx

    /**
     * Bullet span
     */
    protected val bulletSpan: BulletSpan = BulletSpan(indentPx)

    /**
     * Get the replaces for this list tag
     * Returns an array of elements that must replace the elements between the open and the close
     * @param text Editable
     * @param indentation Int
     * @return Array<Any>
     */
    protected abstract fun getReplaces(text: Editable, indentation: Int): Array<Any>


    /**
     * If the [text] does not ends with a breakline, then add one to the [text]
     * @param text Editable
     */
    private fun addBreakLine(text: Editable) {
        // Empty text gets no newline, so a list at the very start does not begin with a blank
        // line.
        if (text.isNotEmpty() && text[text.length - 1] != '\n') text.append("\n")
    }

    /**
     * Find the most recently opened list tag
     * @param text Spanned
     * @return ListTag
     */
    private fun getLast(text: Spanned): ListTag? {
        // The last span returned is taken as the most recently opened list.
        val listTags = text.getSpans(0, text.length, ListTag::class.java)

        return if (listTags.isEmpty()) null
        else listTags[listTags.size - 1]

    }

    /**
     * Start this list object
     * @param text Editable
     */
    open fun openItem(text: Editable) {
        addBreakLine(text)
        // This zero-length mark stays where the list opened as text is appended, so closeItem can
        // read that start with getSpanStart.
        text.setSpan(this, text.length, text.length, Spanned.SPAN_MARK_MARK)
    }

    /**
     * Close last opened tag
     * @param text Editable
     * @param indentation Int
     */
    fun closeItem(text: Editable, indentation: Int) {
        // Ends the list content on its own line before the end position is measured.
        addBreakLine(text)

        // Find the last list tag
        val last = getLast(text)

        // Find its start
        val start = text.getSpanStart(last)

        // Remove the span
        text.removeSpan(last)

        // If the tag encloses any text
        if (start != text.length) {
            val replaces = getReplaces(text, indentation)

            for (obj in replaces)
                // The bounds are exclusive so text appended after the close is not covered by the
                // list spans.
                text.setSpan(obj, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
