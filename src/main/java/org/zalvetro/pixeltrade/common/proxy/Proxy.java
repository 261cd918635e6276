/*
 * Finds a side-specific variant of a common class by a naming rule and creates instances of it by
 * reflection. When no variant exists, it falls back to the common class. Its instance methods take
 * Forge registry events and hand each registry to ItemStore or BlockStore.
 */
package org.zalvetro.pixeltrade.common.proxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.pixeltrade.common.block.BlockStore;
import org.zalvetro.pixeltrade.common.item.ItemStore;

@SuppressWarnings("rawtypes")
public class Proxy {
	
	/**
	 * The variant name comes from the running side. For TileEntityStore on the client, package
	 * org.zalvetro.pixeltrade.common.tileentity becomes
	 * org.zalvetro.pixeltrade.side.client.tileentity and the class gains the prefix C, giving
	 * CTileEntityStore. On the server the segment is side.server and the prefix is S. A package
	 * without "common" keeps its name and only gains the prefix. Any ClassNotFoundException
	 * returns clazz itself.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Class<? extends T> getClass(Class<T> clazz) throws ClassNotFoundException {
		Side side = FMLCommonHandler.instance().getSide();
		try {
			return (Class<? extends T>) Class.forName(clazz.getPackage().getName()
					.replaceFirst("common", "side."+side.name().toLowerCase())+"."+side.name().charAt(0)+clazz.getSimpleName());
		}
		catch (ClassNotFoundException e) { return clazz; }
	}
	
	public static <T> Constructor<? extends T> getConstructor(Class<T> clazz, Class... params)
			throws ClassNotFoundException, NoSuchMethodException {
		return getClass(clazz).getConstructor(params);
	}
	
	public static <T> T getInstance(Class<T> clazz) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		
		// Uses the public no-argument constructor of whichever class was resolved.
		return getClass(clazz).newInstance();
	}
	
	public static <T> T getInstance(Class<T> clazz, Class[] params, Object[] args)
			throws ClassNotFoundException, NoSuchMethodException, InstantiationException,
			IllegalAccessException, InvocationTargetException {
		
		Constructor<? extends T> constructor = getConstructor(clazz, params);
		constructor.setAccessible(true);
		return constructor.newInstance(args);
	}
	
	public void onPreInit(FMLPreInitializationEvent event) {
		
	}
	
	public void onItemRegistration(RegistryEvent.Register<Item> event) {
		ItemStore.initialize(event.getRegistry());
	}
	
	public void onBlockRegistration(RegistryEvent.Register<Block> event) {
		BlockStore.initialize(event.getRegistry());
	}
	
	public void onSoundRegistration(RegistryEvent.Register<SoundEvent> event) {
		
	}
	
}
