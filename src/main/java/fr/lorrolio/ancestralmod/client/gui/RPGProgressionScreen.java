/*
 * Shows the challenges of ChallengeRegistry as a draggable map of 26-pixel nodes joined by
 * L-shaped lines, and lets the player open a challenge and validate it. completedIds is filled in
 * m_7856_ from the player's PLAYER_PROGRESSION capability, and it sets each node's colour, which
 * nodes can be opened and whether the validate button appears. scrollX and scrollY offset every
 * challenge position for drawing, line drawing and hit-testing, and m_7979_ shifts them by the
 * drag amount. selectedChallenge switches between map mode and popup mode. While a popup is open,
 * clicks outside it close it and only the validate button receives clicks inside it.
 */
package fr.lorrolio.ancestralmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.lorrolio.ancestralmod.network.CompleteChallengeC2SPacket;
import fr.lorrolio.ancestralmod.network.ModMessages;
import fr.lorrolio.ancestralmod.rpg.Challenge;
import fr.lorrolio.ancestralmod.rpg.ChallengeRegistry;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class RPGProgressionScreen extends Screen {

    private static final ResourceLocation BACKGROUND_TEX = new ResourceLocation("ancestralmod", "textures/block/ruins_moss.png");

    /**
     * Offset added to every challenge's getX/getY. It starts at half of f_96543_ and f_96544_, so
     * a challenge at (0, 0) sits at the centre.
     */
    private double scrollX = 0;
    private double scrollY = 0;
    /**
     * Ids of the challenges this screen treats as finished. A validate click adds the id straight
     * away, without waiting for any reply to the packet, and duplicates are harmless in a set.
     */
    private final Set<String> completedIds = new HashSet<>();
    
    /**
     * Challenge whose popup is open, or null while the map is shown. m_6375_ sets it only for a
     * challenge that has no parent or whose parent is in completedIds.
     */
    private Challenge selectedChallenge = null;
    private Button validateButton;

    public RPGProgressionScreen() {
        super(Component.m_237113_("Ancestral Progression"));
    }

    @Override
    protected void m_7856_() {
        // With no player, completedIds stays empty and only challenges without a parent can be
        // opened.
        if (this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(prog -> {
                completedIds.addAll(prog.getCompletedChallenges());
            });
        }
        
        // Example: with f_96543_ = 480 and f_96544_ = 270, scrollX = 240 and scrollY = 135.
        this.scrollX = this.f_96543_ / 2.0;
        this.scrollY = this.f_96544_ / 2.0;

        // Sends the completion to the server, marks it completed locally, then closes the popup
        // and hides the button. A click with nothing selected does nothing.
        this.validateButton = Button.m_253074_(Component.m_237115_("rpg.ancestralmod.root.intro.validate"), b -> {
            if (selectedChallenge != null) {
                ModMessages.sendToServer(new CompleteChallengeC2SPacket(selectedChallenge.getId()));
                completedIds.add(selectedChallenge.getId());
                selectedChallenge = null;
                b.f_93624_ = false;
            }
        })
        .m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ / 2 + 40, 100, 20)
        .m_253136_();
        // Hidden until a popup shows it, because drawChallengePopup recomputes its visibility on
        // every draw. It spans f_96544_/2 + 40 to + 60, inside the 140-pixel popup whose bottom
        // edge lies near f_96544_/2 + 70.
        this.validateButton.f_93624_ = false;
        this.m_142416_(this.validateButton);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Layers are drawn back to front: tiled texture, translucent black overlay, lines, nodes,
        // title, then tooltip or popup. Nodes therefore cover the line ends.
        renderRepeatingBackground(graphics);
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xAA000000);

        for (Challenge challenge : ChallengeRegistry.CHALLENGES.values()) {
            if (challenge.getParent() != null) {
                drawLine(graphics, challenge.getParent(), challenge);
            }
        }

        Challenge hovered = null;
        // If several nodes contain the mouse, the last one iterated becomes the tooltip target.
        for (Challenge challenge : ChallengeRegistry.CHALLENGES.values()) {
            if (drawNode(graphics, challenge, mouseX, mouseY)) {
                hovered = challenge;
            }
        }

        // The title is drawn with 200 as m_252880_'s third argument. The m_85836_/m_85849_ pair
        // around it keeps that offset out of later drawing.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0, 0, 200);
        Component uiTitle = Component.m_237113_("PROGRESSION ANCESTRALE")
                          .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD, ChatFormatting.UNDERLINE);
        
        graphics.m_280653_(this.f_96547_, uiTitle, this.f_96543_ / 2, 10, 0xFFFFFF);
        graphics.m_280168_().m_85849_();

        // Hover tooltips are suppressed while a popup is open.
        if (selectedChallenge == null && hovered != null) {
            Component title = challengeToTitle(hovered);
            Component desc = challengeToDescription(hovered);
            graphics.m_280677_(this.f_96547_, List.of(title, desc), Optional.empty(), mouseX, mouseY);
        }

        // The popup uses 400, above the title's 200. super.m_88315_ runs only in map mode, so in
        // popup mode the validate button is drawn only by drawChallengePopup.
        if (selectedChallenge != null) {
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(0, 0, 400);
            drawChallengePopup(graphics, mouseX, mouseY, partialTick);
            graphics.m_280168_().m_85849_();
        } else {
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }
    
    private void renderRepeatingBackground(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, BACKGROUND_TEX);
        
        // Tiles step 32 pixels from (0, 0) until they pass f_96543_ and f_96544_, so the last row
        // and column may overrun the edge. For example, a width of 100 gives tiles at 0, 32, 64
        // and 96.
        int texSize = 32; 
        
        for (int x = 0; x < this.f_96543_; x += texSize) {
            for (int y = 0; y < this.f_96544_; y += texSize) {
                graphics.m_280163_(BACKGROUND_TEX, x, y, 0, 0, texSize, texSize, texSize, texSize);
            }
        }
    }

    private void drawChallengePopup(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int pw = 220;
        int ph = 140;
        // Centres a 220 by 140 box; with f_96543_ = 480, px = 130. m_6375_ repeats these numbers
        // for its hit test, so both places must change together.
        int px = (this.f_96543_ - pw) / 2;
        int py = (this.f_96544_ - ph) / 2;

        // Four stacked rectangles: a translucent shadow offset by 4, a black edge, a 1-pixel light
        // grey frame, then a dark interior.
        graphics.m_280509_(px + 4, py + 4, px + pw + 4, py + ph + 4, 0x88000000);
        graphics.m_280509_(px, py, px + pw, py + ph, 0xFF000000);
        graphics.m_280509_(px + 1, py + 1, px + pw - 1, py + ph - 1, 0xFFC6C6C6);
        graphics.m_280509_(px + 2, py + 2, px + pw - 2, py + ph - 2, 0xFF222222);

        Component title = selectedChallenge.getTitle().m_6881_().m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD);
        graphics.m_280653_(this.f_96547_, title, this.f_96543_ / 2, py + 12, 0xFFFFFF);

        Component text = selectedChallenge.getDescription();
        // Text-only challenges show a translation key built from their id instead of the
        // description; id root gives rpg.ancestralmod.root.intro.text.
        if (selectedChallenge.isTextOnly()) {
            text = Component.m_237115_("rpg.ancestralmod." + selectedChallenge.getId() + ".intro.text");
        }

        // Wrapped to pw - 30 = 190 pixels, starting 15 pixels in from the left and 35 below the
        // top.
        graphics.m_280554_(this.f_96547_, text, px + 15, py + 35, pw - 30, 0xDDDDDD);

        // The button shows only for text-only challenges not yet in completedIds. Any other
        // challenge can only be read here.
        this.validateButton.f_93624_ = selectedChallenge.isTextOnly() && !completedIds.contains(selectedChallenge.getId());
        if (this.validateButton.f_93624_) {
            this.validateButton.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // While a popup is open, every click is consumed. Outside the box it closes the popup;
        // inside, it reaches super only when validateButton.m_5953_ accepts the point.
        if (selectedChallenge != null) {
            int pw = 220;
            int ph = 140;
            int px = (this.f_96543_ - pw) / 2;
            int py = (this.f_96544_ - ph) / 2;

            // Bounds are inclusive, so a click exactly on the border counts as inside.
            if (mouseX < px || mouseX > px + pw || mouseY < py || mouseY > py + ph) {
                selectedChallenge = null;
                this.validateButton.f_93624_ = false;
                return true;
            }
            if (this.validateButton.m_5953_(mouseX, mouseY)) return super.m_6375_(mouseX, mouseY, button);
            return true;
        }

        // Same 26-pixel box as drawNode: with scrollX = 240 and getX() = 40, the node spans x from
        // 267 to 293.
        for (Challenge c : ChallengeRegistry.CHALLENGES.values()) {
            int x = (int) (scrollX + c.getX() - 13);
            int y = (int) (scrollY + c.getY() - 13);
            if (mouseX >= x && mouseX <= x + 26 && mouseY >= y && mouseY <= y + 26) {
                // A click on a locked node still returns true, so it is consumed without opening
                // anything.
                boolean canUnlock = c.getParent() == null || completedIds.contains(c.getParent().getId());
                if (canUnlock) selectedChallenge = c;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private Component challengeToTitle(Challenge challenge) {
        return challenge.getTitle().m_6881_()
                      .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD);
    }

    private Component challengeToDescription(Challenge challenge) {
        return challenge.getDescription().m_6881_()
                      .m_130940_(ChatFormatting.GRAY);
    }

    /**
     * Draws an L shape: a 2-pixel horizontal bar at the parent's y from x1 to x2, then a vertical
     * bar at the child's x from y1 to y2, meeting at (x2, y1). With no scroll, a parent at (0, 0)
     * and a child at (50, 30) give a bar from 0 to 50 over y -1 to 1 and a bar from 0 to 30 over x
     * 49 to 51. The colour is gold once the parent is completed and grey otherwise.
     */
    private void drawLine(GuiGraphics graphics, Challenge parent, Challenge child) {
        int x1 = (int) (scrollX + parent.getX());
        int y1 = (int) (scrollY + parent.getY());
        int x2 = (int) (scrollX + child.getX());
        int y2 = (int) (scrollY + child.getY());

        boolean unlocked = completedIds.contains(parent.getId());
        int color = unlocked ? 0xFFFFAA00 : 0xFF555555;

        // Skipped when the ends are aligned, so no zero-width rectangle is drawn.
        if (x1 != x2) { 
            int minX = Math.min(x1, x2);
            int maxX = Math.max(x1, x2);
            graphics.m_280509_(minX, y1 - 1, maxX, y1 + 1, color); 
        }
        
        if (y1 != y2) { 
            int minY = Math.min(y1, y2);
            int maxY = Math.max(y1, y2);
            graphics.m_280509_(x2 - 1, minY, x2 + 1, maxY, color); 
        }
    }

    private boolean drawNode(GuiGraphics graphics, Challenge challenge, int mouseX, int mouseY) {
        // Each node is a 26-pixel box centred on the challenge position, with the icon inset by 5.
        int x = (int) (scrollX + challenge.getX() - 13);
        int y = (int) (scrollY + challenge.getY() - 13);
        boolean completed = completedIds.contains(challenge.getId());
        boolean canUnlock = challenge.getParent() == null || completedIds.contains(challenge.getParent().getId());

        // Gold when completed, white when it can be opened, grey when its parent is not completed.
        int borderColor = completed ? 0xFFFFAA00 : (canUnlock ? 0xFFFFFFFF : 0xFF555555);
        graphics.m_280509_(x, y, x + 26, y + 26, borderColor);
        graphics.m_280509_(x + 1, y + 1, x + 25, y + 25, 0xFF000000);
        graphics.m_280203_(challenge.getIcon(), x + 5, y + 5);
        // Returns whether the mouse is over the node, so m_88315_ picks the tooltip target without
        // a second hit test.
        return mouseX >= x && mouseX <= x + 26 && mouseY >= y && mouseY <= y + 26;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // The drag moves the map by the same amount on both axes, with no limit, and the true
        // return marks the drag as handled.
        scrollX += dragX;
        scrollY += dragY;
        return true;
    }

    /**
     * Hands a new AncestralMainMenuScreen to f_96541_.m_91152_.
     */
    @Override public void m_7379_() { 
        this.f_96541_.m_91152_(new AncestralMainMenuScreen()); 
    }
    
    @Override 
    public boolean m_7043_() { return false; }
}
