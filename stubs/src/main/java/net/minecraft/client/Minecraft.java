// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public Level f_91073_;
    @Nullable
    public Player f_91074_;
    @Nullable
    public HitResult f_91077_;
    /**
     * Never null here, unlike in Minecraft, where it is null outside a world.
     */
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final DebugRenderer f_91064_ = new DebugRenderer();
    private final BlockColors blockColors = new BlockColors();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public BlockColors m_91298_() {
        return blockColors;
    }
}
