/*
 * A menu with no slots that only carries two numbers to the screen. On the server it is built from
 * values the book item computed. On the client the buffer constructor reads them back, class id
 * then spells, in the order MasterBookItem wrote them.
 */
package com.example.fateprototype.menu;

import com.example.fateprototype.registry.ModMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no slots, only what the book shows: the bound servant's class id (-1 for none) and the
 * command spells left.
 */
public final class MasterBookMenu extends AbstractContainerMenu {
    private final int servantClassId;
    private final int commandSpells;

    public MasterBookMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf data) {
        // Java evaluates the two readVarInt calls left to right, which keeps the class id and
        // spell count in their written order.
        this(containerId, data.readVarInt(), data.readVarInt());
    }

    public MasterBookMenu(int containerId, int servantClassId, int commandSpells) {
        super(ModMenuTypes.MASTER_BOOK.get(), containerId);
        this.servantClassId = servantClassId;
        this.commandSpells = commandSpells;
    }

    public int getServantClassId() {
        return servantClassId;
    }

    public int getCommandSpells() {
        return commandSpells;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // With no slots there is nothing to move on a shift-click.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Nothing ties the menu to the world, so it stays open until the player closes it.
        return true;
    }
}
