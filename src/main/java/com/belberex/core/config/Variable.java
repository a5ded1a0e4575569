/*
 * Holds a named setting as a string plus its parsed float, and sends a VariableChangedEvent to its
 * own listeners whenever the string changes.
 */
package com.belberex.core.config;

import com.belberex.core.eventBus.EventDispatcher;

public class Variable extends EventDispatcher
{
    private String  m_str   = "";
    private float   m_value = 0.0f;
    private String  m_name;


    public Variable(final String a_name, final String a_defValue)
    {
        m_name = a_name;
        setString(a_defValue);
    }


    public String getName()
    {
        return m_name;
    }


    public void setString(final String a_value)
    {
        // Setting the same string again dispatches no event.
        if (m_str.equals(a_value) == false)
        {
            m_str = a_value;
            try
            {
                m_value = Float.parseFloat(a_value);
            }
            catch (NumberFormatException e)
            {
                // Text that does not parse, such as "abc", keeps its string but reads as 0.0f.
                m_value = 0.0f;
            }

            dispatchEvent(new VariableChangedEvent());
        }
    }


    public String getString()
    {
        return m_str;
    }


    public void setValue(final float a_value)
    {
        // For example, 1.5f is stored as "1.5" and parsed back, so both getters agree.
        setString(Float.toString(a_value));
    }


    public float getValue()
    {
        return m_value;
    }
}
