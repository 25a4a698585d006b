/*
 * Creates the deferred register that collects entity types under the extendedredstonepower
 * namespace for Forge's entity-type registry.
 */
package dramelor.extendedredstonepower.core.init;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityTypeInit {

  public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
      DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "extendedredstonepower");
}
