/*
 * A chooser frame that filters a list of values by the text typed into a search field and shows
 * the matches in a scrollable grid of cells, with Confirm and Back buttons below. Each update
 * compares the field text with the last key applied and, when it differs, rebuilds the grid
 * through the subclass's testSort. Confirm passes the selected cell's value to the subclass's
 * selected and returns to the previous frame. PokemonSheet tracks how many rows and columns are
 * filled, which drives both wheel scrolling and the scrollbar drawn beside the grid.
 * PokemonCellRenderer draws each cell's background and sprite.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp.poke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.lwjgl.util.Dimension;
import org.lwjgl.util.Rectangle;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiButton;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiFrame;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiScene;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiSheet;
import org.zalvetro.pixeltrade.side.client.gui.comp.GuiTextField;
import org.zalvetro.pixeltrade.side.client.gui.comp.def.GuiButtonDefault;
import org.zalvetro.pixeltrade.side.client.gui.util.Icon;
import org.zalvetro.pixeltrade.side.client.gui.util.RenderUtils;
import org.zalvetro.pixeltrade.side.client.gui.util.Texture;

public abstract class GuiPokemonChooser<T> extends GuiFrame {
    private final GuiTextField fieldSort;

    private final PokemonSheet<T> sheet;

    private final List<T> dataList;

    private final GuiButton btnConfirm;
    private final GuiButton btnBack;

    /**
     * This is the filter text last applied, and it starts null. String.equals(null) is false, so
     * the first update after construction always fills the sheet.
     */
    private String sortKey;

    public GuiPokemonChooser(GuiScene scene, List<T> dataList) {
        super(scene);

        setBackgroundForm(Icon.of(Texture.of("pixeltrade", "textures/gui/pokechooser/frame.png")));
        getRect().setSize(190, 196);

        // A null list becomes an empty one. A given list is kept by reference, so later changes to
        // it appear only after the next updateSort.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;

        fieldSort = new GuiTextField("");
        // The field keeps focus permanently, so typing always edits the filter.
        fieldSort.setFocused(true);
        fieldSort.setCanLoseFocus(false);
        fieldSort.setMaxStringLength(16);
        fieldSort.getRect().setSize(100, 9);
        // Centred horizontally in the 190-wide frame: (190 - 100) / 2 = 45.
        fieldSort.getRect().setLocation((getRect().getWidth() - fieldSort.getRect().getWidth()) / 2, 10);
        addComponent(fieldSort);

        // Cells are 28x28, with 5 visible rows and 6 visible columns. The sheet is centred by its
        // own width and placed 28 pixels from the top.
        sheet = createSheet(new Dimension(28, 28), 5, 6);
        sheet.getRect().setLocation((getRect().getWidth() - sheet.getRect().getWidth()) / 2, 28);
        addComponent(sheet);

        // The 20x32 texture with 16-high sprites gives two rows, mapped to the unselected default
        // and hover states only.
        btnBack = new GuiButtonDefault("",
                Texture.of("pixeltrade", "textures/gui/pokechooser/button.back.png"),
                new Dimension(20, 32), new Dimension(20, 16),
                GuiButton.State.UNSELECTED_DEFAULT, GuiButton.State.UNSELECTED_HOVER) {
            @Override
            protected void click() {
                // Goes back to the previous frame if there is one; otherwise the click does
                // nothing.
                GuiFrame frame = GuiPokemonChooser.this.getLastFrame();
                if (frame != null) {
                    frame.show();
                }
            }
        };
        btnBack.getRect().setSize(20, 16);
        // Right-aligned with the sheet's right edge, 5 pixels below it. The confirm button is
        // placed from this position, so this must come first.
        btnBack.getRect().setLocation(sheet.getRect().getX() + sheet.getRect().getWidth() - btnBack.getRect().getWidth(),
                sheet.getRect().getY() + sheet.getRect().getHeight() + 5);
        addComponent(btnBack);

        btnConfirm = new GuiButtonDefault(I18n.func_135052_a("gui.pixelstore.chooser.confirm")) {
            @Override
            protected void click() {
                // The check is repeated here even though the button is disabled while invalid.
                // selected is called only for a non-null cell, but the previous frame is shown
                // whenever validation passes.
                if (GuiPokemonChooser.this.validate()) {
                    GuiSheet.Cell<T> cell = GuiPokemonChooser.this.getSheet().getSelectedCell();
                    if (cell != null) {
                        GuiPokemonChooser.this.selected(cell.getValue());
                    }
                    GuiFrame frame = GuiPokemonChooser.this.getLastFrame();
                    if (frame != null) {
                        frame.show();
                    }
                }
            }
        };
        // Width is the title's text width plus 40. The button sits left of Back with a 5-pixel
        // gap, on the same row.
        btnConfirm.getRect().setSize(btnConfirm.getFontRenderer().func_78256_a(btnConfirm.getTitle()) + 40, 16);
        btnConfirm.getRect().setLocation(btnBack.getRect().getX() - (btnConfirm.getRect().getWidth() + 5),
                btnBack.getRect().getY());
        addComponent(btnConfirm);
    }

    /**
     * This is called from the constructor, so an override runs before the subclass's own fields
     * are initialised.
     */
    protected PokemonSheet<T> createSheet(Dimension cellSize, int viewRows, int viewCols) {
        return new PokemonSheet<>(cellSize, viewRows, viewCols);
    }

    public GuiTextField getFieldSort() {
        return fieldSort;
    }

    public PokemonSheet<T> getSheet() {
        return sheet;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    protected void initGui() {
        // Centres the frame against the scene's field_146294_l and field_146295_m.
        getRect().setLocation((getScene().field_146294_l - getRect().getWidth()) / 2,
                (getScene().field_146295_m - getRect().getHeight()) / 2);
    }

    @Override
    public void update() {
        super.update();

        if (!fieldSort.getText().equals(sortKey)) {
            updateSort();
        }
    }

    /**
     * Valid only when a position is selected and a cell exists there. With no selection, or with
     * an empty slot selected, Confirm is off.
     */
    protected boolean validate() {
        return sheet.getSelectedPosition() != null && sheet.hasCell(sheet.getSelectedPosition());
    }

    /**
     * The sheet is emptied and refilled in list order, packing matches row by row. Each match's
     * index is the cell count before it is added, giving column index % viewCols and row index /
     * viewCols. With 6 columns, the eighth match (index 7) lands at column 1, row 1.
     */
    public void updateSort() {
        sheet.clear();
        sortKey = fieldSort.getText();
        for (int i = 0; i < dataList.size(); i++) {
            T data = dataList.get(i);
            if (testSort(data, sortKey)) {
                int index = sheet.getCountOfCells();
                sheet.setCell(GuiSheet.CellPosition.of(index % sheet.getViewCols(), index / sheet.getViewCols()), data);
            }
        }
    }

    @Override
    protected void drawComponents(int mouseX, int mouseY, float partialTicks) {
        // The enabled state is refreshed every frame, just before the buttons are drawn.
        btnConfirm.setEnabled(validate());
        super.drawComponents(mouseX, mouseY, partialTicks);
    }

    /**
     * Return true to keep the item for the given filter text.
     */
    protected abstract boolean testSort(T data, String sortKey);

    /**
     * Receives the value of the confirmed cell.
     */
    protected abstract void selected(T value);

    @Override
    protected void drawForeground(int mouseX, int mouseY, float partialTicks) {
        super.drawForeground(mouseX, mouseY, partialTicks);

        // A scrollbar appears only when more rows are filled than can be shown.
        if (sheet.getViewRows() < sheet.getGridBounds().getHeight()) {
            // The thumb is sized as the visible fraction of the track, with a minimum of 1 pixel.
            // A 140-pixel track with 5 view rows and 10 grid rows gives 140 * 0.5 = 70.
            int thumbHeight = Math.max(1, (int) (sheet.getRect().getHeight() * Math.min(1f, sheet.getViewRows() / (float) sheet.getGridBounds().getHeight())));
            // Offset is (height - thumb height) * first visible row / scrollable rows, clamped so
            // the thumb stays inside the track. With the numbers above and row 3 shown first: 42.
            int thumbY = Math.max(0, Math.min(sheet.getRect().getHeight() - thumbHeight, (int) ((sheet.getRect().getHeight() - thumbHeight) * ((float) sheet.getViewPosition().getY() / (sheet.getGridBounds().getHeight() - sheet.getViewRows())))));

            GlStateManager.func_179094_E();
            // The track starts 2 pixels right of the sheet, aligned with its top. The matching
            // call at the end undoes this translation for later drawing.
            GlStateManager.func_179109_b(sheet.getRect().getX() + sheet.getRect().getWidth() + 2, sheet.getRect().getY(), 0f);
            GlStateManager.func_179090_x();

            // The translucent dark track is drawn first, so the white thumb lands on top of it.
            GlStateManager.func_179131_c(0f, 0f, 0f, 0.4f);
            RenderUtils.drawRect(0f, 0f, 4f, sheet.getRect().getHeight());
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            RenderUtils.drawRect(0f, thumbY, 4f, thumbHeight);

            GlStateManager.func_179098_w();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    protected boolean mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        return super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    public static class PokemonSheet<T> extends GuiSheet<T> {
        /**
         * One more than the largest row and column index of any cell, and never below 1x1. The
         * object is created by clear(), which updateSort calls before any setCell.
         */
        private Dimension gridBounds;

        public PokemonSheet(Dimension cellSize, int viewRows, int viewCols) {
            super(cellSize, viewRows, viewCols);
        }

        public Dimension getGridBounds() {
            return gridBounds;
        }

        @Override
        public void setCell(CellPosition position, T value) {
            super.setCell(position, value);
            updateGridBounds();
        }

        @Override
        public void removeCell(CellPosition position) {
            super.removeCell(position);
            updateGridBounds();
        }

        @Override
        public void clear() {
            super.clear();
            gridBounds = new Dimension(1, 1);
        }

        /**
         * Rescanned from scratch after every set or remove. For example, cells at (5,0) and (0,2)
         * give a width of 6 and a height of 3.
         */
        protected void updateGridBounds() {
            gridBounds.setSize(1, 1);
            for (Cell<T> cell : getCells()) {
                int row = cell.getPosition().getY() + 1;
                int col = cell.getPosition().getX() + 1;
                if (row > gridBounds.getHeight()) {
                    gridBounds.setHeight(row);
                }
                if (col > gridBounds.getWidth()) {
                    gridBounds.setWidth(col);
                }
            }
        }

        @Override
        protected boolean mouseWheel(int mouseX, int mouseY, int value) {
            if (isInside(mouseX, mouseY)) {
                // A positive wheel value moves up one row; zero or negative moves down.
                int row = getViewPosition().getY();
                if (value > 0) {
                    row--;
                } else {
                    row++;
                }
                // The first row is clamped to [0, gridHeight - viewRows]. With 10 rows and 5
                // visible that is 0..5. When the grid fits in view, the upper bound is not
                // positive, so the row stays 0.
                getViewPosition().setY(Math.max(0, Math.min(row, getGridBounds().getHeight() - getViewRows())));
                return true;
            }
            // Wheel events outside the sheet are left to the base class.
            return super.mouseWheel(mouseX, mouseY, value);
        }
    }

    public static abstract class PokemonCellRenderer<T> extends GuiSheet.CellRenderer<T> {
        /**
         * The texture is read as a 2x2 atlas: the U half picks hover and the V half picks
         * selection.
         */
        private static final Texture TEXTURE = Texture.of("pixeltrade", "textures/gui/pokechooser/sheet.cells.png");

        @Override
        protected void drawCell(GuiSheet<T> sheet, GuiSheet.Cell<T> cell, Rectangle rect, int mouseX, int mouseY, float partialTicks) {
            drawBackground(sheet, cell, rect, mouseX, mouseY, partialTicks);
            // Empty cells get only the background.
            if (!cell.isEmpty()) {
                drawContent(sheet, cell, rect, mouseX, mouseY, partialTicks);
            }
        }

        protected void drawBackground(GuiSheet<T> sheet, GuiSheet.Cell<T> cell, Rectangle rect, int mouseX, int mouseY, float partialTicks) {
            TEXTURE.bind();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

            float minU, maxU;
            // For example, a hovered and selected cell uses the quadrant U 0.5..1, V 0.5..1.
            if (rect.contains(mouseX, mouseY)) {
                minU = 0.5f;
                maxU = 1f;
            } else {
                minU = 0f;
                maxU = 0.5f;
            }

            float minV, maxV;
            if (cell.getPosition().equals(sheet.getSelectedPosition())) {
                minV = 0.5f;
                maxV = 1f;
            } else {
                minV = 0f;
                maxV = 0.5f;
            }

            RenderUtils.drawTexturedRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), minU, minV, maxU,
                    maxV);
        }

        protected void drawContent(GuiSheet<T> sheet, GuiSheet.Cell<T> cell, Rectangle rect, int mouseX, int mouseY, float partialTicks) {
            // The sprite is 26x26, inset 1 pixel inside the 28x28 cell. When binding fails, only
            // the background shows.
            if (bindPokemonSprite(cell.getValue())) {
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
                RenderUtils.drawTexturedRect(rect.getX() + 1, rect.getY() + 1, 26, 26, 0, 0, 1, 1);
            }
        }

        /**
         * Binds the texture for the value and returns whether anything should be drawn.
         */
        protected abstract boolean bindPokemonSprite(T value);
    }
}
