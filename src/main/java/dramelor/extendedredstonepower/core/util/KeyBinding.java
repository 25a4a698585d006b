/*
 * Holds the static KeyMapping for the redstone invert placement action. It defaults to GLFW key I,
 * is limited to the in-game conflict context, and is grouped under the mod's own category. The two
 * strings serve as translation keys for the key name and the category.
 */
package dramelor.extendedredstonepower.core.util;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBinding {

    public static final String KEY_CATEGORY_MODOWN = "key.category.extendedredstonepower.modown";
    public static final String KEY_PLACE_REDSTONE_INVERT = "key.extendedredstonepower.placeRedstoneInvert";

    public static final KeyMapping REDSTONE_INVERT_KEY = new KeyMapping(KEY_PLACE_REDSTONE_INVERT,
    KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_I, KEY_CATEGORY_MODOWN);
    
}
