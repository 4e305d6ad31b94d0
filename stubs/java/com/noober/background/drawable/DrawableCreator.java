package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the unserved com.noober.background library: builds a solid rounded-rectangle
 * GradientDrawable.
 */
public class DrawableCreator {

    /**
     * Only a solid color and one corner radius are kept, while the library's Builder also takes
     * strokes, gradients, per-corner radii and state colors.
     */
    public static class Builder {
        private int solidColor;
        private float cornersRadius;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(solidColor);
            drawable.setCornerRadius(cornersRadius);
            return drawable;
        }
    }
}
