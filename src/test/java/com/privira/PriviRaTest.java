/*
 * Checks that loading the mod registers the wand as privira:symmetry_wand, the config with its
 * defaults, and the client-to-server axes payload.
 */
package com.privira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privira.config.Config;
import com.privira.item.PriviRaItem;
import com.privira.network.MirrorAxesPayload;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

import standin.Host;

class PriviRaTest {
    @Test
    void loadingRegistersTheWandTheConfigAndThePayload() {
        Host.load();
        Item wand = Host.ITEMS.get(ResourceLocation.fromNamespaceAndPath("privira", "symmetry_wand"));
        assertInstanceOf(PriviRaItem.class, wand);
        // The wand stacks to one.
        assertEquals(1, wand.getDefaultMaxStackSize());
        // These defaults are the values the other tests restore: range 64, selection distance 32,
        // and all three switches on.
        assertEquals(64, Config.MAX_RANGE.get());
        assertEquals(32, Config.MAX_SELECTION_DISTANCE.get());
        assertTrue(Config.MIRROR_FACING.get() && Config.REQUIRE_RESOURCES_IN_SURVIVAL.get() && Config.CHAT_FEEDBACK.get());
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(MirrorAxesPayload.TYPE));
    }
}
