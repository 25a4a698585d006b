/*
 * Sets up a deferred register for block entity types in the "extendedredstonepower" namespace and
 * queues two entries, "blockentitypower" and "blockentitypower_launcher". Each supplier runs only
 * when the register fires. It then builds a type from the matching constructor reference. The
 * register has to be attached to the mod event bus before either RegistryObject resolves.
 */
package dramelor.extendedredstonepower.core.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.common.blockentities.BlockEntityPowerLauncher;

public class BlockEntityTypeInit {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "extendedredstonepower");

	/**
	 * The fields are static, so each RegistryObject is only a handle until registration completes.
	 * Code that calls get() on power or powerLauncher has to run after that point.
	 */
	public static final RegistryObject<BlockEntityType<BlockEntityPower>> power = BLOCK_ENTITY_TYPE.register("blockentitypower",
			() -> BlockEntityType.Builder.m_155273_(BlockEntityPower::new).m_58966_(null));
	
	public static final RegistryObject<BlockEntityType<BlockEntityPowerLauncher>> powerLauncher = BLOCK_ENTITY_TYPE.register("blockentitypower_launcher",
			() -> BlockEntityType.Builder.m_155273_(BlockEntityPowerLauncher::new).m_58966_(null));
}
