/*
 * Keeps a process-wide table of named Variables backed by Android SharedPreferences. getVar
 * creates a variable on first request with its default and then overlays any stored value.
 * readValues attaches a preferences source and re-reads every variable created so far, and
 * saveValues writes every variable's string back. saveValues uses the source set by readValues, so
 * readValues must run first.
 */
package com.belberex.core.config;

import android.content.SharedPreferences;

import com.belberex.log.Log;

import java.util.HashMap;

public class Config
{
    private static Config                       ms_instance;
    HashMap<String, Variable>                   m_varsMap = new HashMap<String, Variable>();
    private SharedPreferences                   m_savedData;


    public static Config instance()
    {
        if (ms_instance == null)
        {
            ms_instance = new Config();
        }
        return ms_instance;
    }


    private Config()
    {
    }


    /**
     * Repeated names return the same Variable, so a_def only counts on the first call for a name.
     */
    public Variable getVar(final String a_name, final String a_def)
    {
        Variable var = m_varsMap.get(a_name);
        if (var == null)
        {
            var = new Variable(a_name, a_def);
            m_varsMap.put(a_name, var);
            // Replaces the default with the stored value once preferences are attached; before
            // readValues this does nothing.
            readValue(var);
        }
        return var;
    }


    public void readValues(final SharedPreferences a_src)
    {
        m_savedData = a_src;

        for (String varName : m_varsMap.keySet())
        {
            readValue(m_varsMap.get(varName));
        }
    }


    private void readValue(final Variable a_var)
    {
        if (m_savedData != null)
        {
            // The current string is the fallback, so a missing key leaves the variable unchanged
            // and fires no event.
            a_var.setString(m_savedData.getString(a_var.getName(), a_var.getString()));
        }
    }


    public void saveValues()
    {
        Log.info("...save config");
        SharedPreferences.Editor editor = m_savedData.edit();
        for (String varName : m_varsMap.keySet())
        {
            Variable var = m_varsMap.get(varName);
            editor.putString(varName, var.getString());
            Log.info("%s = %s", varName, var.getString());
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }


    public void release()
    {
        // Does not save, so changes are lost unless saveValues ran first; the next instance()
        // starts with an empty table.
        ms_instance = null;
    }
}
