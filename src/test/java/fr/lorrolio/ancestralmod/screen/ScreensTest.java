/*
 * Drives the mod's client screens through the test game. It opens a screen, clicks widgets by
 * label, renders a frame and looks for text, all for one server player, Screens, that every test
 * shares. Progression set by one test, such as completed challenges, stays for the others, so each
 * test sets the points it needs through points, which also syncs the client. out closes any open
 * screen, restores the saved client player and removes Screens.
 */
package fr.lorrolio.ancestralmod.screen;

import static org.junit.jupiter.api.Assertions.*;

import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.client.gui.*;
import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.item.custom.AncestralCodexItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralGuideItem;
import java.net.URL;
import java.net.URLClassLoader;
import fr.lorrolio.ancestralmod.network.*;
import fr.lorrolio.ancestralmod.rpg.*;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

class ScreensTest {
    static Minecraft mc = Minecraft.m_91087_();
    static LocalPlayer old;
    static ServerPlayer sp;

    @BeforeAll static void in() { sp = TestGame.player(); old = mc.f_91074_; sp = Main.login(sp.f_8924_, "Screens"); }
    @AfterAll static void out() { mc.m_91152_(null); mc.f_91074_ = old; sp.m_146870_(); }

    static PlayerProgression p() { return sp.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).orElse(null); }
    /**
     * Changes the server value, then sends the sync packet so client screens show it.
     */
    static void points(int n) { p().setAncestralPoints(n); ModMessages.sendToClient(new ProgressionSyncS2CPacket(p()), sp); }
    static Screen s() { return mc.f_91080_; }
    /**
     * Returns null when no widget carries that label. The tests use this to check that navigation
     * arrows are absent.
     */
    static AbstractWidget w(String l) { return s().widgetLabelled(l); }
    static boolean click(String l) { return s().clickCentreOf(w(l)); }
    static boolean shows(String t) { return s().renderFrame(0, 0).showsText(t); }
    /**
     * Uses the item as the client player in the client level and returns whatever screen is open
     * afterwards.
     */
    static Screen use(Item i) { new ItemStack(i).m_41682_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND); return s(); }

    @Test void codexShowsChallenges() {
        // points(0) also carries the tech_branch completion to the client.
        p().complete("tech_branch"); points(0);
        assertInstanceOf(AncestralCodexScreen.class, use(ModItems.ANCESTRAL_CODEX.get()));
        assertTrue(shows("CODEX ANCESTRAL"));
        click("Défis");
        // [V] marks a completed challenge and [ ] an open one. With no -> arrow, the list fits on
        // one page.
        assertTrue(shows("[V] Forgeron") && shows("[ ] Maître"));
        assertNull(w("->"));
    }

    @Test void codexItemLoadsWithoutClientClasses() throws Exception {
        var url = AncestralCodexItem.class.getProtectionDomain().getCodeSource().getLocation();
        // Child-first loader over the mod's code source that refuses every client package. Loading
        // the codex item with initialisation must succeed there, so the item class cannot need
        // client classes to load. Other classes fall back to the parent.
        try (var server = new URLClassLoader(new URL[] {url}, getClass().getClassLoader()) {
            @Override protected Class<?> loadClass(String n, boolean r) throws ClassNotFoundException {
                if (n.startsWith("net.minecraft.client.") || n.startsWith("fr.lorrolio.ancestralmod.client.")) throw new ClassNotFoundException(n);
                synchronized (getClassLoadingLock(n)) {
                    Class<?> c = findLoadedClass(n);
                    try { return c != null ? c : findClass(n); } catch (ClassNotFoundException e) { return super.loadClass(n, r); }
                }
            }
        }) {
            // Same loader proves the class was defined from the mod's code source, not handed down
            // by the parent.
            assertSame(server, Class.forName(AncestralCodexItem.class.getName(), true, server).getClassLoader());
        }
    }

    @Test void keyBOpensMainMenu() {
        points(7);
        // Closing any screen first makes the key press open the main menu, which then shows the
        // synced 7 points.
        mc.m_91152_(null); mc.pressKey(66); mc.tick();
        assertTrue(shows("Points : 7"));
        click("Progression"); assertInstanceOf(RPGProgressionScreen.class, s());
        mc.pressKey(256); click("Compétences"); assertInstanceOf(AncestralSkillsScreen.class, s());
        click("Retour"); click("Fermer"); assertNull(s());
    }

    @Test void progressionValidatesRoot() {
        mc.m_91152_(new RPGProgressionScreen());
        var a = s().renderFrame(0, 0).items();
        // Dragging by (10, 5) must move the first of the 23 drawn items by the same amount.
        s().m_7979_(0, 0, 0, 10, 5);
        var b = s().renderFrame(0, 0).items().get(0);
        assertEquals(23, a.size());
        assertEquals(a.get(0).x() + 10, b.x()); assertEquals(a.get(0).y() + 5, b.y());
        // Clicking here selects root and shows Valider. Pressing Valider must complete root on the
        // server.
        s().m_6375_(223, 125, 0);
        assertTrue(shows("Valider"));
        click("Valider");
        assertTrue(p().isCompleted("root"));
    }

    @Test void skillUpgradeReachesServer() {
        points(15);
        mc.m_91152_(new AncestralSkillsScreen(null));
        // With 15 points, level 0 speed costs 15. Buying it leaves 0, so the next level at 16
        // cannot be bought while selling becomes active.
        click("Vitesse");
        assertTrue(shows("Coût : 15"));
        click("Améliorer");
        assertEquals(1, p().getSkillLevel("speed"));
        assertTrue(shows("Niveau 1") && shows("Coût : 16") && w("Vendre").f_93623_ && !w("Améliorer").f_93623_);
    }

    @Test void guideIsFourPageBook() {
        Item g = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ancestralmod:ancestral_guide"));
        assertInstanceOf(AncestralGuideItem.class, g);
        assertInstanceOf(BookViewScreen.class, use(g));
        for (String t : new String[] {"LE PIÉDESTAL", "POUDRE D'OS", "CHARBON DE BOIS", "ÂMES"}) {
            assertTrue(shows(t)); click(">");
        }
        assertTrue(shows("Page 4 of 4"));
    }

    @Test void rules() {
        mc.m_91152_(new RPGProgressionScreen());
        // Hovering over the first node shows its title, and moving away hides it again.
        s().m_6375_(213, 120, 0);
        assertTrue(shows("L'Éveil"));
        s().m_6375_(0, 0, 0);
        assertFalse(shows("L'Éveil"));
        // After a 100-unit drag, this click must not show Avant-poste.
        s().m_7979_(0, 0, 0, 0, 100);
        s().m_6375_(153, 80, 0);
        assertFalse(shows("Avant-poste"));
        points(24);
        mc.m_91152_(new AncestralSkillsScreen(null));
        // Strength is not owned, so no level shows, both buttons are inactive and clicking
        // Améliorer reports no effect.
        click("Force");
        assertFalse(shows("Niveau") || w("Améliorer").f_93623_ || w("Vendre").f_93623_ || click("Améliorer"));
        use(ModItems.ANCESTRAL_CODEX.get());
        // Codex navigation: the first page has no back arrow. The default list has two pages, and
        // the Combat list has three, ending on INVINCIBLE.
        assertNull(w("<-"));
        click("->"); assertNull(w("->")); click("<-"); assertNull(w("<-"));
        click("Combat"); click("->"); click("->"); assertTrue(shows("INVINCIBLE")); assertNull(w("->"));
        use(ModItems.ANCESTRAL_GUIDE.get());
        // The guide's first page has no back button to press.
        assertFalse(click("<"));
    }

    /**
     * Lists a creative tab's display items as registry paths joined by commas, in tab order, with
     * every "ancestral_" removed. For example, ancestral_codex becomes codex.
     */
    static String ids(ResourceLocation tab) {
        return RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValue(tab).getDisplayItems().stream()
                .map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_().replace("ancestral_", "")).collect(Collectors.joining(","));
    }

    @Test void creativeTabs() {
        assertEquals("ancythium,ancythium_ingot,solution,infused_ancythium,codex,guide,coin,heart,verdanite,verdanite_ingot,pickaxe,pickaxe_head,axe,axe_head,shovel_head,handle,shovel,helmet,chestplate,leggings,boots,empty_mold,pickaxe_mold,axe_mold,shovel_mold,zombie_soul,skeleton_soul,creeper_soul",
                ids(new ResourceLocation("ancestralmod:ancestral_items_tab")));
        assertEquals("ruins_stone,ruins_moss,orbaya_log,orbaya_leaves,orbaya_sapling,orbaya_planks,ancythium_ore,ancythium_deepslate_ore,verdanite_ore,verdanite_deepslate_ore,purifier,infuser,forge,pedestal",
                ids(new ResourceLocation("ancestralmod:ancestral_blocks_tab")));
        // The two vanilla tabs must hold only these mod entries, in this order.
        assertEquals("ancythium,verdanite,solution,codex", ids(CreativeModeTabs.f_256968_.m_135782_()));
        assertEquals("ruins_stone,ruins_moss,purifier,infuser,forge,pedestal", ids(CreativeModeTabs.f_256788_.m_135782_()));
    }
}
