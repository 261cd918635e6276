/*
 * A pane bound to a GuiScene that makes itself the scene's current frame through show, and keeps a
 * reference to another frame in lastFrame.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

public abstract class GuiFrame extends GuiPane
{
	
	/**
	 * Walks up through the parents starting with comp itself, and returns the first frame found or
	 * null.
	 */
	public static GuiFrame getAncestor(GuiComp comp)
	{
		for (; comp != null; comp = comp.getParent())
		{
			if (comp instanceof GuiFrame)
			{
				return (GuiFrame) comp;
			}
		}
		return null;
	}
	
	private final GuiScene scene;
	private GuiFrame lastFrame = null;
	
	public GuiFrame(GuiScene scene)
	{
		this.scene = scene;
	}
	
	public GuiScene getScene()
	{
		return scene;
	}
	
	public GuiFrame getLastFrame()
	{
		return lastFrame;
	}
	
	public void setLastFrame(GuiFrame lastFrame)
	{
		this.lastFrame = lastFrame;
	}
	
	public void show()
	{
		getScene().setFrame(this);
	}
	
	protected abstract void initGui();
	
}
