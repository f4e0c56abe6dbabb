/*
 * Builds the character display screen: one scene2d group on the map layer holding a background,
 * the selected role with its mount and pet, a menu bar, a function bar and a status panel. init
 * reads the role, pet and mount selections from MyData.gameData before building, because
 * initCharacter, getOffx and getOffy read those fields. MyInputListener routes each touch by the
 * touched actor's name, either adding a popup to the group or calling exitAction to slide parts
 * away and then change screen. MyUITools.list_screen serves as a history stack: init pushes this
 * screen unless it is already on top, and the back path pops it before going back.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyDisplayScreen extends GScreen {
	private Group group;
	/**
	 * Static and set outside this class; read only when "startgame" is released: 0 opens
	 * MyNormalMapScreen, 1 MyInfernoMapScreen, 2 MyPropScreen, and any other value only plays the
	 * button sound.
	 */
	public static int screenID;
	private int roleID;
	private int mountID;
	private int petID;

	@Override
	public void dispose() {

		group.remove();
		group.clear();

		GStage.clearAllLayers();
	}

	/**
	 * The menu and function bars run their own exit animations while the character group and
	 * status panel slide 480 down over 0.6s. The action is sequenced after the status panel's
	 * move, so the screen change or go-back happens only once that slide ends. A null action
	 * defaults to switching to nextGScreen.
	 */
	public void exitAction(GScreen nextGScreen, GSimpleAction action) {

		MoveByAction action1 = Actions.moveBy(0, -480, 0.6f,
				Interpolation.pow3In);

		if (action == null) {
			action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};

		}

		// 退出动作
		((MyMenuBar) group.findActor("menubar")).exitAction();
		((MyFunctionBar) group.findActor("functionbar")).exitAction();

		// Gets its own moveBy instead of action1, since a libGDX action belongs to a single actor
		// at a time.
		group.findActor("characterGroup").addAction(
				Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));
		group.findActor("characterStatus").addAction(
				Actions.sequence(action1, action));

	}

	@Override
	public void exitAction(boolean isBack) {
		
		// backNum lets only one back exit (back key or back button) run per visit, so a second
		// press during the slide is ignored; other exits (isBack false) skip this check.
		if (backNum < 1 || isBack == false) {
			// This screen's own entry is popped first, so get(size()-1) inside the callback names
			// the previous screen; goBack runs only after the slide finishes.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			exitAction(null,new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyDisplayScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			});
			if(isBack){backNum++;}
		}
	}

	@Override
	public void init() {
		// Reset on every init so each new visit allows one back exit again.
		backNum=0;
		roleID = MyData.gameData.getRoleSelectId();
		// -1 means no pet and leads to a placeholder image; otherwise the stored id is divided by
		// 6 to index petInset, e.g. id 13 gives petID 2.
		if (MyData.gameData.getPetSelectId() == -1)
			petID = -1;
		else
			petID = MyData.gameData.getPetSelectId() / 6;
		if (mountID != -1)
			mountID = MyData.gameData.getMountSelectId();

		// Touch events bubble up from children, so this single listener on the group sees taps on
		// every named child actor.
		group = new Group();
		group.addListener(new MyInputListener());

		// Order sets drawing order, since later actors draw on top; these init methods also set
		// the names "characterGroup", "menubar", "functionbar" and "characterStatus" that
		// exitAction looks up.
		initBackGround();

		initCharacter();

		initMenuBar();

		initFunctionBar();

		initCharacterStatus();

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.Mydisplay;

		// list_screen must already hold at least one entry here; the check stops a repeated init
		// from pushing the same screen twice.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		// The tutorial pointer at (440, 440) shows before the first game, or later while the main
		// quest is unfinished unless GameSpecial.noPet is set; once the main quest is done,
		// XinChunGift is added to the top layer unless isGetHDLB is already true.
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.teach(440, 440);
		} else {
			if (!MyData.teach.isMainQuest()) {
				if(!GameSpecial.noPet)
					{MyData.teach.teach(440, 440);
					}
			} else {
				if (!MyData.gameData.isGetHDLB()) {

					GStage.addToLayer(GLayer.top, new XinChunGift());
				}
			}
		}
	}

	@Override
	public void run() {
	}

	/**
	 * touchDown accepts only pointer 0, and scene2d sends touchUp only for accepted touches, so
	 * only the first finger triggers buttons.
	 */
	class MyInputListener extends InputListener {


		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return pointer == 0 ? true : false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor target = event.getTarget();
			String name = target.getName();
			// Unnamed actors such as the background are ignored; only named actors act as buttons.
			if (name == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			System.out.println(name);
			switch (name) {
			case "back":
				exitAction(true);
				break;
			case "gold":
				// MyShopDialog.positionID is a static set before the shop screen is created; gold
				// sets 1, diamond 2 and power 3.
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
				break;
			case "diamond":
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
				break;
			case "power":
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
				break;
			case "character":
				exitAction(new MyRoleScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "mount":
				exitAction(new MyMountScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "pet":
				exitAction(new MyPetScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "mission":
				exitAction(new MyTaskScreen(), null);
				break;
			case "treasure":
				exitAction(new MyMagicScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "cornucopia":
				exitAction(new MyCornucopiaScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "freelilb":
				// Only success changes state: it adds 50 diamonds, marks the free gift taken,
				// removes the tapped button and frees its particle effect. fail and cancel do
				// nothing, so the button stays.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					@Override
					public void success() {
						MyData.gameData.addDiamond(50);
						MyHit.hint("获得钻石X50", Color.WHITE, 75);

						MyData.gameData.setGetFreeLB(true);

						target.remove();
						target.clear();
						MyFunctionBar.particle_freelilb.free();

					}

					@Override
					public void fail() {
					}

					@Override
					public void cancel() {
					}
				}, 0);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "zhizunlb":
				// Gift popups are added inside the group, so dispose removes them together with
				// the rest of the screen.
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.zzlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "changwanlb":
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.cwlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "huolilb":
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hllb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "xiangyaolb":
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jslb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "juesedalibao":
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "tiyanlb":
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.tylb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "haohualb":
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "chaozhilb":
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "customer":
				// The static origin is set before getDialog(23) builds the dialog.
				MyCustomerDialog.originX = 800f;
				MyCustomerDialog.originY = 306f;
				group.addActor(MyDialogFactory.getInstance().getDialog(23));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;
			case "startgame":
				switch (screenID) {
				case 0:
					exitAction(new MyNormalMapScreen(), null);
					break;
				case 1:
					exitAction(new MyInfernoMapScreen(), null);
					break;
				case 2:
					exitAction(new MyPropScreen(), null);
					break;

				default:
					break;
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				break;

			default:
				break;
			}

			super.touchUp(event, x, y, pointer, button);
		}
	}

	// 初始化背景
	private void initBackGround() {
		MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG2), 0, 0,
				0);
		group.addActor(image);
	}

	// 初始化人物
	private void initCharacter() {
		Group characterGroup = new Group();
		characterGroup.setName("characterGroup");

		// Indexes roleInset with roleID, plus 5 when that role is dressed; e.g. role 2 dressed
		// uses index 7.
		SpineActor roleActor = new SpineActor(
				MyUITools.roleInset[roleID
						+ (MyData.gameData.getRoleDressed()[roleID] ? 5 : 0)]);
		roleActor.setPosition(getOffx() + 424, getOffy() + 280);
		roleActor.setAnimation(0, "animation", true);

		// With mountID -1 a placeholder image takes the mount's spot at (270, 280). The mount is
		// added before roleActor so the role draws over it.
		if (mountID == -1) {
			TextureRegion region = MyAssetsTools
					.getRegion(PAK_ASSETS.IMG_ZHANSHI021);
			MyImage noMount = new MyImage(region, 270, 280, 4);
			characterGroup.addActor(noMount);
		} else {
			SpineActor mountActor = new SpineActor(MyUITools.mountInset[mountID]);
			mountActor.setPosition(270, 280);
			mountActor.setAnimation(0, "animation", true);
			characterGroup.addActor(mountActor);
		}

		characterGroup.addActor(roleActor);

		if (petID == -1) {
			TextureRegion region = MyAssetsTools
					.getRegion(PAK_ASSETS.IMG_ZHANSHI022);
			MyImage nopet = new MyImage(region, 650, 310, 4);
			characterGroup.addActor(nopet);
		} else {
			TextureRegion region = MyAssetsTools
					.getRegion(MyUITools.petInset[petID]);
			MyImage pet = new MyImage(region, 615, 320, 4);
			// After a 0.5s delay the pet bobs forever (count -1): 5 up over 0.7s, 5 down over
			// 0.7s, then a 0.1s pause. Each 1.5s cycle ends where it began, so the pet does not
			// drift.
			pet.addAction(Actions.sequence(
					Actions.delay(0.5f),
					Actions.repeat(
							-1,
							Actions.sequence(
									Actions.moveBy(0, 5, 0.7f,
											Interpolation.sine),
									Actions.moveBy(0, -5, 0.7f,
											Interpolation.sine),
									Actions.delay(0.1f)))));
			characterGroup.addActor(pet);
		}
		characterGroup.setOrigin(424, 240);
		// Starts 480 below its place and bounces up over 0.6s; exitAction later moves it 480 down
		// again.
		characterGroup.setY(characterGroup.getY() - 480);
		characterGroup.addAction(Actions.moveBy(0, 480, 0.6f,
				Interpolation.bounceOut));
		group.addActor(characterGroup);

		MyUITools.isTeachFinish();

		MyUItools.playRoleSound(roleID);

	}

	/**
	 * Per-role x nudge added to 424, depending on whether the role is dressed; e.g. role 1 dressed
	 * gives 30, so x is 454. Any roleID outside 0 to 4 gets 0.
	 */
	private float getOffx() {
		float offx = 0;
		switch (roleID) {
		case 0:
			offx = MyData.gameData.getRoleDressed()[roleID] ? 40 : 40;
			break;
		case 1:
			offx = MyData.gameData.getRoleDressed()[roleID] ? 30 : 10;
			break;
		case 2:
			offx = MyData.gameData.getRoleDressed()[roleID] ? 25 : 25;
			break;
		case 3:
			offx = MyData.gameData.getRoleDressed()[roleID] ? 30 : 20;
			break;
		case 4:
			offx = MyData.gameData.getRoleDressed()[roleID] ? 25 : 40;
			break;
		}
		return offx;
	}

	/**
	 * Per-role y nudge added to 280; e.g. role 1 undressed gives -30, so y is 250. Any roleID
	 * outside 0 to 4 gets 0.
	 */
	private float getOffy() {
		float offy = 0;
		switch (roleID) {
		case 0:
			offy = MyData.gameData.getRoleDressed()[roleID] ? -25 : 0;
			break;
		case 1:
			offy = MyData.gameData.getRoleDressed()[roleID] ? 0 : -30;
			break;
		case 2:
			offy = MyData.gameData.getRoleDressed()[roleID] ? -10 : -15;
			break;
		case 3:
			offy = MyData.gameData.getRoleDressed()[roleID] ? 0 : -10;
			break;
		case 4:
			offy = MyData.gameData.getRoleDressed()[roleID] ? -20 : -10;
			break;
		}
		return offy;
	}

	// 初始化菜单
	private void initMenuBar() {
		MyMenuBar menubar = new MyMenuBar() {

		};
		// Must match the name exitAction passes to findActor, which otherwise returns null before
		// the cast.
		menubar.setName("menubar");
		group.addActor(menubar);
	}

	// 初始化功能条
	private void initFunctionBar() {
		MyFunctionBar functionbar = new MyFunctionBar();
		functionbar.setName("functionbar");
		group.addActor(functionbar);
	}

	// 初始化角色状态
	private void initCharacterStatus() {

		MyCharacterStatus characterstatus = new MyCharacterStatus();
		characterstatus.setName("characterStatus");
		group.addActor(characterstatus);

	}
	/**
	 * toPay sets GameSpecial.isCRJJ, then sends message 13, 14 or 15 by giftType when isAddLB is
	 * set and getAB() is not 0, otherwise message 3. The CRJJ flag is saved to record slot 0 as
	 * the dialog is built, before it is shown.
	 */
	private Group addCRJJ() {

		MySureDialog1 dialog = new MySureDialog1() {
			@Override
			public void toRank() {
			}
			@Override
			public void toPay() {
				GameSpecial.isCRJJ = true;
				if (GameSpecial.isAddLB && GMain.payInter.getAB()!=0){
					switch (GameSpecial.giftType) {
					case 0:
						GMessage.send(13);
						break;
					case 1:
						GMessage.send(14);
						break;
					case 2:
						GMessage.send(15);
						break;
					}
				} else
					GMessage.send(3);
			}
		};

		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);

		return dialog;
	}
}
