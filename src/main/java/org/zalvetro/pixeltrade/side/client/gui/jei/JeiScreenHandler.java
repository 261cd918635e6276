package org.zalvetro.pixeltrade.side.client.gui.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;

import org.zalvetro.pixeltrade.side.client.gui.store.SceneStore;

@JEIPlugin
public class JeiScreenHandler implements IModPlugin {
	
	/**
	 * Registers a handler for SceneStore only; every other screen keeps JEI's default behaviour.
	 */
	@Override
	public void register(IModRegistry registry) {
		
		// no GUI properties, so JEI doesn't show its overlay on the store screen
		registry.addGuiScreenHandler(SceneStore.class, scene -> null);
		
	}
	
}
