/*
 * Declares the block entity types for the two power tile entities in a deferred register under the
 * mod's namespace.
 */
package dramelor.extendedredstonepower.core.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import dramelor.extendedredstonepower.common.tileentities.TileEntityPower;
import dramelor.extendedredstonepower.common.tileentities.TileEntityPowerLauncher;

public class TileEntityTypeInit {


   /**
    * The RegistryObject fields below resolve only once this register has run, which the tile
    * entity constructors rely on through get().
    */
   public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "extendedredstonepower");


   /**
    * Each type builds its entities through the two-argument constructor taking position and state,
    * and passes null to the build call.
    */
   public static final RegistryObject<BlockEntityType<TileEntityPower>> power = TILE_ENTITY_TYPE.register("tileentitypower", () -> BlockEntityType.Builder.m_155273_(TileEntityPower::new).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileEntityPowerLauncher>> powerLauncher = TILE_ENTITY_TYPE.register("tileentitypower_launcher", () -> BlockEntityType.Builder.m_155273_(TileEntityPowerLauncher::new).m_58966_(null));

}
