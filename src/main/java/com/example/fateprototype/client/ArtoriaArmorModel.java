package com.example.fateprototype.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * The humanoid armor mesh for the saber pieces, baked from ArtoriaArmorExtensions' two layers.
 */
public final class ArtoriaArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * Takes a root baked from one of the two layer definitions that createLayer returns.
     */
    public ArtoriaArmorModel(ModelPart root) {
        super(root);
    }

    /** The inner layer sits closer to the body (0.5) than the outer one (1.0), as vanilla armor does. */
    public static LayerDefinition createLayer(boolean inner) {
        // 64 x 32 is the texture size the humanoid mesh's UVs are laid out for, the same as
        // vanilla armor textures.
        return LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(inner ? 0.5F : 1.0F), 0.0F), 64, 32);
    }
}
