/*
 * Keeps one block's coloured redstone state packed into a single int: red, green and blue
 * strengths sit in three 4-bit fields, with three present flags above them and a lock flag in bit
 * 15. A separate 3-bit start mask sits beside it. Whole-value setters push a block update at once,
 * while the per-channel setters only mark a pending update that update() sends later. Both values
 * go into the saved tag, and that same tag feeds the client update tag and the data packet.
 */
package dramelor.extendedredstonepower.common.tileentities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import dramelor.extendedredstonepower.core.init.TileEntityTypeInit;

public class TileEntityPower extends BlockEntity {

	private final boolean debug = false;

	/**
	 * Set by the per-channel setters and cleared by update(), so several channel changes can share
	 * one block update.
	 */
	private boolean updateNext = false;

	//0-3(red) 4-7(green) 8-11(blue) 12-14(present) 15(lock)
	private int powerMeta = 0;
    private short presentAtStart = 0b0;

	/**
	 * Takes the packed power value and the start mask directly; the two-argument form leaves both
	 * at zero.
	 */
	public TileEntityPower(int powerIn, short StartValIn, BlockPos pos, BlockState state) {
		super(TileEntityTypeInit.power.get(), pos, state);
		powerMeta = powerIn;
		presentAtStart = StartValIn;		
	}
    public TileEntityPower(BlockPos pos, BlockState state) {
    	super(TileEntityTypeInit.power.get(), pos, state);
	}
    
	 /**
	  * Reads the block state at this position and passes it back as both the old and the new
	  * state, with flag value 3.
	  */
	 private void notifyBlockUpdate() {
		 BlockState state = this.m_58904_().m_8055_(f_58858_);
		 if (state != null) {
	         this.m_58904_().m_7260_(f_58858_, state, state , 3);
		 }
	 }
	 /**
	  * Returns true only when a pending change was sent; it must run after the per-channel setters
	  * for their changes to go out.
	  */
	 public boolean update(){
		 if(updateNext){
			 notifyBlockUpdate();
			 updateNext = false;
			 return true;
		 }
		 return false;
	 }
	
	@Override
	public CompoundTag m_6945_(CompoundTag compound){
		super.m_6945_(compound);
		compound.m_128405_("power", powerMeta);
		compound.m_128376_("presentatstart", presentAtStart);
		return compound;
	}
	@Override
	public void m_142466_(CompoundTag compound){
		super.m_142466_(compound);		
		powerMeta = compound.m_128451_("power");
		presentAtStart = compound.m_128448_("presentatstart");
	}
    @Override
    public ClientboundBlockEntityDataPacket m_7033_(){
      CompoundTag tag = new CompoundTag();
      this.m_6945_(tag);
      // The packet carries the full saved tag, with powerMeta passed as its second argument.
      return new ClientboundBlockEntityDataPacket(this.f_58858_, this.powerMeta, tag); 
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
        // Applies the received tag through the same loader used for saved data, then pushes a
        // block update so the new values take effect.
        m_142466_(pkt.m_131708_());
        this.notifyBlockUpdate();
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbtTagCompound = new CompoundTag();
        this.m_6945_(nbtTagCompound);
        return nbtTagCompound;
    }
	
	public int getPower(){
		return this.powerMeta;
	}
	public void setPower(int power){
		this.powerMeta = power;
		this.notifyBlockUpdate();
	}
	public void setPowerToTile(int powertile){
		// Keeps the present and lock bits and replaces the three strengths; e.g. 0x9123 with
		// 0x0456 becomes 0x9456.
		this.powerMeta = this.powerMeta &0xf000| powertile &0xfff;
        this.notifyBlockUpdate();
	}
	public int getPowerFromTile(boolean Bracket){
		int power = this.powerMeta;
		// Each channel whose present flag is clear is zeroed; these masks also drop the lock bit.
		if((this.powerMeta &0x1000)==0) {
			power = power & 0x7ff0;
		}
		if((this.powerMeta &0x2000)==0) {
			power = power & 0x7f0f;
		}
		if((this.powerMeta &0x4000)==0) {
			power = power & 0x70ff;
		}
		if(Bracket){//点灰线括号
			// With Bracket set, a value above 15 whose red field is zero is sign-extended into a
			// negative int. For example, 0x3020 (green 2, red 0) gives 0xfffff020, which is -4064.
			// Otherwise only the low 12 bits are returned.
			if((power & 0xfff)>15&&(power & 0x0f)==0){
				return power | 0xfffff000;//负数
			}else{
				return power & 0xfff;//正数
			}
		}else{
			return power & 0xfff;//正数
		}
	}
	public void setRedPowerToTile(int power_red){
		// The argument is ORed in unmasked, so it must be 0 to 15 to stay inside the red field;
		// nothing is sent until update() runs.
		this.powerMeta = (this.powerMeta&0xfff0)| power_red;
        this.updateNext = true;
	}
	public void setGreenPowerToTile(int power_green){
		this.powerMeta = (this.powerMeta&0xff0f)| power_green<<4;
        this.updateNext = true;
	}
	public void setBluePowerToTile(int power_blue){
        this.updateNext = true;
		this.powerMeta = (this.powerMeta&0xf0ff)| power_blue<<8;
	}
	public void setRedPresentToTile(){
        this.updateNext = true;
		this.powerMeta = this.powerMeta |0x1000;		
	}
	public void setGreenPresentToTile(){
        this.updateNext = true;
		this.powerMeta = this.powerMeta |0x2000;
	}
	public void setBluePresentToTile(){
        this.updateNext = true;
		this.powerMeta = this.powerMeta |0x4000;
	}
	public void setPresentToTile(int present){
        this.updateNext = true;
		// Only sets flags and never clears them; present is a 3-bit mask with red at bit 0.
		this.powerMeta = this.powerMeta |present<<12;
	}
	public int getRedPowerFromTile(){
		// Reports 0 when the red present flag is clear, whatever strength is stored.
		if(getRedPresentFromTile()){
			return this.powerMeta &0x000f;
		}else{
			return 0;
		}
	}
	public int getGreenPowerFromTile(){
		if(getGreenPresentFromTile()){
			return (this.powerMeta &0x00f0)>>4;
		}else{
			return 0;
		}
	}
	public int getBluePowerFromTile(){
		if(getBluePresentFromTile()){
			return (this.powerMeta &0x0f00)>>8;
		}else{
			return 0;
		}
	}
	public boolean getRedPresentFromTile(){
		return (this.powerMeta &0x1000)>0;
	}
	public boolean getGreenPresentFromTile(){
		return (this.powerMeta &0x2000)>0;
	}
	public boolean getBluePresentFromTile(){
		return (this.powerMeta &0x4000)>0;
	}
	public int getPresentFromTile(){
		return (this.powerMeta &0x7000)>>12;
	}
	/**
	 * Changes only the top flag and neither sends nor schedules a block update.
	 */
	public void setRepeaterLock(boolean lock){
		if(lock){
			this.powerMeta = this.powerMeta |0x8000;
		}else{
			this.powerMeta = this.powerMeta &~0x8000;
		}
	}
    public void setPresentAtStart(short present){
        this.presentAtStart = present;
    }

    /**
     * presentAtStart uses bit 0 for red, bit 1 for green and bit 2 for blue, not the packed flags
     * at bits 12 to 14.
     */
    public boolean getRedPresentAtStart(){
        return (this.presentAtStart&0x0001)>0;
    }
    public boolean getGreenPresentAtStart(){
        return (this.presentAtStart&0x0002)>0;
    }
    public boolean getBluePresentAtStart(){
        return (this.presentAtStart&0x0004)>0;
    }
    public int getPresentAtStart(){
        return this.presentAtStart&0x0007;
    }

	public void swapRepeaterLock(){
		if((this.powerMeta &0x8000)==0){
			this.powerMeta = this.powerMeta |0x8000;
		}else{
			this.powerMeta = this.powerMeta &~0x8000;
		}
	}
	public boolean getRepeaterLock(){
		return (this.powerMeta &0x8000)>0;
	}
	public boolean shouldRefresh(Level world, BlockPos pos, BlockState oldState, BlockState newState){
	 	// Returns true only when the block itself changes, not when only its state properties
	 	// differ.
	 	return oldState.m_60734_() != newState.m_60734_();
	 }
}
