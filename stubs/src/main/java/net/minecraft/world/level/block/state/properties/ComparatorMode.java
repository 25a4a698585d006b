// Stand-in for Minecraft's ComparatorMode.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * toString here gives the upper-case constant name, unlike Minecraft, where it gives the
 * lower-case serialized name.
 */
public enum ComparatorMode implements StringRepresentable {
    COMPARE, SUBTRACT;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
