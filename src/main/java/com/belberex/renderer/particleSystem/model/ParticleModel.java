/*
 * Builds a particle emitter description from an XML file in the app's assets and then hands out
 * randomized spawn values from it. The constructor registers android.sax listeners for each
 * element and then parses the file, and each listener either writes a min/max pair or appends a
 * key. After parsing, color and size keys are sorted by position and turned into interpolation
 * policies. Spawners then call the calc methods: range methods draw a random value between the
 * stored min and max, while calcColorAndAlpha and calcSize evaluate the policies at a life
 * fraction, reusing one scratch key each.
 */
package com.belberex.renderer.particleSystem.model;

import android.content.Context;
import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.belberex.core.Core;
import com.belberex.display.BlendMode;
import com.belberex.log.Log;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.math.keysInterpolation.KeysInterpolationPolicy;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.texture.Texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Creates particle model read from xml file
 * Also contains methods to create random particles with
 * specific properties for spawner
 */
public class ParticleModel {
    private BlendMode m_blendMode;
    private Texture m_texture;
    /**
     * Each range below is a {min, max} pair read from the XML; the initial values are what a
     * spawner gets when the matching element is absent, e.g. lifetime and size scale stay exactly
     * 1.
     */
    private int m_countPerSecond = 10;

    private float[] m_sizeScale = {1, 1};
    private ArrayList<SizeKey> m_sizeKeys = new ArrayList<>();

    private float[] m_gravity = {0, 0};
    private float[] m_angle = {0, 0};
    private float[] m_angleSpeed = {0, 0};
    private float[] m_posX = {0, 0};
    private float[] m_posY = {0, 0};
    private float[] m_velAngle = {0, 0};
    private float[] m_velSpeed = {0, 0};
    private float[] m_lifeTime = {1, 1};
    private ArrayList<ColorKey> m_colorKeys = new ArrayList<>();

    /**
     * Scratch keys filled by calcColorAndAlpha and calcSize on every call; each call overwrites
     * the previous result, so results are copied out (color) or returned (size, alpha) rather than
     * exposed.
     */
    private ColorKey m_colorKey = new ColorKey();
    private KeysInterpolationPolicy<ColorKey> m_colorPolicy;
    private SizeKey m_sizeKey = new SizeKey();
    private KeysInterpolationPolicy<SizeKey> m_sizePolicy;

    public ParticleModel(String fileName, Context context) throws IOException, SAXException {
        //at first we have to create xml parser which will set up a lot of stuff
        RootElement rootElement = new RootElement("particles");
        rootElement.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // Root attributes: the texture name is resolved through the texture manager at
                // parse time, and count becomes the spawn rate returned by getCountPerSecond.
                m_texture = Core.getTextureManager().getTexture(attributes.getValue("texture"));
                m_blendMode = BlendMode.stringToMode(attributes.getValue("blend_mode"));
                m_countPerSecond = Integer.parseInt(attributes.getValue("count"));
            }
        });

        Element sizeScaleElement = rootElement.getChild("size");
        sizeScaleElement.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                m_sizeScale[0] = getFloat(attributes, "min_scale");
                m_sizeScale[1] = getFloat(attributes, "max_scale");
            }
        });
        // Registered as a child of size, so only key elements nested in size reach this listener;
        // keys are appended in document order and sorted after parsing.
        Element sizeKeyElement = sizeScaleElement.getChild("key");
        sizeKeyElement.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                m_sizeKeys.add(new SizeKey(getFloat(attributes, "value"),
                        getFloat(attributes, "size")));
            }
        });

        Element gravityElement = rootElement.getChild("gravity");
        gravityElement.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                m_gravity[0] = getFloat(attributes, "min");
                m_gravity[1] = getFloat(attributes, "max");
            }
        });


        Element angleElement = rootElement.getChild("angle");
        angleElement.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // Angles in the file are degrees and are stored in radians, e.g. min=90 is stored
                // as about 1.5708.
                m_angle[0] = UMath.deg2rad(getFloat(attributes, "min"));
                m_angle[1] = UMath.deg2rad(getFloat(attributes, "max"));
            }
        });
        // speed is nested under angle, not under the root, and its bounds are converted from
        // degrees just like the angle itself.
        Element angleSpeedElement = angleElement.getChild("speed");
        angleSpeedElement.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                m_angleSpeed[0] = UMath.deg2rad(getFloat(attributes, "min"));
                m_angleSpeed[1] = UMath.deg2rad(getFloat(attributes, "max"));
            }
        });


        Element positionElement = rootElement.getChild("position");
        positionElement.getChild("x").setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                m_posX[0] = getFloat(attributes, "min");
                m_posX[1] = getFloat(attributes, "max");
            }
        });
        positionElement.getChild("y").setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                m_posY[0] = getFloat(attributes, "min");
                m_posY[1] = getFloat(attributes, "max");
            }
        });


        Element velocityElement = rootElement.getChild("velocity");
        velocityElement.getChild("angle").setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // The velocity direction is converted to radians for the cos and sin in
                // calcVelocity, while speed on the next element is kept in file units.
                m_velAngle[0] = UMath.deg2rad(getFloat(attributes, "min"));
                m_velAngle[1] = UMath.deg2rad(getFloat(attributes, "max"));
            }
        });
        velocityElement.getChild("speed").setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                m_velSpeed[0] = getFloat(attributes, "min");
                m_velSpeed[1] = getFloat(attributes, "max");
            }
        });


        rootElement.getChild("life_time").setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                m_lifeTime[0] = getFloat(attributes, "min");
                m_lifeTime[1] = getFloat(attributes, "max");
            }
        });

        Element colorElement = rootElement.getChild("color");
        colorElement.getChild("key").setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // ColorKey stores the Color reference it is given, so creating a fresh Color per
                // key keeps the keys independent of each other.
                m_colorKeys.add(new ColorKey(
                        getFloat(attributes, "value"),
                        new Color(
                                getFloat(attributes, "r"),
                                getFloat(attributes, "g"),
                                getFloat(attributes, "b")),
                        getFloat(attributes, "a")));
            }
        });

        //and now we're going to actually parse xml file
        InputStream file = context.getAssets().open(fileName);
        // The finally block closes the asset stream whether or not parsing throws; the IOException
        // or SAXException still propagates to the caller.
        try {
            Xml.parse(file, Xml.Encoding.UTF_8, rootElement.getContentHandler());
        } finally {
            file.close();
        }

        //now we sort colorKeys which we got from xml
        //and build an interpolation policy
        Collections.sort(m_colorKeys, new Comparator<ColorKey>() {

            @Override
            public int compare(ColorKey lhs, ColorKey rhs) {
                // Orders keys by ascending position; the difference is reduced through UMath.sign
                // before the int cast so that, for example, 0.25 - 0.75 = -0.5 does not truncate
                // to 0 and count as equal.
                return (int)UMath.sign(lhs.getValue() - rhs.getValue());
            }
        });
        // The policy is built only after sorting, so it receives the keys in ascending position
        // order.
        m_colorPolicy = new KeysInterpolationPolicy<ColorKey>().getPolicy(m_colorKeys);

        Collections.sort(m_sizeKeys, new Comparator<SizeKey>() {

            @Override
            public int compare(SizeKey lhs, SizeKey rhs) {
                return (int)UMath.sign(lhs.getValue() - rhs.getValue());
            }
        });
        m_sizePolicy = new KeysInterpolationPolicy<SizeKey>().getPolicy(m_sizeKeys);

    }

    /**
     * Safely loads particles model with specified file name.
     * @param fileName - name of xml file in assets directory
     * @param context - android context to access assets directory
     *
     */
    public static ParticleModel load(String fileName, Context context) {
        // Only IOException and SAXException are caught: they print a stack trace and leave pm
        // null, so callers must check for null; a malformed number from getFloat or from count is
        // not caught here.
        ParticleModel pm = null;
        Log.info("...loading particles model: %s", fileName);
        try {
            pm = new ParticleModel(fileName, context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        return pm;
    }

    /**
     * @return blending mode, which specifies how particle blends with background
     */
    public BlendMode getBlendMode() {
        return m_blendMode;
    }

    /**
     * @return texture for particles
     */
    public Texture getTexture() {
        return m_texture;
    }

    /**
     * @return number of particles to spawn per second
     */
    public int getCountPerSecond() {
        return m_countPerSecond;
    }

    /**
     * @return random angle with specified bounds in XML file
     */
    public float calcAngle() {
        return randomRange(m_angle);
    }

    /**
     * @return random angle speed
     */
    public float calcAngleSpeed() {
        return randomRange(m_angleSpeed);
    }

    /**
     * @param vel - result vector, is set to random velocity
     */
    public void calcVelocity(Point vel) {
        // Picks a direction and a speed independently and converts from polar form, e.g. angle 0
        // with speed 5 gives (5, 0), and angle pi/2 gives roughly (0, 5).
        float angle = randomRange(m_velAngle);
        float speed = randomRange(m_velSpeed);

        vel.x = (float)Math.cos(angle) * speed;
        vel.y = (float)Math.sin(angle) * speed;
    }

    /**
     * @return random gravity
     */
    public float calcGravity() {
        return randomRange(m_gravity);
    }

    /**
     * @return random X position
     */
    public float calcPosX() {
        return randomRange(m_posX);
    }
    /**
     * @return random Y position
     */
    public float calcPosY() {
        return randomRange(m_posY);
    }

    public float calcLifeTime() {
        return randomRange(m_lifeTime);
    }

    public float calcSizeScale() {
        return randomRange(m_sizeScale);
    }

    /**
     * v[0] is the lower bound and v[1] the upper; every range field is a two-element array in that
     * order, written by the parse listeners.
     */
    public float randomRange(float[] v) {
            return UMath.randomRange(v[0], v[1]);
    }

    private float getFloat(Attributes attributes, String field) {
        float value;
        // A missing attribute logs a warning and yields 0 instead of failing the parse, so a
        // gravity element with only min set gives the range {min, 0}; a present but non-numeric
        // value makes Float.parseFloat throw.
        if (attributes.getValue(field) == null) {
            Log.warning("Can't get attribute '%s' for particle model", field);
            value = 0;
        } else {
            value = Float.parseFloat(attributes.getValue(field));
        }

        return value;
    }

    /**
     * Calculates particle color and alpha
     * @param lerp - life quota (0 at the beginning, 1 at the end)
     * @param color - result of function is set to color specified by lerp
     * @return alpha - particle alpha
     */
    public float calcColorAndAlpha(float lerp, Color color) {
        // The policy writes the interpolated key into the shared scratch key; the color is copied
        // into the caller's object so it is not tied to that scratch instance, and alpha is
        // returned directly.
        m_colorPolicy.computeValue(lerp, m_colorKey);
        color.set(m_colorKey.m_color);

        return m_colorKey.m_alpha;
    }

    /**
     * Calculates particle size modifier
     * @param lerp - life quota (0 at the beginning, 1 at the end)
     * @return particle size modifier
     */
    public float calcSize(float lerp) {
        // Uses the shared scratch size key, so the returned float is the only result; the policy
        // was built from keys sorted in the constructor.
        m_sizePolicy.computeValue(lerp, m_sizeKey);

        return m_sizeKey.m_size;
    }
}
