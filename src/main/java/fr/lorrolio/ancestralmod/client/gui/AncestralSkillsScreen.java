/*
 * Lets the player pick a skill from SkillRegistry.SKILLS, see its cost and current level, and send
 * upgrade or downgrade requests to the server. refreshPlayerData copies points and skill levels
 * from the player's capability into playerPoints and unlockedSkills. It runs when the buttons are
 * built and again at the start of every render, so the details panel and every button draw from
 * fresh values. Clicking a SkillButton only sets selectedSkill. The upgrade and sell buttons read
 * selectedSkill, recompute f_93623_ on each draw from cost and level, and send
 * UnlockSkillC2SPacket or DowngradeSkillC2SPacket carrying the skill id.
 */
package fr.lorrolio.ancestralmod.client.gui;

import fr.lorrolio.ancestralmod.network.DowngradeSkillC2SPacket;
import fr.lorrolio.ancestralmod.network.ModMessages;
import fr.lorrolio.ancestralmod.network.UnlockSkillC2SPacket;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;
import fr.lorrolio.ancestralmod.rpg.SkillRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AncestralSkillsScreen extends Screen {

    private static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_gui.png");
    private static final ResourceLocation BUTTON_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_button.png");
    private static final ResourceLocation BUTTON_HOVER_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_button_hover.png");
    private static final ResourceLocation COIN_TEXTURE = new ResourceLocation("ancestralmod", "textures/item/ancestral_coin.png");

    private static final int GUI_WIDTH = 300;
    private static final int GUI_HEIGHT = 180;

    /**
     * Screen handed back to m_91152_ by the Back button; the main menu passes itself.
     */
    private final Screen lastScreen;
    /**
     * Null until a skill button is clicked; every read of it checks for null first.
     */
    private SkillRegistry.Skill selectedSkill;
    private int playerPoints = 0;
    /**
     * Skill id to current level; an id missing from the map counts as level 0 wherever it is read.
     */
    private final Map<String, Integer> unlockedSkills = new HashMap<>();

    public AncestralSkillsScreen(Screen lastScreen) {
        super(Component.m_237115_("gui.ancestralmod.skills.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        refreshPlayerData();
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Skill buttons start 65 above center and step 25 down with a height of 22, leaving
        // 3-pixel gaps, so the fifth sits at centerY + 35. Their order follows the iteration order
        // of SKILLS.values().
        int buttonY = centerY - 65;
        for (SkillRegistry.Skill skill : SkillRegistry.SKILLS.values()) {
            // The lambda captures this iteration's skill, so each button selects its own entry.
            this.m_142416_(new SkillButton(centerX + 20, buttonY, 110, 22, skill, (button) -> this.selectedSkill = skill));
            buttonY += 25;
        }

        // Bouton Retour
        this.m_142416_(new CodexButton(centerX + 30, centerY + 55, 90, 20, Component.m_237115_("gui.ancestralmod.skills.back"), (button) -> {
            this.f_96541_.m_91152_(lastScreen);
        }));

        // BOUTON AMÉLIORER
        this.m_142416_(new CodexButton(centerX - 110, centerY + 25, 70, 20, Component.m_237115_("gui.ancestralmod.skills.upgrade"), (button) -> {
            // Nothing changes locally here; new points and levels show up once refreshPlayerData
            // reads different values from the capability.
            if (selectedSkill != null) ModMessages.sendToServer(new UnlockSkillC2SPacket(selectedSkill.id));
        }) {
            @Override
            public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                // Without a selection the cost is 0, but the button still stays disabled because
                // f_93623_ also requires a selection.
                int level = unlockedSkills.getOrDefault(selectedSkill != null ? selectedSkill.id : "", 0);
                int cost = selectedSkill != null ? selectedSkill.getCost(level) : 0;
                // Recomputed on every draw from getCost at the current level. For example, 5
                // points against a cost of 5 enables the button, while 4 points does not.
                this.f_93623_ = (selectedSkill != null && playerPoints >= cost);
                this.m_93666_(Component.m_237115_("gui.ancestralmod.skills.upgrade"));
                super.m_87963_(guiGraphics, mouseX, mouseY, partialTick);
            }
        });

        // BOUTON VENDRE (DÉCLASSER)
        this.m_142416_(new CodexButton(centerX - 110, centerY + 50, 70, 20, Component.m_237115_("gui.ancestralmod.skills.sell"), (button) -> {
            if (selectedSkill != null) ModMessages.sendToServer(new DowngradeSkillC2SPacket(selectedSkill.id));
        }) {
            @Override
            public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                int level = unlockedSkills.getOrDefault(selectedSkill != null ? selectedSkill.id : "", 0);
                // Selling is enabled only at level 1 or higher, so a skill with no levels cannot
                // be downgraded from here.
                this.f_93623_ = (selectedSkill != null && level > 0);
                super.m_87963_(guiGraphics, mouseX, mouseY, partialTick);
            }
        });
    }

    /**
     * Clears the map before copying so that skills absent from the capability's map fall back to
     * level 0. With no player or no capability, both fields keep their old values.
     */
    private void refreshPlayerData() {
        if (this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(cap -> {
                this.playerPoints = cap.getAncestralPoints();
                this.unlockedSkills.clear();
                this.unlockedSkills.putAll(cap.getUnlockedSkills());
            });
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Reading again every frame keeps the cost color, level line and button states in step
        // with the capability while the screen stays open.
        refreshPlayerData();
        this.m_280273_(guiGraphics);
        int x = (this.f_96543_ - GUI_WIDTH) / 2;
        int y = (this.f_96544_ - GUI_HEIGHT) / 2;

        int shadowColor = 0x88000000;
        guiGraphics.m_280509_(x + 5, y + 5, x + GUI_WIDTH + 5, y + GUI_HEIGHT + 5, shadowColor);
        guiGraphics.m_280163_(BOOK_TEXTURE, x, y, 0.0F, 0.0F, GUI_WIDTH, GUI_HEIGHT, GUI_WIDTH, GUI_HEIGHT);
        // Centered on x + 75, the midpoint of the divider below, which spans x + 30 to x + 120.
        drawNoShadowCentered(guiGraphics, this.f_96539_.m_6881_().m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.BOLD), x + 75, y + 25, 0x303030);
        guiGraphics.m_280656_(x + 30, x + 120, y + 38, 0xFF8B7355);

        if (selectedSkill != null) {
            drawNoShadowCentered(guiGraphics, selectedSkill.getName().m_6881_().m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD), x + 75, y + 45, 0);

            // Cost is taken for the current level. It turns dark red when playerPoints is below
            // it, the same rule that disables the upgrade button.
            int currentLevel = unlockedSkills.getOrDefault(selectedSkill.id, 0);
            int cost = selectedSkill.getCost(currentLevel);
            Component costText = Component.m_237110_("gui.ancestralmod.skills.cost", cost).m_130940_(playerPoints >= cost ? ChatFormatting.DARK_GREEN : ChatFormatting.DARK_RED);
            int textWidth = this.f_96547_.m_92852_(costText);
            // Same text-plus-coin centering as the main menu's points line: a 16-pixel coin plus a
            // 2-pixel gap, centered on x + 70.
            int totalWidth = textWidth + 18;
            int startX = x + 70 - (totalWidth / 2);
            guiGraphics.m_280614_(this.f_96547_, costText, startX, y + 90, 0, false);
            guiGraphics.m_280163_(COIN_TEXTURE, startX + textWidth + 2, y + 86, 0.0F, 0.0F, 16, 16, 16, 16);

            // The level line appears only once the skill has at least one level.
            if (currentLevel > 0) {
                drawNoShadowCentered(guiGraphics, Component.m_237110_("gui.ancestralmod.skills.unlocked", currentLevel).m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD), x + 75, y + 65, 0);
            }
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void drawNoShadowCentered(GuiGraphics guiGraphics, Component text, int x, int y, int color) {
        guiGraphics.m_280614_(this.f_96547_, text, x - this.f_96547_.m_92852_(text) / 2, y, color, false);
    }

    @Override
    public boolean m_7043_() { return false; }

    private class SkillButton extends Button {
        private final SkillRegistry.Skill skill;
        public SkillButton(int x, int y, int width, int height, SkillRegistry.Skill skill, OnPress onPress) {
            super(x, y, width, height, skill.getName(), onPress, f_252438_);
            this.skill = skill;
        }

        @Override
        public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // The label is rebuilt on each draw from the current level. Level 2 gives the name
            // followed by "(Lvl 2)", while level 0 shows the plain name.
            int level = unlockedSkills.getOrDefault(skill.id, 0);
            Component text = level > 0 ? Component.m_237113_(skill.getName().getString() + " (Lvl " + level + ")") : skill.getName();
            this.m_93666_(text);
            // The selected skill keeps the hover texture even when the mouse is elsewhere, marking
            // the choice. Skills are compared by id, not by object.
            ResourceLocation tex = (this.m_198029_() || (selectedSkill != null && selectedSkill.id.equals(skill.id))) ? BUTTON_HOVER_TEXTURE : BUTTON_TEXTURE;
            guiGraphics.m_280163_(tex, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_);
            int textColor = this.m_198029_() ? 0x000000 : 0x404040;
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, this.m_6035_(), this.m_252754_() + (this.f_93618_ - Minecraft.m_91087_().f_91062_.m_92852_(this.m_6035_())) / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, textColor, false);
        }
    }

    private class CodexButton extends Button {
        public CodexButton(int x, int y, int width, int height, Component message, OnPress onPress) {
            super(x, y, width, height, message, onPress, f_252438_);
        }

        @Override
        public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // When f_93623_ is false, a translucent dark rectangle is drawn under the texture and
            // the label turns grey (0x888888). This is how the upgrade and sell buttons look when
            // unusable.
            if (!this.f_93623_) guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, 0x44000000);
            ResourceLocation tex = this.m_198029_() ? BUTTON_HOVER_TEXTURE : BUTTON_TEXTURE;
            guiGraphics.m_280163_(tex, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_);
            int textColor = !this.f_93623_ ? 0x888888 : (this.m_198029_() ? 0x000000 : 0x404040);
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, this.m_6035_(), this.m_252754_() + (this.f_93618_ - Minecraft.m_91087_().f_91062_.m_92852_(this.m_6035_())) / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, textColor, false);
        }
    }
}
