/*
 * Builds the task dialog, which has three tabs: main quests, daily tasks and achievements. The
 * static selectID picks the tab. init creates the groups, may switch to the daily tab on the first
 * opening, and then getGroup calls initSelect to draw the tab bar and initPanel to fill a clipped,
 * scrollable list of rows through drawPublic. Each row's progress comes from getTargetNum,
 * getTargetNum1 or getTargetNum2, and its completion from isDone, isDone1 or isDone2, all of which
 * read the shared MyData records. MyInputListener dispatches on the touched actor's name: "get"+id
 * claims a reward and rebuilds the panel, and "shadow"+i switches tab and rebuilds both the tab
 * bar and the panel. The static isTaskRewardCanGet reruns the same checks outside the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMainQuest;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchievement;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * The dialog slides in from above and stays attached until free() is called from the cancel branch
 * of the touch listener.
 */
public class MyTaskDialog extends MyGroup implements MyDialog {
	/**
	 * group is the root that holds the backdrop, the tab bar and the clip window; group_panel
	 * holds the rows and is cleared on every initPanel; group_select holds the tab title and the
	 * tab overlays.
	 */
	private Group group, group_panel, group_select;
	private MyImage image_title;

	/**
	 * Main quest buckets, refilled on each initPanel for tab 0 and drawn in the order done, do,
	 * get, so rows waiting to be claimed would come first.
	 */
	private ArrayList<MyMainQuest> list_mainQuest_do;
	private ArrayList<MyMainQuest> list_mainQuest_done;
	private ArrayList<MyMainQuest> list_mainQuest_get;

	/**
	 * Achievement buckets, filled from isDone2 and the achievementGet array and drawn in the same
	 * done, do, get order.
	 */
	private ArrayList<MyAchievement> list_achievement_do;
	private ArrayList<MyAchievement> list_achievement_done;
	private ArrayList<MyAchievement> list_achievement_get;

	/**
	 * Static, so the tab survives across dialog instances; it indexes the three-entry title array
	 * in initSelect, so values outside 0..2 would throw there.
	 */
	private static int selectID;
	// 0-主线任务
	// 1-每日任务
	// 2-成就任务

	public static boolean isGoBigMap;

	/**
	 * Draws one row at slot position, placed by position*80 plus a fixed offset, so slot 2 puts
	 * the row background at y 330. taskType is the tab id: it picks the icon and the progress
	 * source. On the daily tab, position doubles as the daily task index.
	 */
	private void drawPublic(int position, String taskStr, int taskNum,
			MyReward.reward rewardType, int rewardNum, int taskType,
			TargetType targetType, MyMainQuest.Type mainQuestType) {

		// The row background is made touchable so that it takes hits itself; it has no name, so
		// touchUp ignores it.
		MyImage shadow1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE3), 404, position
				* 80 + 170, 4);
		shadow1.setTouchable(Touchable.enabled);

		// 图标
		int taskImgId = 0;
		// Tab 0 gets the main quest icon, tab 1 the daily icon, and any other value the
		// achievement icon.
		switch (taskType) {
		case 0:
			taskImgId = PAK_ASSETS.IMG_ACTIVEVALUE8;
			break;
		case 1:
			taskImgId = PAK_ASSETS.IMG_ACTIVEVALUE9;
			break;
		default:
			taskImgId = PAK_ASSETS.IMG_ACTIVEVALUE10;
			break;
		}
		MyImage image_task = new MyImage(MyAssetsTools.getRegion(taskImgId),
				110, position * 80 + 175, 4);
		image_task.setScale(0.8f);

		Label label_title = new Label(taskStr, new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text8));
		label_title.setOrigin(0);
		label_title.setPosition(185, position * 80 + 140);

		// 进度条
		GClipGroup clip = new GClipGroup();
		MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE4), 182, position
				* 80 + 171, 0);

		// 获得进度
		int getNum = 0;
		// Only the argument matching the tab is used, so the null targetType or mainQuestType
		// passed by the other tabs is never switched on; a tab id outside 0..2 leaves the progress
		// at 0.
		switch (taskType) {
		case 0:
			getNum = getTargetNum(mainQuestType);
			break;
		case 1:
			getNum = getTargetNum1(position);
			break;
		case 2:
			getNum = getTargetNum2(targetType);
			break;
		}
		clip.addActor(image);

		// The bar fills 185 px in proportion to progress: 1 of 4 gives 46.25 px. There is a 0.5 px
		// floor but no upper clamp, so 6 of 4 gives 277.5.
		float clip_num = (float) getNum / taskNum * 185;

		if (clip_num < 0.5f) {
			clip_num = 0.5f;
		} else {
			clip_num = (float) getNum / taskNum * 185;
		}
		// The clip rectangle starts where the bar image is drawn (182, position*80+171) and is 15
		// px tall, so only the progress fraction of the image shows.
		clip.setClip(182, position * 80 + 171, clip_num, 15);

		// Logs the progress ratio to standard output each time a row is drawn.
		System.out.println(getNum + "/" + taskNum + "=" + ((float) getNum)
				/ taskNum);
		System.out.println((getNum / taskNum * 185 < 0.5f) ? 0.5f : getNum
				/ taskNum * 185 + "=========lol");

		// 进度
		GNumSprite taskNumSprite = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER0), getNum + "/" + taskNum, "/", -5,
				0);

		// The progress text is "getNum/taskNum", drawn from the IMG_NUMBER0 digit strip with "/"
		// as the separator character.
		taskNumSprite.setPosition(260, (position * 80 + 168.5f));

		// 奖励
		int rewardImgId = rewardType != MyReward.reward.Gold ? PAK_ASSETS.IMG_SHOP18 : PAK_ASSETS.IMG_SHOP13;

		// The reward icon is IMG_SHOP13 for Gold and IMG_SHOP18 for every other reward type; its
		// origin is centred so the 0.7 scale shrinks it about its middle.
		MyImage image_reward = new MyImage(MyAssetsTools.getRegion(rewardImgId), 550,
				position * 80 + 169, 4);
		image_reward.setOrigin(image_reward.getWidth()/2,image_reward.getHeight()/2);
		image_reward.setScale(0.7f);

		GNumSprite rewardNumSprite = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER1), rewardNum, "/", -5, 0);

		rewardNumSprite.setPosition(590, position * 80 + 180);

		// Insertion order is draw order: the background goes under the icon, the label, the bar
		// and both numbers.
		group_panel.addActor(shadow1);
		group_panel.addActor(image_task);
		group_panel.addActor(label_title);
		group_panel.addActor(clip);
		group_panel.addActor(taskNumSprite);
		group_panel.addActor(image_reward);
		group_panel.addActor(rewardNumSprite);
	}

	/**
	 * 获得任务目标数值
	 */
	public static int getTargetNum(MyMainQuest.Type type) {
		// 任务目标数值
		int targetNum = 0;
		// Main quest progress read from gameData. A type with no case returns 0.
		switch (type) {
		case Type0:
			// 达到第xx关卡
			targetNum = 0;
			// Counts open ranks, then steps back one if the last open rank has no stars. With
			// rankOpen {1,1,1,0} and rankStar[2]==0 the result is 2. At least one rank must be
			// open, or the index -1 throws.
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if (MyData.gameData.getRankOpen()[i] == 1) {
					targetNum++;
				}
			}
			if(MyData.gameData.getRankStar()[targetNum-1]==0){
				targetNum--;
			}
			break;
		// The same rule applied to the inferno open and star arrays.
		case Type1:
			// 达到第xx关卡
			targetNum = 0;
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if (MyData.gameData.getInfernoOpen()[i] == 1) {
					targetNum++;
				}
			}
			if(MyData.gameData.getInfernoStar()[targetNum-1]==0){
				targetNum--;
			}
			break;
		// Takes the highest role level across all roles; it starts from 0, so an empty array gives
		// 0.
		case Type2:

			// 达到第xx级
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if (MyData.gameData.getRoleLev()[i] > targetNum) {
					targetNum = MyData.gameData.getRoleLev()[i];
				}
			}

			break;
		// Takes the highest mount level across all mounts, starting from 0.
		case Type3:
			// 达到第xx级
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if (MyData.gameData.getMountLev()[i] > targetNum) {
					targetNum = MyData.gameData.getMountLev()[i];
				}
			}
			break;
		// A plain count of open ranks, with no star check, unlike Type0.
		case Type4:
			// 解锁第xx关
			targetNum = 0;
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if (MyData.gameData.getRankOpen()[i] == 1) {
					targetNum++;
				}
			}
			break;
		case Type5:
			// 解锁第xx关
			targetNum = 0;
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if (MyData.gameData.getInfernoOpen()[i] == 1) {
					targetNum++;
				}
			}
			break;
		// Takes the highest advance level over all roles.
		case Type6:

			// 进阶至第xx级
			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				if (MyData.gameData.getRoleAdvance()[i] > targetNum) {
					targetNum = MyData.gameData.getRoleAdvance()[i];
				}
			}

			break;
		// Reads the same plundered-treasure counter that isDone compares against for Type7.
		case Type7:
			// 完成xxx次藏宝图
			targetNum = MyData.achieventData.getTreasurePlunderedTimes();
			break;
		}

		return targetNum;
	}

	/**
	 * Maps daily task index 0..9 to its dailyData counter, and any other index to 0. The order
	 * must match isDone1 and the MyDailyTask arrays, because drawPublic passes the row slot as the
	 * index.
	 */
	public static int getTargetNum1(int index) {
		int targetNum = 0;
		// 每日任务
		switch (index) {
		case 0:
			targetNum = MyData.dailyData.getNormalNum();
			break;
		case 1:
			targetNum = MyData.dailyData.getLandingNum();
			break;
		case 2:
			targetNum = MyData.dailyData.getInfernoNum();
			break;
		case 3:
			targetNum = MyData.dailyData.getRoleUpgradeNum();
			break;
		case 4:
			targetNum = MyData.dailyData.getNewPetNum();
			break;
		case 5:
			targetNum = MyData.dailyData.getTreasureNum();
			break;
		case 6:
			targetNum = MyData.dailyData.getMountUpgradeNum();
			break;
		case 7:
			targetNum = MyData.dailyData.getDiamondUseNum();
			break;
		case 8:
			targetNum = MyData.dailyData.getGoldUseNum();
			break;
		case 9:
			targetNum = MyData.dailyData.getEndlessNum();
			break;
		}

		return targetNum;
	}

	/**
	 * Returns the achievement counter for a target type, or 0 for a type not listed; isDone2 pairs
	 * each type with the same getter.
	 */
	public static int getTargetNum2(TargetType targetType) {
		// 任务目标数值
		switch (targetType) {
		case GetGold:
			return MyData.achieventData.getGoldGetNums();
		case GetSilver:
			return MyData.achieventData.getSilverGetNums();
		case GetCopper:
			return MyData.achieventData.getCopperGetNums();
		case GetCalabash:
			return MyData.achieventData.getCalabashGetNums();
		case RushTime:
			return MyData.achieventData.getRushTime();
		case BiggerTime:
			return MyData.achieventData.getBiggerTime();
		case MagnetTime:
			return MyData.achieventData.getMagnetTime();
		case TreadMonster:
			return MyData.achieventData.getTreadMonsterNums();
		case InterceptMissiles:
			return MyData.achieventData.getInterceptMissilesNums();
		case Squat:
			return MyData.achieventData.getSquatTimes();
		case Jump:
			return MyData.achieventData.getJumpTimes();
		case DoubleJump:
			return MyData.achieventData.getDoubleJumpTimes();
		case HaveRole:
			return MyData.achieventData.getRoleHaveNums();
		case HaveClothes:
			return MyData.achieventData.getClothesHaveNums();
		case GetGameCOIN:
			return MyData.achieventData.getCoinGetNums();
		case GetDiamond:
			return MyData.achieventData.getDiamondGetNums();
		case GetMount:
			return MyData.achieventData.getMountGetNums();
		case GetPet:
			return MyData.achieventData.getPetGetNums();
		case GetMaxRole:
			return MyData.achieventData.getMaxRoleGetNums();
		case GetMaxMount:
			return MyData.achieventData.getMaxMountGetNums();
		case RunLength:
			return MyData.achieventData.getRunLength();
		case SingleScore:
			return MyData.achieventData.getSingleScore();
		case PlunderedTreasure:
			return MyData.achieventData.getTreasurePlunderedTimes();
		case GetBouns:
			return MyData.achieventData.getBounsGetNums();
		case StartTreasure:
			return MyData.achieventData.getTreasureStartTimes();
		}

		return 0;
	}

	/**
	 * init runs this before its first-open check, so a tab chosen through setSelectID before init
	 * is reset to 0 here.
	 */
	private void initData() {
		selectID = 0;// 默认主线任务
	}

	/**
	 * Both groups must exist before initSelect and initPanel run, since each begins by detaching
	 * and clearing them.
	 */
	private void initGroup() {
		group_panel = new Group();
		group_select = new Group();
	}

	/**
	 * Rebuilds the list for the current tab. group_panel is detached and emptied, wrapped in a new
	 * clip window at (40,120) sized 730x329, refilled, and given a new drag listener, and then the
	 * clip is added to group.
	 */
	private void initPanel() {
		group_panel.remove();
		group_panel.clear();
		// Resets the panel offset so rebuilt rows start at their base positions.
		group_panel.setPosition(0, 0);
		int len = 0;

		GClipGroup clip = new GClipGroup();
		clip.setClip(40, 120, 730, 329);

		clip.addActor(group_panel);

		switch (selectID) {
		case 0:
			list_mainQuest_do = new ArrayList<MyMainQuest>();
			list_mainQuest_done = new ArrayList<MyMainQuest>();
			list_mainQuest_get = new ArrayList<MyMainQuest>();

			// The first getMainQusetFinishNum quests count as claimed: with a count of 3 and 10
			// quests, indices 0..2 go to get and 3..9 to do. setGet writes to the shared quest
			// objects.
			len = MyMainQuest.mainQuestData.size();

			for (int i = 0; i < len; i++) {
				MyMainQuest quest = MyMainQuest.mainQuestData.get(i);
				if (i >= MyData.gameData.getMainQusetFinishNum()) {
					quest.setGet(false);
				} else {
					quest.setGet(true);
				}

				if (!quest.isGet()) {
					list_mainQuest_do.add(quest);
				} else {
					list_mainQuest_get.add(quest);
				}
			}
			int index = 0;
			// index is one slot counter running across all three buckets, so rows from later
			// buckets continue below earlier ones.
			for (int i = 0; i < 3; i++) {
				ArrayList<MyMainQuest> list = null;
				switch (i) {
				case 0:
					// 已完成未领取
					list = list_mainQuest_done;
					break;
				case 1:
					// 未完成
					list = list_mainQuest_do;
					break;
				case 2:
					// 已领取
					list = list_mainQuest_get;
					break;
				}

				for (int j = 0; j < list.size(); j++) {
					MyMainQuest quest = list.get(j);
					// For main quests the progress source is the quest's MyMainQuest.Type, passed
					// as the last argument.
					drawPublic(index, quest.getInfo(), quest.getTargetNum(),
							quest.getRewardType(), quest.getRewardNum(),
							selectID, null, quest.getTargetType());

					// Only slot 0 gets a live status: a not-done label, a claim button, or a
					// claimed label. Later slots show a marker or a claimed label, so main quests
					// are claimed one at a time in list order.
					if (index == 0) {
						// 显示第一个ACTOR
						if (!isDone(selectID, quest.getTargetType(),
								quest.getTargetNum())) {
							// 未完成
							Label label = new Label("未完成", new Label.LabelStyle(
									MyAssets.font, MyUITools.color_text8));
							label.setOrigin(4);
							label.setPosition(670, 165);
							group_panel.addActor(label);
						} else {
							if (!quest.isGet()) {
								// 已完成未领取
								MyImgButton btn = new MyImgButton(
										MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON47), 694, 168,
										"get" + quest.getId(), 4);
								// The particle is parented to group_panel, so the next initPanel
								// clear removes it along with the rows.
								MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_CJLQ).create(btn.getX(),
										btn.getY(), group_panel);
								group_panel.addActor(btn);
							} else {
								// 已经领取
								Label label = new Label("已领取", new Label.LabelStyle(
										MyAssets.font, MyUITools.color_text8));
								label.setOrigin(4);
								label.setPosition(670, 165);
								group_panel.addActor(label);
							}
						}
					} else {
						// 非第一个ACTOR
						if (!quest.isGet()) {
							// 未领取
							MyImage image = new MyImage(
									MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE5), 700,
									(index - 1) * 80 + 255, 4);
							group_panel.addActor(image);
						} else {
							// 已领取
							Label label = new Label("已领取", new Label.LabelStyle(
									MyAssets.font, MyUITools.color_text8));
							label.setOrigin(4);
							label.setPosition(670, index * 80 + 165);
							group_panel.addActor(label);
						}
					}

					index++;
				}
			}
			// Scroll extent is 81 px per quest, so 12 quests give 972.
			group_panel.addListener(MyUItools.getMoveListener(group_panel,
					81 * len, 338, 5, false));
			break;

		case 1:
			// Daily tasks are a fixed ten rows, matching indices 0..9 of isDone1, getTargetNum1
			// and the MyDailyTask arrays, which must each hold at least ten entries.
			len = 10;
			for (int i = 0; i < len; i++) {
				drawPublic(i, MyDailyTask.infos[i], MyDailyTask.targetNum[i],
						MyDailyTask.rewardType[i], MyDailyTask.rewardNum[i],
						selectID, MyDailyTask.targetType[i], null);

				if (!isDone1(i)) {
					// 未完成
					Label label = new Label("未完成", new Label.LabelStyle(MyAssets.font,
							MyUITools.color_text8));
					label.setOrigin(4);
					label.setPosition(670, i * 80 + 165);
					group_panel.addActor(label);
				} else {
					// A stored value of 2 means claimed; any other value on a finished task shows
					// the claim button named "get"+i.
					if (MyData.dailyData.getDailyGet()[i] != 2) {
						// 已完成未领取
						MyImgButton btn = new MyImgButton(
								MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON47), 694, i * 80 + 168,
								"get" + i, 4);
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_CJLQ).create(btn.getX(), btn.getY(),
								group_panel);
						group_panel.addActor(btn);
					} else {
						// 已经领取
						Label label = new Label("已领取", new Label.LabelStyle(
								MyAssets.font, MyUITools.color_text8));
						label.setOrigin(4);
						label.setPosition(670, i * 80 + 165);
						group_panel.addActor(label);
					}
				}
			}
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 81
					* len, 338, 5, false));
			break;

		case 2:
			list_achievement_do = new ArrayList<MyAchievement>();
			list_achievement_done = new ArrayList<MyAchievement>();
			list_achievement_get = new ArrayList<MyAchievement>();

			// Achievement rows are bucketed by isDone2 against each achievement's own target.
			len = MyAchieventData.achievenmentData.size();

			for (int i = 0; i < len; i++) {
				MyAchievement achievement = MyAchieventData.achievenmentData
						.get(i);

				if (isDone2(selectID, achievement.getTargetType(),
						achievement.getTargetNum())) {

					if (isDone2(selectID, achievement.getTargetType(),
							achievement.getTargetNum())) {
						// The claimed state comes from achievementGet at the same list index i,
						// the slot that touchUp sets to 2 using the id in the button name.
						achievement.setGet(MyData.achieventData
								.getAchievementGet()[i] == 2);

						if (!achievement.isGet()) {
							list_achievement_done.add(achievement);
						} else {
							list_achievement_get.add(achievement);
						}

					}
				} else {
					list_achievement_do.add(achievement);
				}
			}
			int achievementIndex = 0;

			for (int i = 0; i < 3; i++) {
				ArrayList<MyAchievement> list = null;
				switch (i) {
				case 0:
					// 已完成未领取
					list = list_achievement_done;
					break;
				case 1:
					// 未完成
					list = list_achievement_do;
					break;
				case 2:
					// 已领取
					list = list_achievement_get;
					break;
				}

				for (int j = 0; j < list.size(); j++) {
					MyAchievement quest = list.get(j);
					// Unlike the main quests, every achievement row gets its own status, so
					// several can be claimable at once.
					drawPublic(achievementIndex, quest.getInfo(),
							quest.getTargetNum(), quest.getRewardType(),
							quest.getRewardNum(), selectID,
							quest.getTargetType(), null);

					if (!isDone2(selectID, quest.getTargetType(),
							quest.getTargetNum())) {
						// 未完成
						Label label = new Label("未完成", new Label.LabelStyle(
								MyAssets.font, MyUITools.color_text8));
						label.setOrigin(4);
						label.setPosition(670, achievementIndex * 80 + 165);
						group_panel.addActor(label);
					} else {
						if (!quest.isGet()) {
							// 已完成未领取
							MyImgButton btn = new MyImgButton(
									MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON47), 694,
									achievementIndex * 80 + 168, "get"
											+ quest.getId(), 4);
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_CJLQ).create(btn.getX(),
									btn.getY(), group_panel);
							group_panel.addActor(btn);
						} else {
							// 已经领取
							Label label = new Label("已领取", new Label.LabelStyle(
									MyAssets.font, MyUITools.color_text8));
							label.setOrigin(4);
							label.setPosition(670, achievementIndex * 80 + 165);
							group_panel.addActor(label);
						}
					}

					achievementIndex++;
				}
			}

			// Scroll extent is 80.2 px per achievement: 20 achievements give 1604.
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 80.2f
					* len, 338, 5, false));
			break;
		}
		// The clip goes into group after group_select, so the rows are drawn above the tab bar.
		group.addActor(clip);
	}

	/**
	 * Draws the title for the current tab, a touchable strip at (795,277), and an overlay named
	 * "shadow"+i over each tab that is not selected, at y i*109+167 (tab 2 gives 385). The
	 * selected tab has no named overlay, so tapping it triggers nothing.
	 */
	private void initSelect() {
		group_select.remove();
		group_select.clear();

		int[] res = { PAK_ASSETS.IMG_ACTIVEVALUE0, PAK_ASSETS.IMG_ACTIVEVALUE1, PAK_ASSETS.IMG_ACTIVEVALUE2 };
		image_title = new MyImage(MyAssetsTools.getRegion(res[selectID]), 424,
				72, 4);
		MyImage shadow1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE6), 795, 277, 4);
		shadow1.setTouchable(Touchable.enabled);

		group_select.addActor(image_title);
		group_select.addActor(shadow1);

		for (int i = 0; i < 3; i++) {
			if (selectID != i) {
				MyImage shadow = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE7), 795,
						i * 109 + 167, 4);
				shadow.setTouchable(Touchable.enabled);
				shadow.setName("shadow" + i);
				group_select.addActor(shadow);
			}
		}

		group.addActor(group_select);
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		// initSelect overwrites image_title with the tab's own title image.
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT6), 424, 72, 4);
		MyImage bk = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);

		// The backdrop is added first so the tab bar and the panel are drawn over it; group must
		// already exist, so init has to run before this.
		group.addActor(bk);

		initSelect();
		initPanel();

		return group;
	}

	/**
	 * Order matters: group, then the panel groups, then the tab reset, then the first-open
	 * override, and only then the build, because getGroup reads selectID and the groups.
	 */
	@Override
	public void init() {
		group = new Group();
		initGroup();
		initData();

		// 首次打开时跳到每日任务
		if (!MyData.teach.isMainQuest()) {
			MyData.teach.setMainQuest(true);
			isGoBigMap = true;
			GRecord.writeRecord(3, MyData.teach);
			MyTaskDialog.setSelectID(1);
		}

		addActor(getGroup());
		addListener(new MyInputListener());
		// This actor sits at GAME_HEIGHT while group moves from 0 to -GAME_HEIGHT over 0.3 s, so
		// group ends at on-screen y 0 after sliding down from above.
		setY(GMain.GAME_HEIGHT);
		group.addAction(Actions.moveBy(0, -GMain.GAME_HEIGHT, 0.3f, Interpolation.pow5Out));

	}

	/**
	 * 判断任务是否完成
	 */
	public static boolean isDone(int taskType, MyMainQuest.Type type, int targetNum) {
		// Main quest completion. A type with no case counts as done through the default branch.
		boolean tag = false;
		int level = 0;
		switch (type) {
		// Checks rankOpen at index targetNum itself, not targetNum-1 as Type4 does: a target of 3
		// tests the fourth slot, so it passes once the rank after rank 3 is open.
		case Type0:
			// 达到第xx关卡
			tag = MyData.gameData.getRankOpen()[targetNum] == 1;
			break;
		case Type1:
			// 达到第xx关卡
			tag = MyData.gameData.getInfernoOpen()[targetNum] == 1;
			break;
		// Returns true as soon as any role reaches the target level; otherwise the result stays
		// false.
		case Type2:

			// 达到第xx级
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				level = MyData.gameData.getRoleLev()[i];
				if (level >= targetNum) {
					return true;

				}
			}
			tag = false;
			break;
		case Type3:
			// 达到第xx级
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {

				level = MyData.gameData.getMountLev()[i];
				if (level >= targetNum) {
					return true;

				}
			}
			tag = false;
			break;
		// Unlocking rank N tests slot N-1, so a target of 1 checks rankOpen[0].
		case Type4:
			// 解锁第xx关
			tag = MyData.gameData.getRankOpen()[targetNum - 1] == 1;
			break;
		case Type5:
			// 解锁第xx关
			tag = MyData.gameData.getInfernoOpen()[targetNum - 1] == 1;
			break;
		case Type6:

			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				level = MyData.gameData.getRoleAdvance()[i];
				if (level >= targetNum) {
					return true;

				}
			}
			tag = false;
			break;
		case Type7:
			tag = MyData.achieventData.getTreasurePlunderedTimes() >= targetNum ? true
					: false;
			break;
		default:
			return true;
		}

		return tag;
	}

	/**
	 * Thresholds are fixed here rather than read from MyDailyTask.targetNum. An index outside 0..9
	 * counts as done.
	 */
	public static boolean isDone1(int index) {
		boolean tag = false;

		// 每日任务
		switch (index) {
		case 0:
			tag = MyData.dailyData.getNormalNum() >= 2 ? true : false;
			break;
		case 1:
			tag = MyData.dailyData.getLandingNum() >= 1 ? true : false;
			break;
		case 2:
			tag = MyData.dailyData.getInfernoNum() >= 2 ? true : false;
			break;
		case 3:
			tag = MyData.dailyData.getRoleUpgradeNum() >= 3 ? true : false;
			break;
		case 4:
			tag = MyData.dailyData.getNewPetNum() >= 1 ? true : false;
			break;
		case 5:
			tag = MyData.dailyData.getTreasureNum() >= 1 ? true : false;
			break;
		case 6:
			tag = MyData.dailyData.getMountUpgradeNum() >= 1 ? true : false;
			break;
		case 7:
			tag = MyData.dailyData.getDiamondUseNum() >= 10 ? true : false;
			break;
		case 8:
			tag = MyData.dailyData.getGoldUseNum() >= 888 ? true : false;
			break;
		case 9:
			tag = MyData.dailyData.getEndlessNum() >= 1 ? true : false;
			break;
		default:
			return true;
		}

		return tag;
	}

	/**
	 * An achievement is done when its counter is at least targetNum; with a target of 100 gold and
	 * 100 collected it passes. Unlisted types count as done.
	 */
	public static boolean isDone2(int taskType, TargetType targetType,
			int targetNum) {
		// 任务目标数值
		boolean tag = false;
		switch (targetType) {
		case GetGold:
			tag = targetNum <= MyData.achieventData.getGoldGetNums();
			break;
		case GetSilver:
			tag = targetNum <= MyData.achieventData.getSilverGetNums();
			break;
		case GetCopper:
			tag = targetNum <= MyData.achieventData.getCopperGetNums();
			break;
		case GetCalabash:
			tag = targetNum <= MyData.achieventData.getCalabashGetNums();
			break;
		case RushTime:
			tag = targetNum <= MyData.achieventData.getRushTime();
			break;
		case BiggerTime:
			tag = targetNum <= MyData.achieventData.getBiggerTime();
			break;
		case MagnetTime:
			tag = targetNum <= MyData.achieventData.getMagnetTime();
			break;
		case TreadMonster:
			tag = targetNum <= MyData.achieventData.getTreadMonsterNums();
			break;
		case InterceptMissiles:
			tag = targetNum <= MyData.achieventData.getInterceptMissilesNums();
			break;
		case Squat:
			tag = targetNum <= MyData.achieventData.getSquatTimes();
			break;
		case Jump:
			tag = targetNum <= MyData.achieventData.getJumpTimes();
			break;
		case DoubleJump:
			tag = targetNum <= MyData.achieventData.getDoubleJumpTimes();
			break;
		case HaveRole:
			tag = targetNum <= MyData.achieventData.getRoleHaveNums();
			break;
		case HaveClothes:
			tag = targetNum <= MyData.achieventData.getClothesHaveNums();
			break;
		case GetGameCOIN:
			tag = targetNum <= MyData.achieventData.getCoinGetNums();
			break;
		case GetDiamond:
			tag = targetNum <= MyData.achieventData.getDiamondGetNums();
			break;
		case GetMount:
			tag = targetNum <= MyData.achieventData.getMountGetNums();
			break;
		case GetPet:
			tag = targetNum <= MyData.achieventData.getPetGetNums();
			break;
		case GetMaxRole:
			tag = targetNum <= MyData.achieventData.getMaxRoleGetNums();
			break;
		case GetMaxMount:
			tag = targetNum <= MyData.achieventData.getMaxMountGetNums();
			break;
		case RunLength:
			tag = targetNum <= MyData.achieventData.getRunLength();
			break;
		case SingleScore:
			tag = targetNum <= MyData.achieventData.getSingleScore();
			break;
		case PlunderedTreasure:
			tag = targetNum <= MyData.achieventData.getTreasurePlunderedTimes();
			break;
		case GetBouns:
			tag = targetNum <= MyData.achieventData.getBounsGetNums();
			break;
		case StartTreasure:
			tag = targetNum <= MyData.achieventData.getTreasureStartTimes();
			break;
		default:
			return true;
		}

		return tag;
	}

	/**
	 * Claim buttons and tab overlays share this listener, which is added to the dialog itself, so
	 * touches on any child bubble up to it.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// In scene2d, touchUp is delivered only for pointers whose touchDown returned true, so
			// only the first finger is tracked.
			int tag = pointer == 0 ? 1 : -1;

			if (tag != 1) {
				return false;
			}

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The hit actor's name decides the action; actors without a name, such as the row
			// backgrounds, are ignored.
			String name = event.getTarget().getName();
			int type = pointer > 1 ? -1 : 0;

			if (name == null || type == -1)
				return;

			// The text after "get" is parsed as an int; the three-character prefix is why every
			// substring starts at 3.
			if (name.contains("get")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				MyReward.reward rewardType = null;
				int rewardNum = 0;
				// 领取奖励
				switch (selectID) {
				case 0:
					// The finish count goes up by one, so the next initPanel marks one more quest,
					// in list order, as claimed; the id in the name only selects which reward is
					// paid.
					MyData.gameData.setMainQusetFinishNum(MyData.gameData
							.getMainQusetFinishNum() + 1);

					MyMainQuest quest = MyMainQuest.mainQuestData.get(Integer
							.parseInt(name.substring(3, name.length())));
					rewardType = quest.getRewardType();
					rewardNum = quest.getRewardNum();
					break;
				case 1:
					// 每日任务
					rewardType = MyDailyTask.rewardType[Integer.parseInt(name
							.substring(3, name.length()))];
					rewardNum = MyDailyTask.rewardNum[Integer.parseInt(name
							.substring(3, name.length()))];
					// Storing 2 here is what initPanel and isTaskRewardCanGet read as claimed.
					MyData.dailyData.setDailyGet(
							Integer.parseInt(name.substring(3, name.length())),
							2);
					break;
				case 2:
					// 成就任务
					MyAchievement achievement = MyAchieventData.achievenmentData
							.get(Integer.parseInt(name.substring(3,
									name.length())));

					rewardType = achievement.getRewardType();
					rewardNum = achievement.getRewardNum();

					// The achievementGet slot at the parsed id is set to 2, which initPanel reads
					// back through setGet.
					MyData.achieventData.getAchievementGet()[Integer
							.parseInt(name.substring(3, name.length()))] = 2;
					break;
				}

				// rewardType is set only for tabs 0..2; the hint text then reads its name.
				MyReward.addReward(rewardType, rewardNum);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜您获得" + rewardType.getName() + "X" + rewardNum,
						Color.WHITE, 25);

				// 重新更新panel
				initPanel();
			}

			// Tab switch: select the tab, redraw the tab bar so the overlays move, then rebuild
			// the rows.
			if (name.equals("shadow0")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyTaskDialog.setSelectID(0);
				initSelect();
				initPanel();
			} else if (name.equals("shadow1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyTaskDialog.setSelectID(1);
				initSelect();
				initPanel();
			} else if (name.equals("shadow2")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyTaskDialog.setSelectID(2);
				initSelect();
				initPanel();
			} else if (name.equals("cancel")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				MyTaskDialog.this.free();
			}
		}
	}

	/**
	 * The new value takes effect at the next initSelect and initPanel; init resets it through
	 * initData before its own first-open check.
	 */
	public static void setSelectID(int id) {
		selectID = id;

	}

	/**
	 * Returns true if any tab has a finished, unclaimed reward. It rebuilds the same buckets as
	 * initPanel without drawing anything, and it also rewrites the isGet flags on the shared quest
	 * and achievement objects.
	 */
	public static boolean isTaskRewardCanGet() {
		boolean tag = false;

		for (int i = 0; i < 3; i++) {
			switch (i) {
			case 0:

				// 主线任务
				ArrayList<MyMainQuest> list_mainQuest_do = new ArrayList<MyMainQuest>();
				ArrayList<MyMainQuest> list_mainQuest_done = new ArrayList<MyMainQuest>();
				ArrayList<MyMainQuest> list_mainQuest_get = new ArrayList<MyMainQuest>();

				int len = MyMainQuest.mainQuestData.size();

				for (int j = 0; j < len; j++) {
					MyMainQuest quest = MyMainQuest.mainQuestData.get(j);
					if (j >= MyData.gameData.getMainQusetFinishNum()) {
						quest.setGet(false);
					} else {
						quest.setGet(true);
					}

					if (!quest.isGet()) {
						list_mainQuest_do.add(quest);
					} else {
						list_mainQuest_get.add(quest);
					}
				}
				// For main quests only slot 0 is checked, matching the single claim button that
				// initPanel places there.
				int index = 0;
				for (int j = 0; j < 3; j++) {
					ArrayList<MyMainQuest> list = null;
					switch (j) {
					case 0:
						// 已完成未领取
						list = list_mainQuest_done;
						break;
					case 1:
						// 未完成
						list = list_mainQuest_do;
						break;
					case 2:
						// 已领取
						list = list_mainQuest_get;
						break;
					}

					for (int k = 0; k < list.size(); k++) {
						MyMainQuest quest = list.get(k);

						// 只检查第一个主线任务
						if (index == 0) {
							if (isDone(selectID, quest.getTargetType(),
									quest.getTargetNum())) {

								if (!quest.isGet()) {
									tag = true;
								} 
							}
						}

						index++;
					}
				}
				break;

			case 1:
				// 每日任务
				for (int j = 0; j < 10; j++) {
					if (isDone1(j)) {
						if (MyData.dailyData.getDailyGet()[j] != 2) {
							tag = true;
						} 
					}
				}
				break;
			case 2:
				ArrayList<MyAchievement> list_achievement_do = new ArrayList<MyAchievement>();
				ArrayList<MyAchievement> list_achievement_done = new ArrayList<MyAchievement>();
				ArrayList<MyAchievement> list_achievement_get = new ArrayList<MyAchievement>();

				int len1 = MyAchieventData.achievenmentData.size();

				for (int j = 0; j < len1; j++) {
					MyAchievement achievement = MyAchieventData.achievenmentData
							.get(j);

					if (isDone2(selectID, achievement.getTargetType(),
							achievement.getTargetNum())) {

						if (isDone2(selectID, achievement.getTargetType(),
								achievement.getTargetNum())) {
							achievement
									.setGet(MyData.achieventData
											.getAchievementGet()[j] == 2);

							if (!achievement.isGet()) {
								list_achievement_done.add(achievement);
							} else {
								list_achievement_get.add(achievement);
							}

						}
					} else {
						list_achievement_do.add(achievement);
					}
				}

				// Every achievement row is checked, since any of them can carry a claim button.
				for (int j = 0; j < 3; j++) {
					ArrayList<MyAchievement> list1 = null;

					switch (j) {
					case 0:
						// 已完成未领取
						list1 = list_achievement_done;
						break;
					case 1:
						// 未完成
						list1 = list_achievement_do;
						break;
					case 2:
						// 已领取
						list1 = list_achievement_get;
						break;
					}
					for (int k = 0; k < list1.size(); k++) {
						MyAchievement quest = list1.get(k);

						if (isDone2(selectID, quest.getTargetType(),
								quest.getTargetNum())) {
							if (!quest.isGet()) {
								// 已完成未领取
								tag = true;
							}
						}

					}
				}

				break;
			}
		}

		// The loops never stop early, so all three tabs are scanned even after a claimable reward
		// is found.
		return tag;
	}
}
