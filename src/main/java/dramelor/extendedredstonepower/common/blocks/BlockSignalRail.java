/*
 * Rail block that inherits all behaviour from the detector rail and only forwards its block
 * properties.
 */
package dramelor.extendedredstonepower.common.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.DetectorRailBlock;

public class BlockSignalRail extends DetectorRailBlock {
    public BlockSignalRail(AbstractBlock.Properties build) {
        super(build);
    }
}
