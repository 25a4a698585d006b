/*
 * Holds one block's colour power packed into a single int, plus a separate three-bit start mask.
 * Some setters notify the block at once: setPower and setPowerToTile. The per-colour and present
 * setters only raise updateNext, and update() later turns that into one notification. Both values
 * are written and read under fixed keys. onDataPacket re-reads the tag an incoming packet carries
 * and then refreshes the block.
 */
package dramelor.extendedredstonepower.common.blockentntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import dramelor.extendedredstonepower.core.init.BlockEntityTypeInit;

public class BlockEntityPower extends BlockEntity {
    private final boolean debug = false;
    /**
     * Raised by the per-colour and present setters instead of notifying directly. update() clears
     * it after one notification, so several changes in a row cost a single update.
     */
    private boolean updateNext = false;
    /**
     * Bits 0-3 hold red, 4-7 green, 8-11 blue, 12-14 the red, green and blue present flags, and 15
     * the repeater lock. For example, 0x3A25 is red 5, green 2 and blue 10, with red and green
     * present and the lock off.
     */
    private int powerMeta = 0;
    /**
     * Bit 0 is red, bit 1 green and bit 2 blue; the getters read only these three bits.
     */
    private short presentAtStart = 0;

    public BlockEntityPower(int powerIn, short StartValIn, BlockPos pos, BlockState state) {
        super(BlockEntityTypeInit.power.get(), pos, state);
        this.powerMeta = powerIn;
        this.presentAtStart = StartValIn;
    }

    public BlockEntityPower(BlockPos pos, BlockState state) {
        super(BlockEntityTypeInit.power.get(), pos, state);
    }

    /**
     * Fetches the state now at this position and passes it as both the old and the new state, so
     * the same state is reported rather than a changed one.
     */
    private void notifyBlockUpdate() {
        BlockState state = m_58904_().m_8055_(f_58858_);
        if (state != null) {
            m_58904_().m_7260_(f_58858_, state, state, 3);
        }
    }

    /**
     * Returns true only when a deferred change was pending and has just been pushed; a second call
     * with no setter in between returns false.
     */
    public boolean update() {
        if (updateNext) {
            notifyBlockUpdate();
            updateNext = false;
            return true;
        }
        return false;
    }

    /**
     * Writes power as an int and presentAtStart as a short, under keys that the read method below
     * must match exactly.
     */
    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128405_("power", powerMeta);
        compound.m_128376_("presentatstart", presentAtStart);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        powerMeta = compound.m_128451_("power");
        presentAtStart = compound.m_128448_("presentatstart");
    }


    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Runs the packet's tag through the read method, then notifies so the block refreshes with the
     * new power.
     */
    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(connection, pkt);
        this.m_142466_(pkt.m_131708_());

        notifyBlockUpdate();
    }

    /**
     * Built by the same write method, so this tag carries the same two keys as a saved entity.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbtTagCompound = new CompoundTag();
        this.m_183515_(nbtTagCompound);
        return nbtTagCompound;
    }

    public int getPower() {
        return powerMeta;
    }

    /**
     * Replaces the whole word, present flags and lock bit included, and notifies at once rather
     * than through updateNext.
     */
    public void setPower(int power) {
        powerMeta = power;
        notifyBlockUpdate();
    }

    /**
     * Keeps the top nibble and replaces the three levels: powerMeta 0x9123 with powertile 0x456
     * gives 0x9456, and bits of powertile above 0xfff are dropped.
     */
    public void setPowerToTile(int powertile) {
        powerMeta = (powerMeta & 0xf000) | (powertile & 0xfff);
        notifyBlockUpdate();
    }

    /**
     * Levels whose present flag is clear are zeroed, and every mask also drops the lock bit. For
     * example, 0x3525 has blue absent, so it becomes 0x3025 and the result is 0x025 (37).
     */
    public int getPowerFromTile(boolean stored) {
        int power = powerMeta;

        if ((powerMeta & 0x1000) == 0) {
            power = power & 0x7ff0;//no red power present
        }
        if ((powerMeta & 0x2000) == 0) {
            power = power & 0x7f0f;//no green power present
        }
        if ((powerMeta & 0x4000) == 0) {
            power = power & 0x70ff;//no blue power present
        }

        // A masked value above 15 with an empty red nibble gets every bit from 12 upward set,
        // which makes the result negative. For example, 0x2020 gives 32 with red 0, so the return
        // is 0xFFFFF020, which is -4064.
        if (stored) {
            if ((power & 0xfff) > 15 && (power & 0xf) == 0) {//value is more than 15
                return power | 0xfffff000;
            }
        }


        return power & 0xfff;
    }

    /**
     * Expects 0 to 15: the value is ORed in unmasked, so anything larger spills into the green
     * nibble or beyond.
     */
    public void setRedPowerToTile(int power_red) {
        powerMeta = (powerMeta & 0xfff0) | power_red;
        updateNext = true;
    }

    /**
     * power_green is shifted into bits 4-7, so it should also stay within 0 to 15.
     */
    public void setGreenPowerToTile(int power_green) {
        powerMeta = (powerMeta & 0xff0f) | (power_green << 4);
        updateNext = true;
    }

    public void setBluePowerToTile(int power_blue) {
        updateNext = true;
        powerMeta = (powerMeta & 0xf0ff) | (power_blue << 8);
    }

    /**
     * The present setters only ever set flags; within this class a flag is cleared only when
     * setPower or the read method replaces the whole word.
     */
    public void setRedPresentToTile() {
        updateNext = true;
        powerMeta = (powerMeta | 0x1000);
    }

    public void setGreenPresentToTile() {
        updateNext = true;
        powerMeta = (powerMeta | 0x2000);
    }

    public void setBluePresentToTile() {
        updateNext = true;
        powerMeta = (powerMeta | 0x4000);
    }

    /**
     * Uses the start mask's order (1 red, 2 green, 4 blue) and ORs it in, so flags already set
     * stay set; for example, present 5 sets 0x5000, which is red and blue.
     */
    public void setPresentToTile(int present) {
        updateNext = true;
        powerMeta = (powerMeta | ((present << 12)));
    }


    /**
     * Returns 0 while the red flag is clear, even if a level is still stored in the nibble; the
     * green and blue getters behave the same way.
     */
    public int getRedPowerFromTile() {
        if (getRedPresentFromTile()) {
            return powerMeta & 0xf;
        } else {
            return 0;
        }
    }

    public int getGreenPowerFromTile() {
        if (getGreenPresentFromTile()) {
            return (powerMeta & 0xf0) >> 4;
        } else {
            return 0;
        }
    }

    public int getBluePowerFromTile() {
        if (getBluePresentFromTile()) {
            return (powerMeta & 0xf00) >> 8;
        } else {
            return 0;
        }
    }

    public boolean getRedPresentFromTile() {
        return (powerMeta & 0x1000) > 0;
    }

    public boolean getGreenPresentFromTile() {
        return (powerMeta & 0x2000) > 0;
    }

    public boolean getBluePresentFromTile() {
        return (powerMeta & 0x4000) > 0;
    }

    /**
     * Returns the three flags as 0 to 7, in the order setPresentToTile takes.
     */
    public int getPresentFromTile() {
        return (powerMeta & 0x7000) >> 12;
    }

    /**
     * Touches bit 15 only and neither sends nor queues an update.
     */
    public void setRepeaterLock(boolean lock) {
        if (lock) {
            powerMeta = powerMeta | 0x8000;
        } else {
            powerMeta = powerMeta & ~(0x8000);
        }
    }


    /**
     * Stores the whole short, although the getters read only its low three bits.
     */
    public void setPresentAtStart(short present) {
        presentAtStart = present;
    }

    public boolean getRedPresentAtStart() {
        return (presentAtStart & 0b00000001) > 0;
    }

    public boolean getGreenPresentAtStart() {
        return (presentAtStart & 0b00000010) > 0;
    }

    public boolean getBluePresentAtStart() {
        return (presentAtStart & 0b00000100) > 0;
    }

    public int getPresentAtStart() {
        return presentAtStart & 0b00000111;
    }

    public void swapRepeaterLock() {
        if ((powerMeta & 0x8000) == 0) {
            powerMeta = powerMeta | 0x8000;
        } else {
            powerMeta = powerMeta & ~(0x8000);
        }
    }

    public boolean getRepeaterLock() {
        return (powerMeta & 0x8000) > 0;
    }

    /**
     * Returns true only when m_60734_ yields different results for the old and new states.
     */
    public boolean shouldRefresh(Level world, BlockPos pos, BlockState oldState, BlockState newState){
        return (oldState.m_60734_() != newState.m_60734_());
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return getUpdatePacket();
    }

}
