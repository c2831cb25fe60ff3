/*
 * Opens the master book on the server. It looks up the bound servant and turns it into a class id
 * through MasterData.sealClass, then reads the remaining command spells. The server-side
 * MasterBookMenu is built from those two numbers. The same numbers are written to the opening
 * buffer, so the client-side menu gets identical values.
 */
package com.example.fateprototype.item;

import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.menu.MasterBookMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Opens the master book on the bound servant's class and the command spells left.
 */
public final class MasterBookItem extends Item {
    public MasterBookItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack book = player.getItemInHand(hand);
        // On the client the item only reports success and waits for the server to open the menu.
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResultHolder.success(book);
        int classId = MasterData.sealClass(player, MasterData.findBoundServant(serverLevel, player));
        int spells = MasterData.getRemainingCommandSpells(player);
        player.openMenu(new SimpleMenuProvider((id, inventory, opener) -> new MasterBookMenu(id, classId, spells),
                Component.translatable("item.fateprototype.master_book")), buffer -> {
            // The write order must match MasterBookMenu's buffer constructor, which reads the
            // class id first and the spells second.
            buffer.writeVarInt(classId);
            buffer.writeVarInt(spells);
        });
        return InteractionResultHolder.consume(book);
    }
}
