/*
 * Registers the mod's client-side pieces with NeoForge when its mod-bus events fire. Each static
 * handler covers one kind of registration: armor layer definitions and the item extension that
 * bakes them, entity renderers, menu screens, bow model properties, and a command seal layer on
 * player renderers. The handlers share no state, and the event lifecycle decides their order. The
 * INNER and OUTER layer locations registered here must be the ones ArtoriaArmorExtensions later
 * bakes.
 */
package com.example.fateprototype;

import com.example.fateprototype.client.ArtoriaArmorExtensions;
import com.example.fateprototype.client.ArtoriaArmorModel;
import com.example.fateprototype.client.CommandSealRenderer;
import com.example.fateprototype.client.MasterBookScreen;
import com.example.fateprototype.client.ServantInventoryScreen;
import com.example.fateprototype.client.ServantRenderer;
import com.example.fateprototype.registry.ModEntityTypes;
import com.example.fateprototype.registry.ModItems;
import com.example.fateprototype.registry.ModMenuTypes;

import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(modid = "fateprototype", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FatePrototypeClient {
    /**
     * The private constructor stops instances; the bus calls only the static handlers.
     */
    private FatePrototypeClient() {
    }

    @SubscribeEvent
    public static void registerArmorLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The inner layer is built with true and the outer with false, under the same keys the
        // extension bakes from. Without this, bakeLayer would have no definition to bake when
        // armor is first drawn.
        event.registerLayerDefinition(ArtoriaArmorExtensions.INNER, () -> ArtoriaArmorModel.createLayer(true));
        event.registerLayerDefinition(ArtoriaArmorExtensions.OUTER, () -> ArtoriaArmorModel.createLayer(false));
    }

    @SubscribeEvent
    public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
        // One extensions instance serves all four Saber pieces, so they share its cached baked
        // models.
        event.registerItem(new ArtoriaArmorExtensions(), ModItems.SABER_HELMET.get(), ModItems.SABER_CHESTPLATE.get(),
            ModItems.SABER_LEGGINGS.get(), ModItems.SABER_BOOTS.get());
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntityTypes.SERVANT.get(), ServantRenderer::new);
        // The familiar reuses the vanilla zombie renderer, so its entity type must suit
        // ZombieRenderer.
        event.registerEntityRenderer(ModEntityTypes.CASTER_FAMILIAR.get(), ZombieRenderer::new);
    }

    @SubscribeEvent
    public static void registerMenuScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenuTypes.SERVANT_INVENTORY.get(), ServantInventoryScreen::new);
        event.register(ModMenuTypes.MASTER_BOOK.get(), MasterBookScreen::new);
    }

    @SubscribeEvent
    public static void registerBowProperties(FMLClientSetupEvent event) {
        // Client setup can run off the main thread, so the property registration is queued to run
        // on it.
        event.enqueueWork(() -> {
            // Pulling is 1 only while the entity is using this very stack, compared by reference,
            // and 0 otherwise.
            ItemProperties.register(ModItems.ARCHER_BOW.get(), ResourceLocation.withDefaultNamespace("pulling"),
                (stack, level, entity, seed) -> entity != null && entity.isUsingItem()
                    && entity.getUseItem() == stack ? 1.0F : 0.0F);
            // Pull is the ticks used so far divided by 20. With a use duration of 72000 and 71990
            // ticks left, 10 ticks have passed, giving 0.5. There is no cap, so after 20 ticks the
            // value keeps rising above 1.0. Unlike pulling, this does not check isUsingItem.
            ItemProperties.register(ModItems.ARCHER_BOW.get(), ResourceLocation.withDefaultNamespace("pull"),
                (stack, level, entity, seed) -> entity != null && entity.getUseItem() == stack
                    ? (stack.getUseDuration(entity) - entity.getUseItemRemainingTicks()) / 20.0F : 0.0F);
        });
    }

    @SubscribeEvent
    public static void addCommandSeals(EntityRenderersEvent.AddLayers event) {
        // Walks every player skin model, such as wide and slim, and adds the seal layer to each
        // renderer that exists.
        for (PlayerSkin.Model skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) renderer.addLayer(new CommandSealRenderer.Layer(renderer));
        }
    }
}
