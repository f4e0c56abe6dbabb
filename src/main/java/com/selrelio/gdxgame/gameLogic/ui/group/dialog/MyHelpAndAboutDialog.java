/*
 * Shows a help and about popup with two tabs over a dimmed full-screen rectangle. init must create
 * group before calling getGroup, because getGroup fills that same group and returns it. init then
 * scales the panel in from 0 around (424, 240). The listener switches tabs by the touched actor's
 * name. It swaps the title and tab textures and toggles which content group is visible. "cancel"
 * shrinks the panel to 0 and calls free() only after the shrink finishes.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyHelpAndAboutDialog extends MyGroup implements MyDialog {

	private Group group, group_about, group_help;
	// about
	private MyImage image_about;
	// help
	private MyImage image_help;

	// 标题
	private MyImage image_title;

	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void init() {
		// Keeps this instance in the inherited me field.
		me = this;
		// Must run before getGroup, which adds its children to this group.
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The panel starts at zero scale and grows to full size around its centre; swingOut
		// overshoots slightly before it settles.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Accepting only the first pointer is what lets touchUp reach this listener.
			return pointer == 0 ? true : false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String actorName = event.getTarget().getName();
			if (actorName == null || pointer > 1)
				return;
			System.out.println(actorName);

			// Help tab: selects the help title and tab textures, which are the same ones the panel
			// is built with, and shows only the help text.
			if (actorName.equals("ghelp")) {
				image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0));
				image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT1));
				image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT5));
				group_help.setVisible(true);
				group_about.setVisible(false);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("about")) {
				image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT3));
				image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT4));
				image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT2));
				group_help.setVisible(false);
				group_about.setVisible(true);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("cancel")) {
				// The sequence makes free() run only after the 0.3 s shrink has completed;
				// returning true ends the action.
				ScaleToAction action = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction hideAction = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						free();

						return true;
					}
				};
				group.addAction(Actions.sequence(action, hideAction));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}

	@Override
	public Group getGroup() {
		group_about = new Group();
		group_help = new Group();

		// The dim rectangle is added straight to this dialog rather than to group, so it stays
		// full size while the panel scales. Because getGroup runs before its result is added, the
		// rectangle is drawn beneath the panel.
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		shapeSprite.setColor(MyGamePlayData.mengBanColor);

		MyImage imageBg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410,
				250, 4);
	    image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0),
				424, 92, 4);

		Label.LabelStyle helpStyle = new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text);

		// Line breaks and leading spaces are embedded in the text, so wrapped lines keep their
		// indent.
		Label help = new Label("下铲: 点击下铲按钮人物下铲。\n"
			             +"跳跃: 点击跳跃按钮人物跳跃。\n"
			             +"二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n"
			             +"       段跳。\n"
			             +"滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n"
			             +"       需要拥有滑翔技能)。\n"
			             +"三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n"
			             +"      段跳(角色需要拥有三段跳技能)。\n"
			             +"道具: 点击道具图标,使用道具。\n"
			             +"暂停: 点击右上角暂停图标,暂停游戏进入系统选择\n"
			             +"       菜单。", helpStyle);
		Label name = new Label("游戏名称: 超级飞侠3之天天跑酷", helpStyle);
		Label label_type = new Label("游戏类型: 跑酷类", helpStyle);
		Label company = new Label("开发公司: 示例软件工作室", helpStyle);
		Label number = new Label("客服电话: 4000000000", helpStyle);
		Label version = new Label(" version : 1.0.0", helpStyle);
		Label label_copyright = new Label("本游戏版权归示例软件工作室所有,\n" +
				"游戏中的文字、图片等内容均为游戏版权所有者\n" +
				"的个人态度或立场，炫彩互动（中国电信）对此\n" +
				"不承担任何法律责任。", helpStyle);
		// The about lines are spaced 25 units apart starting at y 155, in the order name, type,
		// phone line, company.
		help.setPosition(190, 135);
		name.setPosition(210, 155);
		label_type.setPosition(210, 180);
		number.setPosition(210, 205);
		company.setPosition(210, 230);
		label_copyright.setPosition(210, 255);
		// The help tab is the initial state, matching the initial title and tab textures.
		group_help.setVisible(true);
		group_about.setVisible(false);

		// Built from an asset id and given the name "ghelp", then made touchable so it can be the
		// event target that the listener matches.
		image_help = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT1,
				659, 200, 4);
		image_help.setName("ghelp");
		image_help.setTouchable(Touchable.enabled);

		image_about = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT5,
				659, 315, 4);
		image_about.setName("about");
		image_about.setTouchable(Touchable.enabled);

		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 670, 92, "cancel", 4);

		group_help.addActor(help);
		group_about.addActor(name);
		group_about.addActor(label_type);
		group_about.addActor(number);
		group_about.addActor(company);

		if (GameSpecial.isDXParent) {
			group_about.addActor(label_copyright);
		}
		addActor(shapeSprite);

		group.addActor(imageBg);
		group.addActor(image_title);
		group.addActor(image_about);
		group.addActor(image_help);
		group.addActor(button_cancel);
		// The content groups are added last, so they draw over the background and tab images.
		group.addActor(group_about);
		group.addActor(group_help);


		return group;
	}

	@Override
	public void exit() {
	}

}
