/*
 * Block entity that keeps one packed int per block: a 4-bit level each for red (bits 0-3), green
 * (4-7) and blue (8-11), a present flag per colour (bits 12-14) and a lock bit (15), plus a
 * separate 3-bit start mask. Colour and present setters only set updateNext, and a later update()
 * call sends one block notification and clears it, whereas setPower and setPowerToTile notify at
 * once. The word and the mask are written to NBT under power and presentatstart. That same tag is
 * sent to clients, and onDataPacket reloads it on arrival and notifies.
 */
package dramelor.extendedredstonepower.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import dramelor.extendedredstonepower.core.init.BlockEntityTypeInit;

public class BlockEntityPower extends BlockEntity {
    /**
     * While true, every colour or present setter and both sides of the sync print a line with the
     * value and block position to stdout.
     */
    private final boolean debug = true;
    /**
     * Marks a change that still needs a notification, which update() sends.
     */
    private boolean updateNext = false;
    private int powerMeta = 0;
    private short presentAtStart = 0;

    /**
     * Sets the initial packed word and start mask, whereas the two-argument constructor leaves
     * both at 0.
     */
    public BlockEntityPower(int powerIn, short startValIn, BlockPos pos, BlockState state) {
        super(BlockEntityTypeInit.power.get(), pos, state);
        this.powerMeta = powerIn;
        this.presentAtStart = startValIn;
    }

    public BlockEntityPower(BlockPos pos, BlockState state) {
        super(BlockEntityTypeInit.power.get(), pos, state);
    }

    /**
     * Reads the state at this entity's own position and passes it as both arguments to m_7260_
     * with flag value 3, skipping the call when the lookup yields null.
     */
    private void notifyBlockUpdate() {
        BlockState state=this.m_58904_().m_8055_(this.f_58858_);
        if(state != null){
            this.m_58904_().m_7260_(this.f_58858_, state, state, 3);
        }
    }

    /**
     * Returns true only on the call that actually sent a pending notification, so several setter
     * calls in a row lead to a single update.
     */
    public boolean update() {
        if (this.updateNext) {
            this.notifyBlockUpdate();
            this.updateNext = false;
            return true;
        }
        return false;
    }

    @Override
    public void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);

        compound.m_128405_("power", powerMeta);
        compound.m_128376_("presentatstart", presentAtStart);
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        //Always Call super func
        super.m_142466_(compound);
        // The start mask is read back as a short, matching the short written by m_183515_.
        powerMeta =  compound.m_128451_("power");
        presentAtStart = compound.m_128448_("presentatstart");
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {

        if (debug) {
            System.out.println("[DEBUG]:Server sent tile sync packet " + powerMeta + "  " + f_58858_.m_123341_() + "|" + f_58858_.m_123342_() + "|" + f_58858_.m_123343_());
        }

        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
        // Loads the received tag into the fields before notifying, so the notification sees the
        // new values.
        m_142466_(pkt.m_131708_());
        notifyBlockUpdate();
        if (debug) {
            System.out.println("[DEBUG]:Client recived tile sync packet " + powerMeta + "  " + f_58858_.m_123341_() + "|" + f_58858_.m_123342_() + "|" + f_58858_.m_123343_());
        }
    }

    /**
     * Builds the tag sent to clients for syncing.
     */
    public CompoundTag m_5995_()
    {
        CompoundTag nbtTagCompound = new CompoundTag();
        // Reuses m_183515_, so the client tag holds exactly the saved fields.
        m_183515_(nbtTagCompound);
        return nbtTagCompound;
    }

    public int getPower() {
        return this.powerMeta;
    }

    public void setPower(int power) {
        this.powerMeta = power;
        this.notifyBlockUpdate();
    }

    public void setPowerToTile(int powertile) {
        // Keeps the top four bits (present flags and lock) and replaces the 12 level bits, e.g.
        // meta 0x1005 with powertile 0x0A3 gives 0x10A3.
        this.powerMeta = (powerMeta & 0xf000) | (powertile & 0x0fff);
        this.notifyBlockUpdate();
    }

    /**
     * Clears each colour whose present flag is off, and each mask also clears the lock bit.
     * Example: meta 0x2030 (green present, level 3) keeps 0x030. With present_calc true, the level
     * bits give 48, which is above 15, and red is 0, so the result is 0xFFFFF030, a negative int
     * with the levels in its low 12 bits. Otherwise it is 0x030.
     */
    public int getPowerFromTile(boolean present_calc) {
        int power = powerMeta;
        if((powerMeta&0x1000)==0){
            power &= 0x7FF0;
        }
        if((powerMeta&0x2000)==0){
            power &= 0x7F0F;
        }
        if((powerMeta&0x4000)==0){
            power &= 0x70FF;
        }

        if(present_calc&&(power&0xFFF)>15&&((power&0xF) == 0)){
            return power|0xFFFFF000;
        }

        return power&0xFFF;
    }

    public void setRedPowerToTile(int power_red) {

        // The value is OR'ed in unmasked, so it must be 0 to 15 or it overwrites the green and
        // higher fields.
        this.powerMeta = (powerMeta & 0xfff0) | (power_red);
        this.updateNext = true;

        if(debug){
            System.out.println("[DEBUG]:set red power " + power_red + " at Pos " + f_58858_.m_123341_()+"|"+f_58858_.m_123342_()+"|"+f_58858_.m_123343_());
        }
    }

    public void setGreenPowerToTile(int power_green) {
        // After the shift by 4 the value must still be 0 to 15 to stay inside bits 4-7.
        this.powerMeta = (powerMeta & 0xFF0F) | (power_green << 4);
        this.updateNext = true;

        if(debug){
            System.out.println("[DEBUG]:set green power " + power_green + " at Pos " + f_58858_.m_123341_()+"|"+f_58858_.m_123342_()+"|"+f_58858_.m_123343_());
        }
    }

    public void setBluePowerToTile(int power_blue) {
        this.updateNext = true;
        // After the shift by 8 the value must be 0 to 15 to stay within bits 8-11.
        this.powerMeta = (powerMeta & 0xF0FF) | (power_blue << 8);
        if(debug){
            System.out.println("[DEBUG]:set blue power " + power_blue + " at Pos " + f_58858_.m_123341_()+"|"+f_58858_.m_123342_()+"|"+f_58858_.m_123343_());
        }
    }

    public void setRedPresentToTile() {
        this.updateNext = true;
        this.powerMeta |= 0x1000;
        if(debug){
            System.out.println("[DEBUG]:set red present at Pos " + f_58858_.m_123341_()+"|"+f_58858_.m_123342_()+"|"+f_58858_.m_123343_());
        }
    }

    public void setGreenPresentToTile() {
        this.updateNext = true;
        this.powerMeta |= 0x2000;
        if(debug){
            System.out.println("[DEBUG]:set green present at Pos " + f_58858_.m_123341_()+"|"+f_58858_.m_123342_()+"|"+f_58858_.m_123343_());
        }
    }

    public void setBluePresentToTile() {
        this.updateNext = true;
        this.powerMeta |= 0x4000;
        if(debug){
            System.out.println("[DEBUG]:set blue present at Pos " + f_58858_.m_123341_()+"|"+f_58858_.m_123342_()+"|"+f_58858_.m_123343_());
        }
    }

    public void setPresentToTile(int present) {
        this.updateNext = true;
        // Only ORs flags in and never clears any. A value of 8 or more reaches bit 15, the lock
        // bit.
        this.powerMeta |= present << 12;
        if(debug){
            System.out.println("[DEBUG]:set present at Pos " + f_58858_.m_123341_()+"|"+f_58858_.m_123342_()+"|"+f_58858_.m_123343_());
        }
    }

    /**
     * Returns 0 when the colour's present flag is off, whatever level is stored.
     */
    public int getRedPowerFromTile() {
        if(getRedPresentFromTile()){
            return (this.powerMeta & 0x000F);
        }
        return 0;
    }

    public int getGreenPowerFromTile() {
        if(getGreenPresentFromTile()){
            return (this.powerMeta & 0x00F0) >> 4;
        }
        return 0;
    }

    public int getBluePowerFromTile() {
        if(getBluePresentFromTile()){
            return (this.powerMeta & 0x0F00) >> 8;
        }
        return 0;
    }

    public boolean getRedPresentFromTile() {
        // A plain > 0 test works because bits 12-14 of an int mask can never make it negative.
        return (this.powerMeta & 0x1000) > 0;
    }

    public boolean getGreenPresentFromTile() {
        return (this.powerMeta & 0x2000) > 0;
    }

    public boolean getBluePresentFromTile() {
        return (this.powerMeta & 0x4000) > 0;
    }

    public int getPresentFromTile() {
        return (this.powerMeta & 0x7000) >> 12;
    }

    /**
     * Changes the lock bit without setting updateNext or notifying.
     */
    public void setRepeaterLock(boolean lock) {
        if(lock){
            this.powerMeta |= 1 << 15;
        }else{
            this.powerMeta &= ~(1 << 15);
        }
    }

    public void setPresentAtStart(short present) {
        this.presentAtStart = present;
    }

    public boolean getRedPresentAtStart() {
        return (this.presentAtStart&1) > 0;
    }

    public boolean getGreenPresentAtStart() {
        return (this.presentAtStart&2) > 0;
    }

    public boolean getBluePresentAtStart() {
        return (this.presentAtStart&4) > 0;
    }

    public int getPresentAtStart() {
        return this.presentAtStart & 7;
    }

    /**
     * Toggles bit 15, so calling it twice restores the original lock state.
     */
    public void swapRepeaterLock() {
        if((this.powerMeta & (1 << 15)) == 0){
            this.powerMeta |= 1 << 15;
        }else{
            this.powerMeta &= ~(1 << 15);
        }
    }

    public boolean getRepeaterLock() {
        return (this.powerMeta & (1 << 15)) > 0;
    }

    public boolean shouldRefresh(Level world, BlockPos pos, BlockState oldState, BlockState newState) {
        // Compares, by reference, what m_60734_ returns for the old and new states.
        return oldState.m_60734_() != newState.m_60734_();
    }

    @Override
    public Packet m_58483_(){
        // Returns the same packet as getUpdatePacket, so the debug print also runs on this path.
        return getUpdatePacket();
    }
}
