/*
 * A fixed-size grid view over a sparse set of cells stored in a map under their packed
 * coordinates. The sheet shows a window of viewCols by viewRows cells whose top-left cell is
 * viewPosition. Its pixel size is set once from the cell size. Drawing asks the renderer to draw
 * each stored cell inside the window, and to draw tooltips for the non-empty cell under the mouse.
 * Clicks map mouse coordinates to a cell position and select that cell only if it exists.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import org.lwjgl.util.Dimension;
import org.lwjgl.util.Rectangle;

public class GuiSheet<T> extends GuiComp {

	/**
	 * Mutable coordinate pair. Cells are found by the coordinate values, not by object identity.
	 */
	public static class CellPosition {
		public static CellPosition of(int x, int y) {
			return new CellPosition(x, y);
		}

		private int x;
		private int y;

		private CellPosition(int x, int y) {
			set(x, y);
		}

		public int getX() {
			return x;
		}

		public void setX(int x) {
			this.x = x;
		}

		public int getY() {
			return y;
		}

		public void setY(int y) {
			this.y = y;
		}

		public void set(int x, int y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof CellPosition) {
				CellPosition pos = (CellPosition) obj;
				return x == pos.x && y == pos.y;
			}
			return false;
		}
		
	}


	/**
	 * A stored cell whose value is null counts as empty but is still in the map and is still
	 * drawn.
	 */
	public static class Cell<T> {
		private final CellPosition position;
		private T value;

		public Cell(CellPosition position, T value) {
			this.position = position;
			this.value = value;
		}

		public CellPosition getPosition() {
			return position;
		}

		public boolean isEmpty() {
			return value == null;
		}

		public T getValue() {
			return value;
		}

		public void setValue(T value) {
			this.value = value;
		}
	}

	public static abstract class CellRenderer<T> {
		protected abstract void drawCell(GuiSheet<T> sheet, Cell<T> cell, Rectangle rect, int mouseX, int mouseY, float partialTicks);
		protected abstract void drawTooltips(GuiSheet<T> sheet, Cell<T> cell, int mouseX, int mouseY, float partialTicks);
	}

	// Lowest 32 bits hold 'x', highest 32 bits hold 'y'
	private static long getElementIndex(int cellX, int cellY) {
		// Masking stops a negative x from sign-extending into y's bits; e.g. x = -1, y = 2 packs
		// to 0x00000002FFFFFFFF.
		return (((long)cellX) & 0xFFFFFFFFL) | ((((long)cellY) & 0xFFFFFFFFL) << 32);
	}

	private final Dimension cellSize;

	private final int viewRows;
	private final int viewCols;

	private CellPosition viewPosition;
	private CellPosition selectedPosition;

	private CellRenderer<T> renderer = null;

	/**
	 * Any CellPosition with the same coordinates reaches the same entry, since keys are packed
	 * numbers.
	 */
	private final HashMap<Long, Cell<T>> cells;
	/**
	 * Reused across draw calls, so a renderer receives the same rectangle object for every cell
	 * and must not keep it.
	 */
	private final Rectangle tempRect;

	public GuiSheet(Dimension cellSize, int viewRows, int viewCols) {
		this.cells = new HashMap<>();
		this.tempRect = new Rectangle();
		// Safe before the other fields are set, because clear touches only cells, view and
		// selection; cells must already exist.
		clear();
		this.cellSize = cellSize;
		this.viewRows = viewRows;
		this.viewCols = viewCols;
		// E.g. 18x18 cells, 3 rows and 9 columns give a 162x54 area.
		getRect().setSize(this.viewCols * this.cellSize.getWidth(), this.viewRows * this.cellSize.getHeight());
	}

	public Dimension getCellSize() {
		return cellSize;
	}

	public CellRenderer<T> getRenderer() {
		return renderer;
	}

	public void setRenderer(CellRenderer<T> renderer) {
		this.renderer = renderer;
	}

	public int getViewRows() {
		return viewRows;
	}

	public int getViewCols() {
		return viewCols;
	}

	public CellPosition getViewPosition() {
		return viewPosition;
	}

	public void setViewPosition(CellPosition viewPosition) {
		this.viewPosition = viewPosition;
	}

	public CellPosition getSelectedPosition() {
		return selectedPosition;
	}

	public Cell<T> getSelectedCell() {
		// Null when nothing is selected, or when no stored cell exists at the selected position.
		return getCell(getSelectedPosition());
	}

	public void setSelectedPosition(CellPosition selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public boolean hasCell(CellPosition position) {
		return position == null ? false : cells.containsKey(getElementIndex(position.x, position.y));
	}

	public int getCountOfCells() {
		return cells.size();
	}

	public Collection<Cell<T>> getCells() {
		// Order of the returned cells follows the hash map, not the grid.
		return cells.values();
	}

	public Cell<T> getCell(CellPosition position) {
		return position == null ? null : cells.get(getElementIndex(position.x, position.y));
	}

	public Cell<T> getCellAt(int x, int y) {
		return getCell(getCellPositionFrom(x, y));
	}

	protected CellPosition getCellPositionFrom(int x, int y) {
		// Integer division maps pixels to cells: with 18-pixel cells, x = 40 gives column 2, plus
		// the view's X. Points outside give null.
		return isInside(x, y) ? CellPosition.of(
				getViewPosition().getX() + x / getCellSize().getWidth(), 
				getViewPosition().getY() + y / getCellSize().getHeight()) : null;
	}

	public void setCell(CellPosition position, T value) {
		if (position == null)
			return;
		Cell<T> cell = getCell(position);
		// An existing cell keeps its original position object; a new cell stores the caller's
		// object, whose later mutation changes the reported position but not the map key.
		if (cell != null) {
			cell.setValue(value);
		} else {
			cells.put(getElementIndex(position.x, position.y), new Cell<T>(position, value));
		}
	}

	public void removeCell(CellPosition position) {
		if (position == null)
			return;
		// Clearing the selection first stops getSelectedCell from pointing at a removed cell.
		if (position.equals(getSelectedPosition())) {
			setSelectedPosition(null);
		}
		cells.remove(getElementIndex(position.x, position.y));
	}

	public void clear() {
		setViewPosition(new CellPosition(0,0));
		setSelectedPosition(null);
		this.cells.clear();
	}

	@Override
	protected void drawContent(int mouseX, int mouseY, float partialTicks) {
		if (renderer == null)
			return;
		tempRect.setSize(cellSize);
		// One position object is reused because getCell packs its coordinates immediately.
		CellPosition position = new CellPosition(0,0);
		for (int i = 0; i < getViewCols(); i++) {
			for (int j = 0; j < getViewRows(); j++) {
				position.set(i+getViewPosition().x, j+getViewPosition().y);
				Cell<T> cell = getCell(position);
				if (cell == null)
					continue;
				// The rectangle is relative to the sheet; e.g. column 2, row 1 with 18x18 cells
				// sits at (36, 18).
				tempRect.setLocation(i * getCellSize().getWidth(), j * getCellSize().getHeight());
				renderer.drawCell(this, cell, tempRect, mouseX, mouseY, partialTicks);
			}
		}
	}

	@Override
	protected void drawTooltips(int mouseX, int mouseY, float partialTicks) {
		super.drawTooltips(mouseX, mouseY, partialTicks);
		if (renderer == null)
			return;
		Cell<T> cell = getCell(getCellPositionFrom(mouseX, mouseY));
		// Empty cells get no tooltip even though they are drawn.
		if (cell == null || cell.isEmpty())
			return;
		renderer.drawTooltips(this, cell, mouseX, mouseY, partialTicks);
	}

	@Override
	protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (isInside(mouseX, mouseY)) {
			CellPosition pos = getCellPositionFrom(mouseX, mouseY);
			if (hasCell(pos)) {
				setSelectedPosition(pos);
			}
			// Clicks inside consume the event even on a spot with no cell; the selection then
			// stays as it was.
			return true;
		}
		return false;
	}

}
