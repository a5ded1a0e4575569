/*
 * A CheckButton bound to a named config variable. The constructor loads the variable's value, and
 * every later setValue, including the one made by a click, writes 1 or 0 back to it.
 */
package com.symeto.ufoshooter.views.controls;

import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;

public class OptionButton extends CheckButton {
	private Variable m_var;

	public OptionButton(String text, String varName, String defaultValue) {
		super(text);
		m_var = Config.instance().getVar(varName, defaultValue);
		// Any nonzero stored value counts as checked. super(text) never calls setValue, so m_var
		// is already set when this override first runs.
		setValue(m_var.getValue() != 0);
	}

	@Override
	public void setValue(boolean value) {
		super.setValue(value);
		m_var.setValue(value ? 1.0f : 0.0f);
	}
}
