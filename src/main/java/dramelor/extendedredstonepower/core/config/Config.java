/*
 * Builds a ForgeConfigSpec with five boolean options in one section. The static block defines
 * every value between push and pop and only then builds SPEC, so all five are part of the spec.
 */
package dramelor.extendedredstonepower.core.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * Each flag chooses between the regular block and the mod's own variant for one item. The
     * redstone wire option defaults to false and the other four default to true.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> replace_redstone;
    public static final ForgeConfigSpec.ConfigValue<Boolean> replace_torch;
    public static final ForgeConfigSpec.ConfigValue<Boolean> replace_repeater;
    public static final ForgeConfigSpec.ConfigValue<Boolean> replace_comparator;
    public static final ForgeConfigSpec.ConfigValue<Boolean> replace_block;

    static {
        // Every define between this push and the pop below is nested under this section name.
        BUILDER.push("Config for Extended Redstone Power");

        // The define string is the key in the config file. Renaming it would likely make existing
        // files fall back to the default.
        replace_redstone = BUILDER.comment("set regular minecraft redstone wire or mod-own wire by right-click with redstone dust item")
                .define("place regular redstone wire", false);
        replace_torch = BUILDER.comment("set regular minecraft redstone torch or mod-own wire by right-click with redstone torch item")
                .define("place regular redstone torch", true);
        replace_repeater = BUILDER.comment("set regular minecraft repeater or mod-own wire by right-click with repeater item")
                .define("place regular repeater", true);
        replace_comparator = BUILDER.comment("set regular minecraft comparator or mod-own wire by right-click with comparator item")
                .define("place regular comparator", true);
        replace_block = BUILDER.comment("set regular minecraft comparator or mod-own wire by right-click with redstone block item")
                .define("place regular redstone block", true);

        BUILDER.pop();
        // Building must come after all defines and the pop, or the spec would lack those values.
        SPEC = BUILDER.build();
    }
}
