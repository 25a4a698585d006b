// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11762_ = m_12656_("block.comparator.click");
    public static final SoundEvent f_12088_ = m_12656_("block.lever.click");

    /**
     * Builds the event without registering it, unlike Minecraft.
     */
    public static SoundEvent m_12656_(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
