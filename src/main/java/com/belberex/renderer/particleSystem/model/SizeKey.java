/*
 * Holds one size keyframe at a life position. Both fromLerp and set change only m_size, so a
 * scratch key's m_value keeps whatever it had; the position is read only through getValue.
 */
package com.belberex.renderer.particleSystem.model;

import com.belberex.math.UMath;
import com.belberex.math.keysInterpolation.KeyValue;

class SizeKey extends KeyValue<SizeKey> {
    public float m_value;
    public float m_size;

    public SizeKey() {}

    public SizeKey(float value, float size) {
        m_value = value;
        m_size = size;
    }

    @Override
    public float getValue() {
        return m_value;
    }

    @Override
    public void fromLerp(float lerp, SizeKey v1, SizeKey v2) {
        m_size = UMath.lerp(v1.m_size, v2.m_size, lerp);
    }

    @Override
    public void set(SizeKey other) {
        m_size = other.m_size;
    }
}
