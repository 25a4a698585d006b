/*
 * Declares this mod's blocks through one Forge DeferredRegister, and keeps a two-way table between
 * vanilla slab blocks and the mod's half-wire blocks. Static initialization of BlockInit hands
 * each block to the register as a lazy supplier. The block objects exist only after Forge runs
 * block registration, and are then read through the RegistryObject handles' get(). Each listed
 * slab constant and its half-wire field sit in matching branches of getCorrectHalf and
 * getCorrectSlab, so the two lookups undo each other, and both need registration to have finished.
 */
package dramelor.extendedredstonepower.core.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import dramelor.extendedredstonepower.common.blocks.BlockBluestoneOre;
import dramelor.extendedredstonepower.common.blocks.BlockDoubleLever;
import dramelor.extendedredstonepower.common.blocks.BlockGreenstoneOre;
import dramelor.extendedredstonepower.common.blocks.BlockMixedBlock;
import dramelor.extendedredstonepower.common.blocks.BlockMixedComparator;
import dramelor.extendedredstonepower.common.blocks.BlockMixedRepeater;
import dramelor.extendedredstonepower.common.blocks.BlockMixedTorch;
import dramelor.extendedredstonepower.common.blocks.BlockMixedTorchWall;
import dramelor.extendedredstonepower.common.blocks.BlockMixedWire;
import dramelor.extendedredstonepower.common.blocks.BlockMixedWireHalf;
import dramelor.extendedredstonepower.common.blocks.BlockMulticolor;
import dramelor.extendedredstonepower.common.blocks.BlockRedstoneTransmitter;

/**
 * Has only static members: the register, the registry handles and two lookup tables written as
 * if-chains. No instance is ever needed and no mutable state is kept beyond what the register
 * holds.
 */
public class BlockInit {

    /**
     * Targets Forge's block registry under the namespace "extendedredstonepower", so an entry
     * registered as "mixed_wire" gets the id extendedredstonepower:mixed_wire. Every field below
     * adds to this one register, and every later get() depends on it.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "extendedredstonepower");

    /**
     * register stores the supplier and returns a handle at once. The lambda, and so the block
     * constructor, runs only when the register fires during block registration, so nothing here
     * can build a block too early.
     */
    public static final RegistryObject<Block> mixedWire = BLOCKS.register("mixed_wire", () -> new BlockMixedWire(BlockBehaviour.Properties.m_60926_(Blocks.f_50088_)));
    /**
     * Like every entry in this class, the properties come from a vanilla Blocks constant passed
     * through Properties.m_60926_. The block's own class adds the behaviour on top of them.
     */
    public static final RegistryObject<Block> mixedTorch = BLOCKS.register("mixed_torch", () -> new BlockMixedTorch(BlockBehaviour.Properties.m_60926_(Blocks.f_50174_)));
    /**
     * Registered as its own block with its own id, separate from mixed_torch, and its properties
     * come from a different Blocks constant.
     */
    public static final RegistryObject<Block> mixedTorchWall = BLOCKS.register("mixed_torch_wall", () -> new BlockMixedTorchWall(BlockBehaviour.Properties.m_60926_(Blocks.f_50123_)));
    /**
     * Each of these handles is a RegistryObject<Block>, so get() hands back the plain Block type.
     * A caller that needs the subclass must cast.
     */
    public static final RegistryObject<Block> mixedRepeater = BLOCKS.register("mixed_repeater", () -> new BlockMixedRepeater(BlockBehaviour.Properties.m_60926_(Blocks.f_50146_)));
    /**
     * The supplier builds a new instance on each call, but the register calls it once per
     * registration, so each handle resolves to a single shared block.
     */
    public static final RegistryObject<Block> mixedComparator = BLOCKS.register("mixed_comparator", () -> new BlockMixedComparator(BlockBehaviour.Properties.m_60926_(Blocks.f_50328_)));
    /**
     * The three mixstone blocks share one class and one properties source and differ only in the
     * integer given to the constructor: 1 here, 2 for green and 4 for blue.
     */
    public static final RegistryObject<Block> mixedBlockRed = BLOCKS.register("mixstone_block_red", () -> new BlockMixedBlock(1, BlockBehaviour.Properties.m_60926_(Blocks.f_50330_)));
    public static final RegistryObject<Block> mixedBlockGreen = BLOCKS.register("mixstone_block_green", () -> new BlockMixedBlock(2, BlockBehaviour.Properties.m_60926_(Blocks.f_50330_)));
    /**
     * Using the same value twice would produce two ids whose blocks cannot be told apart through
     * that argument, so each variant keeps its own number.
     */
    public static final RegistryObject<Block> mixedBlockBlue = BLOCKS.register("mixstone_block_blue", () -> new BlockMixedBlock(4, BlockBehaviour.Properties.m_60926_(Blocks.f_50330_)));
    /**
     * Registered as "multicolor_block". The registry name, not the field name, is what worlds and
     * data files refer to, so renaming the field is harmless but changing the string is not.
     */
    public static final RegistryObject<Block> multicolorBlock = BLOCKS.register("multicolor_block", () -> new BlockMulticolor(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)));
    /**
     * Takes its properties from a Blocks constant that no other entry in this class uses.
     */
    public static final RegistryObject<Block> redstoneTransmitter = BLOCKS.register("redstone_transmitter", () -> new BlockRedstoneTransmitter(BlockBehaviour.Properties.m_60926_(Blocks.f_50455_)));
    /**
     * Each registry name must be unique within the register. A second "double_lever" would clash
     * when the register fires, not when this line runs.
     */
    public static final RegistryObject<Block> doubleLever = BLOCKS.register("double_lever", () -> new BlockDoubleLever(BlockBehaviour.Properties.m_60926_(Blocks.f_50164_)));
    /**
     * Both ore entries copy from the same Blocks constant, so they start with identical
     * properties, and any difference comes from BlockGreenstoneOre and BlockBluestoneOre
     * themselves.
     */
    public static final RegistryObject<Block> greenstoneOre = BLOCKS.register("greenstone_ore", () -> new BlockGreenstoneOre(BlockBehaviour.Properties.m_60926_(Blocks.f_50173_)));
    public static final RegistryObject<Block> bluestoneOre = BLOCKS.register("bluestone_ore", () -> new BlockBluestoneOre(BlockBehaviour.Properties.m_60926_(Blocks.f_50173_)));

    /**
     * Maps a vanilla slab to the half-wire block registered from the same constant. The chain
     * tests the argument against 52 fixed slab constants in turn and returns on the first match.
     * It calls get() only on the matching branch, so it needs registration only when a match
     * exists. For example, passing Blocks.f_50398_ returns mixedWireOak.get(), the block
     * registered as "mixed_wire_oak".
     */
    public static Block getCorrectHalf(SlabBlock slab) {

        // The comparison uses == because each Blocks field is a static constant holding one
        // instance. A null argument equals none of them and drops through to the final null.
        if(slab == Blocks.f_50398_) {
            return mixedWireOak.get();
        }
        if(slab == Blocks.f_50399_) {
            return mixedWireSpruce.get();
        }
        if(slab == Blocks.f_50400_) {
            return mixedWireBirch.get();
        }
        if(slab == Blocks.f_50401_) {
            return mixedWireJungle.get();
        }
        if(slab == Blocks.f_50402_) {
            return mixedWireAcacia.get();
        }
        if(slab == Blocks.f_50403_) {
            return mixedWireDarkOak.get();
        }
        // The branches follow the order of the fields, not numeric field order. Every branch tests
        // a different constant and returns, so the order changes only how many comparisons run
        // before a match, at most 52.
        if(slab == Blocks.f_50657_) {
            return mixedWireCrimson.get();
        }
        if(slab == Blocks.f_50658_) {
            return mixedWireWarped.get();
        }
        // A slab listed here needs a matching half-wire field below and a matching branch in
        // getCorrectSlab. If one is missing, a round trip through both methods ends in null.
        if(slab == Blocks.f_50404_) {
            return mixedWireStone.get();
        }
        if(slab == Blocks.f_50405_) {
            return mixedWireSmoothStone.get();
        }
        if(slab == Blocks.f_50406_) {
            return mixedWireSandstone.get();
        }
        if(slab == Blocks.f_50407_) {
            return mixedWireCutSandstone.get();
        }
        if(slab == Blocks.f_50408_) {
            return mixedWirePetrifiedOak.get();
        }
        if(slab == Blocks.f_50409_) {
            return mixedWireCobblestone.get();
        }
        if(slab == Blocks.f_50410_) {
            return mixedWireBrick.get();
        }
        if(slab == Blocks.f_50411_) {
            return mixedWireStoneBrick.get();
        }
        if(slab == Blocks.f_50412_) {
            return mixedWireNetherBrick.get();
        }
        if(slab == Blocks.f_50413_) {
            return mixedWireQuartz.get();
        }
        // The check uses exact identity, so a subclass of SlabBlock that is not one of these
        // constants does not match, even if it shares their properties.
        if(slab == Blocks.f_50467_) {
            return mixedWireRedSandstone.get();
        }
        if(slab == Blocks.f_50468_) {
            return mixedWireCutRedSandstone.get();
        }
        if(slab == Blocks.f_50469_) {
            return mixedWirePurpur.get();
        }
        // Constants with lower numbers can come after higher ones in this chain, so a maintainer
        // searching for a pair should search by name rather than by position.
        if(slab == Blocks.f_50383_) {
            return mixedWirePrismarine.get();
        }
        if(slab == Blocks.f_50384_) {
            return mixedWirePrismarineBrick.get();
        }
        if(slab == Blocks.f_50385_) {
            return mixedWireDarkPrismarine.get();
        }
        if(slab == Blocks.f_50643_) {
            return mixedWirePolishedGranite.get();
        }
        if(slab == Blocks.f_50644_){
            return mixedWireSmoothRedSandstone.get();
        }
        if(slab == Blocks.f_50645_){
            return mixedWireMossyStoneBrick.get();
        }
        if(slab == Blocks.f_50646_){
            return mixedWirePolishedDiorite.get();
        }
        if(slab == Blocks.f_50647_){
            return mixedWireMossyCobblestone.get();
        }
        if(slab == Blocks.f_50648_){
            return mixedWireEndstoneBrick.get();
        }
        if(slab == Blocks.f_50649_){
            return mixedWireSmoothSandstone.get();
        }
        if(slab == Blocks.f_50650_){
            return mixedWireSmoothQuartz.get();
        }
        if(slab == Blocks.f_50651_){
            return mixedWireGranite.get();
        }
        if(slab == Blocks.f_50600_){
            return mixedWireAndesite.get();
        }
        if(slab == Blocks.f_50601_){
            return mixedWireRedNetherBrick.get();
        }
        if(slab == Blocks.f_50602_){
            return mixedWirePolishedAndesite.get();
        }
        if(slab == Blocks.f_50603_){
            return mixedWireDiorite.get();
        }
        // In this group the chain and the fields list f_50733_, then f_50708_, then f_50738_, and
        // getCorrectSlab keeps the same order.
        if(slab == Blocks.f_50733_){
            return mixedWireBlackstone.get();
        }
        if(slab == Blocks.f_50708_){
            return mixedWirePolishedBlackstone.get();
        }
        if(slab == Blocks.f_50738_){
            return mixedWirePolishedBlackstoneBrick.get();
        }
        // The Blocks fields from this point on use six-digit numbers, but they are compared and
        // returned the same way as the ones above.
        if(slab == Blocks.f_152553_){
            return mixedWireCobbledDeepslate.get();
        }
        if(slab == Blocks.f_152557_){
            return mixedWirePolishedDeepslate.get();
        }
        if(slab == Blocks.f_152561_){
            return mixedWireDeepslateTile.get();
        }
        if(slab == Blocks.f_152591_){
            return mixedWireDeepslateBrick.get();
        }
        // The eight entries whose registry names end in cut_copper each map to their own slab
        // constant. None of them share a half-wire block, so each copper slab yields a distinct
        // result.
        if(slab == Blocks.f_152584_){
            return mixedWireWaxedWeatheredCutCopper.get();
        }
        if(slab == Blocks.f_152585_){
            return mixedWireWaxedExposedCutCopper.get();
        }
        if(slab == Blocks.f_152586_){
            return mixedWireWaxedCutCopper.get();
        }
        if(slab == Blocks.f_152567_){
            return mixedWireOxidizedCutCopper.get();
        }
        if(slab == Blocks.f_152568_){
            return mixedWireWeatheredCutCopper.get();
        }
        if(slab == Blocks.f_152569_){
            return mixedWireExposedCutCopper.get();
        }
        if(slab == Blocks.f_152570_){
            return mixedWireCutCopper.get();
        }
        if(slab == Blocks.f_152583_){
            return mixedWireWaxedOxidizedCutCopper.get();
        }

        // Any SlabBlock not listed above, including null and slabs from other mods, gives null.
        // Callers must check for null before using the result.
        return null;
    }

    /**
     * Inverse of getCorrectHalf. It compares the argument by reference with each registered
     * half-wire block and returns the slab constant that the same field's properties came from.
     * For example, passing mixedWireOak.get() returns Blocks.f_50398_, and getCorrectHalf on that
     * gives mixedWireOak.get() back. The parameter is declared as BlockMixedWireHalf while the
     * handles resolve to Block, and == between these related types compares identity only.
     */
    public static Block getCorrectSlab(BlockMixedWireHalf half) {

        // Unlike getCorrectHalf, every branch tried calls get(), up to 52 calls for an unmatched
        // argument. This method therefore needs the registry populated even to reach its null
        // result.
        if(half == mixedWireOak.get()) {
            return Blocks.f_50398_;
        }
        if(half == mixedWireSpruce.get()) {
            return Blocks.f_50399_;
        }
        if(half == mixedWireBirch.get()) {
            return Blocks.f_50400_;
        }
        if(half == mixedWireJungle.get()) {
            return Blocks.f_50401_;
        }
        if(half == mixedWireAcacia.get()) {
            return Blocks.f_50402_;
        }
        if(half == mixedWireDarkOak.get()) {
            return Blocks.f_50403_;
        }
        // Each branch must return the same constant that the matching field used for its
        // properties, or a half-wire would map back to a different slab than the one it was made
        // from.
        if(half == mixedWireCrimson.get()) {
            return Blocks.f_50657_;
        }
        if(half == mixedWireWarped.get()) {
            return Blocks.f_50658_;
        }
        if(half == mixedWireStone.get()) {
            return Blocks.f_50404_;
        }
        if(half == mixedWireSmoothStone.get()) {
            return Blocks.f_50405_;
        }
        if(half == mixedWireSandstone.get()) {
            return Blocks.f_50406_;
        }
        if(half == mixedWireCutSandstone.get()) {
            return Blocks.f_50407_;
        }
        if(half == mixedWirePetrifiedOak.get()) {
            return Blocks.f_50408_;
        }
        if(half == mixedWireCobblestone.get()) {
            return Blocks.f_50409_;
        }
        if(half == mixedWireBrick.get()) {
            return Blocks.f_50410_;
        }
        if(half == mixedWireStoneBrick.get()) {
            return Blocks.f_50411_;
        }
        if(half == mixedWireNetherBrick.get()) {
            return Blocks.f_50412_;
        }
        if(half == mixedWireQuartz.get()) {
            return Blocks.f_50413_;
        }
        if(half == mixedWireRedSandstone.get()) {
            return Blocks.f_50467_;
        }
        if(half == mixedWireCutRedSandstone.get()) {
            return Blocks.f_50468_;
        }
        if(half == mixedWirePurpur.get()) {
            return Blocks.f_50469_;
        }
        if(half == mixedWirePrismarine.get()) {
            return Blocks.f_50383_;
        }
        if(half == mixedWirePrismarineBrick.get()) {
            return Blocks.f_50384_;
        }
        if(half == mixedWireDarkPrismarine.get()) {
            return Blocks.f_50385_;
        }
        if(half == mixedWirePolishedGranite.get()) {
            return Blocks.f_50643_;
        }
        // Reference equality works here because each handle resolves to one registered instance. A
        // separately constructed BlockMixedWireHalf with the same properties matches no branch.
        if(half == mixedWireSmoothRedSandstone.get()){
            return Blocks.f_50644_;
        }
        if(half == mixedWireMossyStoneBrick.get()){
            return Blocks.f_50645_;
        }
        if(half == mixedWirePolishedDiorite.get()){
            return Blocks.f_50646_;
        }
        if(half == mixedWireMossyCobblestone.get()){
            return Blocks.f_50647_;
        }
        if(half == mixedWireEndstoneBrick.get()){
            return Blocks.f_50648_;
        }
        if(half == mixedWireSmoothSandstone.get()){
            return Blocks.f_50649_;
        }
        if(half == mixedWireSmoothQuartz.get()){
            return Blocks.f_50650_;
        }
        if(half == mixedWireGranite.get()){
            return Blocks.f_50651_;
        }
        if(half == mixedWireAndesite.get()){
            return Blocks.f_50600_;
        }
        if(half == mixedWireRedNetherBrick.get()){
            return Blocks.f_50601_;
        }
        if(half == mixedWirePolishedAndesite.get()){
            return Blocks.f_50602_;
        }
        if(half == mixedWireDiorite.get()){
            return Blocks.f_50603_;
        }
        if(half == mixedWireBlackstone.get()){
            return Blocks.f_50733_;
        }
        if(half == mixedWirePolishedBlackstone.get()){
            return Blocks.f_50708_;
        }
        if(half == mixedWirePolishedBlackstoneBrick.get()){
            return Blocks.f_50738_;
        }
        if(half == mixedWireCobbledDeepslate.get()){
            return Blocks.f_152553_;
        }
        if(half == mixedWirePolishedDeepslate.get()){
            return Blocks.f_152557_;
        }
        if(half == mixedWireDeepslateTile.get()){
            return Blocks.f_152561_;
        }
        if(half == mixedWireDeepslateBrick.get()){
            return Blocks.f_152591_;
        }
        // The copper branches follow the same order as in getCorrectHalf, which keeps the two
        // tables easy to compare line by line when adding an entry.
        if(half == mixedWireWaxedWeatheredCutCopper.get()){
            return Blocks.f_152584_;
        }
        if(half == mixedWireWaxedExposedCutCopper.get()){
            return Blocks.f_152585_;
        }
        if(half == mixedWireWaxedCutCopper.get()){
            return Blocks.f_152586_;
        }
        if(half == mixedWireOxidizedCutCopper.get()){
            return Blocks.f_152567_;
        }
        if(half == mixedWireWeatheredCutCopper.get()){
            return Blocks.f_152568_;
        }
        if(half == mixedWireExposedCutCopper.get()){
            return Blocks.f_152569_;
        }
        if(half == mixedWireCutCopper.get()){
            return Blocks.f_152570_;
        }
        if(half == mixedWireWaxedOxidizedCutCopper.get()){
            return Blocks.f_152583_;
        }

        // A null argument, or a half-wire that is not one of the 52 registered instances, gives
        // null, so callers must handle a missing slab.
        return null;
    }

    /**
     * These fields are declared after the methods that read them. That is legal because a method
     * body may refer to a static field declared later, and neither method is called from a static
     * initializer here, so all 52 fields are set before either can run. Static initializers still
     * run top to bottom, so these register calls come after the ones at the top of the class.
     */
    public static final RegistryObject<Block> mixedWireOak = BLOCKS.register("mixed_wire_oak", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_)));
    public static final RegistryObject<Block> mixedWireSpruce = BLOCKS.register("mixed_wire_spruce", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50399_)));
    public static final RegistryObject<Block> mixedWireBirch = BLOCKS.register("mixed_wire_birch", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50400_)));
    public static final RegistryObject<Block> mixedWireJungle = BLOCKS.register("mixed_wire_jungle", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50401_)));
    public static final RegistryObject<Block> mixedWireAcacia = BLOCKS.register("mixed_wire_acacia", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50402_)));
    public static final RegistryObject<Block> mixedWireDarkOak = BLOCKS.register("mixed_wire_dark_oak", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50403_)));
    /**
     * Each half-wire takes its properties from the slab constant it pairs with in both lookups.
     * Adding a slab means adding a field like this plus one branch in each method.
     */
    public static final RegistryObject<Block> mixedWireCrimson = BLOCKS.register("mixed_wire_crimson", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50657_)));
    public static final RegistryObject<Block> mixedWireWarped = BLOCKS.register("mixed_wire_warped", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50658_)));
    public static final RegistryObject<Block> mixedWireStone = BLOCKS.register("mixed_wire_stone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50404_)));
    public static final RegistryObject<Block> mixedWireSmoothStone = BLOCKS.register("mixed_wire_smooth_stone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50405_)));
    public static final RegistryObject<Block> mixedWireSandstone = BLOCKS.register("mixed_wire_sandstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50406_)));
    public static final RegistryObject<Block> mixedWireCutSandstone = BLOCKS.register("mixed_wire_cut_sandstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50407_)));
    /**
     * Every half-wire uses the same BlockMixedWireHalf class. The pairing with a slab is held only
     * by the properties source and the two lookup chains, not by any field on the block.
     */
    public static final RegistryObject<Block> mixedWirePetrifiedOak = BLOCKS.register("mixed_wire_petrified_oak", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50408_)));
    public static final RegistryObject<Block> mixedWireCobblestone = BLOCKS.register("mixed_wire_cobblestone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50409_)));
    public static final RegistryObject<Block> mixedWireBrick = BLOCKS.register("mixed_wire_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50410_)));
    public static final RegistryObject<Block> mixedWireStoneBrick = BLOCKS.register("mixed_wire_stone_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50411_)));
    public static final RegistryObject<Block> mixedWireNetherBrick = BLOCKS.register("mixed_wire_nether_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50412_)));
    public static final RegistryObject<Block> mixedWireQuartz = BLOCKS.register("mixed_wire_quartz", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50413_)));
    public static final RegistryObject<Block> mixedWireRedSandstone = BLOCKS.register("mixed_wire_red_sandstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50467_)));
    public static final RegistryObject<Block> mixedWireCutRedSandstone = BLOCKS.register("mixed_wire_cut_red_sandstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50468_)));
    public static final RegistryObject<Block> mixedWirePurpur = BLOCKS.register("mixed_wire_purpur", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50469_)));
    public static final RegistryObject<Block> mixedWirePrismarine = BLOCKS.register("mixed_wire_prismarine", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50383_)));
    public static final RegistryObject<Block> mixedWirePrismarineBrick = BLOCKS.register("mixed_wire_prismarine_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50384_)));
    public static final RegistryObject<Block> mixedWireDarkPrismarine = BLOCKS.register("mixed_wire_dark_prismarine", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50385_)));
    public static final RegistryObject<Block> mixedWirePolishedGranite = BLOCKS.register("mixed_wire_polished_granite", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50643_)));
    public static final RegistryObject<Block> mixedWireSmoothRedSandstone = BLOCKS.register("mixed_wire_smooth_red_sandstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50644_)));
    public static final RegistryObject<Block> mixedWireMossyStoneBrick = BLOCKS.register("mixed_wire_mossy_stone_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50645_)));
    public static final RegistryObject<Block> mixedWirePolishedDiorite = BLOCKS.register("mixed_wire_polished_diorite", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50646_)));
    public static final RegistryObject<Block> mixedWireMossyCobblestone = BLOCKS.register("mixed_wire_mossy_cobblestone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50647_)));
    /**
     * The registry name string is fixed independently of the constant passed in. Changing the
     * constant changes the pairing but keeps the id.
     */
    public static final RegistryObject<Block> mixedWireEndstoneBrick = BLOCKS.register("mixed_wire_endstone_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50648_)));
    public static final RegistryObject<Block> mixedWireSmoothSandstone = BLOCKS.register("mixed_wire_smooth_sandstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50649_)));
    public static final RegistryObject<Block> mixedWireSmoothQuartz = BLOCKS.register("mixed_wire_smooth_quartz", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50650_)));
    public static final RegistryObject<Block> mixedWireGranite = BLOCKS.register("mixed_wire_granite", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50651_)));
    public static final RegistryObject<Block> mixedWireAndesite = BLOCKS.register("mixed_wire_andesite", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50600_)));
    public static final RegistryObject<Block> mixedWireRedNetherBrick = BLOCKS.register("mixed_wire_red_nether_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50601_)));
    public static final RegistryObject<Block> mixedWirePolishedAndesite = BLOCKS.register("mixed_wire_polished_andesite", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50602_)));
    public static final RegistryObject<Block> mixedWireDiorite = BLOCKS.register("mixed_wire_diorite", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50603_)));
    public static final RegistryObject<Block> mixedWireBlackstone = BLOCKS.register("mixed_wire_blackstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50733_)));
    public static final RegistryObject<Block> mixedWirePolishedBlackstone = BLOCKS.register("mixed_wire_polished_blackstone", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50708_)));
    public static final RegistryObject<Block> mixedWirePolishedBlackstoneBrick = BLOCKS.register("mixed_wire_polished_blackstone_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_50738_)));
    /**
     * Uses one of the six-digit constants, which is also the one tested against this field in
     * getCorrectHalf and returned for it in getCorrectSlab.
     */
    public static final RegistryObject<Block> mixedWireCobbledDeepslate = BLOCKS.register("mixed_wire_cobbled_deepslate", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152553_)));
    public static final RegistryObject<Block> mixedWirePolishedDeepslate = BLOCKS.register("mixed_wire_polished_deepslate", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152557_)));
    public static final RegistryObject<Block> mixedWireDeepslateTile = BLOCKS.register("mixed_wire_deepslate_tile", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152561_)));
    public static final RegistryObject<Block> mixedWireDeepslateBrick = BLOCKS.register("mixed_wire_deepslate_brick", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152591_)));
    /**
     * The waxed and unwaxed copper entries are separate blocks with separate ids, so
     * getCorrectSlab returns the waxed slab only for the waxed half-wire.
     */
    public static final RegistryObject<Block> mixedWireWaxedWeatheredCutCopper = BLOCKS.register("mixed_wire_waxed_weathered_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152584_)));
    public static final RegistryObject<Block> mixedWireWaxedExposedCutCopper = BLOCKS.register("mixed_wire_waxed_exposed_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152585_)));
    public static final RegistryObject<Block> mixedWireWaxedCutCopper = BLOCKS.register("mixed_wire_waxed_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152586_)));
    public static final RegistryObject<Block> mixedWireOxidizedCutCopper = BLOCKS.register("mixed_wire_oxidized_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152567_)));
    public static final RegistryObject<Block> mixedWireWeatheredCutCopper = BLOCKS.register("mixed_wire_weathered_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152568_)));
    public static final RegistryObject<Block> mixedWireExposedCutCopper = BLOCKS.register("mixed_wire_exposed_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152569_)));
    public static final RegistryObject<Block> mixedWireCutCopper = BLOCKS.register("mixed_wire_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152570_)));
    /**
     * Last of the 52 half-wire entries, which match the 52 branches in each lookup method one to
     * one.
     */
    public static final RegistryObject<Block> mixedWireWaxedOxidizedCutCopper = BLOCKS.register("mixed_wire_waxed_oxidized_cut_copper", () -> new BlockMixedWireHalf(BlockBehaviour.Properties.m_60926_(Blocks.f_152583_)));
}
