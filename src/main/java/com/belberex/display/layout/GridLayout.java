package com.belberex.display.layout;

import com.belberex.display.DisplayObject;

/**
 * Grid Layout. Place display objects consistently by grid.
 */
public class GridLayout extends BaseLayout 
{
	private int m_horizontalPadding, m_verticalPadding;
	/**
	 * numColumns must not be 0, or the index arithmetic throws ArithmeticException.
	 */
	private int m_numColumns, m_colSize, m_rowSize;
	
	/**
	 * @param horizontalPadding - horizontal field between neighbor cells.
	 * @param verticalPadding - vertical field between neighbor cells.
	 * @param numColumns - number of columns in grid layout.
	 * @param colSize - size of cell column.
	 * @param rowSize - size of cell row.
	 */
	public GridLayout(int horizontalPadding, int verticalPadding, int numColumns, int colSize, int rowSize)
	{
		m_horizontalPadding = horizontalPadding;
		m_verticalPadding = verticalPadding;
		
		m_numColumns = numColumns;
		
		m_colSize = colSize;
		m_rowSize = rowSize;
	}
	
    public void updateLayout() 
    {
    	// Children are updated first, though cell placement ignores their sizes.
    	super.updateLayout();

		for (int i=0; i<numChildren(); i++)
    	{
			DisplayObject child = getChildAt(i);
			
			// Row-major order. Example: 3 columns, child 4 goes to column 1, row 1.
			int col = i % m_numColumns;
			int row = i / m_numColumns;
			
			child.setPosition(
				(m_colSize + m_horizontalPadding) * col,
				(m_rowSize + m_verticalPadding) * row
			);
    	}
    }
}
