// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        // Passes null as the entity type, where Minecraft passes EntityType.PLAYER.
        super(null, level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public abstract boolean m_7500_();

    @Override
    public abstract boolean m_5833_();
}
