// Stand-in for Minecraft's GameType.
package net.minecraft.world.level;

import java.util.Locale;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR;

    public String m_46405_() {
        return name().toLowerCase(Locale.ROOT);
    }

    public boolean m_46408_() {
        return this == CREATIVE;
    }

    public void m_46398_(Abilities abilities) {
        abilities.f_35937_ = this == CREATIVE;
        abilities.f_35936_ = this == CREATIVE || this == SPECTATOR;
        abilities.f_35934_ = this == CREATIVE || this == SPECTATOR;
        abilities.f_35935_ = this == SPECTATOR;
        abilities.f_35938_ = this == SURVIVAL || this == CREATIVE;
    }

    public static GameType m_46400_(String name) {
        for (GameType type : values()) {
            if (type.m_46405_().equals(name)) {
                return type;
            }
        }
        return SURVIVAL;
    }
}
