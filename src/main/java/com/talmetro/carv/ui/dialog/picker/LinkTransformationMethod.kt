/*
 * Swaps each URLSpan in a TextView's spannable text for a CustomUrlSpan, so link taps go to
 * onLinkClick. It works as a TextView transformation method and ignores focus changes.
 */
package com.talmetro.carv.ui.dialog.picker

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.internal.message.CustomUrlSpan

class LinkTransformationMethod(
    private val onLinkClick: (String) -> Unit
) : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View): CharSequence? {
        if (view is TextView) {
            val text = view.text
            // Spans can only be swapped in place on Spannable text; in every other case the source
            // is returned unchanged.
            if (text != null && text is Spannable) {
                // This reads the view's own text rather than source, over its full length.
                val spans = text.getSpans(0, view.length(), URLSpan::class.java)

                for (span in spans) {
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val link = span.url
                    // The old span is removed and the new one is set at the same start and end, so
                    // the link covers the same characters; exclusive bounds keep text typed at
                    // either edge out of the link.
                    text.removeSpan(span)
                    text.setSpan(CustomUrlSpan(link, onLinkClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The view's own text is returned, already changed in place.
                return text
            }
        }
        return source
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // do nothing here
    }
}
