/*
 * Registers an operator command that takes a player, a quest number and a true or false state,
 * then hands the whole parsed context to a procedure.
 */
package bravitia.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import bravitia.procedures.PlayerQuestsProcedure;

@Mod.EventBusSubscriber
public class CheckTaskCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only sources with permission level 3 or higher can use it, and only the full
		// three-argument form runs, since no shorter node has an executes. The quest number has no
		// bounds here.
		event.getDispatcher().register(
				Commands.m_82127_("checktquest").requires(s -> s.m_6761_(3)).then(Commands.m_82129_("player", EntityArgument.m_91470_())
						.then(Commands.m_82129_("questnumber", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("state", BoolArgumentType.bool()).executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							// Sources without an entity, such as the server console, get a fake
							// player, so the procedure receives a non-null entity.
							if (entity == null) {
								entity = FakePlayerFactory.getMinecraft(world);
							}
							PlayerQuestsProcedure.execute(arguments, entity);
							return 0;
						})))));
	}
}
