/*
 * Chains append calls into one SpannableStringBuilder, keeping each piece and its link settings
 * pending until the next append or create flushes them.
 */
package com.calretor.ehscheck.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Builds styled text piece by piece; setUrl and setUrlColor apply to the text appended last.
 * The TextView needs LinkMovementMethod for the link to respond to taps.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private String url;
    private Integer urlColor;

    public SpanUtils append(CharSequence text) {
        // Flushes the previous piece first, so settings made after an append belong to that piece;
        // e.g. append("a").setUrl(u).append("b") links only "a".
        applyLast();
        this.text = text;
        return this;
    }

    public SpanUtils setUrlColor(int color) {
        this.urlColor = color;
        return this;
    }

    public SpanUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        return builder;
    }

    private void applyLast() {
        // With nothing pending, for example on a second create, nothing is added.
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        if (url != null) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the link.
            builder.setSpan(new ColorUrlSpan(url, urlColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text = null;
        url = null;
        // The reset stops a colour or URL from carrying over to the next piece; a colour set
        // without a URL is dropped.
        urlColor = null;
    }

    private static class ColorUrlSpan extends URLSpan {
        private final Integer color;

        ColorUrlSpan(String url, Integer color) {
            super(url);
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (color != null) {
                ds.setColor(color);
            }
        }
    }
}
