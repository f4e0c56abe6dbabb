/*
 * Builds and drives the level-select map: a horizontal strip of four pages with one button per
 * level, read from a JSON position list, star marks on cleared levels, and two star-gated gates
 * that can be unlocked with diamonds. init builds the scrolling group_map (backgrounds, one Spine
 * animation per page, level buttons) and the fixed group_static (menu bar, star total, shop and
 * treasure buttons). It then jumps to the page holding the newest open level and runs the
 * tutorial, sign-in and promotion checks. One InputListener on the root group handles both paging
 * and taps: touchUp snaps the map to the page the swipe chose, then acts on the name of the
 * touched actor. The screen keeps its id on MyUITools.list_screen, and exitAction pops it before
 * animating back to the previous entry.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog1;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPosition;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyNormalMapScreen extends GScreen {
	
	/**
	 * True while the unlock panel is open. touchUp then neither pages the map nor plays a page
	 * animation, and the panel's close action sets it back to false.
	 */
	private boolean isShowDialog;

	/**
	 * group is the root placed on the map layer; group_map scrolls horizontally; group_static
	 * holds the menu, star count and shop buttons.
	 */
	private Group group,group_map,group_static;
	private MyImage image_map,image_map0;
	/**
	 * One Spine actor per map page, in page order, so page n uses index n-1.
	 */
	private List<SpineActor> list_map;
	
	private MySignInDialog signInDialog;
	
	/**
	 * Level button positions in rank order; the list index is the rank index used with getRankOpen
	 * and getRankStar.
	 */
	private List<MyPosition> list_position;
	/**
	 * X of the last open level, used to pick the page shown on entry.
	 */
	private float newRankPosition;
	/**
	 * openRankID is the gate being unlocked (10 or 20), starNum the total stars earned,
	 * openStarNum the stars still missing for that gate.
	 */
	private int openRankID,starNum,openStarNum;
	/**
	 * Static, so every instance shares them. touchDown refuses input while isCanMove is false, and
	 * isMove set during a drag makes touchUp ignore the whole gesture.
	 */
	public static boolean isCanMove,isMove,moveFlag;
	/**
	 * Page numbers 1 to 4: the page under the finger at touch-down and the page chosen at
	 * touch-up; -1 until the first touch.
	 */
	private int screenFlag = -1;
	private int nextScreenFlag = -1;
	
	private GEffectGroup effect;
	
	@Override
	public void init() {
		// Reset on each entry because the field is static and touchDown ignores every touch while
		// it is false.
		isCanMove = true;
		// Starts the one-back-press allowance that exitAction(boolean) counts.
		backNum = 0;
		group = new Group();
		effect = new GEffectGroup();
		// Order matters: initMap creates group_map, which initButton and initLibao add to, and
		// initMenu creates group_static, which initLibao fills.
		initMap();
		initButton();
		initMenu();
		initLibao();
		group_map.addListener(MyUItools.getMoveListener(
				group_map, image_map.getWidth() * 2 - 368,
				480,0,true));
		System.out.println(newRankPosition+"==");
		group.addListener(new MyInputListener());
		group.addActor(group_map);
		// addActor detaches group_static from group_map, where initLibao put it, so the menu ends
		// up on the root group and stays fixed while only group_map scrolls.
		group.addActor(group_static);
		// effect sits inside group_map, so its particles scroll with the map; the gate unlock
		// burst is also created in it.
		group_map.addActor(effect);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_EFFECT).create(0, 480, effect);
	
		
		GStage.addToLayer(GLayer.map,group);
		// A zero-duration move jumps straight to the page: newRankPosition 1000 gives page 2 and x
		// -966. An x in a gap between page windows gives -1, which getMapPosition turns into 0,
		// the first page.
		group_map.addAction(Actions.moveTo(getMapPosition(getScreenFlag1(newRankPosition)), 0, 0));
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyNoramlMap;
		// Pushes this screen's id only if it is not already on top, so coming back from a child
		// screen does not add it twice.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID){  
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		//教学
		if (MyData.teach.isPlayGame()) {
			// In this branch the tutorial step runs while the first level is unplayed (unless
			// noPet is set), and sign-in opens only once daily display is off and the first level
			// has been played.
			if (MyData.teach.isXslb()) {
				if (MyData.teach.isShowDaliy()||!MyData.teach.isPlayFisrtRank()) {
					if (!MyData.teach.isPlayFisrtRank()&&!GameSpecial.noPet) {
						MyData.teach.teach(165, 350);
					}
				}else {
					// Stores today as the first landing date; Calendar.MONTH is zero-based, hence
					// the +1.
					MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
					MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH)+1);
					MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
					MySignInDialog.day = MyData.gameData.getLandingDays();
					// Dialog id 10 from the factory is cast to the sign-in dialog and shown over
					// the map.
					signInDialog = (MySignInDialog) MyDialogFactory.getInstance().getDialog(10);
					group.addActor(signInDialog);
				}
			}else {
				MyData.teach.teach(165, 350);
			}
		}else {
			// Before any game has been played, a story plot opens on the top layer, and its change
			// callback starts the tutorial step at (60, 362).
			MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(-1)) {
				@Override
				public void change() {
					MyData.teach.teach(60, 362);
				}
			};
			GStage.addToLayer(GLayer.top, plot);
		}
		// The gift is offered only when getAB is non-zero, the first level is played, the gift has
		// not been taken and the isXiaoMiDuJia flag is set.
		if(GMain.payInter.getAB() != 0 && MyData.teach.isPlayFisrtRank()) {
			if (!MyData.gameData.isGetHDLB() && GameSpecial.isXiaoMiDuJia) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.xmdjlb));
			}
		}
		
		// Shown at most once: the flag is set right after the notice is added. It also needs level
		// index 3 open.
		if (!MyData.gameData.isShow2Vma()&&MyData.gameData.getRankOpen()[3]==1&&MyUITools.isCoolpaid&&GMain.payInter.getAB() != 0) {
			MyNoticeDialog1 dialog = new MyNoticeDialog1();
  			GStage.addToLayer(GLayer.top, dialog);
  			MyData.gameData.setShow2Vma(true);
		}
		
		// Points a finger at the second level (index 1) while it is open, index 2 is still locked
		// and the main quest is active.
		if (MyData.gameData.getRankOpen()[1]==1&&MyData.gameData.getRankOpen()[2]==0&&MyData.teach.isMainQuest()) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(165, 352, group_map).setRotation(-80);
		}
	}

	/**
	 * Two background halves, the second starting at x 1874, form the strip. The four page Spine
	 * actors sit between them and the foreground images, which are added last so they draw on top.
	 */
	private void initMap() {
		group_map = new Group();
		list_map = new ArrayList<SpineActor>();
		image_map = new MyImage("normal07.jpg", 0, 0,0,Touchable.enabled);
		image_map0 = new MyImage("normal08.jpg", 1874, 0,0,Touchable.enabled);	
		MyImage image_mapFront = new MyImage("normal13.png",0,322,0,Touchable.enabled);
		MyImage image_mapFront0 = new MyImage("normal14.png",1874,322,0,Touchable.enabled);
		
		group_map.addActor(image_map);
		group_map.addActor(image_map0);
		
		// Spine names mapPART1 to mapPART4 match the assets dispose unloads. Each actor is named
		// partN so changeMapState builds animation names such as part2_open.
		for(int i =1;i<5;i++){
			SpineActor s = new SpineActor("mapPART"+i);
			s.setName("part"+i);
			s.setPosition(0, 482);
			// Plays each page's open animation once when the map is built.
			changeMapState(s, "open", false);
			list_map.add(s);
			group_map.addActor(s);
		}
		group_map.addActor(image_mapFront);
		group_map.addActor(image_mapFront0);
	}
	
	/**
	 * The animation name is the actor name plus the suffix on track 0; part3 and open give
	 * part3_open.
	 */
	private void changeMapState(SpineActor sp,String animation,boolean loop){
		sp.setAnimation(0,sp.getName()+"_"+animation,loop);
	}
	private void initMenu() {
		group_static = new Group();
		//菜单栏
		MyMenuBar menu = new MyMenuBar() {};
		menu.setName("menuBar");
		group_static.addActor(menu);
		
		//星星数量
		MyImage starFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02),775,-30, 4);
		starFrame.setName("starFrame");
		starFrame.addAction(Actions.moveBy(0, 480, 0.3f,Interpolation.bounceOut));
		// Sums the stars of all levels; three levels with 3, 2 and 0 stars give 5. The total is
		// kept for the gate checks in touchUp.
		int starNum = 0;
		for(int i =0;i<MyData.gameData.getRankStar().length;i++){
			starNum+=MyData.gameData.getRankStar()[i];
		}
		this.starNum = starNum;
		GNumSprite starNumSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03), starNum,"", -3, 4);
		starNumSprite.setName("starNum");
		starNumSprite.setPosition(780, -32);
		starNumSprite.addAction(Actions.moveBy(0, 480, 0.3f,Interpolation.bounceOut));
		
		group_static.addActor(starFrame);
		group_static.addActor(starNumSprite);
	}
	
	/**
	 * Builds the unlock dialog: a full-screen tinted rectangle plus a panel showing the missing
	 * stars and their price at 5 diamonds per star. A negative count is shown as 0.
	 */
	private void initUnlockPanel(int starNum){
		if(starNum<0){
			starNum = 0;
		}

		Group group_all = new Group();
		group_all.setName("groupUnlockAll");
		Group group_unlock = new Group();
		// Origin at the panel centre, so the closing scaleTo shrinks it toward the middle.
		group_unlock.setOrigin(424, 240);
		group_unlock.setName("groupUnlock");
		
		GShapeSprite alpha = new GShapeSprite();
		alpha.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		alpha.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_bg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 410, 210, 4);
		
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 95, 4);
		MyImage image_content = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL10), 424, 214, 4);
		GNumSprite starnum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum,"", -4, 4);
		starnum.setPosition(370, 168);
		GNumSprite dimondnum = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum*5,"", -4, 4);
		dimondnum.setPosition(385, 197);
		// The names promptno, promptyes and promptcancel are what touchUp acts on.
		MyImgButton noButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 330, "promptno", 4);
		MyImgButton yesButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 330, "promptyes", 4);
		MyImgButton cancelButton = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "promptcancel", 4);
		cancelButton.setPosition(645, 110);
		
		group_all.addActor(alpha);
		group_unlock.addActor(image_bg);
		group_unlock.addActor(image_title);
		group_unlock.addActor(image_content);
		group_unlock.addActor(starnum);
		group_unlock.addActor(dimondnum);
		group_unlock.addActor(cancelButton);
		group_unlock.addActor(noButton);
		group_unlock.addActor(yesButton);
		
		group_all.addActor(group_unlock);
		
		// Added to the root group, outside group_map, so the panel does not scroll; touchUp later
		// finds it by the names groupUnlockAll and groupUnlock.
		this.group.addActor(group_all);
	}

	/**
	 * Creates one actor per loaded position in a child group of group_map. id 1 entries get a
	 * plain level button; id 0 entries get a numbered button with an overlay. Either is named
	 * rankN, which touchUp turns into level N+1.
	 */
	private void initButton() {
		int[] star_id = new int[]{PAK_ASSETS.IMG_SETTLEMENT6, PAK_ASSETS.IMG_SETTLEMENT7, PAK_ASSETS.IMG_SETTLEMENT8};
		Group groupMap = new Group();
		loadPosition("buttonPosition");
		for(int i =0;i<list_position.size();i++){
			// Level index 0 is forced open in the saved data on every build.
			if(i == 0) MyData.gameData.getRankOpen()[i] = 1;
			MyPosition position = list_position.get(i);			
			if(MyData.gameData.getRankOpen()[i]==1){
				// Overwritten by every open level, so it ends as the x of the last open level in
				// list order.
				newRankPosition = position.getX();
			}
			// id non-zero picks the open or locked texture; id 0 picks the numbered texture
			// whatever the state.
			TextureRegion tr = MyAssetsTools.getRegion(position.getId() != 0 ? MyData.gameData.getRankOpen()[i] == 1 ? PAK_ASSETS.IMG_NORMAL00 : PAK_ASSETS.IMG_NORMAL09 : PAK_ASSETS.IMG_NORMAL06);
			float x =  list_position.get(i).getX();
			float y = list_position.get(i).getY();
		
			MyImage button = new MyImage(tr, x, y, 0);
			if (MyData.gameData.getRankOpen()[i]==1) {
				for(int a = 0 ;a<MyData.gameData.getRankStar()[i];a++){
					TextureRegion tr0 = MyAssetsTools.getRegion(star_id[a]);
					// Up to three stars centred on the button, 26 apart: a = 0, 1, 2 give offsets
					// -26, 0 and +26 from the centre.
					float star_x = button.getX() + button.getWidth()/2+(a-1)*26;
					// The middle star sits 5 higher: 95 instead of 90 for id non-zero, 85 instead
					// of 80 for id 0.
					float star_y = button.getY()+(a != 1 ? position.getId() != 0 ? 90:80 : position.getId() != 0 ? 95:85);
					MyImage star = new MyImage(tr0, star_x, star_y, 4,true);
					star.setOrigin(star.getWidth()/2, star.getHeight()/2);
					star.setScale(0.3f);
					groupMap.addActor(star);
				}
			}
			if (position.getId()==1) {
				button.setName("rank"+i);
				if (MyData.gameData.getRankOpen()[i]==1) {
					button.setTouchable(Touchable.enabled);
				}
			}
			
			button.setCanDrawOutside(true);
			groupMap.addActor(button);
			if (position.getId()==0) {
				if (MyData.gameData.getRankOpen()[i]==1) {
					TextureRegion region_xq = MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL05);
					float x_xq =  list_position.get(i).getX();
					float y_xq = list_position.get(i).getY();
					MyImage image_xq = new MyImage(region_xq, x_xq, y_xq, 0);
					image_xq.setName("rank"+i);
					image_xq.setCanDrawOutside(true);
					image_xq.setTouchable(Touchable.enabled);
					groupMap.addActor(image_xq);
					
					// Gate levels at index 10 and 20 still closed in getBigRankOpen (slots 1 and
					// 2) get a pulsing particle and an invisible 80x80 actor. Added after the
					// overlay, that actor is hit first, so taps report actor10 or actor20 instead
					// of rank10 or rank20 until it is removed.
					if((i==10||i==20)&&MyData.gameData.getBigRankOpen()[i/10]==0){
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_PAO).create(button.getX()+37, button.getY()+37, groupMap)
								.setName("particle"+i);
						
						Actor a = new Actor();
						a.setBounds(button.getX(), button.getY(), 80, 80);
						a.setTouchable(Touchable.enabled);
						a.setName("actor"+i);
						groupMap.addActor(a);
					}
				}
				
			}
		
			if (position.getId()==0) {
				TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL04);
				// Shows the 1-based level number; index 9 shows 10.
				GNumSprite numSprite = new GNumSprite(region, i+1,"", 0, 4);
				numSprite.setPosition(button.getX()+37, button.getY()+36);
				groupMap.addActor(numSprite);
			}
		}
		group_map.addActor(groupMap);
	}

	/**
	 * Treasure and shop buttons and their particles go in a group named groupButton that fades and
	 * scales in. exitAction chains its screen change to this group's fade-out. The treasure button
	 * and its particle appear only when getAB is non-zero.
	 */
	private void initLibao() {
		Group union_group_button = new Group();
		union_group_button.setName("groupButton");
		MyImgButton starBuyBtn = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 60, 115, "treasure", 4);
		MyImgButton starBuyBtn_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 60, 200, "shop", 4);
		ParallelAction action = Actions.parallel(Actions.scaleTo(1, 1,0.3f,Interpolation.swingIn),Actions.alpha(1,0.3f,Interpolation.pow5In));
		if(GMain.payInter.getAB() != 0){
			union_group_button.addActor(starBuyBtn);
		}
		union_group_button.addActor(starBuyBtn_shop);
		if(GMain.payInter.getAB() != 0){
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(starBuyBtn.getX(), starBuyBtn.getY(),union_group_button);
		}
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(starBuyBtn_shop.getX(), starBuyBtn_shop.getY(),union_group_button);
		// Starts transparent, so the parallel action fades it in over 0.3 s.
		union_group_button.setColor(1, 1, 1, 0);
		union_group_button.addAction(action);
		group_static.addActor(union_group_button);
		group_map.addActor(group_static);
	}
	
	/**
	 * Nothing runs per frame; all work goes through actions and the input listener.
	 */
	@Override
	public void run() {
	}
	
	
	/**
	 * Reads the file as an array of groups, each an array of objects with id, x and y, and appends
	 * them in order, flattening the groups into one list. If the text is null the list stays
	 * empty, so no buttons are built and newRankPosition keeps 0.
	 */
	private void loadPosition(String fileName){
		list_position = new ArrayList<MyPosition>();
		MyPosition position;		
		String name = GRes.getDataPath(fileName+".json");
		
		JsonReader jr = new JsonReader();
		
		String jsonString = GRes.readTextFile(name);
		if (jsonString!=null) {
			JsonValue jv = jr.parse(jsonString);
			int id = 0;
			int x = 0,y = 0;
			JsonValue js0,js1;
			for(int i=0;i<jv.size;i++){
				js0 = jv.get(i);
				for (int j = 0; j < js0.size; j++) {
					js1 = js0.get(j);
					for(int k = 0; k < js1.size; k++){
						id = js1.getInt("id");
						x = js1.getInt("x");
						y = js1.getInt("y");
					}
					position = new MyPosition(x,y,id);
					list_position.add(position);
				}
			} 
		}
	}
	@Override
	public void dispose() {
		// Removes the root from the stage, clears its children and every layer, then unloads the
		// four Spine map assets loaded by initMap.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
		//解除地图资源
		for(int i =1;i<5;i++){
			GAssetsManager.unloadSpine("mapPART"+i);
		}
	}
	
	/**
	 * Maps group_map's x offset to the page shown: 0 or more is page 1, down to -966 is page 2,
	 * down to -1932 is page 3, down to -2900 is page 4, and anything lower is -1. Both -500 and
	 * -966 give 2.
	 */
	private int getScreenFlag(float x){
		int flag = -1;
		if(x>=0)
			flag = 1;
		else if(x>=-966)
			flag = 2;
		else if(x>=-1932)
			flag = 3;
		else if(x>=-2900)
			flag = 4;
		return flag;
	}
	
	/**
	 * Maps a content x to the page whose 848-wide window holds it: [0,848) is 1, [966,1814) is 2,
	 * [1932,2780) is 3, [2900,3748) is 4. A gap such as 900 gives -1.
	 */
	private int getScreenFlag1(float x){
		int flag = -1;
		if(x>=0&&x<848) flag = 1;
		else if(x>=966&&x<1814) flag = 2;
		else if(x>=1932&&x<2780) flag = 3;
		else if(x>=2900&&x<3748) flag = 4;
		return flag;
	}
	
	/**
	 * Gives the group_map x that shows a page; page 1 and any other value give 0.
	 */
	private float getMapPosition(int screenFlag){
		float x = 0;
		switch(screenFlag){
		case 2:
			x = -966;
			break;
		case 3:
			x = -1932;
			break;
		case 4:
			x = -2900;
			break;
		}
		return x;
	}
	//返回上级
	@Override
	public void exitAction(boolean isBack) {
		// A back press goes back only once, counted by backNum. Any other exit always goes.
		// Neither happens while sign-in is active.
		if((backNum<1||!isBack)&&!MySignInDialog.isSignin){					
			// Pops this screen's own id first, so the callback reads the screen to return to as
			// the new top.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			exitAction(null,new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyNormalMapScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			});
			if(isBack)
				backNum++;
		}
	}
	
	/**
	 * Plays the exit animation, then runs simpleAction, or switches to gs_NextScreen when it is
	 * null. The switch is chained to the 0.3 s groupButton fade; meanwhile the star counter and
	 * frame drop off-screen and the menu bar runs its own exit.
	 */
	public void exitAction(GScreen gs_NextScreen,GSimpleAction simpleAction){
		AlphaAction alphaAction = Actions.alpha(0, 0.3f,Interpolation.pow5Out);
		if(simpleAction==null){
			simpleAction = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(gs_NextScreen);
					return true;
				}
			};
		}
		Action action = Actions.sequence(alphaAction,simpleAction);
		group.findActor("groupButton").addAction(action);
		group.findActor("starNum").addAction(Actions.moveTo(780, -480, 0.3f,Interpolation.bounceOut));
		group.findActor("starFrame").addAction(Actions.moveTo(775, -480, 0.3f,Interpolation.bounceOut));
		((MyMenuBar)group.findActor("menuBar")).exitAction();
	}
	
	/**
	 * Turns horizontal gestures into page snaps and taps into actions chosen by actor name.
	 */
	class MyInputListener extends InputListener{
		private float touchStartX,touchX;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning false also stops touchDragged and touchUp from being delivered for this
			// touch.
			if(!isCanMove)
				return false;
			if (pointer!=0) {
				return false;
			}
			touchStartX = x;
			isMove = false;
			// Clamped to 1..4; an offset below -2900 yields -1 and is treated as page 1.
			screenFlag = getScreenFlag(group_map.getX());
			if(screenFlag<1) screenFlag = 1;
			if(screenFlag>4) screenFlag = 4;
			return true;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			super.touchDragged(event, x, y, pointer);
			touchX = x;
			// Dragging more than 20 px toward an edge already reached (right on page 1, left on
			// page 4) marks the gesture as a move, and touchUp then ignores it entirely, taps
			// included.
			if(touchX-touchStartX>20){		// 向右滑动
				if(screenFlag==1)
					isMove = true;
			}else if(touchX-touchStartX<-20){	// 向左滑动
				if(screenFlag==4)
					isMove = true;
			}
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// Name of the actor under the finger; an unnamed actor gives null.
			String str = event.getTarget().getName();
			if(!isMove){
				touchX = x;	
				// On page 2, lifting 50 px left of the start chooses page 3, 50 px right chooses
				// page 1, and within 20 px stays on page 2.
				if(touchX-touchStartX>20){		// 向右滑动
					nextScreenFlag = screenFlag-1;
					if(nextScreenFlag<1) nextScreenFlag = 1;
				}else if(touchX-touchStartX<-20){	// 向左滑动
					nextScreenFlag = screenFlag+1;
					if(nextScreenFlag>4) nextScreenFlag = 4;
				}else{
					nextScreenFlag = screenFlag;
				}
				
				// Plays the new page's open animation only when the page changes and no unlock
				// panel is open.
				if(nextScreenFlag!=screenFlag&&!isShowDialog){
					changeMapState(list_map.get(nextScreenFlag-1), "open", false);
				}
				if(!isShowDialog)
					group_map.addAction(Actions.moveTo(getMapPosition(nextScreenFlag), 0,0.5F));
				
				if(str==null||pointer>1) return;
				// Level buttons are named rankN, with N the list index, so rank9 starts level 10.
				if (str.substring(0, 4).equals("rank")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					int number = Integer.parseInt(str.substring(4, str.length()))+1;
					MyGamePlayData.generalModeRankID = number;
					setScreen(new MyGamePrepareScreen());
				}
				
								
				if(str.equals("back")){
					exitAction(true);
				}else if(str.equals("power")){
					MyShopDialog.positionID = 3;
					setScreen(new MyShopScreen());
				}else if(str.equals("gold")){
					MyShopDialog.positionID = 1;
					setScreen(new MyShopScreen());
				}else if(str.equals("diamond")){
					MyShopDialog.positionID = 2;
					setScreen(new MyShopScreen());
				}else if(str.equals("mission")){
					//进入任务
					setScreen(new MyTaskScreen());
				}else if(str.equals("shop")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyShopDialog.positionID = 0;
					setScreen(new MyShopScreen());
				}else if(str.equals("treasure")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					setScreen(new MyTreasureScreen());
				}else if(str.equals("actor10")){
					//解锁
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Stars still missing for this gate, 0 when enough are owned.
					openStarNum = Math.max(0, 28-starNum);
					// Shows the panel with the missing stars; openRankID tells promptyes which
					// gate to open.
					initUnlockPanel(openStarNum);
					isShowDialog = true;
					openRankID = 10;
				}else if(str.equals("actor20")){
					//解锁
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Gate 20 needs 58 stars; with 50 owned, 8 are missing and cost 40 diamonds.
					openStarNum = Math.max(0, 58-starNum);
					initUnlockPanel(openStarNum);
					isShowDialog = true;
					openRankID = 20;
				}else if(str.equals("promptyes")){
					//解锁
					boolean isLess = MyData.gameData.getDiamond()<openStarNum*5;
					if(!isLess){
						MyData.gameData.addDiamonds(-openStarNum*5);
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
						// openRankID/10 gives slot 1 or 2, the same slots initButton checks. The
						// record is written right away so the unlock persists.
						MyData.gameData.getBigRankOpen()[openRankID/10] = 1;
						//记录
						GRecord.writeRecord(0, MyData.gameData);
						// Removing the blocker lets taps reach the rankN overlay beneath it.
						group.findActor("actor"+openRankID).remove();
						// Burst positions are fixed per gate and placed in effect, so the burst
						// scrolls with the map.
						int particleX = (openRankID==10 ? 382 : 663);
						int particleY = (openRankID==10 ? 341 : 340);
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_PAO1).create(particleX, particleY, effect);
						group.findActor("particle"+openRankID).remove();
						GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);
					}else{
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyHit.hint("钻石不足", Color.WHITE, 75);
						MyUITools.lockOfDG();
					}
					// Both outcomes shrink the panel around its centre (origin 424,240) before
					// removing it, and it takes no more taps meanwhile. isShowDialog stays true
					// until then.
					ScaleToAction shrink = Actions.scaleTo(0, 0, 0.3f,Interpolation.swingIn);
					GSimpleAction simpleAction = new GSimpleAction() {	
						@Override
						public boolean act(float delta) {
							group.findActor("groupUnlockAll").remove();
							isShowDialog = false;
							return true;
						}
					};
					Action action = Actions.sequence(shrink,simpleAction);
					group.findActor("groupUnlock").setTouchable(Touchable.disabled);
					group.findActor("groupUnlock").addAction(action);
				}else if(str.equals("promptno")||str.equals("promptcancel")){
					// Closes the panel through the same shrink-then-remove sequence as the yes
					// branch, with no charge.
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					ScaleToAction shrink = Actions.scaleTo(0, 0, 0.3f,Interpolation.swingIn);
					GSimpleAction simpleAction = new GSimpleAction() {	
						@Override
						public boolean act(float delta) {
							group.findActor("groupUnlockAll").remove();
							isShowDialog = false;
							return true;
						}
					};
					Action action = Actions.sequence(shrink,simpleAction);
					group.findActor("groupUnlock").addAction(action);
				}
			}
			
		}
	}
	
	

}
