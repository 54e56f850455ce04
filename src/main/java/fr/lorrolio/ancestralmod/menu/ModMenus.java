/*
 * Registers the three machine menu types under the ancestralmod namespace through a deferred
 * register. Each type is created with the buffer-reading constructor, so the client can rebuild
 * the menu from what the server writes when it opens one.
 */
package fr.lorrolio.ancestralmod.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    /**
     * Entries are created only after register attaches this to an event bus and the registry event
     * fires. The menu constructors call get() on these entries, so menus cannot be built before
     * that.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "ancestralmod");

    public static final RegistryObject<MenuType<AncestralPurifierMenu>> ANCESTRAL_PURIFIER_MENU = MENUS.register("ancestral_purifier_menu", ()-> IForgeMenuType.create(AncestralPurifierMenu::new));
    public static final RegistryObject<MenuType<AncestralInfuserMenu>> ANCESTRAL_INFUSER_MENU = MENUS.register("ancestral_infuser_menu", ()-> IForgeMenuType.create(AncestralInfuserMenu::new));
    public static final RegistryObject<MenuType<AncestralForgeMenu>> ANCESTRAL_FORGE_MENU = MENUS.register("ancestral_forge_menu", ()-> IForgeMenuType.create(AncestralForgeMenu::new));

    /**
     * Must be called with the mod event bus during setup, or none of these menu types exist.
     */
    public static  void register(IEventBus eventBus){
        MENUS.register(eventBus);
    }
}
