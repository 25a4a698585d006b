/*
 * Block entity that holds its own packed power word plus one word per face, indexed by each
 * Direction's m_122411_ value, and merges them into one word when read. A face's word is set with
 * setPowerToTile(int, Direction) and the entity's own word with setPowerToTile(int). Both notify
 * right away. Both values are saved under power and powerface and are synced to clients through
 * the same tag, which onDataPacket reloads on arrival.
 */
package dramelor.extendedredstonepower.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import dramelor.extendedredstonepower.core.init.BlockEntityTypeInit;

public class BlockEntityPowerLauncher extends BlockEntity {
    protected int powerMeta = 0;
    /**
     * Starts with six slots, but loading replaces it with the stored array, so every loop checks
     * the index against its length.
     */
    private int[] powerMetaFace = new int[6];
    protected short presentAtStart = 7;
    private final boolean debug = false;

    public BlockEntityPowerLauncher(BlockPos pos, BlockState state) {
        super(BlockEntityTypeInit.powerLauncher.get(), pos, state);
    }

    @Override
    public void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);

        compound.m_128405_("power", this.powerMeta);
        compound.m_128385_("powerface", this.powerMetaFace);
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        //Always Call super func
        super.m_142466_(compound);
        this.powerMeta =  compound.m_128451_("power");
        this.powerMetaFace = compound.m_128465_("powerface");
    }

    /**
     * Only the slot of the matching direction is written, and a direction whose index is outside
     * the array is ignored.
     */
    public void setPowerToTile(int power, Direction facing) {
        for (Direction enumfacing : Direction.values()) {
            if(enumfacing.m_122411_() < powerMetaFace.length){
                if(enumfacing == facing){
                    powerMetaFace[enumfacing.m_122411_()] = power;
                }
            }
        }
        notifyBlockUpdate();
    }

    private void notifyBlockUpdate() {
        BlockState state=f_58857_.m_8055_(f_58858_);
        if(state != null){
            f_58857_.m_7260_(f_58858_, state, state, 3);
        }
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
        m_142466_(pkt.m_131708_());
        notifyBlockUpdate();
    }

    /**
     * Builds the tag sent to clients for syncing.
     */
    @Override
    public CompoundTag m_5995_()
    {
        CompoundTag nbtTagCompound = new CompoundTag();
        m_183515_(nbtTagCompound);
        return nbtTagCompound;
    }

    public int getPowerFromTile() {
        return getmax();
    }

    // Takes the highest power per colour channel over all faces; a face flagged present (0x1000)
    // with a zero channel disables that channel for the remaining faces.
    private int getmax(){
        int power_red = 0;
        int power_green = 0;
        int power_blue = 0;

        boolean enable_red = true;
        boolean enable_green = true;
        boolean enable_blue = true;

        // Faces are visited in Direction.values() order, and the result depends on that order.
        // Example: face 0 = 0x0050 (green 5), then face 1 = 0x1300 (flagged, red and green 0)
        // resets green to 0 and disables it along with red. The flagged face's own blue 3 is never
        // counted, because flagged faces add no power.
        for (Direction enumfacing : Direction.values()) {
            if(enumfacing.m_122411_() < powerMetaFace.length){
                if((powerMetaFace[enumfacing.m_122411_()]&0x1000) != 0){
                    if(enable_red && (powerMetaFace[enumfacing.m_122411_()]&0x000F) == 0){
                        power_red = 0;
                        enable_red = false;
                    }
                    if(enable_green && (powerMetaFace[enumfacing.m_122411_()]&0x00F0) == 0){
                        power_green = 0;
                        enable_green = false;
                    }
                    if(enable_blue && (powerMetaFace[enumfacing.m_122411_()]&0x0F00) == 0){
                        power_blue = 0;
                        enable_blue = false;
                    }
                }else{
                    if (enable_red) {
                        // Each level stays in its shifted position (green as 0x00F0 bits), so the
                        // maxima can be OR'ed together without further shifting.
                        power_red = Math.max(power_red, powerMetaFace[enumfacing.m_122411_()]&0x000F);
                    }
                    if (enable_green) {
                        power_green = Math.max(power_green, powerMetaFace[enumfacing.m_122411_()]&0x00F0);
                    }
                    if (enable_blue) {
                        power_blue =  Math.max(power_blue, powerMetaFace[enumfacing.m_122411_()]&0x0F00);
                    }
                }
            }
        }
        // The entity's own word is merged per channel even for disabled channels. With the example
        // faces and powerMeta 0x0002, the result is 0x0002.
        return Math.max(power_blue, powerMeta&0x0F00)|Math.max(power_green, powerMeta&0x00F0)|Math.max(power_red, powerMeta&0x000F);
    }

    public void setPowerToTile(int powertile) {
        // Keeps bits 12-15 of the entity's own word and replaces only its 12 level bits.
        this.powerMeta = (powerMeta & 0xf000) | (powertile & 0x0fff);
        this.notifyBlockUpdate();
    }

    @Override
    public Packet m_58483_(){
        return getUpdatePacket();
    }
}
