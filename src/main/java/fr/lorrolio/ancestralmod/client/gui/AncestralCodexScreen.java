/*
 * Draws a two-page guide panel with six tabs down its left edge. Each tab shows fixed text, item
 * icons or pictures across one to three pages. The current tab and page are the only state that
 * changes: every tab or arrow press updates them and then rebuilds all buttons through addButtons.
 * Each render pass draws the background, then the content for the current tab and page, then the
 * widgets. The content helpers stack elements top to bottom, each returning the next y offset
 * relative to topPos. Only the challenges tab reads the PLAYER_PROGRESSION capability, to mark
 * each listed challenge as done or not.
 */
package fr.lorrolio.ancestralmod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.rpg.PlayerProgression;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * All positions are offsets from leftPos and topPos, so the whole panel moves as one block when
 * those two values change.
 */
public class AncestralCodexScreen extends Screen {
    private static final ResourceLocation TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_gui.png");
    /**
     * CodexTabButton picks between this texture and the hover texture on every frame, depending on
     * m_198029_().
     */
    private static final ResourceLocation BUTTON_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_button.png");
    private static final ResourceLocation BUTTON_HOVER_TEXTURE = new ResourceLocation("ancestralmod", "textures/gui/codex_button_hover.png");
    
    /**
     * Both ruin pictures appear only on the third Exploration page, drawn from a 160x113 source
     * into an 80x56 box, which is half size.
     */
    private static final ResourceLocation RUIN_1 = new ResourceLocation("ancestralmod", "textures/gui/ruin_1.png");
    private static final ResourceLocation RUIN_2 = new ResourceLocation("ancestralmod", "textures/gui/ruin_2.png");

    /**
     * This height also sets the tab spacing: 180 divided by six tabs gives a 30 px slot per tab.
     */
    private final int imageWidth = 281; 
    private final int imageHeight = 180; 
    /**
     * These stay zero until m_7856_ computes them, and every draw and button position adds them.
     */
    private int leftPos;
    private int topPos;

    /**
     * Page offsets from leftPos: with PAGE_WIDTH 105, the left page spans x 18 to 123 and the
     * right page spans 154 to 259.
     */
    private final int LEFT_PAGE_X = 18;
    private final int RIGHT_PAGE_X = 154;
    private final int PAGE_WIDTH = 105;
    private final int PAGE_Y = 15;

    /**
     * Declaration order sets the top-to-bottom order of the tab buttons, and the number of
     * constants divides the panel height. A new constant makes the hasNextPage switch expression
     * fail to compile until a case is added, while the renderTabContent switch statement would
     * simply draw nothing for it.
     */
    enum Tab {
        HOME("Home"), 
        EXPLORATION("Monde"),
        MACHINES("Forge"), 
        TOOLS("Outils"), 
        COMBAT("Combat"), 
        CHALLENGES("Défis");
        
        final String label;
        Tab(String label) { this.label = label; }
    }

    /**
     * Zero-based page index whose range hasNextPage bounds per tab: 0 to 1 for HOME and TOOLS, 0
     * to 2 for EXPLORATION, MACHINES and COMBAT, and only 0 for CHALLENGES.
     */
    private Tab currentTab = Tab.HOME;
    private int currentPage = 0; 

    public AncestralCodexScreen() {
        super(Component.m_237115_("item.ancestralmod.ancestral_codex"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Integer division centres the panel, for example (427 - 281) / 2 = 73.
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;
        // Buttons are built after leftPos and topPos are set, because their positions depend on
        // both.
        addButtons();
    }

    private void addButtons() {
        // This runs at the start of every rebuild, and addButtons runs again after each tab or
        // page change, so the widgets added below are the whole set for the new state.
        this.m_169413_();

        int tabWidth = 55;
        int tabHeight = 22;
        // The tab column starts 50 px left of the panel and overlaps it by 5 px, for example
        // leftPos 73 gives tabX 23.
        int tabX = this.leftPos - tabWidth + 5;
        int totalTabs = Tab.values().length;
        // 180 / 6 = 30 px per slot; any remainder from integer division is left unused at the
        // bottom.
        int spacing = this.imageHeight / totalTabs;

        Tab[] tabs = Tab.values();
        for (int i = 0; i < totalTabs; i++) {
            // Each 22 px tab is centred in its slot: for i = 2, y = topPos + 60 + (30 - 22) / 2 =
            // topPos + 64.
            addTabButton(tabs[i].label, tabs[i], tabX, this.topPos + (i * spacing) + (spacing - tabHeight) / 2, tabWidth, tabHeight);
        }

        // The back arrow exists only past the first page, so currentPage can never drop below
        // zero.
        if (currentPage > 0) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), b -> {
                // The page changes first and then the buttons are rebuilt, so the arrows shown
                // afterwards match the new page.
                currentPage--;
                addButtons();
            }).m_252987_(this.leftPos + 25, this.topPos + 155, 20, 15).m_253136_());
        }

        // The forward arrow is added only while hasNextPage allows it, which keeps currentPage
        // inside the pages each render method handles.
        if (hasNextPage()) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("->"), b -> {
                currentPage++;
                addButtons();
            }).m_252987_(this.leftPos + 235, this.topPos + 155, 20, 15).m_253136_());
        }
    }

    private void addTabButton(String label, Tab tab, int x, int y, int width, int height) {
        // The highlight flag is fixed when the button is created; it stays correct only because
        // every tab change rebuilds the buttons.
        this.m_142416_(new CodexTabButton(x, y, width, height, Component.m_237113_(label), b -> changeTab(tab), currentTab == tab));
    }

    private void changeTab(Tab tab) {
        this.currentTab = tab;
        // Resetting the page stops an index such as 2 from MACHINES being carried into TOOLS,
        // where it would land in the else branch of renderTools with no way back to a valid arrow
        // set.
        this.currentPage = 0; 
        addButtons(); 
    }

    /**
     * True means a further page exists: EXPLORATION page 1 gives 1 < 2, true, while page 2 gives
     * false, so no forward arrow appears on the last page.
     */
    private boolean hasNextPage() {
        return switch (currentTab) {
            case HOME, TOOLS -> currentPage < 1;
            case EXPLORATION, MACHINES, COMBAT -> currentPage < 2;
            case CHALLENGES -> false;
        };
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The order of drawing sets the layering: this call first, then the background, then the
        // page content, and the super call last so that the buttons are drawn on top.
        this.m_280273_(guiGraphics);
        RenderSystem.setShaderTexture(0, TEXTURE);
        guiGraphics.m_280163_(TEXTURE, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);

        renderTabContent(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void renderTabContent(GuiGraphics guiGraphics) {
        // The capability is looked up on f_91074_ on every frame, whatever the tab. orElse(null)
        // turns an absent capability into null, and renderChallenges handles that by drawing only
        // its title.
        PlayerProgression progression = Minecraft.m_91087_().f_91074_.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).orElse(null);
        
        switch (currentTab) {
            case HOME -> renderHome(guiGraphics);
            case EXPLORATION -> renderExploration(guiGraphics);
            case MACHINES -> renderMachines(guiGraphics);
            case TOOLS -> renderTools(guiGraphics);
            case COMBAT -> renderCombat(guiGraphics);
            case CHALLENGES -> renderChallenges(guiGraphics, progression);
        }
    }

    // --- ONGLET 1 : HOME (Présentation + Commandes) ---
    private void renderHome(GuiGraphics guiGraphics) {
        // HOME has two pages; any page other than 0 falls into the else branch.
        if (currentPage == 0) {
            int yLeft = 20;
            // Codes starting with § set colour and style in Minecraft text, and §r resets them, so
            // the same string carries both the layout text and its formatting.
            yLeft = drawTitle(guiGraphics, "§4§lCODEX ANCESTRAL", LEFT_PAGE_X, yLeft);
            // The icon sits just under the title underline, 42 px into the page, before the text
            // is pushed down by 25.
            guiGraphics.m_280203_(new ItemStack(ModItems.ANCYTHIUM.get()), leftPos + LEFT_PAGE_X + 42, topPos + yLeft);
            yLeft += 25;
            String welcome = "Bienvenue, forgeron. Ce grimoire contient les véritables secrets de la Forge Ancestrale et de l'évolution des Âmes.";
            yLeft = renderWrappingText(guiGraphics, welcome, LEFT_PAGE_X, yLeft, PAGE_WIDTH);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§8§lCOMMANDES", RIGHT_PAGE_X, yRight);
            // The \n splits the entry into a heading line and a body that the wrapping then breaks
            // to fit PAGE_WIDTH.
            String modInfo = "§nProgression§r\nAppuyez sur §l'B'§r pour ouvrir votre menu de compétences et de défis.";
            yRight = renderWrappingText(guiGraphics, modInfo, RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            yRight += 5;
            String resetInfo = "§nRécupération§r\nUtilisez la commande §l/ancestral codex§r pour retrouver ce livre à tout moment.";
            yRight = renderWrappingText(guiGraphics, resetInfo, RIGHT_PAGE_X, yRight, PAGE_WIDTH);
        } else {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§6§lVOTRE BUT", LEFT_PAGE_X, yLeft);
            String goal = "Forger des outils et armures §lIndestructibles§r qui gagnent en puissance avec l'usage.";
            yLeft = renderWrappingText(guiGraphics, goal, LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            yLeft += 5;
            yLeft = renderWrappingText(guiGraphics, "Utilisez les points de vos défis pour transcender vos limites physiques.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            
            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§b§lPOINTS", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Les Points Ancestraux s'obtiennent en tuant des monstres ou en explorant. Dépensez-les dans l'onglet Compétences (B).", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
        }
    }

    // --- ONGLET 2 : EXPLORATION (Ruines + Biome + Ressources) ---
    private void renderExploration(GuiGraphics guiGraphics) {
        // Three pages: 0 and 1 are handled explicitly, and any other value draws the picture page.
        if (currentPage == 0) {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§2§lLES RUINES", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "Le biome des Ruines abrite l'Orbaya, un bois mystique nécessaire à vos machines.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            // Icons go 5 px below where the wrapped text ended, so they move down when the text
            // wraps onto more lines.
            guiGraphics.m_280203_(new ItemStack(ModBlocks.ORBAYA_LOG.get()), leftPos + LEFT_PAGE_X + 42, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§2§lL'ORBAYA", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Transformez les bûches en planches pour fabriquer vos premiers Moules et machines.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            // This uses a fixed leftPos + 200 instead of leftX; 200 - 154 = 46, which is about the
            // same column as the other right-page icons at +45.
            guiGraphics.m_280203_(new ItemStack(ModBlocks.ORBAYA_PLANKS.get()), leftPos + 200, topPos + yRight + 5);
        } else if (currentPage == 1) {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§3§lANCYTHIUM", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "Métal sacré. Se trouve en minerai ou en tuant les Zombies des ruines (15% de chance).", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            // leftX(LEFT_PAGE_X) + 45 = leftPos + 63, roughly mid-page for a 16 px icon on a 105
            // px page.
            guiGraphics.m_280203_(new ItemStack(ModItems.ANCYTHIUM.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§3§lVERDANITE", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Cristal rare des profondeurs. Indispensable pour les alliages de haut niveau.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModItems.VERDANITE.get()), leftX(RIGHT_PAGE_X) + 45, topPos + yRight + 5);
        } else {
            // Page des images
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§6§lRUINES 1", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "§nAvant-postes§r: Contiennent un §lCœur Ancestral§r sur un piédestal.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            // Image 1 (Ratio 160x113)
            guiGraphics.m_280411_(RUIN_1, leftX(LEFT_PAGE_X) + 12, topPos + yLeft + 10, 80, 56, 0.0F, 0.0F, 160, 113, 160, 113);
            
            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§5§lRUINES 2", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "§nTemples§r: Recèlent les §lMoules Vides§r posés sur des piédestaux.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            // Image 2 (Ratio 160x113)
            guiGraphics.m_280411_(RUIN_2, leftX(RIGHT_PAGE_X) + 12, topPos + yRight + 10, 80, 56, 0.0F, 0.0F, 160, 113, 160, 113);
        }
    }

    // --- ONGLET 4 : OUTILS & ARMURES ---
    private void renderTools(GuiGraphics guiGraphics) {
        // Two pages: tools on page 0, armour on any other page.
        if (currentPage == 0) {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§6§lOUTILS", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "Les outils ne se brisent §ljamais§r. Gagnez 1 XP par bloc cassé pour monter de niveau.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModItems.ANCESTRAL_PICKAXE.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§6§lNIVEAUX", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Niveau Max : §l20§r. La vitesse de minage augmente drastiquement à chaque palier.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModItems.ANCESTRAL_AXE.get()), leftX(RIGHT_PAGE_X) + 45, topPos + yRight + 5);
        } else {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§4§lARMURES", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "Gagnez 1 XP par point de dégât reçu. Augmente la défense globale.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModItems.ANCESTRAL_CHESTPLATE.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§b§lBONUS", RIGHT_PAGE_X, yRight);
            // Each bonus tier starts on its own line because of the \n before it, even when the
            // previous line is short.
            yRight = renderWrappingText(guiGraphics, "Lvl 5: +Robustesse\nLvl 10: +Résistance au Recul.\nLvl 20: Protection Ultime.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModItems.ANCESTRAL_HELMET.get()), leftX(RIGHT_PAGE_X) + 45, topPos + yRight + 5);
        }
    }

    // --- ONGLET 3 : MACHINES (Incluant le Piédestal) ---
    private void renderMachines(GuiGraphics guiGraphics) {
        if (currentPage == 0) {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§5§lPURIFICATION", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "Le §lPurificateur§r crée la §lSolution Ancestrale§r (Ancythium + Potion).", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModBlocks.ANCESTRAL_PURIFIER.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§5§lINFUSION", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "L'§lInfuseur§r utilise la Solution comme carburant pour créer l'Ancythium Infusé.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModBlocks.ANCESTRAL_INFUSER.get()), leftX(RIGHT_PAGE_X) + 45, topPos + yRight + 5);
        } else if (currentPage == 1) {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§4§lLA FORGE", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "Assemblez vos outils : 1 Cœur, 1 Manche, 1 Tête et 1 Moule spécifique.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModBlocks.ANCESTRAL_FORGE.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§6§lMOULES", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Combinez un Moule Vide avec de l'Ancythium pour créer un moule d'outil.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            // Unlike the other icons, this one has a fixed position at topPos + 100 instead of
            // following the height of the text above it.
            guiGraphics.m_280203_(new ItemStack(ModItems.PICKAXE_MOLD.get()), leftPos + 200, topPos + 100);
        } else {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§5§lPIÉDESTAL", LEFT_PAGE_X, yLeft);
            // The \n breaks give a heading line plus one line per bonus, and each of these may
            // still wrap further.
            yLeft = renderWrappingText(guiGraphics, "Bonus de zone (4 blocs):\n- §lPoudre d'os§r: Croissance\n- §lCharbon§r: Vitesse Fours (x1.8)\n- §lÂmes§r: Spawner", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModBlocks.ANCESTRAL_PEDESTAL.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§b§lRITUEL", RIGHT_PAGE_X, yRight);
            // This page has no icon on the right side.
            yRight = renderWrappingText(guiGraphics, "Les bonus du Piédestal sont passifs et ne consomment pas les objets posés.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
        }
    }

    // --- ONGLET 5 : COMBAT (Incluant le Mob Royal) ---
    private void renderCombat(GuiGraphics guiGraphics) {
        // Three pages, with any page other than 0 and 1 drawing the last one.
        if (currentPage == 0) {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§c§lLES ÂMES", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "1% de chance d'obtention sur les Zombies, Squelettes et Creepers.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModItems.ZOMBIE_SOUL.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§c§lBUTIN", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Tuer un monstre rapporte 10 Points Ancestraux. Les Zombies lâchent de l'Ancythium (15%).", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
        } else if (currentPage == 1) {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§6§lMOB ROYAL", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "1/150 chance qu'un Zombie ou Squelette apparaisse avec un ensemble COMPLET d'armure Ancestrale et une arme redoutable.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            guiGraphics.m_280203_(new ItemStack(ModItems.ANCESTRAL_CHESTPLATE.get()), leftX(LEFT_PAGE_X) + 45, topPos + yLeft + 5);

            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§6§lBUTIN ALÉATOIRE", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Chaque pièce d'armure a 1/7 chance de tomber. Les pièces récupérées retombent au Niveau 1.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
            // Unlike the other icons, this one comes from the vanilla Items class rather than the
            // mod's own registries.
            guiGraphics.m_280203_(new ItemStack(Items.f_42681_), leftX(RIGHT_PAGE_X) + 45, topPos + yRight + 5);
        } else {
            int yLeft = 20;
            yLeft = drawTitle(guiGraphics, "§d§lINVINCIBLE", LEFT_PAGE_X, yLeft);
            yLeft = renderWrappingText(guiGraphics, "L'ensemble complet est totalement immunisé au feu et à la lave.", LEFT_PAGE_X, yLeft, PAGE_WIDTH);
            
            int yRight = 20;
            yRight = drawTitle(guiGraphics, "§4§lDÉGÂTS", RIGHT_PAGE_X, yRight);
            yRight = renderWrappingText(guiGraphics, "Plus vous subissez de dégâts, plus votre armure devient une seconde peau impénétrable.", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
        }
    }

    // --- ONGLET 6 : DEFIS ---
    private void renderChallenges(GuiGraphics guiGraphics, PlayerProgression progression) {
        // CHALLENGES has only one page, so currentPage is not checked here.
        int yLeft = 20;
        yLeft = drawTitle(guiGraphics, "§0§lVOS DÉFIS", LEFT_PAGE_X, yLeft);
        // With no progression, the method returns right after the title, so the right page is not
        // drawn either.
        if (progression == null) return;
        // The two arrays are parallel: index i pairs a challenge key with its label. The loop
        // bound comes from challenges, so a shorter labels array would throw an exception.
        String[] challenges = {"root", "ruins_branch", "combat_branch", "tech_branch", "pedestal_branch"};
        String[] labels = {"Éveil", "Exploration", "Guerrier", "Forgeron", "Maître"};
        for (int i = 0; i < challenges.length; i++) {
            boolean done = progression.isCompleted(challenges[i]);
            // Each row is 15 px tall, so the five rows run from y 40 to 100 after the title and
            // end with yLeft at 115.
            guiGraphics.m_280056_(this.f_96547_, (done ? "§2[V] " : "§8[ ] ") + labels[i], leftX(LEFT_PAGE_X) + 10, topPos + yLeft, 0x303030, false);
            yLeft += 15;
        }
        int yRight = 20;
        yRight = drawTitle(guiGraphics, "§0§lRÉCOMPENSES", RIGHT_PAGE_X, yRight);
        yRight = renderWrappingText(guiGraphics, "Relevez ces défis pour gagner des Points Ancestraux. Chaque succès débloque de nouvelles possibilités dans votre menu (B).", RIGHT_PAGE_X, yRight, PAGE_WIDTH);
        guiGraphics.m_280203_(new ItemStack(ModItems.ANCYTHIUM_INGOT.get()), leftX(RIGHT_PAGE_X) + 45, topPos + yRight + 10);
    }

    /**
     * Draws a title with an underline and returns the y offset where the content should start. For
     * yOffset 20 it returns 40, which leaves 8 px below the line drawn at 32.
     */
    private int drawTitle(GuiGraphics guiGraphics, String text, int xOffset, int yOffset) {
        // The x passed is the page centre, xOffset + 52 since 105 / 2 = 52 in integer division.
        guiGraphics.m_280137_(this.f_96547_, text, leftPos + xOffset + (PAGE_WIDTH / 2), topPos + yOffset, 0xFFFFFF);
        // Ligne horizontale sous le titre
        guiGraphics.m_280656_(leftPos + xOffset, leftPos + xOffset + PAGE_WIDTH, topPos + yOffset + 12, 0x402010);
        return yOffset + 20;
    }

    /**
     * Turns a page offset into an absolute x by adding leftPos.
     */
    private int leftX(int offset) { return leftPos + offset; }

    /**
     * Wraps text to width pixels and draws 10 px per line. It returns the y offset after the last
     * line, relative to topPos, so callers keep stacking content on the same scale.
     */
    private int renderWrappingText(GuiGraphics guiGraphics, String text, int xOffset, int y, int width) {
        List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(text), width);
        // The returned value is converted back to a relative offset at the end, so the absolute
        // coordinate is used only while drawing.
        int currentY = topPos + y;
        for (FormattedCharSequence line : lines) {
            guiGraphics.m_280649_(this.f_96547_, line, leftPos + xOffset, currentY, 0x303030, false);
            currentY += 10;
        }
        // Worked example: y = 40 with three wrapped lines returns 70. Text that yields no lines
        // returns y unchanged.
        return currentY - topPos;
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * A non-static inner class, so it can read the screen's texture constants directly.
     */
    private class CodexTabButton extends Button {
        private final boolean isActive;
        public CodexTabButton(int x, int y, int width, int height, Component message, OnPress onPress, boolean active) {
            super(x, y, width, height, message, onPress, f_252438_);
            this.isActive = active;
        }
        @Override
        public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
            // The texture is chosen again on every frame, so the hover look follows the mouse
            // without any stored state.
            ResourceLocation texture = this.m_198029_() ? BUTTON_HOVER_TEXTURE : BUTTON_TEXTURE;
            RenderSystem.enableBlend();
            // The whole texture is stretched over the button's own width and height, so one image
            // serves every tab size.
            guiGraphics.m_280163_(texture, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_);
            // The tab that is currently selected gets a pale yellow label instead of white.
            int color = this.isActive ? 0xFFFFA0 : 0xFFFFFF; 
            // The label is placed at the button's horizontal midpoint and (22 - 8) / 2 = 7 px
            // down, which centres 8 px text on a 22 px tab.
            guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, color);
        }
    }
}
