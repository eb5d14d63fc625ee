// Stand-in for Minecraft's sound registry.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder<SoundEvent> NOTE_BLOCK_BELL =
            new Holder<>(new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "block.note_block.bell")));
}
