package com.example.fateprototype.item;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.master.MasterData;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Spends one command spell to restore the bound servant: full health and no longer downed.
 */
public final class CommandSpellItem extends Item {
    public CommandSpellItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // On the client this only reports success so the hand swings. The server makes the
        // decision.
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResultHolder.success(stack);
        Optional<ServantEntity> servant = MasterData.findBoundServant(serverLevel, player);
        // Without a loaded servant or a spell left, nothing is spent.
        if (servant.isEmpty() || MasterData.getRemainingCommandSpells(player) <= 0) return InteractionResultHolder.fail(stack);
        // A spell is spent only after both checks have passed.
        MasterData.spendCommandSpell(player);
        servant.get().restore();
        // consume leaves the item stack as it is; only the count of command spells drops.
        return InteractionResultHolder.consume(stack);
    }
}
