// Stand-in for the host, Minecraft 1.21.1 with NeoForge 21.1: loads the mod and drives it as a player would (see README).
package standin;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** A new world with one survival player at 0, 0, 0 on a server that has loaded the mod. */
public final class Host {
    /** The item registry, filled by the registry event. */
    public static final Map<ResourceLocation, Item> ITEMS = new LinkedHashMap<>();
    private static boolean loaded;

    private final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    private final Level clientLevel = new Level(true);
    public final ServerPlayer player = new ServerPlayer();
    private final LocalPlayer localPlayer = new LocalPlayer(player);

    public Host() {
        load();
        Minecraft.getInstance().player = localPlayer;
        Minecraft.getInstance().setScreen(null);
    }

    /**
     * Once per JVM, as NeoForge starts a game: constructs the @Mod class found beside the mod's
     * mods.toml, posts the registry events on its mod bus and registers its @EventBusSubscriber classes.
     */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            Path root = Path.of(Host.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
                }
            }
            IEventBus modBus = BusBuilder.builder().build();
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
                }
            }
            modBus.post(new RegisterEvent(ITEMS));
            modBus.post(new RegisterPayloadHandlersEvent());
            // This host is client and server in one, so the client-only subscribers are registered too.
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(EventBusSubscriber.class)) {
                    NeoForge.EVENT_BUS.register(type);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    /** Puts {@code count} of {@code item} into inventory slot {@code slot} (0 is the selected one). */
    public ItemStack give(int slot, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.getInventory().items.set(slot, stack);
        return stack;
    }

    public void setSneaking(boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        localPlayer.setShiftKeyDown(sneaking);
    }

    /** Right-clicks the block at {@code pos}: the client handles it first, then the server. */
    public InteractionResult rightClickBlock(InteractionHand hand, BlockPos pos) {
        Item item = player.getItemInHand(hand).getItem();
        item.useOn(new UseOnContext(clientLevel, localPlayer, hand, pos));
        return item.useOn(new UseOnContext(level, player, hand, pos));
    }

    public void rightClickAir(InteractionHand hand) {
        Item item = player.getItemInHand(hand).getItem();
        item.use(clientLevel, localPlayer, hand);
        item.use(level, player, hand);
    }

    /**
     * Places {@code state} from the main-hand stack. The place event sees the stack's old count;
     * the placement then writes the count it took (one less in survival) and the server runs its tasks.
     */
    public void place(BlockPos pos, BlockState state) {
        ItemStack stack = player.getMainHandItem();
        int newCount = stack.getCount() - (player.isCreative() ? 0 : 1);
        level.setBlockAndUpdate(pos, state);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, player));
        stack.setCount(newCount);
        server.runAllTasks();
    }

    /** Breaks the block at {@code pos}; in survival its item drops there. */
    public void breakBlock(BlockPos pos) {
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player));
        level.destroyBlock(pos, !player.isCreative(), player);
    }

    /** Draws one stage of a frame seen from {@code camera}; returns the mesh drawn, or null. */
    public MeshData render(RenderLevelStageEvent.Stage stage, Vec3 camera) {
        BufferUploader.lastDrawn = null;
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(camera)));
        return BufferUploader.lastDrawn;
    }

    public List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    public List<String> chat() {
        return player.messages.stream().map(Component::getString).toList();
    }
}
