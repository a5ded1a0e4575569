/*
 * Base for one table row of text fields. Subclasses call addField in their constructor to put a
 * label at a column x with top y 0. updateLayout then moves every child vertically to the
 * MIDDLE-aligned spot within the tallest child's height, so fields in different fonts share one
 * centre line.
 */
package com.symeto.ufoshooter.views.menu.score.row;

import com.belberex.display.DisplayObject;
import com.belberex.display.TextField;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.layout.align.IAlignment;
import com.belberex.display.utils.UDisplay;

public abstract class RowRenderer extends BaseLayout {

	@Override
	public void updateLayout() {
		super.updateLayout();

		// First pass finds the tallest child; the second pass needs it as the height every child
		// is aligned within.
		float maxHeight = 0;

		int i;

		for (i = 0; i < numChildren(); ++i) {
			DisplayObject obj = getChildAt(i);
			if (obj.getHeight() > maxHeight) {
				maxHeight = obj.getHeight();
			}
		}

		IAlignment alignment = Alignments.policy(Alignments.MIDDLE);

		for (i = 0; i < numChildren(); ++i) {
			DisplayObject obj = getChildAt(i);
			UDisplay.placeAtOriginY(obj, alignment.align(obj.getHeight(), maxHeight));
		}
	}

	protected final void addField(float x, String font, String text, int align) {
		TextField field = new TextField(font);
		field.setText(text);

		addChild(field);

		// The policy's offset for the field width against a zero-wide box is added to x, so x is
		// the anchor the chosen alignment measures from, not always the left edge.
		UDisplay.placeAtOrigin(	field,
								x + Alignments.policy(align).align(field.getWidth(), 0),
								0);
	}

}
