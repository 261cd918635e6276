// Part of the stand-in host (not Minecraft, Forge or any mod): one side (the server or one player's client) inside
// its own class loader. The host talks to it only through apply(kind, args) with JDK types; what the side sends out
// goes through standin.Link.
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.PokemonStorage;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.economy.mod.EconomyMod;

public final class SideRuntime implements BiFunction<String, Object[], Object> {

    /** The block the script's place command puts down. */
    static final ResourceLocation STORE = new ResourceLocation("pixeltrade", "pixelstore");

    private final Side side;
    private final String name;
    private final File classes;
    private World world;
    private final Map<String, EntityPlayerMP> players = new LinkedHashMap<>();

    /** side "server" or "client"; name: the client's player (null on the server); classes: the build's folder. */
    public SideRuntime(String side, String name, String classes) {
        this.side = "client".equals(side) ? Side.CLIENT : Side.SERVER;
        this.name = name;
        this.classes = new File(classes);
    }

    @Override
    public Object apply(String kind, Object[] a) {
        try {
            return handle(kind, a);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Object handle(String kind, Object[] a) throws Exception {
        switch (kind) {
            case "boot": return boot();
            // from the other side
            case "block": {
                String id = (String) a[3];
                Block block = id == null ? Blocks.field_150350_a : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
                if (block == null) throw new IllegalStateException("block " + id + " is not registered on this client");
                world.func_175656_a(pos(a, 0), block.func_176223_P());
                return null;
            }
            case "tile": case "tileTag": return tile(kind, a);
            // The message context is built with a null net handler. A real client passes its
            // NetHandlerPlayClient, so a message handler that reads the client handler from its
            // context gets null here.
            case "toClient": SimpleNetworkWrapper.receive((byte[]) a[1], new MessageContext(null, Side.CLIENT)); return null;
            case "toServer": SimpleNetworkWrapper.receive((byte[]) a[1], new MessageContext(((EntityPlayerMP) player((String) a[0])).field_71135_a, Side.SERVER)); return null;
            case "openGui": return openGui(a);
            case "closeScreen": ((EntityPlayerSP) player(name)).func_175159_q(); return null;
            case "closeWindow": ((EntityPlayerMP) player((String) a[0])).func_71128_l(); return null;
            case "balance": EconomyMod.getProxy().getAccountManager().getAccount((String) a[0]).setBalance((Integer) a[1]); return null;
            // script commands
            case "join": return join((String) a[0]);
            case "position": position(player((String) a[0]), pos(a, 1)); return null;
            case "pokemon": return pokemon(a);
            case "money": EconomyMod.getProxy().getAccountManager().getAccount(player((String) a[0]).func_70005_c_()).setBalance((Integer) a[1]); return null;
            case "place": return place(player((String) a[0]), pos(a, 1));
            case "use": case "hit": return act(kind, player((String) a[0]), pos(a, 1));
            case "reload": return reload(pos(a, 0));
            case "inventory": return inventory((String) a[0]);
            case "store": return tileEntity(pos(a, 0)).func_189515_b(new NBTTagCompound()).toString();
            case "tick": return tick();
            case "screen": return ClientDriver.screen();
            case "click": ClientDriver.click((Integer) a[0], (Integer) a[1], (Boolean) a[2]); return null;
            case "wheel": ClientDriver.wheel((Integer) a[0], (Integer) a[1], (Integer) a[2]); return null;
            case "type": ClientDriver.type((String) a[0]); return null;
            case "key": ClientDriver.key((String) a[0]); return null;
            case "hud": return ClientDriver.hud();
            case "render": return ClientDriver.render();
            default: throw new IllegalArgumentException("unknown " + kind);
        }
    }

    // ---- boot, as FML, Forge and JEI do ----

    private String boot() throws Exception {
        FMLCommonHandler.instance().setSide(side);
        if (side == Side.CLIENT) {
            Minecraft mc = new Minecraft();
            WorldClient worldClient = new WorldClient();
            mc.field_71441_e = worldClient;
            mc.field_71439_g = new EntityPlayerSP(worldClient, name);
            mc.field_71439_g.func_70012_b(0.5, 64, 0.5, 0, 0);
            world = worldClient;
        } else {
            world = new WorldServer();
        }
        List<Class<?>> found = scan();
        ClassLoader loader = getClass().getClassLoader();
        for (Class<?> c : found) {
            if (!c.isAnnotationPresent(Mod.class)) continue;
            Object mod = c.newInstance();
            for (Field f : c.getDeclaredFields()) {
                Object value = null;
                if (f.isAnnotationPresent(Mod.Instance.class)) value = mod;
                SidedProxy sp = f.getAnnotation(SidedProxy.class);
                if (sp != null) value = Class.forName(side == Side.CLIENT ? sp.clientSide() : sp.serverSide(), true, loader).newInstance();
                if (value == null) continue;
                f.setAccessible(true);
                f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, value);
            }
            // Only handlers that take an FMLPreInitializationEvent are run. FML also constructs
            // mods with an FMLConstructionEvent and later sends FMLInitializationEvent and
            // FMLPostInitializationEvent to each @Mod.EventHandler, but this boot never fires
            // those, so work a mod keeps in its init or postInit handler does not happen here.
            FMLPreInitializationEvent pre = new FMLPreInitializationEvent();
            for (Method m : c.getDeclaredMethods())
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(pre)) {
                    m.setAccessible(true);
                    m.invoke(mod, pre);
                }
        }
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("blocks"), ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("items"), ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("soundevents"), ForgeRegistries.SOUND_EVENTS));
        List<String> jei = new ArrayList<>();
        if (side == Side.CLIENT)
            for (Class<?> c : found)
                if (c.isAnnotationPresent(JEIPlugin.class)) {
                    ((IModPlugin) c.newInstance()).register(JeiRegistry.INSTANCE);
                    jei.add("jei plugin " + c.getName());
                }
        return describe(jei);
    }

    /** Every class in the build's folder (loaded, not initialised). */
    private List<Class<?>> scan() {
        List<Class<?>> out = new ArrayList<>();
        List<File> todo = new ArrayList<>();
        todo.add(classes);
        String root = classes.getAbsolutePath() + File.separator;
        while (!todo.isEmpty()) {
            File f = todo.remove(todo.size() - 1);
            File[] list = f.listFiles();
            if (list != null) for (File g : list) todo.add(g);
            else if (f.getName().endsWith(".class")) {
                String cn = f.getAbsolutePath().substring(root.length()).replace(File.separatorChar, '.');
                try {
                    out.add(Class.forName(cn.substring(0, cn.length() - 6), false, getClass().getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // not loadable on its own; FML would skip it too
                }
            }
        }
        // Mods are booted in the order of their class names. FML orders mods by their declared
        // dependencies instead.
        out.sort((x, y) -> x.getName().compareTo(y.getName()));
        return out;
    }

    /** A class's name; a lambda's without the JVM's varying suffix. */
    private static String name(Object o) {
        String n = o.getClass().getName();
        return n.contains("$$Lambda") ? n.substring(0, n.indexOf("$$Lambda") + 8) : n;
    }

    private String describe(List<String> jei) {
        List<String> out = new ArrayList<>();
        for (Block b : ForgeRegistries.BLOCKS)
            out.add("block " + b.getRegistryName() + " " + b.getClass().getName() + " hardness " + b.func_176195_g(b.func_176223_P(), world, BlockPos.field_177992_a)
                    + (b.func_149708_J() == null ? "" : " tab " + b.func_149708_J().func_78013_b()));
        for (Item i : ForgeRegistries.ITEMS) out.add("item " + i.getRegistryName() + " " + i.getClass().getName() + " " + i.func_77658_a());
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : TileEntity.field_190562_f.entrySet())
            out.add("tile entity " + e.getKey() + " " + e.getValue().getName());
        for (SimpleNetworkWrapper w : SimpleNetworkWrapper.CHANNELS.values())
            for (String s : w.describe()) out.add("packet " + s);
        for (Map.Entry<Object, IGuiHandler> e : NetworkRegistry.INSTANCE.getGuiHandlers().entrySet())
            out.add("gui handler " + e.getKey().getClass().getAnnotation(Mod.class).modid() + " " + e.getValue().getClass().getName());
        for (String s : MinecraftForge.EVENT_BUS.describe()) out.add("bus " + s);
        if (side == Side.CLIENT) {
            for (String s : ModelLoader.MODELS) out.add("item model " + s);
            for (Map.Entry<Class<? extends TileEntity>, ?> e : ClientRegistry.RENDERERS.entrySet())
                out.add("renderer " + e.getKey().getName() + " " + name(e.getValue()));
            out.addAll(jei);
            for (Map.Entry<Class<?>, ?> e : JeiRegistry.INSTANCE.handlers.entrySet())
                out.add("jei screen handler " + e.getKey().getName() + " " + name(e.getValue()));
        }
        return String.join("\n", out);
    }

    // ---- what crosses between the sides ----

    /** The server's answer to a join: what the new client gets (blocks, tile entities, balance), as messages. */
    private List<Object[]> join(String who) {
        if (players.containsKey(who)) throw new IllegalStateException(who + " has joined already");
        EntityPlayerMP p = new EntityPlayerMP((WorldServer) world, who);
        p.func_70012_b(0.5, 64, 0.5, 0, 0);
        players.put(who, p);
        List<Object[]> out = new ArrayList<>();
        for (Map.Entry<BlockPos, IBlockState> e : world.getBlocks().entrySet())
            out.add(new Object[] { "block", e.getKey().func_177958_n(), e.getKey().func_177956_o(), e.getKey().func_177952_p(),
                    String.valueOf(e.getValue().func_177230_c().getRegistryName()) });
        for (TileEntity te : world.field_147482_g) {
            Object[] m = World.tileMessage(te, 0, te.func_189517_E_());
            Object[] withKind = new Object[m.length + 1];
            withKind[0] = "tileTag";
            System.arraycopy(m, 0, withKind, 1, m.length);
            out.add(withKind);
        }
        out.add(new Object[] { "balance", who, EconomyMod.getProxy().getAccountManager().getAccount(who).getBalance() });
        return out;
    }

    /** A tile entity's compound arrives: made from the registered class if missing; "tile" is an update packet. */
    private Object tile(String kind, Object[] a) throws Exception {
        BlockPos pos = pos(a, 0);
        NBTTagCompound nbt = CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream((byte[]) a[5])));
        TileEntity te = world.func_175625_s(pos);
        if (te == null) {
            Class<? extends TileEntity> c = TileEntity.field_190562_f.get(new ResourceLocation((String) a[3]));
            if (c == null) throw new IllegalStateException("tile entity " + a[3] + " is not registered on this client");
            world.func_175690_a(pos, te = c.newInstance());
        }
        // The update packet reaches onDataPacket with a null NetworkManager, where the real client
        // passes its connection.
        if ("tile".equals(kind)) te.onDataPacket(null, new SPacketUpdateTileEntity(pos, (Integer) a[4], nbt));
        else te.handleUpdateTag(nbt);
        return null;
    }

    private Object openGui(Object[] a) {
        for (Object mod : NetworkRegistry.INSTANCE.getGuiHandlers().keySet())
            if (mod.getClass().getAnnotation(Mod.class).modid().equals(a[5])) {
                EntityPlayer p = player(name);
                p.openGui(mod, (Integer) a[1], world, (Integer) a[2], (Integer) a[3], (Integer) a[4]);
                p.field_71070_bA.field_75152_c = (Integer) a[6];
            }
        return null;
    }

    // ---- script commands ----

    private EntityPlayer player(String who) {
        if (side == Side.CLIENT) {
            EntityPlayerSP p = Minecraft.func_71410_x().field_71439_g;
            if (!p.func_70005_c_().equals(who)) throw new IllegalArgumentException("this client is " + p.func_70005_c_() + ", not " + who);
            return p;
        }
        EntityPlayerMP p = players.get(who);
        if (p == null) throw new IllegalArgumentException("no player " + who + " on the server");
        return p;
    }

    /** Two blocks south of the block (+z), eyes on its centre. */
    private static void position(EntityPlayer p, BlockPos pos) {
        double eye = pos.func_177956_o() + p.func_70047_e();
        float pitch = (float) Math.toDegrees(Math.atan2(eye - (pos.func_177956_o() + 0.5), 2.0));
        p.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 2.5, 180.0F, pitch);
    }

    private String place(EntityPlayer p, BlockPos pos) {
        Block block = ForgeRegistries.BLOCKS.getValue(STORE);
        if (block == null) throw new IllegalStateException(STORE + " is not registered");
        Item item = ForgeRegistries.ITEMS.getValue(STORE);
        IBlockState state = block.func_176223_P();
        world.func_175656_a(pos, state);
        block.func_180633_a(world, pos, state, p, item == null ? ItemStack.field_190927_a : new ItemStack(item));
        return null;
    }

    private String act(String kind, EntityPlayer p, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        if ("use".equals(kind))
            state.func_177230_c().func_180639_a(world, pos, state, p, EnumHand.MAIN_HAND, EnumFacing.SOUTH, 0.5F, 0.5F, 1.0F);
        else
            state.func_177230_c().func_180649_a(world, pos, p);
        return null;
    }

    private String pokemon(Object[] a) {
        EntityPlayerMP p = (EntityPlayerMP) player((String) a[0]);
        EnumSpecies species = EnumSpecies.getFromNameAnyCase((String) a[1]);
        if (species == null) throw new IllegalArgumentException("no species " + a[1]);
        Pokemon pokemon = Pixelmon.pokemonFactory.create(species);
        pokemon.setLevel((Integer) a[2]);
        if (a[3] != null)
            for (Gender g : Gender.values())
                if (g.name().equalsIgnoreCase((String) a[3])) pokemon.setGender(g);
        if (!Pixelmon.storageManager.getParty(p).add(pokemon)) return "no room";
        return null;
    }

    private String inventory(String who) {
        EntityPlayerMP p = (EntityPlayerMP) player(who);
        List<String> out = new ArrayList<>();
        for (PokemonStorage storage : new PokemonStorage[] { Pixelmon.storageManager.getParty(p), Pixelmon.storageManager.getPCForPlayer(p) })
            for (Pokemon pk : storage.getAll())
                if (pk != null)
                    out.add(storage.getPosition(pk) + " " + pk.getSpecies().name() + " level " + pk.getLevel() + " " + pk.getGender());
        if (out.isEmpty()) out.add("no Pokémon");
        out.add("balance " + EconomyMod.getProxy().getAccountManager().getAccount(who).getBalance());
        return String.join("\n", out);
    }

    private TileEntity tileEntity(BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        if (te == null) throw new IllegalStateException("no tile entity at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
        return te;
    }

    /** A chunk reload: the tile entity goes to bytes and a new one is read from them in its place. */
    private String reload(BlockPos pos) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CompressedStreamTools.func_74800_a(tileEntity(pos).func_189515_b(new NBTTagCompound()), new DataOutputStream(bytes));
        NBTTagCompound nbt = CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        world.func_175690_a(pos, TileEntity.func_190200_a(world, nbt));
        return null;
    }

    /** Server: a player whose container no longer accepts them has it closed (as EntityPlayer's update does). */
    private String tick() {
        // This tick only checks the server's players' containers; world, entity and tile-entity
        // updates do not advance. The vanilla server tick runs all of those, so an ITickable tile
        // entity never has its update called here.
        if (side == Side.CLIENT) ClientDriver.tick();
        else for (EntityPlayerMP p : players.values())
            if (p.field_71070_bA != p.field_71069_bz && !p.field_71070_bA.func_75145_c(p)) p.func_71053_j();
        return null;
    }

    private static BlockPos pos(Object[] a, int i) {
        return new BlockPos((Integer) a[i], (Integer) a[i + 1], (Integer) a[i + 2]);
    }
}
