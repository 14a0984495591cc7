/*
 * Registers an operator command that takes a quest number and a quest string, then passes the
 * level, parsed context and caller to a procedure.
 */
package bravitia.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import bravitia.procedures.TasksProcedure;

@Mod.EventBusSubscriber
public class SetTaskCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The number is limited to 1 through 5, so 6, for example, is rejected while parsing. The
		// quest argument takes one word or a quoted string with spaces.
		event.getDispatcher().register(Commands.m_82127_("setquest").requires(s -> s.m_6761_(3)).then(Commands.m_82129_("QuestNumber", DoubleArgumentType.doubleArg(1, 5))
				.then(Commands.m_82129_("quest", StringArgumentType.string()).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					Entity entity = arguments.getSource().m_81373_();
					// As in the other command, a source with no entity is replaced by a fake
					// player.
					if (entity == null) {
						entity = FakePlayerFactory.getMinecraft(world);
					}
					TasksProcedure.execute(world, arguments, entity);
					return 0;
				}))));
	}
}
