package net.cytavia.procedures;

import javax.annotation.Nullable;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Turns right-clicking an entity while holding Items.f_42751_ into a debug readout. The main hand
 * is checked first and the off hand only when the main hand lacks the item, and the matching hand
 * swings. Sneaking on a CytaViaEntity rerolls its skin variant. Otherwise the player is sent the
 * entity's power level from EntityPowerLevelProcedure and, for a CytaViaEntity, its kill
 * experience and "behavior" string.
 */
@Mod.EventBusSubscriber
public class PowerLevelDebugProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// The interact event fires once per hand, and only the one whose hand equals the player's
		// m_7655_() gets through, so a single click is not handled twice.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getTarget(), event.getEntity());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// Without both a target and a clicker, nothing happens.
		if (entity == null || sourceentity == null)
			return;
		// The main hand takes priority, so when both hands hold the item only the main-hand branch
		// runs.
		if ((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42751_) {
			if (sourceentity instanceof LivingEntity _entity) {
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			}
			// Sneaking on a CytaVia rerolls its skin to 0–3 inclusive instead of printing stats.
			if (entity instanceof CytaViaEntity && sourceentity.m_6144_()) {
				// The variant is drawn from 0 to 3, and IsSkin1 to IsSkin3 match 1, 2 and 3, so a
				// roll of 0 matches none of them.
				if (entity instanceof CytaViaEntity _dataEntS)
					_dataEntS.m_20088_().m_135381_(CytaViaEntity.DATA_skinVariant, Mth.m_216271_(RandomSource.m_216327_(), 0, 3));
			} else {
				// Each message is sent only when the player's level fails m_5776_, so on the side
				// where it holds nothing is printed; the skin reroll above has no such guard.
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Power Level: " + EntityPowerLevelProcedure.execute(entity)), false);
				// The 0 fallback for kill experience below is never used, since this block already
				// requires a CytaViaEntity.
				if (entity instanceof CytaViaEntity) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Kill Exp: " + (entity instanceof CytaViaEntity _dataEntL ? _dataEntL.m_20088_().m_135370_(CytaViaEntity.DATA_killExp) : 0)), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Behavior: " + entity.getPersistentData().m_128461_("behavior")), false);
				}
			}
		} else if ((sourceentity instanceof LivingEntity ? ((LivingEntity) sourceentity).m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42751_) {
			// The off-hand branch repeats the main-hand logic, and differs only in the hand that
			// swings.
			if (sourceentity instanceof LivingEntity _entity) {
				_entity.m_21011_(InteractionHand.OFF_HAND, true);
			}
			if (entity instanceof CytaViaEntity && sourceentity.m_6144_()) {
				if (entity instanceof CytaViaEntity _dataEntS)
					_dataEntS.m_20088_().m_135381_(CytaViaEntity.DATA_skinVariant, Mth.m_216271_(RandomSource.m_216327_(), 0, 3));
			} else {
				// As in the main-hand branch, a living target at 20 health with no totem and no
				// attributes reports "Power Level: 60.0".
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Power Level: " + EntityPowerLevelProcedure.execute(entity)), false);
				if (entity instanceof CytaViaEntity) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Kill Exp: " + (entity instanceof CytaViaEntity _dataEntL ? _dataEntL.m_20088_().m_135370_(CytaViaEntity.DATA_killExp) : 0)), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Behavior: " + entity.getPersistentData().m_128461_("behavior")), false);
				}
			}
		}
	}
}
