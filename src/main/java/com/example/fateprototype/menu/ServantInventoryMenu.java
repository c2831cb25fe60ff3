/*
 * Links a servant's 9-slot container with the player's inventory so items can move between them.
 * The server builds it with the ServantEntity directly. The client reads the entity id from the
 * opening buffer and finds the servant in its own level. Shift-clicks move stacks between the two
 * sections, and the menu closes once the servant dies or the player is 8 or more blocks away.
 */
package com.example.fateprototype.menu;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.registry.ModMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The servant's 9 slots (0-8) in a 3 x 3 grid, then the player's 27 inventory and 9 hotbar slots.
 */
public final class ServantInventoryMenu extends AbstractContainerMenu {
    private static final int SERVANT_SLOTS = 9;
    private final ServantEntity servant;

    /** The client side: the opening buffer carries the servant's entity id. */
    public ServantInventoryMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf data) {
        // The id is the one ServantEntity.mobInteract wrote with writeVarInt.
        this(containerId, playerInventory, (ServantEntity) playerInventory.player.level().getEntity(data.readVarInt()));
    }

    public ServantInventoryMenu(int containerId, Inventory playerInventory, ServantEntity servant) {
        super(ModMenuTypes.SERVANT_INVENTORY.get(), containerId);
        this.servant = servant;
        for (int slot = 0; slot < SERVANT_SLOTS; slot++) {
            // Slot 4 sits at column 4 % 3 = 1 and row 4 / 3 = 1, which places it at x 80, y 35.
            addSlot(new Slot(servant.getInventory(), slot, 62 + slot % 3 * 18, 17 + slot / 3 * 18));
        }
        // Player indices 9-35 are the three main rows. Slot 9 goes to row 9 / 9 - 1 = 0 at y 84,
        // and slot 35 to row 2 at x 152, y 120.
        for (int slot = 9; slot < 36; slot++) addSlot(new Slot(playerInventory, slot, 8 + slot % 9 * 18, 84 + (slot / 9 - 1) * 18));
        // The hotbar goes last at y 142, so menu indices run 0-8 for the servant, 9-35 for the
        // main rows and 36-44 for the hotbar.
        for (int slot = 0; slot < 9; slot++) addSlot(new Slot(playerInventory, slot, 8 + slot * 18, 142));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        // The servant's slots empty into the player's, and the player's into the servant's.
        boolean fits = index < SERVANT_SLOTS
                ? moveItemStackTo(stack, SERVANT_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, SERVANT_SLOTS, false);
        // Returning EMPTY when nothing moved ends the shift-click loop.
        if (!fits) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        // Returns the copy taken before the move, as the shift-click loop expects.
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64 is 8 squared, so the menu closes at 8 blocks or more.
        return servant.isAlive() && servant.distanceToSqr(player) < 64.0;
    }
}
