/*
 * A modal yes/no prompt. `init` builds a full-screen dimming rectangle and an inner group holding
 * the panel, the message and three named buttons, then pops that group in from scale zero. A
 * listener on the dialog picks an action from the name of the touched actor. No and cancel, and
 * yes on any screen except the cover, shrink the group and free the dialog once the animation
 * ends; yes on the cover frees it at once and exits.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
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
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPromptDialog extends MyGroup implements MyDialog {
	/**
	 * Read only when `getGroup` builds the label, so it must be set before `init` runs.
	 */
	public static String text;
	public static boolean isMapClock;
	public static int starNum, rankId;
	private Label label_text;
	@Override
	public Group getGroup() {
		GShapeSprite _gShapeSprite = new GShapeSprite();
		// Added to the dialog itself rather than the scaled group, so the dimming stays full size
		// while the panel animates.
		_gShapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		_gShapeSprite.setColor(MyGamePlayData.mengBanColor);
		
		MyImage _bgImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410, 250, 4);
		MyImage _centerImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 92, 4);
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_text.setFontScale(1.2f);
		
		label_text.setWrap(true);
		
		// The label's width at this point comes from its text. For example, text 300 wide is
		// narrowed to 335, giving x = 424 - 167.5 = 256.5; the wrap width of 355 set below does
		// not move it again.
		if(label_text.getWidth() > 200)
		{
			label_text.setWidth(335);
		}
		label_text.setPosition(424 - label_text.getWidth() / 2, 205);
		label_text.setWidth(355);
		// The string names are what `touchUp` matches to choose an action.
		MyImgButton _imgButton_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 340, "promptno", 4);
		MyImgButton _imgButton_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 340, "promptyes", 4);
		MyImgButton _imgButton_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "promptcancel", 4);
		_imgButton_cancel.setPosition(670, 92);
		
		addActor(_gShapeSprite);
		group.addActor(_bgImage);
		group.addActor(_centerImage);
		group.addActor(_imgButton_cancel);
		group.addActor(_imgButton_no);
		group.addActor(_imgButton_yes);
		group.addActor(label_text);
		return group;
	}
	@Override
	public void init() {
		// Map dragging stays blocked until one of the three buttons sets this back to true.
		MyNormalMapScreen.isCanMove = false;
		// Must exist before `getGroup`, which adds every panel actor to it.
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		
		group.setScale(0);
		// The origin sets the point the pop-in grows from; `swingOut` overshoots a little before
		// settling at 1.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1 , 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
	}
	private Group group;
	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is claimed, so later fingers get no `touchUp` here.
			if(pointer == 0)
			{
				return true;
			}
			return false;
		}

		

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String _buttonName = event.getTarget().getName();
			// Touches on unnamed actors, such as the dimming rectangle, do nothing.
			if(_buttonName == null) return;
			if(pointer > 1) return;
			System.out.println(_buttonName);
			if(_buttonName.equals("promptyes"))
			{
				if(MyUITools.screenCurrentID != MyUITools.ScreenID.MyCover){
					ScaleToAction _scaleToAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction _gSimpleAction = new GSimpleAction()
					{
						@Override
						public boolean act(float delta) {
							MyPromptDialog.this.free();
							return true;
						}
					};
					// `free` runs as the second step of the sequence, so the dialog stays on stage
					// until the shrink completes.
					group.addAction(Actions.sequence(_scaleToAction, _gSimpleAction));
				}else{
					// Confirming on the cover screen quits the game
					MyPromptDialog.this.free();
					GMain.payInter.exit();
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Runs after both the shrink path and the exit path.
				MyNormalMapScreen.isCanMove = true;
			}else if(_buttonName.equals("promptno") || _buttonName.equals("promptcancel"))
			{
				ScaleToAction _scaleToAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction _gSimpleAction = new GSimpleAction()
				{
					@Override
					public boolean act(float delta) {
						MyPromptDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(_scaleToAction, _gSimpleAction));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				MyNormalMapScreen.isCanMove = true;
			}
		}

		
	}
}
