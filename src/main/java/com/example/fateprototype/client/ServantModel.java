package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * The plain humanoid model that draws every class without a GeckoLib model of its own.
 */
public final class ServantModel extends HumanoidModel<ServantEntity> {
    /**
     * Bakes from a humanoid layer root and adds no parts or poses to HumanoidModel.
     */
    public ServantModel(ModelPart root) {
        super(root);
    }
}
