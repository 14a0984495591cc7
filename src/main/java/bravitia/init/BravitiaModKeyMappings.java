/*
 * Registers one client key binding at setup. On each press while no screen is open, it sends a
 * message to the server and runs the same action locally.
 */
package bravitia.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import bravitia.BravitiaMod;
import bravitia.network.TaskBindMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravitiaModKeyMappings {
	/**
	 * Translation key, default key code, and the category the binding is listed under in the
	 * controls menu.
	 */
	public static final KeyMapping BINDKEY = new KeyMapping("key.bravitia.bindkey", 75, "key.categories.ui");

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(BINDKEY);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// Reacts only when no screen is open, so typing in chat or in other screens does not
			// trigger it.
			if (Minecraft.m_91087_().f_91080_ == null) {
				// Compares against the binding's current key, so a rebinding in the controls menu
				// is followed; only action code 1 counts.
				if (event.getKey() == BravitiaModKeyMappings.BINDKEY.getKey().m_84873_() && event.getAction() == 1) {
					BravitiaMod.PACKET_HANDLER.sendToServer(new TaskBindMessage(0, 0));
					// The local call uses the client player with the same zero arguments sent to
					// the server.
					TaskBindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			}
		}
	}
}
