/*
 * Shows a ranking result. The player's card counts its rank down to a new value while a generated
 * rival card sits one place behind, and then a confirm button fades in. Callers fill the static
 * fields first; initData turns them into the rival's score and rank, and initDialog builds both
 * cards, their slide-in, the countdown and a particle flash. Tapping confirm slides the cards
 * apart and, after the slide, opens the screen that backID selects. The back-key path only counts
 * presses and does not leave the screen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyRankingScreen extends GScreen implements MyScreen {

	private Group group;
	
	/**
	 * True for general mode, where the player score is summed from all rank scores; false for
	 * endless mode, where the caller supplies scoreUp.
	 */
	public static boolean isGeneralOrEndless;
	/**
	 * rankingUpOld is where the countdown starts and rankingUpNew is where it stops; initDialog
	 * raises rankingUpOld by 200 in place.
	 */
	public static int rankingUpNew;
	public static int rankingUpOld;
	public static int scoreUp;
	public static int endlessRanking;
	public static int generalRanking;
	private int scoreDown;
	private int rankingDown;
	/**
	 * Selects the screen the confirm button opens: 0, 3 and 5 go to the role screen, 1 to the
	 * normal map, 2 to a level and 4 to the prop screen; any other value does nothing.
	 */
	public static int backID = 0;
	
	@Override
	public void init() {
		backNum = 0;
		GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
		GSound.playSound(PAK_ASSETS.SOUND_NEW);
		group = new Group();
		
		initBackGround();
		// initData must run before initDialog, which reads scoreDown and rankingDown to build the
		// rival card.
		initData();
		initDialog();
		
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		
	}

	private void initData() {
		if(isGeneralOrEndless){
			int totalScore = 0;
			// An empty score array leaves the total, and so scoreUp, at 0, and the rival score
			// then clamps to 0 as well.
			for(int i = 0;i < MyData.gameData.getRankScore().length;i++)
				totalScore += MyData.gameData.getRankScore()[i];
			scoreUp = totalScore;
			// The rival score is GTools.getRandom(700, 900) below the total, and not below 0. With a
			// total of 600 it is 0.
			scoreDown = Math.max(0, scoreUp - GTools.getRandom(700, 900));
			// In both modes the rival, with the lower score, ranks just behind: rankingUpNew + 1.
			rankingDown = rankingUpNew + 1;
		}
		else{
			// Endless mode: scoreUp comes from the caller, and the rival is getRandom(50, 150)
			// below it, and not below 0.
			scoreDown = Math.max(0, scoreUp - GTools.getRandom(50, 150));
			rankingDown = rankingUpNew + 1;
		}
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initBackGround() {
		MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image);
	}

	@Override
	public void initMenuBar() {
		
	}

	@Override
	public void initDialog() {
		final Group groupUp = new Group();
		groupUp.setName("groupUp");
		Group groupDown = new Group();
		groupDown.setName("groupDown");
		GEffectGroup effects = new GEffectGroup();
		
		MyImage imageUp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST7), 245, 145, 4);
		groupUp.addActor(imageUp);
		MyImage imageDown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST8), 600, 295, 4);
		groupDown.addActor(imageDown);
		
		// The player uses the stored head id, and the rival gets a random index into headRoleID
		// from getRandom(0, 7).
		MyImage roleHeadUp = new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[MyData.gameData.getPlayerHeadId()]), 180, 115, 4);
		groupUp.addActor(roleHeadUp);
		MyImage roleHeadDown = new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[GTools.getRandom(0, 7)] ), 520, 270, 4);
		groupDown.addActor(roleHeadDown);
		
		MyImage lineUp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST1), 245, 45, 4);
		groupUp.addActor(lineUp);
		MyImage imageBottom = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST5), 230, -10, 4);
		groupUp.addActor(imageBottom);
		MyImage imageLight = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST6), 625, 410, 4);
		groupDown.addActor(imageLight);
		
		final MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 430, "sure", 4);
		// Starts fully transparent, and the countdown action fades it in only when the count has
		// finished.
		button_sure.setColor(1, 1, 1, 0);
		
		Label labelName = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
		labelName.setPosition(250, 105);
		groupUp.addActor(labelName);
		Label labelNameDown = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
		labelNameDown.setPosition(595, 260);
		groupDown.addActor(labelNameDown);
		
		GNumSprite numSpriteUp = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreUp, "", -6, 0);
		numSpriteUp.setPosition(245, 130);
		groupUp.addActor(numSpriteUp);
		GNumSprite numSpriteDown = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreDown, "", -6, 0);
		numSpriteDown.setPosition(570, 285);
		groupDown.addActor(numSpriteDown);
		
		MyImage imageRankingUp = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 250, 175, 4);
		groupUp.addActor(imageRankingUp);
		MyImage imageRankingDown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 610, 328, 4);
		groupDown.addActor(imageRankingDown);
		
		// Built showing the caller's rankingUpOld; the first frame of the action below replaces
		// that with the raised value.
		final GNumSprite numSpriteRankingUp = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingUpOld, "", -3, 4);
		numSpriteRankingUp.setPosition(imageRankingUp.getX()+imageRankingUp.getWidth()/2+numSpriteRankingUp.getWidth()/2, imageRankingUp.getY()+2);
		groupUp.addActor(numSpriteRankingUp);
		// The +200 makes the count always start 200 places above the old rank, and it is written
		// back to the static field.
		rankingUpOld += 200;
		// t is the total drop, and r grows by t per second, so the count takes about one second
		// whatever its length. Example: old 1000 becomes 1200, new is 900, t = 300; after 0.5 s
		// the display shows 1050, and after 1 s it reaches 900.
		final float t =  rankingUpOld - rankingUpNew;
		// count the displayed ranking down to rankingUpNew, then fade in the confirm button
		numSpriteRankingUp.addAction(new GSimpleAction() {
			float r = 0;
			@Override
			public boolean act(float delta) {
				r += t*(delta / 1f);
				numSpriteRankingUp.setNum((int) (rankingUpOld - r));
				// Keeps running while the display is above the target. Once at or below it, the
				// count clamps to rankingUpNew, fades the button in over 1 s and ends; if
				// rankingUpNew is at or above the raised start, the first frame already ends it.
				if(numSpriteRankingUp.getNum() > rankingUpNew)
					return false;
				numSpriteRankingUp.setNum(rankingUpNew);
				button_sure.addAction(Actions.alpha(1, 1f));
				return true;
			}
		});
		GNumSprite numSpriteRankingDown = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingDown, "", -3, 4);
		numSpriteRankingDown.setPosition(imageRankingDown.getX()+imageRankingDown.getWidth()/2+numSpriteRankingDown.getWidth()/2, imageRankingDown.getY()+2);
		groupDown.addActor(numSpriteRankingDown);
		
		// Both cards start offset and slide into place over 0.6 s: the player card from y 100 to
		// 40, and the rival card from -54 to 0.
		groupUp.setY(100);groupDown.setY(-54);
		groupUp.addAction(Actions.moveBy(0, -60, 0.6f));
		groupDown.addAction(Actions.moveBy(0, 54, 0.6f));
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_RANKUP_FLASH).create(245, 145, effects);
		group.addActor(effects);
		// Actors added later draw on top, so groupUp covers groupDown and the button covers both.
		group.addActor(groupDown);group.addActor(groupUp);group.addActor(button_sure);
	}

	/**
	 * Only groupUp's slide carries the follow-up action, so the screen switch waits on the player
	 * card while the rival card slides the other way alongside it.
	 */
	public void exitAction(GScreen nextGScreen, GSimpleAction action) {
		MoveByAction slideLeft = Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In);
		if(action == null){
			action = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		}
		group.findActor("groupUp").addAction(Actions.sequence(slideLeft, action));
		group.findActor("groupDown").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
	}
	
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if(pointer == 0)
				return true;
			return false;
		}
		
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String name = event.getTarget().getName();
			if(name == null || pointer > 1)
				return;
			
			if(name.equals("sure")){
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				switch (backID) {
				case 0:
					exitAction(new MyRoleScreen(), null);
					break;
				case 1:
					exitAction(new MyNormalMapScreen(), null);
					break;
				case 2:
					exitAction(new MyRank(), null);
					break;
				case 3:
					exitAction(new MyRoleScreen(), null);
					break;
				case 4:
					exitAction(new MyPropScreen(), null);
					break;
				case 5:
					exitAction(new MyRoleScreen(), null);
					break;
				}
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// Nothing here changes the screen: a back press only raises backNum, and only the first
		// one per screen gets that far.
		if(backNum >= 1 && isBack)
			return;
		if(isBack)
			backNum++;
	}
	
}
