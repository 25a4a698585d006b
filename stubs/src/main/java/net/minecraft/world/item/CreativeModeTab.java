// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

/**
 * Concrete, unlike the game's abstract CreativeModeTab.
 */
public class CreativeModeTab {
    public static final CreativeModeTab f_40749_ = new CreativeModeTab("buildingBlocks");
    public static final CreativeModeTab f_40751_ = new CreativeModeTab("redstone");

    private final String langId;

    public CreativeModeTab(String langId) {
        this.langId = langId;
    }

    @Override
    public String toString() {
        return langId;
    }
}
