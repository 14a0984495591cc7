/*
 * Client screen for the quest menu. It draws a 300 by 200 panel listing five quest texts read from
 * the world variables. Each quest has a status icon, chosen by per-quest checker procedures run
 * against the player. The constructor copies the world, position and player from the menu, and the
 * background and label passes read them on every frame. The X button sends button id 0 with the
 * stored position to the server and also runs the same handler locally.
 */
package bravitia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import bravitia.BravitiaMod;
import bravitia.network.QuestGUIButtonMessage;
import bravitia.network.BravitiaModVariables;
import bravitia.procedures.QuestChecker2Procedure;
import bravitia.procedures.QuestChecker3Procedure;
import bravitia.procedures.QuestChecker4Procedure;
import bravitia.procedures.QuestChecker5Procedure;
import bravitia.procedures.QuestCheckerFalse2Procedure;
import bravitia.procedures.QuestCheckerFalse3Procedure;
import bravitia.procedures.QuestCheckerFalse4Procedure;
import bravitia.procedures.QuestCheckerFalse5Procedure;
import bravitia.procedures.QuestCheckerFalseProcedure;
import bravitia.procedures.QuestCheckerProcedure;
import bravitia.world.inventory.QuestGUIMenu;

public class QuestGUIScreen extends AbstractContainerScreen<QuestGUIMenu> {
	private final static HashMap<String, Object> guistate = QuestGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public QuestGUIScreen(QuestGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The world, position and player come from the menu, so the checker procedures and
		// world-variable lookups below use the context the menu was opened with.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the panel size to match the texture drawn in the background pass; the base class
		// centres the panel from these values into the left and top offsets used by every draw and
		// by the button.
		this.f_97726_ = 300;
		this.f_97727_ = 200;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background dimming comes first, then the superclass draws the panel and labels, and
		// tooltips go last so they sit above everything.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to white at full alpha and enables blending so the PNG transparency
		// shows; blending is turned off again at the end of this method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/quadro.png"));
		// Draws the whole 300 by 200 texture once at the panel origin.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 300, 200, 300, 200);
		// Each quest row has one 16 by 16 icon slot at x offset 23, with rows 27 pixels apart
		// starting at 42 (42, 69, 96, 123, 150). A row's not icon is always drawn before its
		// finished icon, so if both checks pass, the finished icon is drawn over it.
		if (QuestCheckerFalseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/not.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 42, 0, 0, 16, 16, 16, 16);
		}
		if (QuestCheckerFalse2Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/not.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 69, 0, 0, 16, 16, 16, 16);
		}
		if (QuestCheckerFalse3Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/not.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 96, 0, 0, 16, 16, 16, 16);
		}
		if (QuestCheckerProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/finished.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 42, 0, 0, 16, 16, 16, 16);
		}
		if (QuestChecker2Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/finished.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 69, 0, 0, 16, 16, 16, 16);
		}
		if (QuestChecker3Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/finished.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 96, 0, 0, 16, 16, 16, 16);
		}
		if (QuestCheckerFalse4Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/not.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 123, 0, 0, 16, 16, 16, 16);
		}
		if (QuestCheckerFalse5Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/not.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 150, 0, 0, 16, 16, 16, 16);
		}
		if (QuestChecker4Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/finished.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 123, 0, 0, 16, 16, 16, 16);
		}
		if (QuestChecker5Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("bravitia:textures/screens/finished.png"));
			this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 150, 0, 0, 16, 16, 16, 16);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin. Each quest text sits at x 49, past
		// the icon column that ends at 39, and 3 pixels below its icon row: quest 1 is at y 45 and
		// its icon at 42.
		this.f_96547_.m_92883_(poseStack, "Today Quests", 126, 19, -16777216);
		// The world variables are fetched again for each line on every frame, and concatenating
		// with an empty string turns the Quest_n value into text.
		this.f_96547_.m_92883_(poseStack, ("" + (BravitiaModVariables.WorldVariables.get(world).Quest_1)), 49, 45, -16777216);
		this.f_96547_.m_92883_(poseStack, ("" + (BravitiaModVariables.WorldVariables.get(world).Quest_2)), 49, 72, -16777216);
		this.f_96547_.m_92883_(poseStack, ("" + (BravitiaModVariables.WorldVariables.get(world).Quest_3)), 49, 99, -16777216);
		this.f_96547_.m_92883_(poseStack, ("" + (BravitiaModVariables.WorldVariables.get(world).Quest_4)), 49, 126, -16777216);
		this.f_96547_.m_92883_(poseStack, ("" + (BravitiaModVariables.WorldVariables.get(world).Quest_5)), 49, 153, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the keyboard-handler flag that the init method sets to true, so it does not stay
		// on after this screen goes away.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The X button sits at offset 248 with width 30, ending 22 pixels short of the right edge;
		// it is placed from the current offsets each time init runs.
		this.m_142416_(new Button(this.f_97735_ + 248, this.f_97736_ + 15, 30, 20, new TextComponent("X"), e -> {
			// The message goes to the server, and the same handler also runs at once on the client
			// with button id 0 and the stored position.
			BravitiaMod.PACKET_HANDLER.sendToServer(new QuestGUIButtonMessage(0, x, y, z));
			QuestGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
