/*
 * Builds the main screen's side buttons, the start button and their particle effects, then keeps
 * each particle glued to its button every frame. initButtons creates the actors off-screen or at
 * scale 0, records them in three lists and queues staggered slide-in actions. Which buttons join
 * the group depends on GameSpecial flags, tutorial state and saved gift flags. Each button's name
 * string is what act passes to findActor to move and scale its particle. exitAction plays the
 * reverse slide-out using the same lists.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 *主界面左右两侧按钮
 */
public class MyFunctionBar extends MyGroup{
	
	/**
	 * The gift particles stay null unless their buttons are added, and act skips null ones.
	 */
	private GParticleSprite particle_cornucopia;
	private GParticleSprite particle_start;
	private GParticleSprite particle_customer;
	private GParticleSprite particle_magic;
	/**
	 * Static and reset to null on each build, so it points at a particle only when the latest
	 * build added the free-gift button.
	 */
	public static GParticleSprite particle_freelilb;
	private GParticleSprite particle_huolilb;
	private GParticleSprite particle_changwanlb;
	private GParticleSprite particle_zhizunlb;
	
	/**
	 * These lists drive both the staggered entrance and exitAction; they can hold buttons that
	 * never became children of this group.
	 */
	private ArrayList<MyImgButton> list_leftButton;
	private ArrayList<SpineActor> list_rightButton;
	private ArrayList<MyImgButton> list_addLibao;
	/**
	 * Static, so code outside this class can reach the trial gift animation and its hit area.
	 */
	public static SpineActor button_xiangyaolb;
	public static Actor actor_xiangyaolb;
	
	@Override
	public void exit() {
	}

	@Override
	public void init() {
		initButtons();
	}
	
	/**
	 * @descrip 初始化按钮
	 */
	private void initButtons() {
		list_leftButton=new ArrayList<MyImgButton>();
		list_addLibao=new ArrayList<MyImgButton>();
		list_rightButton=new ArrayList<SpineActor>();
		
		// 角色按钮
		final MyImgButton button_character = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI005), -45, 107, "character", 4);
		// 宠物按钮 
		final MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI006), -45, 190, "pet", 4);
		// 坐骑按钮
		final MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI007), -45, 270, "mount", 4);
		
		// Every particle is created into this group, which is added last so the particles draw
		// above every button.
		GEffectGroup effectGroup=new GEffectGroup();
		
		// 魔法宝箱按钮
		final MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI008), -45, 350, "treasure", 4);
		particle_magic=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_MIBAO).create(button_treasure.getX(), button_treasure.getY(),effectGroup);
		// 聚宝盆按钮
		final MyImgButton button_cornucopia = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI009), -45, 430, "cornucopia", 4);
		particle_cornucopia=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_JUBAOPEN).create(button_cornucopia.getX(), button_cornucopia.getY(),effectGroup);
		//免费礼包 
		MyImgButton button_freelibao=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO5), 50, 115, "freelilb", 4);
		button_freelibao.standOut(1.15f);	
		// 将左侧按钮全部存入到左侧按钮列表中
		list_leftButton.add(button_freelibao);
		list_leftButton.add(button_character);
		list_leftButton.add(button_pet);
		list_leftButton.add(button_mount);
		list_leftButton.add(button_treasure);
		list_leftButton.add(button_cornucopia);
		
		MyImgButton button_treasureafterbuy=null;
		// 魔法宝箱按钮
		if(!MyData.teach.isRoleUp()){
			button_treasureafterbuy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC014), -20, 340, "treasure", 4);
			list_leftButton.add(button_treasureafterbuy);
		}
		// Each left button starts at scale 0 and moves 100 px right while growing. Button i takes
		// 0.2 + 0.1*i s, so the first takes 0.2 s and the seventh 0.8 s.
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton imageButton = list_leftButton.get(i);
			imageButton.setOrigin(imageButton.getWidth()/2, imageButton.getWidth()/2);
			imageButton.setScale(0);
			imageButton.addAction(Actions.parallel(
					Actions.moveBy(100, 0, 0.2f+i*0.1f, Interpolation.swingOut),
					Actions.scaleTo(1, 1, 0.2f+i*0.1f, Interpolation.swingOut)));
		}
		// 角色大礼包按钮
		final SpineActor button_jusedalibao = new SpineActor("JSDLB");
		button_jusedalibao.setPosition(900, 121);
		button_jusedalibao.setAnimation(0, "animation", true);
		// 角色大礼包按钮响应区域
		final Actor actor_jusedalibao = new Actor();
		actor_jusedalibao.setBounds(755, 70, 93, 82);
		actor_jusedalibao.setName("juesedalibao");
		// 试用礼包按钮
		button_xiangyaolb= new SpineActor("TYLB");
		button_xiangyaolb.setPosition(900, 224);
		button_xiangyaolb.setAnimation(0, "animation", true);
		// 试用礼包按钮响应区域
		actor_xiangyaolb= new Actor();
		actor_xiangyaolb.setBounds(755, 164, 93, 82);
		actor_xiangyaolb.setName("tiyanlb");
		// 将右侧按钮全部存入到右侧按钮列表中
		list_rightButton.add(button_jusedalibao);
		list_rightButton.add(button_xiangyaolb);
		// Right-side spine buttons start at x 900 and scale 0, then slide 100 px left to x 800
		// over 0.3 + 0.1*i s.
		for(int i=0;i<list_rightButton.size();i++){
			SpineActor spineActor=list_rightButton.get(i);
			spineActor.setOrigin(spineActor.getWidth()/2, spineActor.getWidth()/2);
			spineActor.setScale(0);
			spineActor.addAction(Actions.parallel(
					Actions.moveBy(-100, 0, 0.3f+i*0.1f, Interpolation.swingOut),
					Actions.scaleTo(1, 1, 0.3f+i*0.1f, Interpolation.swingOut)));
		}
		
		// 客服按钮
		final MyImgButton button_customer = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI014), 985, 306, "customer", 4);
		button_customer.setOrigin(button_customer.getWidth()/2, button_customer.getWidth()/2);
		// Slides from x 985 to 800 in 0.3 s; unlike the left list, it is not scaled in.
		button_customer.addAction(Actions.moveBy(-185, 0, 0.3f, Interpolation.swingOut));
		particle_customer=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_KEFU).create(button_customer.getX(), button_customer.getY(),effectGroup);
		// 活力礼包按钮
		MyImgButton button_huolilb=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT37), 900, 110, "huolilb", 4);
		// 畅玩礼包按钮
		MyImgButton button_changwanlb=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT39), 900, 205, "changwanlb", 4);
		// 至尊礼包按钮
		MyImgButton button_zhizunlb=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT38), 900, 304, "zhizunlb", 4);
		// 需要添加礼包时存入礼包按钮列表
		if(GameSpecial.isAddLB){
			list_addLibao.add(button_huolilb);
			list_addLibao.add(button_changwanlb);
			list_addLibao.add(button_zhizunlb);
		}
		for (int i = 0; i < list_addLibao.size(); i++) {
			MyImgButton imageButton = list_addLibao.get(i);
			imageButton.setOrigin(imageButton.getWidth()/2, imageButton.getWidth()/2);
			imageButton.addAction(Actions.moveBy(-185, 0, 0.3f+i*0.1f, Interpolation.swingOut));
		}
		// 添加礼包按钮及其粒子特效
		if(GameSpecial.isAddLB&&!GameSpecial.isNoSdk){
			addActor(button_huolilb);
			addActor(button_changwanlb);
			addActor(button_zhizunlb);
			particle_huolilb=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LIBAO_TONGYONG).create(button_huolilb.getX(), button_huolilb.getY(),effectGroup);
			particle_changwanlb=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LIBAO_TONGYONG).create(button_changwanlb.getX(), button_changwanlb.getY(),effectGroup);
			particle_zhizunlb=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LIBAO_TONGYONG).create(button_zhizunlb.getX(), button_zhizunlb.getY(),effectGroup);
		}
		// 开始打关游戏的主按钮
		final MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 422, -46, "startgame", 4);
		button_start.setOrigin(button_start.getWidth()/2, button_start.getWidth()/2);
		// Rises 480 px with a bounce over 0.6 s, from y -46 to 434; exitAction moves it back down
		// by the same amount.
		button_start.addAction(Actions.moveBy(0, 480, 0.6f,Interpolation.bounceOut));
		
		// 所有按钮添加到Actor中
		addActor(button_character);
		// The pet button stays in list_leftButton and still animates even when noPet keeps it out
		// of the group.
		if (!GameSpecial.noPet) 	addActor(button_pet);
		addActor(button_mount);
		addActor(button_treasure);
		if (button_treasureafterbuy!=null) {
			addActor(button_treasureafterbuy);
		}
		addActor(button_cornucopia);
		addActor(button_customer);
		// 免费礼包添加到Actor中
		particle_freelilb=null;
		// The free-gift button and its particle appear only while the gift is unclaimed and
		// isNoAandBestirAd returns true.
		if (!MyData.gameData.isGetFreeLB()&&MyUITools.isNoAandBestirAd()) {
			addActor(button_freelibao);
			particle_freelilb=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LIBAO_TONGYONG).create(button_freelibao.getX(), button_freelibao.getY(),effectGroup);
		}
		addActor(button_jusedalibao);
		addActor(actor_jusedalibao);
		if(!GameSpecial.isNoSdk){
			// 未领取试用礼包时才添加到Actor中
			if(!MyData.gameData.isGetTYLB()) {
				addActor(button_xiangyaolb);
				addActor(actor_xiangyaolb);
			}
		}else{
			button_jusedalibao.setVisible(false);
			actor_jusedalibao.setVisible(false);
			button_cornucopia.setVisible(false);
			particle_cornucopia.setVisible(false);
		}
		// 开始游戏的按钮添加到Actor中
		addActor(button_start);
		particle_start=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_start.getX(), button_start.getY(),effectGroup);
		
		addActor(effectGroup);
	}
	
	@Override
	public void act(float delta) {
		// Looking each button up by name every frame lets its particle follow both the slide and
		// the scale animations. The names here must match those given to the button constructors.
		if(particle_cornucopia!=null){
			particle_cornucopia.setPosition(this.findActor("cornucopia").getX(), this.findActor("cornucopia").getY());
			particle_cornucopia.setScale(this.findActor("cornucopia").getScaleX());
		}
		if(particle_magic!=null){
			particle_magic.setPosition(this.findActor("treasure").getX(), this.findActor("treasure").getY());
			particle_magic.setScale(this.findActor("treasure").getScaleX());
		}
		if(particle_start!=null){
			particle_start.setPosition(this.findActor("startgame").getX(), this.findActor("startgame").getY());
			particle_start.setScale(this.findActor("startgame").getScaleX());
		}
		if(particle_huolilb!=null){
			particle_huolilb.setPosition(this.findActor("huolilb").getX(), this.findActor("huolilb").getY());
			particle_huolilb.setScale(this.findActor("huolilb").getScaleX());
		}
		// Once the free gift is claimed, its particle no longer follows the button.
		if(!MyData.gameData.isGetFreeLB()){
			if(particle_freelilb!=null){
				particle_freelilb.setPosition(this.findActor("freelilb").getX(), this.findActor("freelilb").getY());
				particle_freelilb.setScale(this.findActor("freelilb").getScaleX());
			}
		}
		if(particle_changwanlb!=null){
			particle_changwanlb.setPosition(this.findActor("changwanlb").getX(), this.findActor("changwanlb").getY());
			particle_changwanlb.setScale(this.findActor("changwanlb").getScaleX());
		}
		if(particle_zhizunlb!=null){
			particle_zhizunlb.setPosition(this.findActor("zhizunlb").getX(), this.findActor("zhizunlb").getY());
			particle_zhizunlb.setScale(this.findActor("zhizunlb").getScaleX());
		}
		super.act(delta);
	}
	
	public void exitAction(){
		// Mirrors the entrance, with the same 0.2 + 0.1*i s stagger. The move and the scale are
		// two separate actions that run together, sending each left button 100 px back while it
		// shrinks to 0.
		for(int i=0;i<list_leftButton.size();i++){
			MyImgButton imageButton=list_leftButton.get(i);
			imageButton.addAction(Actions.moveBy(-100, 0, 0.2f+i*0.1f, Interpolation.swingIn));
			imageButton.addAction(Actions.scaleTo(0, 0, 0.2f+i*0.1f, Interpolation.swingIn));
		}
		// The gift buttons slide 185 px back out to the right, whether or not they were added as
		// children.
		for(int i=0;i<list_addLibao.size();i++){
			MyImgButton imageButton = list_addLibao.get(i);
			imageButton.addAction(Actions.moveBy(185, 0, 0.3f+i*0.1f, Interpolation.swingIn));
		}
		for(int i=0;i<list_rightButton.size();i++){
			SpineActor spineActor=list_rightButton.get(i);
			spineActor.addAction(Actions.moveBy(100, 0, 0.3f+i*0.1f, Interpolation.swingIn));
			spineActor.addAction(Actions.scaleTo(0, 0, 0.3f+i*0.1f, Interpolation.swingIn));
		}
		// Drops the start button 480 px with pow3In, so it speeds up as it leaves instead of
		// bouncing.
		findActor("startgame").addAction(Actions.moveBy(0, -480, 0.6f,Interpolation.pow3In));
	}
	
}
