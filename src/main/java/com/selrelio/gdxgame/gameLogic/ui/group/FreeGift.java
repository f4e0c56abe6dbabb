/*
 * Builds a pop-up gift panel for one of the two gt kinds and hands out its rewards. The
 * constructor puts a dim full-screen mask straight onto this actor. It puts the panel, a random
 * spine role and the description image into an inner group that scales in from zero, then wires
 * the buttons. The direct-claim buttons call free, libaoX and addReward with factor 1. The ad
 * button plays a video ad and, through lookAd, either grants factor 2 via getLibao or shows a
 * short-lived notice held in the static aDCancel. Subclasses supply getLibao and libaoX.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 *@descrip 免费/幸运礼包
 */
public abstract class FreeGift extends GGroupEx{
	/** 广告未看完的提示 */
	public static GGroupEx aDCancel;
	/**
	 * Holds everything that pops in; the mask is added to this actor directly, so it stays
	 * full-size while this group scales from its origin.
	 */
	private Group group=new Group();
	public enum gt{
		/**
		 * Constructor order is name, panel image, description image, button image; both constants
		 * share the same description and button images.
		 */
		mflb("免费礼包","guanggao7.png","guanggao10.png","guanggao1.png"),xylb("幸运礼包","public012.png","guanggao10.png","guanggao1.png"),;
		private String gName;		//礼包名
		private String panelName;	//panel底板背景名
		private String Describle;	//礼包描述信息文件名
		private String buttonName;	//按钮名字
		private gt(String gName,String panelName,String Describle,String buttonName){
			this.gName=gName;
			this.panelName=panelName;
			this.Describle=Describle;
			this.buttonName=buttonName;
		}
		public String getgName() {
			return gName;
		}
		public String getPanelName() {
			return panelName;
		}
		public String getButtonName() {
			return buttonName;
		}
		public String getDescrible() {
			return Describle;
		}
	}
	
	/**
	 * @descrip 构造方法
	 */
	public FreeGift(gt GType) {
		// With the origin near the panel's centre, the scale-in below grows outward from there
		// instead of from the corner.
		group.setOrigin(424, 240);
		initCenter(GType);
		// Both constants take the same path; a constant added to gt without a case here would get
		// a panel with no buttons.
		switch (GType) {
		case xylb:
		case mflb:
			//添加按钮
			initButtonC(GType);
			break;
		}
		addActor(group);
		// Snaps to scale 0 first, then swings to full size in 0.3 s, so the panel pops in each
		// time it is built.
		group.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f),
				Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)));
	}
	
	/**
	 * @descrip 隐藏广告显示
	 */
	public static void freeAdCancel(){
		// The guard is needed because aDCancel stays null until hintADCancel has run once.
		if (aDCancel!=null) {
			aDCancel.free();
		}
	}
	/**
	 * @descrip 广告播放不完整提示
	 */
	public static void hintADCancel(){
		// Frees any earlier notice before the static reference is replaced with a new one.
		freeAdCancel();
		aDCancel = new GGroupEx();	//添加到UI层级
		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO14), 362, 155, 4);
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		// touchDown must return true or scene2d would not deliver touchUp; a tap anywhere on the
		// full-screen mask dismisses the notice.
		mask.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				image_panel.remove();
				mask.remove();
				image_panel.clear();
				mask.clear();
			}
		});
		// Without a tap, the notice removes both actors itself after a 5 s delay.
		image_panel.addAction(Actions.sequence(Actions.delay(5),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						mask.remove();
						image_panel.remove();
						return true;
					}
				})));
		aDCancel.addActor(mask);
		aDCancel.addActor(image_panel);
		GStage.addToLayer(GLayer.most, aDCancel);
	}
	/**
	 * @descrip 领取奖励
	 */
	public void addReward(int times,gt GType){
		// Rewards scale linearly with times: 1 for a direct claim and 2 after a watched ad. For
		// mflb with times 2 that is 1776 gold, 40 diamonds, 2 relays and 2 shields. Only mflb sets
		// the HDLB flag.
		switch (GType) {
		case mflb:
			MyData.gameData.setGetHDLB(true);
			MyData.gameData.addGold(888*times);
			MyData.gameData.addDiamond(20*times);
			MyData.gameData.addItemRelays(1*times);
			MyData.gameData.addItemShield(1*times);
			MyHit.hint("获得钻石X"+20*times+",金币X"+888*times+",护盾X"+1*times+",生命接力X"+1*times,Color.WHITE,25);
			break;
		case xylb:
			MyData.gameData.addGold(100*times);
			MyData.gameData.addItemDeathFly(1*times);
			MyData.gameData.addItemOpenFly(1*times);
			MyData.gameData.addItemShield(2*times);
			MyHit.hint("获得金币X"+100*times+",护盾X"+2*times+",开局冲刺X"+1*times+",终极冲刺X"+1*times,Color.WHITE,25);
			break;
		}
	}
	/**
	 * @descrip 初始组件
	 */
	public void initCenter(gt GType){
		// The mask goes onto this actor, not group, so the pop-in scale does not shrink it.
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(GType.getPanelName()), 424, 220, 4);
		SpineActor actor_role=null;
		// One spine role is chosen at random from roleInset each time a panel is built.
		actor_role=new SpineActor(MyUITools.roleInset[GTools.getRandom(0, MyUITools.roleInset.length-1)]);
		actor_role.setPosition(640, 245);
		actor_role.setAnimation(0, "animation", true);
		addActor(mask);
		group.addActor(image_panel);
		group.addActor(actor_role);
		group.addActor(new MyImage(MyAssetsTools.getRegion(GType.getDescrible()), 550,328, 4));
	}
	/**
	 * @descrip 创建按钮
	 */
	public void initButtonC(gt GType){
		MyImgButton button_left=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO3), 555,420,"",4);
		group.addActor(button_left);
		MyImgButton button_free=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14),685,64,"",4);
		group.addActor(button_free);
		final MyImgButton button_right=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO21), 555,463,"",4);
		// button_right and button_free share the same handler: close the panel, let the subclass
		// react in libaoX, then grant the times-1 reward.
		button_right.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				free();
				libaoX();
				addReward(1, GType);
			}
		});
		button_free.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				free();
				libaoX();
				addReward(1, GType);
			}
		});
		// button_free starts fully transparent, waits one second, then fades in over 0.3 s.
		button_free.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1),Actions.alpha(1, 0.3f)));
		button_left.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The trailing 3 is passed straight to showViodelAd; fail and cancel are both
				// treated as not watched.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						lookAd(GType,true);
					}
					
					@Override
					public void fail() {
						lookAd(GType,false);
					}
					
					@Override
					public void cancel() {
						lookAd(GType,false);
					}
				}, 3);
			}
		});
		// The direct button is shown only when priceBlur is 0; otherwise only button_free and the
		// ad button remain.
		if (GameSpecial.priceBlur==0) {
			group.addActor(button_right);
		}
		
	}
	/** 处理广告播放结果 */
	public void lookAd(gt GType,boolean isWatch){
		// Clears any earlier notice whatever the outcome. A watched ad closes the panel and grants
		// the doubled reward; any other result leaves the panel open and shows a fresh notice.
		freeAdCancel();
		if (isWatch) {
			free();
			getLibao();
			addReward(2, GType);
		}else {
			hintADCancel();
		}
	}
	
	/** 看完广告后领取礼包 */
	public abstract void getLibao();
	/** 直接领取礼包 */
	public abstract void libaoX();
	
}
