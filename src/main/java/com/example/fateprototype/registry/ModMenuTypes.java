package com.example.fateprototype.registry;

import com.example.fateprototype.menu.MasterBookMenu;
import com.example.fateprototype.menu.ServantInventoryMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenuTypes {
    /**
     * IMenuTypeExtension.create builds types whose factory reads an extra buffer. These menus must
     * be opened through NeoForge's openMenu overload that writes that buffer.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "fateprototype");

    /**
     * Both menus read what the client needs from the opening buffer: the servant's entity id, or
     * the book's class id and spell count.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ServantInventoryMenu>> SERVANT_INVENTORY =
            MENUS.register("servant_inventory", () -> IMenuTypeExtension.create(ServantInventoryMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<MasterBookMenu>> MASTER_BOOK =
            MENUS.register("master_book", () -> IMenuTypeExtension.create(MasterBookMenu::new));

    private ModMenuTypes() {}
}
