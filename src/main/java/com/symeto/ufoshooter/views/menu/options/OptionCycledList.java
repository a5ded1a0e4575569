/*
 * Binds a CycledList's selection to a Config variable. The constructor reads the variable,
 * creating it with the default if needed. It clamps the value to a valid item index and selects
 * it, and every later selection change writes the new index back.
 */
package com.symeto.ufoshooter.views.menu.options;

import com.symeto.ufoshooter.views.controls.CycledList;
import com.symeto.ufoshooter.views.controls.events.SelectionChangedEvent;
import com.symeto.ufoshooter.views.controls.utils.ClickSoundPolicy;
import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.math.UMath;

import java.util.ArrayList;

public class OptionCycledList extends CycledList
{
    private Variable m_var;

    public OptionCycledList(String labelText, ArrayList<String> items, String optionName,String defaultValue)
    {
        super(labelText,items);

        m_var = Config.instance().getVar(optionName,defaultValue);
        // Keeps a stale stored value in range. Example: with only two items, a saved 2 becomes 1.
        float value = UMath.clamp(m_var.getValue(),0,items.size()-1);

        addEventListener(SelectionChangedEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                m_var.setValue(getSelectedIndex());
            }
        });

        // The clamped value is a float, and the cast truncates it to an index.
        setSelectedIndex((int)value);
        ClickSoundPolicy.bind(this);
    }
}
