/*
 * Drives the loading screen that runs before the cover or CG screen. init() sets up the timers
 * shared with MyZP, puts a black backdrop, an image, a progress label and tips on the top layer,
 * starts loading assets and registers the "giftPop" update service. Each frame, run() advances
 * GAssetsManager, shows the percentage and lowers MyZP.loadTime. Once loading is complete it frees
 * the group, fetches the "mapObjects" atlas, initialises particles and clouds, and switches
 * screens.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZhongGaoScreen extends GScreen{
	/**
	 * progressNum holds the loader's percentage; progressNum1 is the clip width and goes back to 1
	 * once it exceeds the label width.
	 */
	private float progressNum = 0;
	private int progressNum1 = 1;
	private Label label_progressNum;
	private Label label_load;
	private GClipGroup clip_progress;
	
	private float loadTime;
	/**
	 * While this is true, MyZP.init() returns early; the "giftPop" service clears it once giftTime
	 * runs out.
	 */
	public static boolean jifeiSuccess = false;
	public static float giftTime ;
	public static float giftTimeDelta ;
	
	private GGroupEx group_zhonggao;
	
	/**
	 * Set true by the action sequence 3 seconds after init().
	 */
	private boolean canturn;

	
	private void loadAssets() {
		
		
		// The "mapObjects" name loaded here is the same atlas run() later reads from
		// GAssetsManager once loading finishes.
		GAnimationManager.load("mapObjects");
		
		MyAssets.loadGameData();
		
		MyAssets.loadGameAssets();
		
		if(GameSpecial.isSougou){
			// The isSougou flag marks the TYLB gift as received on the shared game data.
			MyData.gameData.setGetTYLB(true);
		}
	}



	@Override
	public void dispose() {
		group_zhonggao.remove();
		group_zhonggao.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {
		// Only backNum changes here; this screen does not navigate back.
		if (backNum < 1 || !isBack) {	
			if(isBack){
				backNum ++;
			}
		}
	}

	@Override
	public boolean gLongPress(float x, float y) {
			// A long press strictly inside x 400–460 and y 50–150 replaces the tutorial state with
			// all nine flags set; e.g. (430, 100) triggers it and (400, 100) does not. The press
			// is always passed on to super as well.
			if(x>400&&x<460){
				if(y>50&&y<150){
					MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true, true);
				}
			}
		return super.gLongPress(x, y);
	}



	@Override
	public void init() {
		
		// With MyZP.loadTime at 0 both timers start at 10; giftTimeDelta keeps the start value so
		// the service can reset giftTime.
		giftTimeDelta = giftTime = MyZP.loadTime/1000 + 10 ;

		// With MyZP.loadTime at 0 and loadMinTime 10, this gives 10, which is written back so that
		// run() can count it down.
		loadTime = MyZP.loadTime/1000+MyZP.loadMinTime;
		MyZP.loadTime= loadTime;
		backNum = 0;
		group_zhonggao = new GGroupEx();
		MyImage bg = new MyImage("zhonggao.png",424, 240, 4);
		
		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		shapeSprite.setColor(new Color(Color.BLACK));
		
		// After a 3-second delay on the group, canturn is set.
		SequenceAction action_sequence = Actions.sequence(Actions.delay(3), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				canturn = true;
				return true;
			}
		}));
		
		
        label_load = new Label("",new LabelStyle(MyAssets.font,Color.WHITE));
        label_load.setPosition(424 - label_load.getWidth()/2, 420);
        
        label_progressNum = new Label(progressNum+"",new LabelStyle(MyAssets.font,Color.WHITE));
        label_progressNum.setPosition(20, 440);
        
        
        clip_progress = new GClipGroup();
        
        // The clip starts 1px wide, so almost none of the load label shows.
        clip_progress.setClip(label_load.getX(), label_load.getY(), 1, label_load.getHeight()+20);
        
        clip_progress.addActor(label_load);
        
        
        Label label_banquanxinxi = new Label("出版服务单位：示例出版社    著作权人：示例游戏工作室  \r\n批准文号：新广出审[2017]3908号            出版物号：ISBN 978-7-7979-7319-9", new LabelStyle(MyAssets.font,Color.WHITE));
        label_banquanxinxi.setFontScale(0.7f);
        label_banquanxinxi.setPosition(175, 370);
		
		group_zhonggao.addAction(action_sequence);
		group_zhonggao.addActor(shapeSprite);
		group_zhonggao.addActor(bg);
		group_zhonggao.addActor(label_progressNum);
		group_zhonggao.addActor(MyloadingScreen.tips());
		
		
		
		
		GStage.addToLayer(GLayer.top, group_zhonggao);
		
		// The screen's actors are on the stage before asset loading starts.
		loadAssets();
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
		MyUITools.screenLastID = MyUITools.ScreenID.MyZhongGao;
		updateGift();

	}

	
	/**
	 * Each frame, giftTime counts down only while jifeiSuccess is set; at 0 or below the flag is
	 * cleared and giftTime goes back to giftTimeDelta, e.g. 10, ready for the next time.
	 */
	private static void updateGift() {
		//开启更新服务
		GStage.registerUpdateService(
			"giftPop"
			, new GStage.GUpdateService() {
				@Override
				public boolean update(float delta) {
					if(jifeiSuccess){
						giftTime -= delta;
						if(giftTime<=0){
							jifeiSuccess = false;
							giftTime = giftTimeDelta;
						}
					}
					return false;
				}
			}
		);
	}
	 
	@Override
	public void run() {
		// The loader is advanced first, so the progress read next reflects this frame.
		GAssetsManager.update();
		progressNum = GAssetsManager.getProgress();
		label_progressNum.setText("加载中"+(int)progressNum+"%");
		
		if(progressNum1 > label_load.getWidth()){
			progressNum1 = 1;
		}
		
		// A negative progress value is treated as 100%.
		if(progressNum<0){
			progressNum = 100;
		}
		
		clip_progress.setClip(label_load.getX(), label_load.getY(), progressNum1, 30);
		
		// MyZP.loadTime keeps falling every frame, whatever the loading progress.
		MyZP.loadTime -= GStage.getDelta();
		// Both checks must pass before the atlas is fetched and particles are initialised from the
		// loaded assets.
		if(progressNum >= 100&&GAssetsManager.isFinished()){
						group_zhonggao.free();
						MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
						MyParticleTools.initUIparticle();
						MyParticleTools.initGAMEparticle();
						GameSpecial.initCloudNew();
					// A player name other than empty, or the tylb flag, leads to the cover screen;
					// otherwise the CG screen is shown.
					if(!MyData.gameData.getPlayerName().equals("")||GameSpecial.tylb){
						setScreen(new MyCoverScreen());
					}else{
						setScreen(new MyCGScreen());
					}
		}
		
	}


	
}
