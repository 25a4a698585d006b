/*
 * Collects coloured power arriving at each of a block's six faces and merges it into one output.
 * It keeps one packed value per face beside the block's own packed value. setPowerToTile(int,
 * Direction) fills a face slot, and getPowerFromTile() combines the slots with the block's own
 * value, channel by channel. The face array and the own value are both saved to the tag, which
 * also feeds the client update tag and the data packet.
 */
package dramelor.extendedredstonepower.common.tileentities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import dramelor.extendedredstonepower.core.init.TileEntityTypeInit;

public class TileEntityPowerLauncher extends BlockEntity {

	protected int powerMeta = 0;
	
	
	
	    public TileEntityPowerLauncher(BlockPos pos, BlockState state) {
			super(TileEntityTypeInit.powerLauncher.get(), pos, state);
		}
		/**
		 * Indexed by the direction's 3D data value; after loading, its length is whatever the
		 * stored array had.
		 */
		private int[] powerMetaFace = new int[6];
	/**
	 * Starts with all three bits set but is neither saved nor read here.
	 */
	protected short presentAtStart = 0b111;
	
	private final boolean debug = false;


	@Override
	public CompoundTag m_6945_(CompoundTag compound){
		super.m_6945_(compound);	
		compound.m_128405_("power", powerMeta);
        compound.m_128385_("powerface", powerMetaFace);
		return compound;
	}
	@Override
	public void m_142466_(CompoundTag compound){
		super.m_142466_(compound);
		powerMeta = compound.m_128451_("power");
        powerMetaFace = compound.m_128465_("powerface");
	}
	public void setPowerToTile(int power,Direction facing){
        // The loop over every direction finds the slot for facing; the length check skips slots
        // beyond a shorter loaded array.
        for (Direction direction : Direction.values()) {
            if(direction.m_122411_()<powerMetaFace.length&&direction==facing){
			    powerMetaFace[direction.m_122411_()]=power;
            }
        }
        this.notifyBlockUpdate();
	}

	private void notifyBlockUpdate(){
		BlockState state = f_58857_.m_8055_(f_58858_);
    	if (state != null) {
    		f_58857_.m_7260_(this.f_58858_, state, state, 3);
    	}
	}

    @Override
    public ClientboundBlockEntityDataPacket m_7033_(){
      CompoundTag tag = new CompoundTag();
      this.m_6945_(tag);
      return new ClientboundBlockEntityDataPacket(this.f_58858_, this.powerMeta, tag); 
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
        m_142466_(pkt.m_131708_());
        this.notifyBlockUpdate();
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbtTagCompound = new CompoundTag();
        this.m_6945_(nbtTagCompound);
        return nbtTagCompound;
    }
	
	public int getPowerFromTile(){
        return getmax();
	}

    /**
     * For each channel, faces are visited in Direction order and the largest strength is kept,
     * left in place rather than shifted. A face with bit 0x1000 set instead zeroes every
     * still-open channel whose field on that face is zero. Those channels stay frozen, so later
     * faces cannot raise them.
     */
    private int getmax(){
        int power_red = 0;
        int power_green = 0;
        int power_blue = 0;
        boolean enable_red = true;
        boolean enable_green = true;
        boolean enable_blue = true;
        for (Direction direction : Direction.values()) {
            if(direction.m_122411_()<powerMetaFace.length){
                if((powerMetaFace[direction.m_122411_()] & 0x1000)!=0){
                    if(enable_red&&(powerMetaFace[direction.m_122411_()] & 0x0f)==0){power_red = 0;enable_red=false;}
                    if(enable_green&&(powerMetaFace[direction.m_122411_()] & 0xf0)==0){power_green = 0;enable_green=false;}
                    if(enable_blue&&(powerMetaFace[direction.m_122411_()] & 0xf00)==0){power_blue = 0;enable_blue=false;}
                }else{
                    if(enable_red)power_red=Math.max(power_red, powerMetaFace[direction.m_122411_()] & 0x0f);//红色信号取最大值
                    if(enable_green)power_green=Math.max(power_green, powerMetaFace[direction.m_122411_()] & 0xf0);//绿色信号取最大值
                    if(enable_blue)power_blue=Math.max(power_blue, powerMetaFace[direction.m_122411_()] & 0xf00);//蓝色信号取最大值
                }
            }
        }
		// The block's own value is merged per channel afterwards, frozen channels included.
		// Example: face 0 holds 0x0035 and face 1 holds 0x1005, so green drops from 0x30 to 0 and
		// blue is frozen. With an own value of 0x0100, the result is 0x105.
		return  Math.max(power_blue, powerMeta&0xf00)
                |Math.max(power_green, powerMeta&0xf0)
				|Math.max(power_red, powerMeta&0x0f);
    }
    public void setPowerToTile(int powertile){
		// Replaces the block's own three strengths while keeping its top four bits.
		this.powerMeta = this.powerMeta &0xf000| powertile &0xfff;
        this.notifyBlockUpdate();
	}
}
