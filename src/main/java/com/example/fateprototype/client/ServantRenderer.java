/*
 * Draws servant entities. Nothing is drawn while a servant is in spirit form. Saber and Archer are
 * handed to their own renderers, and every other class uses a player-shaped humanoid model with a
 * per-class texture. On that fallback path, armour and held items are withheld until the summon
 * reveal progress passes separate thresholds.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.servant.ServantClass;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class ServantRenderer extends HumanoidMobRenderer<ServantEntity, HumanoidModel<ServantEntity>> {
    /**
     * Both class-specific renderers are built once, in the constructor, and reused for every
     * servant rendered.
     */
    private final ArtoriaRenderer artoriaRenderer;
    private final ArcherRenderer archerRenderer;
    /**
     * Built once when the class loads, with one entry for every `ServantClass`, so the texture
     * lookup always finds a value for a non-null class.
     */
    private static final Map<ServantClass, ResourceLocation> TEXTURES = createTextures();

    public ServantRenderer(EntityRendererProvider.Context context) {
        // The base model is baked from the player model layer, with a shadow radius of 0.5.
        super(context, new ServantModel(context.bakeLayer(ModelLayers.PLAYER)), 0.5F);
        this.artoriaRenderer = new ArtoriaRenderer(context);
        this.archerRenderer = new ArcherRenderer(context);
        // These layers are attached to this renderer, so they run on the fallback path through
        // `super.render`, not inside the Saber and Archer renderers' own render calls.
        this.addLayer(new RevealAwareArmorLayer(this, context));
        this.addLayer(new RevealAwareItemInHandLayer(this, context.getItemInHandRenderer()));
    }

    @Override
    public boolean shouldRender(ServantEntity servant, Frustum camera, double camX, double camY, double camZ) {
        // Spirit-form servants fail the visibility test before any frustum check.
        return !servant.isSpiritForm() && super.shouldRender(servant, camera, camX, camY, camZ);
    }

    @Override
    public void render(ServantEntity servant, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // Checked again here, so a spirit-form servant draws nothing even if `render` is reached
        // without `shouldRender`.
        if (servant.isSpiritForm()) {
            return;
        }
        // The renderer is chosen by servant class; any class other than Saber or Archer falls
        // through to the humanoid renderer.
        if (servant.getServantClass() == ServantClass.SABER) {
            artoriaRenderer.render(servant, entityYaw, partialTick, poseStack, buffer, packedLight);
        } else if (servant.getServantClass() == ServantClass.ARCHER) {
            archerRenderer.render(servant, entityYaw, partialTick, poseStack, buffer, packedLight);
        } else {
            super.render(servant, entityYaw, partialTick, poseStack, buffer, packedLight);
        }
    }

    @Override
    public ResourceLocation getTextureLocation(ServantEntity servant) {
        // Only the fallback path reads this texture.
        return TEXTURES.get(servant.getServantClass());
    }

    private static Map<ServantClass, ResourceLocation> createTextures() {
        Map<ServantClass, ResourceLocation> textures = new EnumMap<>(ServantClass.class);
        for (ServantClass servantClass : ServantClass.values()) {
            // For example, `SABER` maps to `fateprototype:textures/entity/servant/saber.png`;
            // `Locale.ROOT` keeps the lowercasing independent of the user's locale.
            textures.put(servantClass, ResourceLocation.fromNamespaceAndPath(
                "fateprototype", "textures/entity/servant/" + servantClass.name().toLowerCase(Locale.ROOT) + ".png"));
        }
        return textures;
    }

    private static final class RevealAwareArmorLayer
        extends HumanoidArmorLayer<ServantEntity, HumanoidModel<ServantEntity>, HumanoidModel<ServantEntity>> {
        private RevealAwareArmorLayer(
            RenderLayerParent<ServantEntity, HumanoidModel<ServantEntity>> renderer,
            EntityRendererProvider.Context context
        ) {
            super(renderer, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
                new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager());
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ServantEntity servant,
                           float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                           float netHeadYaw, float headPitch) {
            // Armour waits for reveal progress 0.96, so at 0.5 the held item already shows but
            // armour does not.
            if (servant.getSummonRevealProgress(partialTick) < 0.96F) {
                return;
            }
            super.render(poseStack, buffer, packedLight, servant, limbSwing, limbSwingAmount, partialTick,
                ageInTicks, netHeadYaw, headPitch);
        }
    }

    private static final class RevealAwareItemInHandLayer
        extends ItemInHandLayer<ServantEntity, HumanoidModel<ServantEntity>> {
        private RevealAwareItemInHandLayer(
            RenderLayerParent<ServantEntity, HumanoidModel<ServantEntity>> renderer,
            ItemInHandRenderer itemInHandRenderer
        ) {
            super(renderer, itemInHandRenderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ServantEntity servant,
                           float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                           float netHeadYaw, float headPitch) {
            // Held items appear once reveal progress reaches 0.48, well before armour.
            if (servant.getSummonRevealProgress(partialTick) < 0.48F) {
                return;
            }
            super.render(poseStack, buffer, packedLight, servant, limbSwing, limbSwingAmount, partialTick,
                ageInTicks, netHeadYaw, headPitch);
        }
    }
}
