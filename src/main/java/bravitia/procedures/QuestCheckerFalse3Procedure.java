/*
 * Reports whether Quest_3Check is false in the entity's capability, but a null entity also yields
 * false, not true.
 */
package bravitia.procedures;

import net.minecraft.world.entity.Entity;

import bravitia.network.BravitiaModVariables;

public class QuestCheckerFalse3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(BravitiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new BravitiaModVariables.PlayerVariables())).Quest_3Check == false;
	}
}
