/*
 * Links the quest menu type to its screen on the client, so opening that menu shows
 * QuestGUIScreen.
 */
package bravitia.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import bravitia.client.gui.QuestGUIScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravitiaModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the registration to the main thread after parallel setup, and the
		// constructor reference acts as the screen factory.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(BravitiaModMenus.QUEST_GUI, QuestGUIScreen::new);
		});
	}
}
