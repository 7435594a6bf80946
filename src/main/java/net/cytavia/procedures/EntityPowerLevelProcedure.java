package net.cytavia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Scores an entity's strength as one number. The score is twice Attributes.f_22281_, plus current
 * health times 3 or 4, plus Attributes.f_22284_ and Attributes.f_22285_. Any attribute the entity
 * lacks adds 0, and a null entity scores 0. PowerLevelDebugProcedure prints this score to the
 * player.
 */
public class EntityPowerLevelProcedure {
	public static double execute(Entity entity) {
		// A non-living entity has no attributes, empty hands and a health term of -1 × 3, so it
		// scores -3. A living entity with f_22281_ 2, health 20, no totem, f_22284_ 4 and f_22285_
		// 0 scores 4 + 60 + 4 + 0 = 68.
		if (entity == null)
			return 0;
		// health counts 3x, or 4x when a totem is held in either hand
		return (entity instanceof LivingEntity _livEnt
				? _livEnt.m_21051_(Attributes.f_22281_) != null ? (entity instanceof LivingEntity _entGetArmor && _entGetArmor.m_21051_(Attributes.f_22281_) != null
						? _entGetArmor.m_21051_(Attributes.f_22281_).m_22135_()
						: 0) : 0
				: 0)
				* 2
				+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
						.m_41720_()
						!= Items.f_42747_
								&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() != Items.f_42747_
										? 3
										: 4)
				+ (entity instanceof LivingEntity _livEnt
						? _livEnt.m_21051_(Attributes.f_22284_) != null ? (entity instanceof LivingEntity _entGetArmor && _entGetArmor.m_21051_(Attributes.f_22284_) != null
								? _entGetArmor.m_21051_(Attributes.f_22284_).m_22135_()
								: 0) : 0
						: 0)
				+ (entity instanceof LivingEntity _livEnt
						? _livEnt.m_21051_(Attributes.f_22285_) != null ? (entity instanceof LivingEntity _entGetArmor && _entGetArmor.m_21051_(Attributes.f_22285_) != null
								? _entGetArmor.m_21051_(Attributes.f_22285_).m_22135_()
								: 0) : 0
						: 0);
	}
}
