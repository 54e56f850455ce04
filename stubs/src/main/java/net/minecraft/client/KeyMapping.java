// Stand-in for Minecraft 1.20.1 (net.minecraft.client): a key binding that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final InputConstants.Type inputType;
    private final int keyCode;
    private int clickCount;

    /**
     * The conflict context and category are ignored here; the game's key mapping keeps both.
     */
    public KeyMapping(String name, KeyConflictContext conflictContext, InputConstants.Type inputType, int keyCode, String category) {
        this.name = name;
        this.inputType = inputType;
        this.keyCode = keyCode;
        ALL.add(this);
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public void click() {
        clickCount++;
    }

    public static void clickMappingsBoundTo(int keyCode) {
        for (KeyMapping mapping : ALL) {
            if (mapping.inputType == InputConstants.Type.KEYSYM && mapping.keyCode == keyCode) {
                mapping.click();
            }
        }
    }

    public String name() {
        return name;
    }
}
