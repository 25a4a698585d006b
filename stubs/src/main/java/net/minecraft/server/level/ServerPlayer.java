// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_;

    public ServerPlayer(ServerLevel level) {
        super(level);
        this.f_8941_ = new ServerPlayerGameMode(this);
        m_6034_(0.5D, 64.0D, 0.5D);
        m_146926_(60.0F);
        setFacing(Direction.NORTH);
        setGameMode(GameType.SURVIVAL);
    }

    public ServerLevel m_9236_() {
        return (ServerLevel) f_19853_;
    }

    public boolean m_143403_(GameType mode) {
        boolean changed = f_8941_.m_143473_(mode);
        // Sets the client game mode directly; Minecraft sends a packet instead, and only when the
        // mode changed.
        Minecraft.m_91087_().f_91072_.m_105279_(mode);
        return changed;
    }

    public void setGameMode(GameType mode) {
        m_143403_(mode);
    }

    public void setFacing(Direction facing) {
        m_146922_(switch (facing) {
            case SOUTH -> 0.0F;
            case WEST -> 90.0F;
            case EAST -> -90.0F;
            default -> 180.0F;
        });
    }

    @Override
    public boolean m_7500_() {
        return f_8941_.m_9290_() == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return f_8941_.m_9290_() == GameType.SPECTATOR;
    }
}
