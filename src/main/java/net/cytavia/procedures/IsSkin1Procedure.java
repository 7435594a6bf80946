package net.cytavia.procedures;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.world.entity.Entity;

public class IsSkin1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Non-CytaVia entities read as variant 0 and never match.
		return (entity instanceof CytaViaEntity _dataEntL ? _dataEntL.m_20088_().m_135370_(CytaViaEntity.DATA_skinVariant) : 0) == 1;
	}
}
