/*
 * Runs a lucky-draw panel of eight face-down cards in a 4x2 grid that slides down into view. init
 * fills a table of seven gifts, builds the layout through getGroup and attaches MyInputListener.
 * When the player taps a card, it flips and shows a reward drawn through MyLuck, and
 * MyReward.addReward grants that reward at once. The other seven cards then flip to the shuffled
 * gift table through initLibao. After set delays the buy and cancel buttons appear, and when
 * getAB() is 3 a gift popup or an interstitial ad follows. The methods share group, groupClick,
 * the button fields, clickId and scaleNum.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import static com.badlogic.gdx.math.Interpolation.fade;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * A dialog group whose nested actions time the whole draw sequence.
 */
public class MyLuckyDrawDialog extends MyGroup implements MyDialog {
	/**
	 * group is the root for the background, frames, labels, buttons and effects. groupClick, a
	 * child of group, holds the eight tappable card backs named "0".."7" and the title image.
	 */
	private Group group;
	private GGroupEx groupClick;
	private MyImage image_text;
	private MyImgButton button_buyAll, button_undo;
	private MyImage button_y;
	/**
	 * Holds seven gifts, one for each card the player did not pick; it is shuffled on every tap.
	 */
	private ArrayList<luckGift> list_libao;
	/**
	 * The index (0–7) of the tapped card, which the reveal loop skips.
	 */
	private int clickId;
	/**
	 * The target icon size in pixels, overwritten by each initLibao call. It is read at once when
	 * that call builds its scale action.
	 */
	private int scaleNum;

	/**
	 * Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s.
	 */
	private void addAlphaAction(Actor actor) {
		actor.addAction(sequence(alpha(0, 0), delay(0.8f), alpha(1, 0.3f)));
	}

	/**
	 * Runs only when price is 2. The label is centred on x=424, shifted 20 px left, and sits 10 px
	 * below the top edge at 480. priceBlur sets its alpha to 0.2, 1 or 0.5, and any other value
	 * keeps the default colour.
	 */
	private void addlabel() {
		if (GameSpecial.price == 2) {
			Label label = new Label(
					"购买28元礼包，立即获得价值128元豪华大礼包一份。",
					new LabelStyle(MyAssets.font, MyUITools.color_price));
			label.setPosition(424 - label.getWidth()
					/ 2 - 20, 480 - label.getHeight() - 10);
			group.addActor(label);
			switch (GameSpecial.priceBlur) {
			case 0:
				label.setColor(1, 1, 1, 0.2f);
				break;
			case 1:
				label.setColor(1, 1, 1, 1);
				break;
			case 2:
				label.setColor(1, 1, 1, 0.5f);
				break;
			}
		}
	}

	/**
	 * Builds the price prompt when price is 2. Only priceBlur 2 uses the short text at the fixed
	 * point (590, 76); every other case centres the long text on x=424 near the top.
	 */
	private void addlabel1() {

		if (GameSpecial.price == 2) {
			Label label;
			String s = "领取";
			// The verb starts as the default word. Mode 2 switches it to the buy word, and mode 3
			// picks between the two from isButtonLinqu.
			if (GMain.payInter.getAB() == 2) {
				s = "购买";
			}
			if (GMain.payInter.getAB() == 3) {
				if (GameSpecial.isButtonLinqu) {
					s = "领取";
				} else {
					s = "购买";
				}

			}
			switch (GameSpecial.priceBlur) {
			case 0:
				label = new Label("点击" + s + "立即支付20元，客服电话：4001234567",
						new LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(424 - label.getWidth()
						/ 2, 480 - label.getHeight() - 10);
				break;
			case 1:
				label = new Label("点击" + s + "立即支付20元，客服电话：4001234567",
						new LabelStyle(MyAssets.font, Color.YELLOW));
				label.setPosition(424 - label.getWidth()
						/ 2, 480 - label.getHeight() - 10);
				break;
			case 2:
				label = new Label("仅需20元",
						new LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(590, 76);
				break;
			default:
				label = new Label("点击" + s + "立即支付20元，客服电话：4001234567",
						new LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(424 - label.getWidth()
						/ 2, 480 - label.getHeight() - 10);
				break;
			}

			group.addActor(label);
		}
	}

	/**
	 * Must run before getGroup, because getGroup adds the card backs to groupClick.
	 */
	private void initGroup() {
		groupClick = new GGroupEx();
	}

	// 初始化免费礼包
	private void initLibao(final int slot, final int giftNum) {
		// The loop draws random values until all eight of 0–7 have been seen. Each first sighting
		// goes into permutation, so it ends as a random ordering of 0..7.
		final Object[] permutation = new Object[8];
		Random rd = new Random();
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		int index = -1;
		// findActor searches all descendants, so it reaches the card back inside groupClick.
		final MyImage image = (MyImage) group.findActor(slot + "");
		do {
			int a = rd.nextInt(8);
			if (!map.containsKey(a)) {
				permutation[++index] = a;
				map.put(a, a);
			}
		} while (map.size() != 8);
		// giftNum starts at 1, so giftNum - 1 covers list indexes 0 to 6; the list must hold at
		// least seven gifts.
		final luckGift gift = list_libao.get(giftNum - 1);
		// Coin and diamond icons are sized to 55 px and all others to 65 px.
		if (gift.getId() == PAK_ASSETS.IMG_SHOP13 || gift.getId() == PAK_ASSETS.IMG_SHOP19) {
			scaleNum = 55;
		} else {
			scaleNum = 65;
		}

		// After 0.4 s the card squashes to zero width over 0.3 s, swaps its texture, waits 0.3 s
		// and grows to scaleNum pixels. The target scale is computed when the sequence is built,
		// from the card's size at that moment. For example, a 110 px wide region gives 65/110,
		// about 0.59.
		image.addAction(sequence(delay(0.4f), scaleTo(0, 1, 0.3f),
				new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						// Starting from zero scale lets the new icon grow from nothing.
						image.setScale(0f);
						image.setTextureRegion(MyAssetsTools.getRegion(gift
								.getId()));
						return true;
					}
				}, delay(0.3f), scaleTo(scaleNum / image.getWidth(), scaleNum
						/ image.getHeight(), 0.3f)));
		// The frame follows the same timing but returns to its natural scale of 1.
		group.findActor("frame" + slot).addAction(
				sequence(delay(0.4f), scaleTo(0, 1, 0.3f), delay(0.3f),
						scaleTo(1, 1, 0.3f)));

		// The count appears after 1 s at 0.8 scale. Its follow-up action then places the gift name
		// 45 px below the icon, centred on the icon's x.
		GNumSprite numSprite = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + gift.getNum(),
				"x", -4, 4);
		numSprite.setScale(0);
		numSprite.setPosition(image.getX(), image.getY() + 33);
		numSprite.addAction(sequence(delay(1f), scaleTo(0.8f, 0.8f, 0.3f),
				new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						Label label = new Label(gift.getName(), new LabelStyle(
								MyAssets.font, Color.WHITE));
						label.setPosition(image.getX()
								- label.getWidth()
								/ 2, image.getY() - 45);
						group.addActor(label);
						return true;
					}
				}));
		group.addActor(numSprite);

	}

	/**
	 * touchDown returns true, so this full-screen cover captures every touch. Its own touchUp does
	 * nothing, but the event still bubbles to listeners higher up, with this cover as the target
	 * and the copied name.
	 */
	private void touchAnyWhere(Actor actor) {
		Actor cover = new Actor();
		cover.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		cover.setName(actor.getName());
		group.addActor(cover);
		cover.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void exit() {

	}

	/**
	 * The buttons are built here but start fully transparent. They are only added to group during
	 * the reveal.
	 */
	@Override
	public Group getGroup() {
		MyImage imgBg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				410, 210, 4);
		MyImage bottom = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW0),
				424, 52, 4);
		image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW1), 430,
				360, 4);
		image_text.standOut(1.15f);

		// 购买ALL
		switch (GameSpecial.button) {
		case 0:
			if (GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4) {
				button_buyAll = new MyImgButton(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45),
						284, 435, "buyAll",
						4);
			} else {
				button_buyAll = new MyImgButton(
						GAssetsManager.getTextureRegion("qblq.png"),
						284, 435, "buyAll",
						4);
			}

			// 取消
			button_undo = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46),
					564, 435, "undo",
					4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 1:
			if (GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4) {
				button_buyAll = new MyImgButton(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54),
						588,
						421, "buyAll",
						4);
			} else {
				button_buyAll = new MyImgButton(
						GAssetsManager.getTextureRegion("qblq.png"),
						588,
						421, "buyAll",
						4);
			}
			// 取消
			button_undo = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15),
					GameSpecial.addgetRightTop ? 200 : 655,
					52, "undo",
					4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 2:
			if (GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4) {
				button_buyAll = new MyImgButton(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45),
						588,
						421, "buyAll",
						4);
			} else {
				button_buyAll = new MyImgButton(
						GAssetsManager.getTextureRegion("qblq.png"),
						588,
						421, "buyAll",
						4);
			}
			// 取消
			button_undo = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14),
					GameSpecial.addgetRightTop ? 190 : 655,
					52, "undo",
					4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		}
		// Mode 3 replaces the buy button whatever the layout, and the replacement keeps full
		// opacity.
		if (GMain.payInter.getAB() == 3) {
			button_buyAll = new MyImgButton(
					GAssetsManager.getTextureRegion("qblq.png"),
					588,
					421, "buyAll", 4);
		}
		group.addActor(imgBg);
		group.addActor(bottom);
		if (GameSpecial.button != 0 && GameSpecial.delay) {
			addAlphaAction(button_undo);
		}

		// Shares the buy button's name "buyAll", which MyInputListener ignores just as it ignores
		// the buttons.
		if (GameSpecial.addgetRightTop) {
			button_y = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35),
					660, 52,
					button_buyAll.getName(), 4, Touchable.enabled);
		}

		// Column i sits at x=260+110i, with rows at y=175 (slot i) and y=285 (slot i+4). For i=2
		// that gives x=480 and cards "2" and "6". Frames "frame0".."frame7" go into group and take
		// no touches, while the backs go into groupClick.
		for (int i = 0; i < 4; i++) {
			MyImage imageLow = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), (i * 110 + 260),
					175, "frame" + i, 4, Touchable.disabled);
			imageLow.setOrigin(imageLow.getWidth() / 2, imageLow.getHeight() / 2);
			group.addActor(imageLow);
			MyImage imageHigh = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), (i * 110 + 260),
					175 + 110, "frame" + (i + 4), 4,
					Touchable.disabled);
			imageHigh.setOrigin(imageHigh.getWidth() / 2, imageHigh.getHeight() / 2);
			group.addActor(imageHigh);
			MyImage clickLow = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), (i * 110 + 260),
					175, i + "", 4, Touchable.enabled);
			clickLow.setOrigin(clickLow.getWidth() / 2, clickLow.getHeight() / 2);
			groupClick.addActor(clickLow);
			MyImage clickHigh = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), (i * 110 + 260),
					175 + 110, (i + 4) + "", 4, Touchable.enabled);
			clickHigh.setOrigin(clickLow.getWidth() / 2, clickLow.getHeight() / 2);
			groupClick.addActor(clickHigh);

		}
		// groupClick is added after the frames, so the cards draw above them, and the title is
		// added last so it draws on top.
		group.addActor(groupClick);
		groupClick.addActor(image_text);
		return group;
	}

	@Override
	public void init() {
		// Mode 3 and all other modes get different gift tables. Both have seven entries, one for
		// each card left after a pick.
		list_libao = new ArrayList<MyLuckyDrawDialog.luckGift>();
		if (GMain.payInter.getAB() == 3) {
			int[] ids = { PAK_ASSETS.IMG_SHOP14, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP16, PAK_ASSETS.IMG_EQUIPMENT41, PAK_ASSETS.IMG_EQUIPMENT42, PAK_ASSETS.IMG_EQUIPMENT43, PAK_ASSETS.IMG_SHOP13 };
			String[] names = { "金币", "钻石", "体力", "终极冲刺", "护盾", "生命接力", "金币" };
			int[] nums = { 3888, 400, 10, 10, 10, 10, 5000 };
			for (int i = 0; i < ids.length; i++) {
				luckGift gift = new luckGift(ids[i], nums[i], names[i]);
				list_libao.add(gift);
			}
		} else {
			int[] ids = { PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_EQUIPMENT40, PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_EQUIPMENT42, PAK_ASSETS.IMG_EQUIPMENT41, PAK_ASSETS.IMG_SHOP19 };
			String[] names = { "金币", "钻石", "开局冲刺", "金币", "护盾", "终极冲刺", "钻石" };
			int[] nums = { 2500, 100, 10, 2500, 5, 5, 100 };
			for (int i = 0; i < ids.length; i++) {
				luckGift gift = new luckGift(ids[i], nums[i], names[i]);
				list_libao.add(gift);
			}
		}
		// group must exist before initGroup and getGroup run.
		group = new Group();
		initGroup();
		addActor(getGroup());

		addListener(new MyInputListener());

		// The dialog sits one screen height up and group moves down by the same amount over 0.3 s,
		// so the two offsets cancel and the panel ends on screen.
		setY(GMain.GAME_HEIGHT);
		group.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f, Interpolation.pow5Out));
	}

	/**
	 * Attached to the dialog, so it receives touches that bubble up from any child.
	 */
	class MyInputListener extends InputListener {
		String luckName;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Accepting only pointer 0 on touchDown means touchUp arrives only for that pointer.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String name = event.getTarget().getName();
			// Actors without a name are ignored. Named buttons fall through the card check below.
			if (name == null || pointer > 1)
				return;
			System.out.println(name);
			if (name.equals("0") || name.equals("1") || name.equals("2")
					|| name.equals("3") || name.equals("4") ||

					name.equals("5") || name.equals("6") || name.equals("7")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				// Hides the title and squashes the tapped card and its frame to zero width.
				image_text.setVisible(false);
				clickId = Integer.parseInt(name);
				final MyImage image = (MyImage) groupClick.findActor(name);
				final MyImage image_frame = (MyImage) group
						.findActor("frame" + name);
				image.addAction(scaleTo(0, 1, 0.3f));
				image_frame.addAction(scaleTo(0, 1, 0.3f));
				GSimpleAction gSimpleAction = new GSimpleAction() {
					public boolean act(float delta) {
						// The draw runs after a 0.3 s delay. The literals 00..07 are octal but
						// equal 0..7, so the list is plain ids with 12, 15 and 18 left out.
						final MyLuck luck = MyLuck
								.getLuck(new int[] { 00, 01, 02, 03, 04, 05, 06, 07, 8, 9,
										10, 11, 13, 14, 16, 17, 19, 20 });
						luckName = luck.getType().getName();
						// Mode 3 shows one fixed image instead of the reward icon, and it also
						// skips the count sprite below.
						if (GMain.payInter.getAB() == 3) {
							image.setTextureRegion(MyAssetsTools
									.getRegion(PAK_ASSETS.IMG_SETTLEMENT30));
						} else {
							image.setTextureRegion(MyAssetsTools
									.getRegion(luck.getImage() + ".png"));
						}
						image.setScale(0);
						int s;
						// Diamonds and gold scale to 55 px and every other reward type to 65 px.
						switch (luck.getType()) {
						case Diamond:
							s = 55;
							break;
						case Gold:
							s = 55;
							break;
						default:
							s = 65;
							break;
						}
						image.addAction(scaleTo(s / image.getWidth(), s
								/ image.getWidth(), 0.3f));
						image_frame.setTextureRegion(MyAssetsTools
								.getRegion(PAK_ASSETS.IMG_FABAO26));
						image_frame.addAction(scaleTo(1, 1, 0.3f));

						GNumSprite numSprite = new GNumSprite(
								MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"
										+ luck.getNum(), "x", -4, 4);
						numSprite
								.setOrigin(numSprite.getWidth() / 2, numSprite
										.getHeight() / 2);
						numSprite.setPosition(image.getX(), image.getY() + 33);
						numSprite.setScale(0);
						numSprite.addAction(scaleTo(0.8f, 0.8f, 0.3f));
						if (GMain.payInter.getAB() != 3) {
							group.addActor(numSprite);
						}

						final GEffectGroup effectGroup = new GEffectGroup();
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TONGGUANJL_BOOM).create(image.getX(),
								image.getY(), effectGroup);
						group.addActor(effectGroup);

						// Outside mode 3 the buttons are added now. Adding them again in the last
						// step moves each actor rather than duplicating it.
						if (GMain.payInter.getAB() != 3) {
							group.addActorAt(0, button_buyAll);
							group.addActor(button_undo);
							if (button_y != null) {
								group.addActor(button_y);
							}
						}

						button_buyAll.addAction(alpha(1, 0.3f, fade));
						button_undo.addAction(alpha(1, 0.3f, fade));
						// Disables all eight cards, so a dialog allows only one draw.
						for (int i = 0; i < 8; i++) {
							Actor actor = group.findActor(i + "");
							actor.setTouchable(Touchable.disabled);
						}
						// The reward is granted here, when the card is revealed, with no purchase
						// needed.
						MyReward.addReward(luck.getType(), luck.getNum());
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("恭喜您获得"+luck.getType()+"X"+luck.getNum(),Color.WHITE,25);
						// This action never finishes because it returns false. On every tenth
						// frame it bursts a star at a random point within x 30–818 and y 30–450.
						group.addAction(new GSimpleAction() {
							private int index;

							@Override
							public boolean act(float delta) {
								index++;
								if (index % 10 == 0) {
									MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(
											GTools.getRandom(30, 818),
											GTools.getRandom(30, 450),
											effectGroup);
								}
								return false;
							}
						});
						return true;
					}

				};
				// The timeline is a 0.3 s wait, the reveal, the name label, a 2 s pause, and then
				// the buttons plus the mode 3 extras.
				image.addAction(sequence(
						delay(0.3f),
						gSimpleAction,
						new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								if (GMain.payInter.getAB() == 3) {
									luckName = "超值礼包";
								}
								Label label = new Label(luckName,
										new LabelStyle(MyAssets.font,
												Color.WHITE));
								label.setPosition(image.getX()
										- label.getWidth()
										/ 2, image.getY() - 45);
								group.addActor(label);
								return true;
							}
						}, delay(2f), new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								group.addActorAt(0, button_buyAll);
								group.addActor(button_undo);
								if (button_y != null) {
									group.addActor(button_y);
								}
								if (GMain.payInter.getAB() == 3) {
									addlabel();
									if (GameSpecial.hand) {
										MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(
												button_buyAll.getX(),
												button_buyAll.getY(), group);
									}
									// When isNoAandAD is false, it sets the gift flags and shows
									// the gift popup on the top layer; otherwise it shows an
									// interstitial ad.
									if (!MyUITools.isNoAandAD()) {
										GameSpecial.isCZorHH = 1;
										GameSpecial.isShowNewLB = true;
										MyLuckyDrawScreen.isLuckGift = true;
										GStage.addToLayer(GLayer.top, MyGift
												.getInstance().getGift(
														MyGift.gift.jsdlb));
									} else {
										MyUITools.showInterstitialAd(null);
									}

									return true;
								}

								return true;
							}
						}

				));
				// index counts from 1 to 7 over the slots other than clickId. With clickId=3,
				// slots 0–2 get gifts 1–3 and slots 4–7 get gifts 4–7.
				Collections.shuffle(list_libao);
				int index = 0;
				for (int i = 0; i < 8; i++) {
					if (i != clickId) {
						index++;
						initLibao(i, index);

					}
				}
				// Mode 3 stops here, before the finger hint.
				if (GMain.payInter.getAB() == 3) {
					return;
				}
				// The teaching finger points at the buy button, rotated by -80 degrees.
				if (GameSpecial.hand) {
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER)
							.create(button_buyAll.getX(),
									button_buyAll.getY(), group)
							.setRotation(-80);
				}

			}

		}

	}

	/**
	 * A gift entry holding an image id, a count and a display name.
	 */
	class luckGift {
		private int num;
		private int id;
		private String name;

		public luckGift(
				int id, int num, String name) {
			this.id = id;
			this.num = num;
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public int getNum() {
			return num;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setNum(int num) {
			this.num = num;
		}

	}
}
