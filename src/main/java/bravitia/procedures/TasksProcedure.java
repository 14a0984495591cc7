/*
 * Handles a command that stores the "quest" string argument in one of five world-level slots,
 * Quest_1 to Quest_5, chosen by the QuestNumber double argument. It syncs the world data after the
 * write, then sends a confirmation text to a player source.
 */
package bravitia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import bravitia.network.BravitiaModVariables;

public class TasksProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null entity returns before any slot is written, so the command then has no effect at
		// all.
		if (entity == null)
			return;
		// QuestNumber is compared exactly with 1 to 5. Any other value, such as 0, 6 or 2.5,
		// leaves every slot unchanged, yet the confirmation below is still sent.
		if (DoubleArgumentType.getDouble(arguments, "QuestNumber") == 1) {
			BravitiaModVariables.WorldVariables.get(world).Quest_1 = StringArgumentType.getString(arguments, "quest");
			// Each branch writes one field and then calls syncData on the same world's variables,
			// so the write is synced before the message.
			BravitiaModVariables.WorldVariables.get(world).syncData(world);
		} else {
			if (DoubleArgumentType.getDouble(arguments, "QuestNumber") == 2) {
				BravitiaModVariables.WorldVariables.get(world).Quest_2 = StringArgumentType.getString(arguments, "quest");
				BravitiaModVariables.WorldVariables.get(world).syncData(world);
			} else {
				if (DoubleArgumentType.getDouble(arguments, "QuestNumber") == 3) {
					BravitiaModVariables.WorldVariables.get(world).Quest_3 = StringArgumentType.getString(arguments, "quest");
					BravitiaModVariables.WorldVariables.get(world).syncData(world);
				} else {
					if (DoubleArgumentType.getDouble(arguments, "QuestNumber") == 4) {
						BravitiaModVariables.WorldVariables.get(world).Quest_4 = StringArgumentType.getString(arguments, "quest");
						BravitiaModVariables.WorldVariables.get(world).syncData(world);
					} else {
						if (DoubleArgumentType.getDouble(arguments, "QuestNumber") == 5) {
							BravitiaModVariables.WorldVariables.get(world).Quest_5 = StringArgumentType.getString(arguments, "quest");
							BravitiaModVariables.WorldVariables.get(world).syncData(world);
						}
					}
				}
			}
		}
		// The text is sent only when the entity is a Player and m_5776_ on its f_19853_ returns
		// false. The double is concatenated as is, so QuestNumber 3 with quest "Find the key"
		// prints "Quest 3.0 set to Find the key".
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(
					"Quest " + DoubleArgumentType.getDouble(arguments, "QuestNumber") + " set to " + StringArgumentType.getString(arguments, "quest")),
					(false));
	}
}
