/*
 * Hooks the wand's item register and a payload listener onto the mod event bus and registers the
 * common config, so the wand, its settings and the axes message exist before play starts.
 */
package com.privira;

import com.privira.config.Config;
import com.privira.item.ModItems;
import com.privira.network.MirrorAxesHandler;
import com.privira.network.MirrorAxesPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Entry point: registers the wand, the config and the mirror_axes payload. */
@Mod("privira")
public final class PriviRa {
    public PriviRa(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.ITEMS.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(PriviRa::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Channel version "1"; the axes message only travels from client to server.
        event.registrar("1").playToServer(MirrorAxesPayload.TYPE, MirrorAxesPayload.STREAM_CODEC, MirrorAxesHandler::handle);
    }
}
