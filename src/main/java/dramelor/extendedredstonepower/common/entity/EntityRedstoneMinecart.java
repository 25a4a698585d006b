/*
 * Minecart entity that carries an integer power value, starting at 4095. The value is saved under
 * the "power" key of the entity's compound and loaded back from it, and the getter keeps only the
 * low twelve bits.
 */
package dramelor.extendedredstonepower.common.entity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class EntityRedstoneMinecart extends AbstractMinecartEntity {
    /**
     * 4095 is the largest value that the twelve-bit mask in getPower lets through, so a new cart
     * reports the top of that range.
     */
    private int power = 4095;

    public EntityRedstoneMinecart(EntityType<? extends EntityRedstoneMinecart> type, World world) {
        super((EntityType<?>) type, world);
    }

    public EntityRedstoneMinecart(World world, double x, double y, double z) {
        super(null, world, x, y, z);
    }

    @Override
    public Type func_184264_v() {
        return null;
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public BlockState func_180457_u() {
        return null;
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // The raw int is written here; masking happens only when the value is read through
        // getPower.
        compound.func_74768_a("power", this.power);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.power = compound.func_74762_e("power");
    }

    public int getPower() {
        // Keeps bits 0 to 11, giving 0 to 4095: for example, 5000 yields 904 and -1 yields 4095.
        return this.power & 0b111111111111;
    }

    public void setPower(int powerIn) {
        // No range check is made here, so out-of-range values wrap through the mask in getPower.
        this.power = powerIn;
    }
}
