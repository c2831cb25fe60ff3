/*
 * Runs only on the server; the client just reports success. If no bound servant can be found for
 * the player, it creates a servant and picks its class at random. It then places the servant at
 * the player's feet, tames it to the player and equips its class loadout. Finally it spawns the
 * servant, records the binding in MasterData and tells the player the class. The relic is used up
 * only outside creative mode.
 */
package com.example.fateprototype.item;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.registry.ModEntityTypes;
import com.example.fateprototype.servant.ServantClass;
import com.example.fateprototype.servant.ServantLoadouts;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Summons a servant of a random class at the user, owned by and bound to them.
 */
public final class HeroicRelicItem extends Item {
    public HeroicRelicItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack relic = player.getItemInHand(hand);
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResultHolder.success(relic);
        // A bound servant that is still loaded refuses a second summon, and the relic is kept.
        if (MasterData.findBoundServant(serverLevel, player).isPresent()) {
            player.sendSystemMessage(Component.translatable("message.fateprototype.servant_already_summoned"));
            return InteractionResultHolder.fail(relic);
        }
        ServantEntity servant = ModEntityTypes.SERVANT.get().create(level);
        // When the entity cannot be created, the relic is kept and nothing is bound.
        if (servant == null) return InteractionResultHolder.fail(relic);
        // nextInt over the count of classes gives each ordinal the same chance; with n classes,
        // each has a 1 in n chance.
        ServantClass servantClass = ServantClass.byId(level.random.nextInt(ServantClass.values().length));
        servant.setServantClass(servantClass);
        servant.setPos(player.getX(), player.getY(), player.getZ());
        // Taming makes the player the owner, which mobInteract, die and the owner-based goals read
        // later.
        servant.tame(player);
        ServantLoadouts.equip(servant, servantClass);
        level.addFreshEntity(servant);
        MasterData.bindServant(player, servant);
        player.sendSystemMessage(Component.translatable("message.fateprototype.servant_summoned", Component.translatable(servantClass.translationKey())));
        if (!player.isCreative()) relic.shrink(1);
        return InteractionResultHolder.consume(relic);
    }
}
