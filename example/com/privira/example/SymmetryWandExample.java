package com.privira.example;

import com.privira.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;

import standin.Host;

/**
 * Loads the mod on the stand-in host, sets a plane between two blocks with the wand, places one
 * stone and prints the chat and where the mod put the mirrored stone.
 */
public final class SymmetryWandExample {
    public static void main(String[] args) {
        Host host = new Host();
        host.give(0, ModItems.SYMMETRY_WAND.get(), 1);
        // The wand's default axes are X only, so clicks on blocks 0 and 6 give an X sum of 6, and
        // a block at x mirrors to 6 - x.
        host.rightClickBlock(InteractionHand.MAIN_HAND, new BlockPos(0, 0, 0));
        host.rightClickBlock(InteractionHand.MAIN_HAND, new BlockPos(6, 0, 0));

        host.give(1, Blocks.STONE.asItem(), 64);
        // Slot 1 holds the stone, so selecting it puts the stone in the main hand.
        host.player.getInventory().selected = 1;
        BlockPos placed = new BlockPos(1, 1, 2);
        // The image at (5, 1, 2) takes a second stone from the stack, so 62 remain.
        host.place(placed, Blocks.STONE.defaultBlockState());

        host.chat().forEach(line -> System.out.println("[chat] " + line));
        System.out.println("Placed stone at " + describe(placed));
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                BlockPos pos = new BlockPos(x, placed.getY(), z);
                if (!pos.equals(placed) && host.level.getBlockState(pos).getBlock() == Blocks.STONE) {
                    System.out.println("Mirrored stone at " + describe(pos));
                }
            }
        }
        System.out.println("Stones left: " + host.player.getMainHandItem().getCount());
    }

    private static String describe(BlockPos pos) {
        return pos.getX() + ", " + pos.getY() + ", " + pos.getZ();
    }
}
