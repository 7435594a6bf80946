/*
 * Client renderer that draws the combat man with a humanoid model baked from the player layer. It
 * picks one of four textures per entity from its skin variant. The skin checks run in order, so
 * the first procedure that matches decides the texture.
 */
package net.cytavia.client.renderer;

import net.cytavia.entity.CytaViaEntity;
import net.cytavia.procedures.IsSkin1Procedure;
import net.cytavia.procedures.IsSkin2Procedure;
import net.cytavia.procedures.IsSkin3Procedure;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CytaViaRenderer extends HumanoidMobRenderer<CytaViaEntity, HumanoidModel<CytaViaEntity>> {
	public CytaViaRenderer(EntityRendererProvider.Context context) {
		// The model uses the player model layer, so the combat man has the player's shape; 0.5f is
		// the shadow radius.
		super(context, new HumanoidModel<CytaViaEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(CytaViaEntity entity) {
		// Skin variant 0 and any value outside 1..3 fall back to the base texture.
		if (IsSkin1Procedure.execute(entity))
			return new ResourceLocation("cytavia:textures/entities/combat_man_1.png");
		if (IsSkin2Procedure.execute(entity))
			return new ResourceLocation("cytavia:textures/entities/combat_man_2.png");
		if (IsSkin3Procedure.execute(entity))
			return new ResourceLocation("cytavia:textures/entities/combat_man_3.png");
		return new ResourceLocation("cytavia:textures/entities/combat_man.png");
	}
}
