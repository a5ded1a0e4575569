package com.belberex.renderer.color;

import com.belberex.math.UMath;

/**
 * RGB color with components from 0 to 1. The shared constants must not be changed.
 */
public class Color {
    public static final Color WHITE = new Color(1.0f, 1.0f, 1.0f);
    public static final Color BLACK = new Color(0.0f, 0.0f, 0.0f);
    public static final Color RED = new Color(1.0f, 0.0f, 0.0f);
    public static final Color BLUE = new Color(0.0f, 0.0f, 1.0f);
    public static final Color YELLOW = new Color(1.0f, 1.0f, 0.0f);

    public float r;
    public float g;
    public float b;

    public Color() {
    }

    public Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public void set(Color other) {
        r = other.r;
        g = other.g;
        b = other.b;
    }

    /**
     * Component-wise product, used to tint a child by its parent.
     */
    public void multiply(Color other) {
        r *= other.r;
        g *= other.g;
        b *= other.b;
    }

    public void fromLerp(Color from, Color to, float lerp) {
        r = UMath.lerp(from.r, to.r, lerp);
        g = UMath.lerp(from.g, to.g, lerp);
        b = UMath.lerp(from.b, to.b, lerp);
    }
}
