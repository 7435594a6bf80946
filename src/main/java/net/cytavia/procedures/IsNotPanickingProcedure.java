package net.cytavia.procedures;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.world.entity.Entity;

public class IsNotPanickingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Only a CytaViaEntity can be panicking, so every other entity returns true.
		return (entity instanceof CytaViaEntity _dataEntL && _dataEntL.m_20088_().m_135370_(CytaViaEntity.DATA_isPanicking)) == false;
	}
}
