/*
 * Defines a client key mapping that defaults to B, with both strings used as translation keys for
 * its name and its controls category.
 */
package fr.lorrolio.ancestralmod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

/**
 * Client-only key bindings for AncestralMod.
 */
public class ModKeyBindings {

    public static final String KEY_CATEGORY_ANCESTRAL = "key.category.ancestralmod";
    public static final String KEY_OPEN_ADVANCEMENTS = "key.ancestralmod.open_advancements";

    public static final KeyMapping ADVANCEMENT_KEY = new KeyMapping(
            KEY_OPEN_ADVANCEMENTS,
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            66, // GLFW key code for B
            KEY_CATEGORY_ANCESTRAL
    );
}
