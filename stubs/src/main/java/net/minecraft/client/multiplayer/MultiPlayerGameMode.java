// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public GameType m_105295_() {
        return localPlayerMode;
    }

    /**
     * Only stores the mode; Minecraft also updates the player's abilities.
     */
    public void m_105279_(GameType mode) {
        this.localPlayerMode = mode;
    }
}
