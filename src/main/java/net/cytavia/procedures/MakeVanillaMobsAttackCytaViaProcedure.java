package net.cytavia.procedures;

import javax.annotation.Nullable;

import net.cytavia.entity.CytaViaEntity;
import net.cytavia.init.CytaviaModGameRules;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Whenever an entity joins a level, gives mobs in the cytavia:attack_combat_man entity-type tag a
 * target goal against CytaViaEntity at priority 2. Spiders get a goal that starts only while their
 * m_213856_ value is below 0.5. Creepers get nothing while the creeper-aggro game rule is off.
 * Every other tagged entity gets a goal that accepts any CytaViaEntity. The public two-argument
 * execute applies the same setup without an event.
 */
@Mod.EventBusSubscriber
public class MakeVanillaMobsAttackCytaViaProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Entity types outside the tag are left unchanged. The last branch casts to Mob, so the
		// tag must list only Mob types.
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("cytavia:attack_combat_man")))) {
			if (entity instanceof Spider) {
				((Spider) entity).f_21346_.m_25352_(2, new NearestAttackableTargetGoal((Spider) entity, CytaViaEntity.class, false, false) {
					@Override
					public boolean m_8036_() {
						// For example, at 0.7 the goal refuses to start, and at 0.3 it falls
						// through to the normal nearest-target check.
						float f = ((Spider) entity).m_213856_();
						if (f >= 0.5F) {
							return false;
						}
						return super.m_8036_();
					}
				});
			} else if (entity instanceof Creeper && !world.m_6106_().m_5470_().m_46207_(CytaviaModGameRules.CREEPER_AGGRO_COMBAT_MAN)) {
			} else {
				((Mob) entity).f_21346_.m_25352_(2, new NearestAttackableTargetGoal((Mob) entity, CytaViaEntity.class, 10, true, false, target -> true));
			}
		}
	}
}
