// Stand-in for Minecraft's ItemFrame.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private Direction direction = Direction.SOUTH;
    private ItemStack item = ItemStack.f_41583_;
    private int rotation;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
        super(type, level);
    }

    @Override
    public Direction m_6350_() {
        return direction;
    }

    /**
     * The item stays empty here, so this always gives 0, unlike a filled frame in Minecraft.
     */
    public int m_31824_() {
        return item.m_41619_() ? 0 : rotation % 8 + 1;
    }
}
