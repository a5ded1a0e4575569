/*
 * Holds one color keyframe for KeysInterpolationPolicy: a position on the particle's life
 * (m_value), a color and an alpha. fromLerp blends color and alpha between two keys but leaves the
 * position alone, while set copies all three, copying the color into this key's own Color object.
 */
package com.belberex.renderer.particleSystem.model;

import com.belberex.math.UMath;
import com.belberex.math.keysInterpolation.KeyValue;
import com.belberex.renderer.color.Color;

class ColorKey extends KeyValue<ColorKey> {
    public float m_value = 1;
    public Color m_color = new Color();
    public float m_alpha = 1;

    public ColorKey() {}

    public ColorKey(float value, Color color, float alpha) {
        m_value = value;
        m_color = color;
        m_alpha = alpha;
    }

    @Override
    public float getValue() {
        return m_value;
    }

    @Override
    public void fromLerp(float lerp, ColorKey v1, ColorKey v2) {
        m_color.fromLerp(v1.m_color, v2.m_color, lerp);
        m_alpha = UMath.lerp(v1.m_alpha, v2.m_alpha, lerp);
    }

    @Override
    public void set(ColorKey other) {
        m_value = other.m_value;
        m_color.set(other.m_color);
        m_alpha = other.m_alpha;
    }
}
