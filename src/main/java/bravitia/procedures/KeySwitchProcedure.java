/*
 * Toggles a quest menu using the MenuAberto flag in the entity's player-variables capability. When
 * the flag is false, it opens the QuestGUI menu for a server player and sets the flag. Otherwise
 * it calls m_6915_ on a player and clears the flag. Each change is followed by
 * syncPlayerVariables.
 */
package bravitia.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

import bravitia.network.BravitiaModVariables;
import bravitia.world.inventory.QuestGUIMenu;

public class KeySwitchProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The fallback PlayerVariables is only read and never attached, so an entity without the
		// capability is judged by its defaults, and the ifPresent writes below then do nothing.
		if ((entity.getCapability(BravitiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new BravitiaModVariables.PlayerVariables())).MenuAberto == false) {
			// Only a ServerPlayer gets the menu, but the flag is still set below for any entity
			// that carries the capability.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bp = new BlockPos(x, y, z);
				// The same _bp goes to both the menu factory and openGui.
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("QuestGUI");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// Each menu gets a fresh buffer passed through m_130064_ with _bp.
						return new QuestGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bp));
					}
				}, _bp);
			}
			// Syncing right after the write keeps what syncPlayerVariables sends matching the new
			// flag value.
			entity.getCapability(BravitiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAberto = true;
				capability.syncPlayerVariables(entity);
			});
		} else {
			if ((entity.getCapability(BravitiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BravitiaModVariables.PlayerVariables())).MenuAberto == true) {
				if (entity instanceof Player _player)
					_player.m_6915_();
				entity.getCapability(BravitiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAberto = false;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
