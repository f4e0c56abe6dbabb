/*
 * Shows two bundle offers, a weekly one on the left and a monthly one on the right, and lets the
 * player buy each and then claim its rewards once. init builds one root group from the background,
 * menu bar, sliding panels and button group, then attaches a single touch listener that acts on
 * the touched actor's name. A button's state is kept in that name: "week"/"month" start a
 * purchase, "weekGet"/"monthGet" grant rewards and save, and "weekGot"/"monthGot" do nothing.
 * Static fields let buyVIPSilver, buyVIPGold and refreshLabel update the built buttons and labels
 * from outside, so initButton must have run first.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCornucopiaScreen extends GScreen implements MyScreen {

	/**
	 * Root group holding everything on this screen. init creates it, dispose detaches it, and
	 * exitAction looks up its children by name.
	 */
	private Group group;

	/**
	 * Kept so that exitAction can slide these effects out along with the panels they follow.
	 */
	private GParticleSprite particle_week, particle_month;

	/**
	 * Static so the static buy methods can reach it. initButton clears and reuses it rather than
	 * replacing it.
	 */
	static Group group_button;

	/**
	 * Invisible hit areas, set only by initBackGround when GameSpecial.isBuyALL is set and that
	 * bundle is not yet bought.
	 */
	static Actor actorWeek, actorMonth;

	/**
	 * Price labels, created only when GameSpecial.price is 2.
	 */
	public static Label label1, label2;

	/**
	 * Moves the week button to its claimable state: it swaps the texture and renames the button to
	 * "weekGet", so the next tap takes the reward branch of the listener. Requires initButton to
	 * have added an actor named "week".
	 */
	public static void buyVIPSilver() {
		MyImage image = (MyImage) group_button.findActor("week");
		image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		image.setName("weekGet");
		// Stops taps on the half-screen hit area from starting another purchase.
		if (actorWeek != null)
			actorWeek.setTouchable(Touchable.disabled);
	}

	/**
	 * Same as buyVIPSilver, for the month button and its hit area.
	 */
	public static void buyVIPGold() {
		MyImage image = (MyImage) group_button.findActor("month");
		image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		image.setName("monthGet");
		if (actorMonth != null)
			actorMonth.setTouchable(Touchable.disabled);
	}

	private void initButton() {
		// Detaches the group from its previous parent and drops its old children, so the static
		// references keep pointing at a single group.
		if (group_button != null) {
			group_button.remove();
			group_button.clear();
		} else
			group_button = new Group();
		MyImage imageWeek;
		// Not bought: the texture depends on getAB(), GameSpecial.button and GameSpecial.price,
		// e.g. getAB()=1, button=0, price=2 gives IMG_BUTTON48. Bought but unclaimed gives
		// "weekGet"; claimed gives "weekGot".
		if (!MyData.gameData.isBuyWeek())
			imageWeek = GMain.payInter.getAB() != 3 ? (GameSpecial.button != 1 ? (GameSpecial.price != 2 ? new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON22), 201, 430, "week", 4) : new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 201, 430, "week", 4)) : new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201, 430, "week", 4))
					: new MyImage(
							MyAssetsTools
									.getRegion(GameSpecial.isButtonLinqu ? PAK_ASSETS.IMG_BUTTON54
											: PAK_ASSETS.IMG_BUTTON48), 201, 430, "week", 4);
		else if (!MyData.gameData.isWeekGet())
			imageWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201, 430,
					"weekGet", 4);
		else
			imageWeek = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 201, 430,
					"weekGot", 4);

		// Mirrors the week logic at x=670, with IMG_BUTTON23 as the default buy texture.
		MyImage imageMonth;
		if (!MyData.gameData.isBuyMonth())
			imageMonth = GMain.payInter.getAB() != 3 ? (GameSpecial.button != 1 ? (GameSpecial.price != 2 ? new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON23), 670, 430, "month", 4) : new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670, 430, "month", 4))
					: new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670, 430,
							"month", 4))
					: new MyImage(
							MyAssetsTools
									.getRegion(GameSpecial.isButtonLinqu ? PAK_ASSETS.IMG_BUTTON54
											: PAK_ASSETS.IMG_BUTTON48), 670, 430, "month", 4);
		else if (!MyData.gameData.isMonthGet())
			imageMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670, 430,
					"monthGet", 4);
		else
			imageMonth = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 670, 430,
					"monthGot", 4);

		// Explicitly touchable so that touchUp receives them as targets and can dispatch on their
		// names.
		imageWeek.setTouchable(Touchable.enabled);
		imageMonth.setTouchable(Touchable.enabled);

		group_button.addActor(imageWeek);
		group_button.addActor(imageMonth);

		// Added inside group_button, so these effects fade in and out together with the buttons.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(imageWeek.getX(), imageWeek.getY(),
				group_button);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(imageMonth.getX(), imageMonth.getY(),
				group_button);

		// Starts fully transparent and fades in over 0.3s. exitAction later finds the group by the
		// name set below and fades it out.
		group_button.setColor(1, 1, 1, 0);
		group_button.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		group_button.setName("buttonGroup");

		// The verb placed inside the price label text.
		String verb;
		// getAB() of 2 picks the second string, 3 chooses by isButtonLinqu (the same flag that
		// picks the texture in the getAB()==3 branch above), and any other value picks the first.
		if (GMain.payInter.getAB() != 2)
			if (GMain.payInter.getAB() == 3) {
				if (GameSpecial.isButtonLinqu)
					verb = "领取";
				else
					verb = "购买";
			} else
				verb = "领取";
		else
			verb = "购买";

		// Labels exist only when price is 2. priceBlur chooses the colour and layout: 0 uses the
		// price colour, 1 uses yellow, 2 uses short text at other positions, and any other value
		// uses yellow only when getAB() is 5.
		if (GameSpecial.price == 2) {
			switch (GameSpecial.priceBlur) {
			case 0:
				label1 = new Label("点击" + verb + "立即支付10元，客服电话：4000000000",
						new Label.LabelStyle(MyAssets.font,
								MyUITools.color_price));
				label2 = new Label("点击" + verb + "立即支付30元，客服电话：4000000000",
						new Label.LabelStyle(MyAssets.font,
								MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
				break;

			case 1:
				label1 = new Label("点击" + verb + "立即支付10元，客服电话：4000000000",
						new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label2 = new Label("点击" + verb + "立即支付30元，客服电话：4000000000",
						new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
				break;

			case 2:
				label1 = new Label("仅需10元", new Label.LabelStyle(
						MyAssets.font, MyUITools.color_price));
				label2 = new Label("仅需30元", new Label.LabelStyle(
						MyAssets.font, MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(50, 400);
				label2.setFontScale(0.8f);
				label2.setPosition(530, 394);
				break;

			default:
				label1 = new Label("点击" + verb + "立即支付10元，客服电话：4000000000",
						new Label.LabelStyle(MyAssets.font,
								GMain.payInter.getAB() != 5 ? MyUITools.color_price
										: Color.YELLOW));
				label2 = new Label("点击" + verb + "立即支付30元，客服电话：4000000000",
						new Label.LabelStyle(MyAssets.font,
								GMain.payInter.getAB() != 5 ? MyUITools.color_price
										: Color.YELLOW));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
				break;
			}

			// Shown only for unbought bundles. refreshLabel hides labels that were already added
			// once a purchase completes.
			if (!MyData.gameData.isBuyWeek())
				group_button.addActor(label1);
			if (!MyData.gameData.isBuyMonth())
				group_button.addActor(label2);
		}
		// Added after initPanel ran, so the buttons draw above the panels.
		group.addActor(group_button);
		// The guide fingers go on the root group, not group_button, so they do not fade with the
		// buttons.
		if (GameSpecial.hand) {
			GParticleSprite pa = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(
					imageWeek.getX(), imageWeek.getY(), group);
			GParticleSprite pb = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(
					imageMonth.getX(), imageMonth.getY(), group);
			pa.setRotation(-80);
			pb.setRotation(-80);
		}
	}

	/**
	 * Each panel starts off-screen (x=-295 and x=1115) and moves 500 toward the centre with a
	 * bounce, ending at 205 and 615. The particles start at the same positions and get the same
	 * move, so they stay aligned. The local group shadows the field.
	 */
	private void initPanel() {
		Group group = new Group();
		GEffectGroup effectGroup = new GEffectGroup();
		MyImage image_left = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI2), -295,
				245, 4);
		// exitAction finds the panels by these names.
		image_left.setName("imageWeek");
		MyImage image_right = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI3), 1115,
				245, 4);
		image_right.setName("imageMonth");
		image_left.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		image_right.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		group.addActor(image_left);
		group.addActor(image_right);
		particle_week = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_ZHOUKA).create(image_left.getX(),
				image_left.getY(), effectGroup);
		particle_month = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_YUEKA).create(image_right.getX(),
				image_right.getY(), effectGroup);
		particle_week.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		particle_month.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		group.addActor(effectGroup);
		this.group.addActor(group);
	}
	
	/**
	 * The null checks are needed because the labels exist only when GameSpecial.price is 2.
	 */
	public static void refreshLabel() {
		if (MyData.gameData.isBuyWeek() && label1 != null)
			label1.setVisible(false);
		if (MyData.gameData.isBuyMonth() && label2 != null)
			label2.setVisible(false);				
	}

	/**
	 * Detaches the root group and clears every stage layer, not only the map layer this screen
	 * used.
	 */
	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Reverses the entry slide, moving everything 500 outward over 0.3s, and fades out the button
	 * group. action2 then runs, defaulting to setScreen(nextGScreen). Needs initPanel to have run,
	 * because the particle fields must be set.
	 */
	public void exitAction(final GScreen nextGScreen, GSimpleAction action2) {
		AlphaAction action1 = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		if (action2 == null) {
			action2 = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}
		group.findActor("imageWeek").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("imageMonth").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));

		particle_week.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		particle_month.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));

		// The sequence delays the screen change until the 0.3s fade has finished.
		group.findActor("buttonGroup").addAction(Actions.sequence(action1, action2));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// A back exit runs only while backNum is 0, so repeated back presses are ignored until
		// init resets it. Non-back exits always run.
		if (backNum < 1 || !isBack) {
			// Pops this screen first, so the last entry left in the list is the screen to return
			// to.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			exitAction(null, new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyCornucopiaScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen
									.size() - 1));
					return true;
				}
			});
			if (isBack) {
				backNum++;
			}
		}
	}

	@Override
	public void init() {
		// Build order sets the draw order: background, then menu bar, panels and buttons. Touch
		// events from every child bubble up to the listener on the root.
		backNum = 0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCornucopia;
		// Pushes this screen's ID only if it is not already on top, so running init again adds no
		// duplicate. The list must not be empty.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}

	@Override
	public void initBackGround() {
		MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image);
		// Adds two invisible 424x424 areas at (0,0) and (424,0), named like the buy buttons, so a
		// tap on either half starts the matching purchase.
		if (GameSpecial.isBuyALL) {
			if (!MyData.gameData.isBuyWeek()) {
				actorWeek = new Actor();
				actorWeek.setBounds(0, 0, 424, 424);
				actorWeek.setTouchable(Touchable.enabled);
				actorWeek.setName("week");
				group.addActor(actorWeek);
			}
			if (!MyData.gameData.isBuyMonth()) {
				actorMonth = new Actor();
				actorMonth.setBounds(424, 0, 424, 424);
				actorMonth.setTouchable(Touchable.enabled);
				actorMonth.setName("month");
				group.addActor(actorMonth);
			}
		}
	}

	@Override
	public void initDialog() {
	}

	@Override
	public void initMenuBar() {
		MyMenuBar bar = new MyMenuBar() {
		};
		bar.setName("menuBar");
		group.addActor(bar);
	}

	@Override
	public void run() {
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is accepted. Returning true here is what makes touchUp get
			// delivered.
			if (pointer != 0)
				return false;
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor target = event.getTarget();
			String name = target.getName();
			if (name == null)
				return;
			if (pointer > 1)
				return;
			System.out.println(name);
			switch (name) {
			case "month":
				// A non-zero getAB() sends message 12; otherwise a confirmation dialog opens. lbid
				// is a static that must be set before the dialog is built.
				if (GMain.payInter.getAB() != 0)
					GMessage.send(12);
				else {
					MySureDialog.lbid = 6;
					group.addActor(new MySureDialog());
				}
				break;
			// Renaming to "monthGot" makes a second tap a no-op. The claim flag and the rewards
			// (100 diamonds, 1888 gold, 5 fragments) are saved to record slot 0.
			case "monthGet":
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				MyImage image = (MyImage) target;
				image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				image.setName("monthGot");
				MyData.gameData.setMonthGet(true);
				MyData.gameData.addDiamonds(100);
				MyData.gameData.addGolds(1888);
				MyData.gameData.addRoleFrags(5);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜你成功领取钻石*100,金币*1888,进阶芯片*5", new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);
				break;
			case "monthGot":
				break;
			case "week":
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Same as month, but with message 11 and dialog lbid 5.
				if (GMain.payInter.getAB() != 0)
					GMessage.send(11);
				else {
					MySureDialog.lbid = 5;
					group.addActor(new MySureDialog());
				}
				break;
			// Week claim, following the month claim pattern, with rewards of 58 diamonds, 588 gold
			// and 2 fragments.
			case "weekGet":
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				image = (MyImage) target;
				image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				image.setName("weekGot");
				MyData.gameData.setWeekGet(true);
				MyData.gameData.addDiamonds(58);
				MyData.gameData.addGolds(588);
				MyData.gameData.addRoleFrags(2);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜你成功领取钻石*58,金币*588,进阶芯片*2", new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);
				break;
			case "weekGot":
				break;
			case "back":
				// Passes isBack as true, so the backNum guard applies.
				exitAction(true);
				break;
			case "gold":
				// positionID is set before the shop screen is created: 1 for gold, 2 for diamonds,
				// 3 for power.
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
			case "mission":
				exitAction(new MyTaskScreen(), null);
				break;
			}
		}
	}
}
