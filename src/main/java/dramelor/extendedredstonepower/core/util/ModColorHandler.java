/*
 * Registers block tint handlers on the mod event bus so that the colour multiplied into each
 * listed block's texture follows its redstone state. Four handlers read the block entity at the
 * rendered position: wires, torches, and repeaters with comparators take power from a
 * BlockEntityPower, and the multicolor block takes it from a BlockEntityPowerLauncher. The mixed
 * block handler reads three boolean state properties instead. No handler uses tintIndex, so every
 * tinted face of a block gets the same colour.
 */
package dramelor.extendedredstonepower.core.util;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.common.blockentities.BlockEntityPowerLauncher;
import dramelor.extendedredstonepower.common.blocks.BlockMixedBlock;
import dramelor.extendedredstonepower.common.blocks.BlockMixedTorch;
import dramelor.extendedredstonepower.common.blocks.BlockMixedWire;
import dramelor.extendedredstonepower.common.blocks.BlockMulticolor;

import static dramelor.extendedredstonepower.core.init.BlockInit.*;

/**
 * The MOD bus is where Forge posts colour handler registration, and the annotation lets the static
 * method be found without manual registration.
 */
@Mod.EventBusSubscriber(modid = "extendedredstonepower", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModColorHandler {

    /**
     * Each m_92589_ call pairs one anonymous BlockColor with the listed block instances; the
     * .get() calls need those blocks to be registered already when the event fires.
     */
    @SubscribeEvent
    public static void registerBlockColorsHandlers(RegisterColorHandlersEvent.Block event) {

        // Mixed wire
        event.getBlockColors().m_92589_(new BlockColor() {

            @Override
            public int m_92566_(BlockState state, BlockAndTintGetter world, BlockPos pos, int tintIndex) {

                // Colour comes from the block entity rather than the block state, so the tint
                // follows the power stored there.
                BlockEntity tile = world.m_7702_(pos);
                // instanceof is false for null, so a position with no block entity falls through
                // to -1.
                if (tile instanceof BlockEntityPower) {
                    BlockEntityPower tilepower = (BlockEntityPower) tile;
                    // getColorForPower receives the whole entity, while the torch handler below
                    // passes only its power.
                    return BlockMixedWire.getColorForPower(tilepower);
                }

                // -1 has all bits set, which leaves the texture untinted when multiplied in.
                return -1;
            }
        },
                mixedWire.get(),
                mixedWireOak.get(),
                mixedWireSpruce.get(),
                mixedWireBirch.get(),
                mixedWireJungle.get(),
                mixedWireAcacia.get(),
                mixedWireDarkOak.get(),
                mixedWireCrimson.get(),
                mixedWireWarped.get(),

                mixedWireStone.get(),
                mixedWireSmoothStone.get(),
                mixedWireSandstone.get(),
                mixedWireCutSandstone.get(),
                mixedWirePetrifiedOak.get(),
                mixedWireCobblestone.get(),
                mixedWireBrick.get(),
                mixedWireStoneBrick.get(),
                mixedWireNetherBrick.get(),
                mixedWireQuartz.get(),
                mixedWireRedSandstone.get(),
                mixedWireCutRedSandstone.get(),
                mixedWirePurpur.get(),
                mixedWirePrismarine.get(),
                mixedWirePrismarineBrick.get(),
                mixedWireDarkPrismarine.get(),
                mixedWirePolishedGranite.get(),
                mixedWireSmoothRedSandstone.get(),
                mixedWireMossyStoneBrick.get(),
                mixedWirePolishedDiorite.get(),
                mixedWireMossyCobblestone.get(),
                mixedWireEndstoneBrick.get(),
                mixedWireSmoothSandstone.get(),
                mixedWireSmoothQuartz.get(),
                mixedWireGranite.get(),
                mixedWireAndesite.get(),
                mixedWireRedNetherBrick.get(),
                mixedWirePolishedAndesite.get(),
                mixedWireDiorite.get(),

                mixedWireBlackstone.get(),
                mixedWirePolishedBlackstone.get(),
                mixedWirePolishedBlackstoneBrick.get(),
                mixedWireCobbledDeepslate.get(),
                mixedWirePolishedDeepslate.get(),
                mixedWireDeepslateTile.get(),
                mixedWireDeepslateBrick.get(),

                mixedWireWaxedWeatheredCutCopper.get(),
                mixedWireWaxedExposedCutCopper.get(),
                mixedWireWaxedCutCopper.get(),
                mixedWireOxidizedCutCopper.get(),
                mixedWireWeatheredCutCopper.get(),
                mixedWireExposedCutCopper.get(),
                mixedWireCutCopper.get(),
                mixedWireWaxedOxidizedCutCopper.get()
        );

        // Mixed torch
        event.getBlockColors().m_92589_(new BlockColor() {

            @Override
            public int m_92566_(BlockState state, BlockAndTintGetter world, BlockPos pos, int tintIndex) {

                BlockEntity tile = world.m_7702_(pos);
                if (tile instanceof BlockEntityPower) {
                    BlockEntityPower tilepower = (BlockEntityPower) tile;
                    // The block state is passed too, so the colour can depend on state as well as
                    // power.
                    return BlockMixedTorch.colorMultiplier(tilepower.getPower(), state);
                }

                return -1;
            }
        },
                mixedTorch.get(),
                mixedTorchWall.get()
        );

        // Mixed repeater and comparator
        event.getBlockColors().m_92589_(new BlockColor() {

            @Override
            public int m_92566_(BlockState state, BlockAndTintGetter world, BlockPos pos, int tintIndex) {

                BlockEntity tile = world.m_7702_(pos);
                if (tile instanceof BlockEntityPower) {
                    BlockEntityPower tilepower = (BlockEntityPower) tile;
                    // This reuses the torch's colorMultiplier, so changing it recolours repeaters
                    // and comparators as well.
                    return BlockMixedTorch.colorMultiplier(tilepower.getPower(), state);
                }

                return -1;
            }
        },
                mixedRepeater.get(),
                mixedComparator.get()
        );

        // Mixed Block
        event.getBlockColors().m_92589_(new BlockColor() {
            // No block entity is read; the colour comes from three boolean state properties,
            // passed in blue, green, red order.
            @Override
            public int m_92566_(BlockState state, BlockAndTintGetter world, BlockPos pos, int tintIndex) {
                // The guard keeps m_61143_ from being asked for properties another block's state
                // may lack; such a block gets the all-false colour rather than -1.
                if(state.m_60734_() instanceof BlockMixedBlock)
                    return BlockMixedBlock.colorMultiplier(state.m_61143_(BlockMixedBlock.BLUESTONE),state.m_61143_(BlockMixedBlock.GREENSTONE),state.m_61143_(BlockMixedBlock.REDSTONE));
                else
                    return BlockMixedBlock.colorMultiplier(false,false,false);
            }
        }, mixedBlockRed.get(),  mixedBlockGreen.get(), mixedBlockBlue.get());

        // Multicolor block
        event.getBlockColors().m_92589_(new BlockColor() {

            @Override
            public int m_92566_(BlockState state, BlockAndTintGetter world, BlockPos pos, int tintIndex) {

                // Starting at 0 means a missing or different block entity still gets
                // colorMultiplier(0) instead of -1.
                int power = 0;
                BlockEntity tile = world.m_7702_(pos);
                if (tile instanceof BlockEntityPowerLauncher) {
                    BlockEntityPowerLauncher tilepower = (BlockEntityPowerLauncher) tile;
                    // getPowerFromTile is read here, not getPower as in the other handlers.
                    power = tilepower.getPowerFromTile();
                }
                return BlockMulticolor.colorMultiplier(power);
            }
        },
                multicolorBlock.get()
        );

    }
}
