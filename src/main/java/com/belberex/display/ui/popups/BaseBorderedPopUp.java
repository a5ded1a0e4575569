/*
 * Builds a modal pop-up: a half-transparent black rectangle the size of the screen, then a layout
 * holding a grid-scaled border with subclass content on top of it. The constructor stores data and
 * style, asks the subclass for its content through createContent(), then calls updateLayout().
 * updateLayout() sizes the border to the content plus padding, centres the content inside the
 * border and centres the whole box on the screen.
 */
package com.belberex.display.ui.popups;

import com.belberex.display.DisplayObject;
import com.belberex.display.Shape;
import com.belberex.display.SpriteGridScaled;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.layout.align.IAlignment;
import com.belberex.display.utils.UDisplay;
import com.belberex.geom.Rectangle;
import com.belberex.renderer.color.Color;

public abstract class BaseBorderedPopUp extends BasePopUp
{
	
	private PopUpData m_data;
	private float m_screenWidth;
	private float m_screenHeight;
	private BaseLayout m_main;
	private SpriteGridScaled m_border;
	private DisplayObject m_content;
	private int m_horizontalPadding;
	private int m_verticalPadding;

	protected BaseBorderedPopUp(PopUpData a_data, BorderedPopUpStyle a_style)
	{
		// Assigned before createContent() runs, so subclass content can already read getData()
		// during construction.
		m_data = a_data;
		m_screenWidth = a_style.m_screenWidth;
		m_screenHeight = a_style.m_screenHeight;
		
		Shape back = new Shape(m_screenWidth, m_screenHeight);
		back.setColor(Color.BLACK);
		back.setAlpha(0.5f);
		
		addChild(back);

		m_main = new BaseLayout();
		addChild(m_main);
		float ph = a_style.m_gridScaleHorizontal;
		float pv = a_style.m_gridScaleVertical;
		m_border = new SpriteGridScaled(a_style.m_textureFile, ph, ph, pv, pv);
		m_main.addChild(m_border);

		// Runs inside this constructor, before any subclass constructor body or field initialiser,
		// so an override can only rely on getData() and static state.
		m_content = createContent();
		m_main.addChild(m_content);

		m_horizontalPadding = a_style.m_horizontalPadding;
		m_verticalPadding = a_style.m_verticalPadding;
		// Paddings are stored just above because updateLayout() reads them; calling it earlier
		// would size the border with zero padding.
		updateLayout();
	}
	
	protected abstract DisplayObject createContent();

	protected final PopUpData getData()
	{
		return m_data;
	}
	@Override
	public void updateLayout()
	{
		super.updateLayout();
		Rectangle rect = m_content.getBounds();//bounds for content
		// For example, content 200x100 with padding 10 and 20 gives a 220x140 border, and the
		// content is then placed at (10, 20).
		m_border.setWidth(rect.width() + m_horizontalPadding * 2);
		m_border.setHeight(rect.height() + m_verticalPadding * 2);

		//position content at center
		UDisplay.placeAtOrigin(m_content, (m_border.getWidth() - m_content.getWidth()) / 2,
				(m_border.getHeight() - m_content.getHeight()) / 2);

		//position pop up at center 
		IAlignment center = Alignments.policy(Alignments.CENTER);
		float x = center.align(m_main.getWidth(), m_screenWidth); 
		float y = center.align(m_main.getHeight(), m_screenHeight); 
		UDisplay.placeAtOrigin(m_main, x, y);
	}

}
