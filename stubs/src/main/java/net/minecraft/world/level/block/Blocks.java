// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(BlockBehaviour.Properties.of().m_60910_().air().replaceable()));
    /**
     * Stone has Minecraft's hardness and resistance, but not its correct-tool requirement for
     * drops.
     */
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.of().m_60913_(1.5F, 6.0F)));
    public static final Block f_50058_ = register("glass", new Block(BlockBehaviour.Properties.of().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_().m_60924_(Blocks::never)));
    public static final Block f_50088_ = register("redstone_wire", new RedStoneWireBlock(BlockBehaviour.Properties.of().m_60910_().m_60966_()));
    /**
     * Minecraft gives the wall torch the flame particle; here its particle argument is null.
     */
    public static final Block f_50082_ = register("wall_torch", new WallTorchBlock(torch(), null));
    /**
     * The torch properties here set no light level. Minecraft's lit redstone torch emits 7, and
     * its plain wall torch emits 14.
     */
    public static final Block f_50174_ = register("redstone_torch", new RedstoneTorchBlock(torch()));
    public static final Block f_50123_ = register("redstone_wall_torch", new RedstoneWallTorchBlock(torch()));
    public static final Block f_50146_ = register("repeater", new RepeaterBlock(BlockBehaviour.Properties.of().m_60966_().m_60918_(SoundType.f_56736_)));
    public static final Block f_50328_ = register("comparator", new ComparatorBlock(BlockBehaviour.Properties.of().m_60966_().m_60918_(SoundType.f_56736_)));
    public static final Block f_50330_ = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.of().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_).m_60924_(Blocks::never)));
    public static final Block f_50164_ = register("lever", new LeverBlock(BlockBehaviour.Properties.of().m_60910_().m_60978_(0.5F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50455_ = register("observer", new ObserverBlock(BlockBehaviour.Properties.of().m_60978_(3.0F).m_60924_(Blocks::never)));
    public static final Block f_50332_ = register("hopper", new HopperBlock(BlockBehaviour.Properties.of().m_60913_(3.0F, 4.8F).m_60918_(SoundType.f_56743_).m_60955_()));
    /**
     * Minecraft's redstone ore also needs the correct tool and emits light level 9 while lit.
     * Neither is set here.
     */
    public static final Block f_50173_ = register("redstone_ore", new RedStoneOreBlock(BlockBehaviour.Properties.of().m_60977_().m_60913_(3.0F, 3.0F)));
    public static final Block f_50333_ = register("quartz_block", new Block(BlockBehaviour.Properties.of().m_60978_(0.8F)));
    public static final Block f_50282_ = register("chiseled_quartz_block", new Block(BlockBehaviour.Properties.of().m_60978_(0.8F)));
    public static final Block f_50714_ = register("quartz_bricks", new Block(BlockBehaviour.Properties.of().m_60978_(0.8F)));
    public static final Block f_50472_ = register("smooth_quartz", new Block(BlockBehaviour.Properties.of().m_60913_(2.0F, 6.0F)));
    public static final Block f_50398_ = register("oak_slab", new SlabBlock(wood()));
    public static final Block f_50399_ = register("spruce_slab", new SlabBlock(wood()));
    public static final Block f_50400_ = register("birch_slab", new SlabBlock(wood()));
    public static final Block f_50401_ = register("jungle_slab", new SlabBlock(wood()));
    public static final Block f_50402_ = register("acacia_slab", new SlabBlock(wood()));
    public static final Block f_50403_ = register("dark_oak_slab", new SlabBlock(wood()));
    public static final Block f_50657_ = register("crimson_slab", new SlabBlock(wood()));
    public static final Block f_50658_ = register("warped_slab", new SlabBlock(wood()));
    public static final Block f_50404_ = register("stone_slab", new SlabBlock(stone()));
    public static final Block f_50405_ = register("smooth_stone_slab", new SlabBlock(stone()));
    public static final Block f_50406_ = register("sandstone_slab", new SlabBlock(stone()));
    public static final Block f_50407_ = register("cut_sandstone_slab", new SlabBlock(stone()));
    public static final Block f_50408_ = register("petrified_oak_slab", new SlabBlock(stone()));
    public static final Block f_50409_ = register("cobblestone_slab", new SlabBlock(stone()));
    public static final Block f_50410_ = register("brick_slab", new SlabBlock(stone()));
    public static final Block f_50411_ = register("stone_brick_slab", new SlabBlock(stone()));
    public static final Block f_50412_ = register("nether_brick_slab", new SlabBlock(stone()));
    public static final Block f_50413_ = register("quartz_slab", new SlabBlock(stone()));
    public static final Block f_50467_ = register("red_sandstone_slab", new SlabBlock(stone()));
    public static final Block f_50468_ = register("cut_red_sandstone_slab", new SlabBlock(stone()));
    public static final Block f_50469_ = register("purpur_slab", new SlabBlock(stone()));
    public static final Block f_50383_ = register("prismarine_slab", new SlabBlock(stone()));
    public static final Block f_50384_ = register("prismarine_brick_slab", new SlabBlock(stone()));
    public static final Block f_50385_ = register("dark_prismarine_slab", new SlabBlock(stone()));
    public static final Block f_50643_ = register("polished_granite_slab", new SlabBlock(stone()));
    public static final Block f_50644_ = register("smooth_red_sandstone_slab", new SlabBlock(stone()));
    public static final Block f_50645_ = register("mossy_stone_brick_slab", new SlabBlock(stone()));
    public static final Block f_50646_ = register("polished_diorite_slab", new SlabBlock(stone()));
    public static final Block f_50647_ = register("mossy_cobblestone_slab", new SlabBlock(stone()));
    public static final Block f_50648_ = register("end_stone_brick_slab", new SlabBlock(stone()));
    public static final Block f_50649_ = register("smooth_sandstone_slab", new SlabBlock(stone()));
    public static final Block f_50650_ = register("smooth_quartz_slab", new SlabBlock(stone()));
    public static final Block f_50651_ = register("granite_slab", new SlabBlock(stone()));
    public static final Block f_50600_ = register("andesite_slab", new SlabBlock(stone()));
    public static final Block f_50601_ = register("red_nether_brick_slab", new SlabBlock(stone()));
    public static final Block f_50602_ = register("polished_andesite_slab", new SlabBlock(stone()));
    public static final Block f_50603_ = register("diorite_slab", new SlabBlock(stone()));
    public static final Block f_50733_ = register("blackstone_slab", new SlabBlock(stone()));
    public static final Block f_50708_ = register("polished_blackstone_slab", new SlabBlock(stone()));
    public static final Block f_50738_ = register("polished_blackstone_brick_slab", new SlabBlock(stone()));
    public static final Block f_152553_ = register("cobbled_deepslate_slab", new SlabBlock(stone()));
    public static final Block f_152557_ = register("polished_deepslate_slab", new SlabBlock(stone()));
    public static final Block f_152561_ = register("deepslate_tile_slab", new SlabBlock(stone()));
    public static final Block f_152591_ = register("deepslate_brick_slab", new SlabBlock(stone()));
    public static final Block f_152570_ = register("cut_copper_slab", new SlabBlock(copper()));
    public static final Block f_152569_ = register("exposed_cut_copper_slab", new SlabBlock(copper()));
    public static final Block f_152568_ = register("weathered_cut_copper_slab", new SlabBlock(copper()));
    public static final Block f_152567_ = register("oxidized_cut_copper_slab", new SlabBlock(copper()));
    public static final Block f_152586_ = register("waxed_cut_copper_slab", new SlabBlock(copper()));
    public static final Block f_152585_ = register("waxed_exposed_cut_copper_slab", new SlabBlock(copper()));
    public static final Block f_152584_ = register("waxed_weathered_cut_copper_slab", new SlabBlock(copper()));
    public static final Block f_152583_ = register("waxed_oxidized_cut_copper_slab", new SlabBlock(copper()));

    private static Block register(String id, Block block) {
        return Registry.m_122961_(Registry.f_122824_, id, block);
    }

    /**
     * This ignores all three arguments and always returns false.
     */
    private static boolean never(Object state, Object level, Object pos) {
        return false;
    }

    private static BlockBehaviour.Properties torch() {
        return BlockBehaviour.Properties.of().m_60910_().m_60966_().m_60918_(SoundType.f_56736_);
    }

    private static BlockBehaviour.Properties wood() {
        return BlockBehaviour.Properties.of().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_);
    }

    /**
     * Minecraft's stone slabs also require the correct tool for drops. This helper does not set
     * that.
     */
    private static BlockBehaviour.Properties stone() {
        return BlockBehaviour.Properties.of().m_60913_(2.0F, 6.0F);
    }

    /**
     * Minecraft's cut copper slabs also require the correct tool for drops. This helper does not
     * set that.
     */
    private static BlockBehaviour.Properties copper() {
        return BlockBehaviour.Properties.of().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_154663_);
    }
}
