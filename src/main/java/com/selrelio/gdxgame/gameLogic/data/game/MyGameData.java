/*
 * Holds every saved field of the player's progress as private state with getters, setters and
 * adders, and serializes it through GRecord's reader and writer interfaces. read and write walk
 * the fields in one identical order, with arrays and lists written as an int length followed by
 * the elements, and dailyData last. A new field must therefore go in at the same spot in both.
 * getPower turns elapsed wall-clock time into refilled power points and publishes the countdown in
 * MyData.runTime. Array and list getters return the live objects, so callers that change them
 * change what is saved.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The player's progress, saved as record 0 (together with the day's counts in dailyData). A new
 * object is a new player: no name, the first role owned and selected, level 1 open.
 *
 * The adders change the balances without checks (callers check what is spent); the "s" forms
 * (addGolds, addDiamonds) are the ones spends go through, so a negative amount also counts
 * towards the day's gold or diamond use.
 */
public class MyGameData implements GRecord.RecordReader, GRecord.RecordWriter {
	/**
	 * Sizes of the arrays a new object starts with; a loaded record brings its own lengths, which
	 * replace these.
	 */
	static final int ROLE_NUM = 5;
	static final int MOUNT_NUM = 3;
	static final int MAGIC_NUM = 30;
	/** Levels per mode; the open/star arrays have one slot more (clearing level N opens index N). */
	static final int LEVEL_NUM = 30;
	/**
	 * Length of giftGet in a new object.
	 */
	static final int GIFT_CODE_NUM = 35;
	/** Power refills one point every POWER_SECONDS while below POWER_MAX. */
	static final int POWER_MAX = 10;
	/**
	 * Refill period in seconds; getPower multiplies it by 1000L so the millisecond maths is done
	 * in long.
	 */
	static final int POWER_SECONDS = 300;

	/**
	 * Final and never replaced: read() fills this instance in place, and MyData.dailyData is set
	 * to the same object after loading.
	 */
	final MyDailyData dailyData = new MyDailyData();

	private String playerName = "";
	private int playerHeadId;
	/**
	 * A new player starts with 1000 gold and full power.
	 */
	private int gold = 1000;
	private int diamond;
	/**
	 * Starts full; getPower adds refilled points lazily, so this field can lag behind the true
	 * value until getPower is called.
	 */
	private int power = POWER_MAX;
	/** When the current power point started refilling (ms). */
	private long powerTime = System.currentTimeMillis();
	private int roleFrag;
	private int itemRelay, itemShield, itemDeathFly, itemOpenFly;
	private int reviveNum;

	private int roleSelectId;
	private boolean[] rolePurchased = new boolean[ROLE_NUM];
	private int[] roleLev = new int[ROLE_NUM];
	private int[] roleAdvance = new int[ROLE_NUM];
	private boolean[] roleDressed = new boolean[ROLE_NUM];
	private boolean[] roleBuyDressed = new boolean[ROLE_NUM];
	/**
	 * -1 means none; petSelectId and the magicSelect slots use the same marker.
	 */
	private int mountSelectId = -1;
	private boolean[] mountPurchased = new boolean[MOUNT_NUM];
	private int[] mountLev = new int[MOUNT_NUM];
	private int petSelectId = -1;
	/**
	 * Owned pet ids in order of gain; addPets appends without checking, so the same id can appear
	 * twice.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();
	/**
	 * Kept apart from petHave.size(): addPets raises both, but setPetSize changes only this count.
	 */
	private int petSize;
	private ArrayList<Integer> magicHave = new ArrayList<Integer>();
	/**
	 * Has only a setter; nothing in this class adds to magicHave.
	 */
	private int magicSize;
	private int[] magicSelect = {-1, -1, -1};
	private int[] fragmentHave = new int[MAGIC_NUM];

	/**
	 * Length LEVEL_NUM + 1 = 31; the constructor opens index 0 in rankOpen and infernoOpen, and
	 * every other slot starts at 0.
	 */
	private int[] rankOpen = new int[LEVEL_NUM + 1];
	private int[] rankStar = new int[LEVEL_NUM + 1];
	private int[] rankScore = new int[LEVEL_NUM + 1];
	private int[] infernoOpen = new int[LEVEL_NUM + 1];
	private int[] infernoStar = new int[LEVEL_NUM + 1];
	private int[] bigRankOpen = new int[3];
	private int[] bigInfernoOpen = new int[3];
	private boolean[] infernoBXopen = new boolean[3];
	private int maxScore;
	private int bossEndLessBallNum;
	private int mainQusetFinishNum;
	private boolean indianaTeach;

	private boolean music = true, sound = true, showButton = true, fluency, operation;

	/**
	 * Date parts of the last recorded landing, each set separately; only setFirstlandingDay also
	 * moves landingDays on.
	 */
	private int firstlandingYear, firstlandingMounth, firstlandingDay;
	/** Sign-in day 0..8 of the current day, -1 before the first sign-in. */
	private int landingDays = -1;
	private int luckDrawTimes;
	private int lookVideoStall;
	private boolean buyWeek, weekGet, buyMonth, monthGet;
	private int weekTime, monthTime;
	private boolean getHDLB, getFreeLB, getTYLB, getFreebirth, CRJJ, show2Vma, updataJCHD;
	private int spendRMB;
	private int moonTurntable, moonFreeTurntable, dailyShowTurntable;
	private boolean[] fanliGet = new boolean[4];
	private boolean[] xiaoMihuodong = new boolean[6];
	private int[] fontShujia = new int[4];
	private int fontReward;
	private boolean[] giftGet = new boolean[GIFT_CODE_NUM];

	/**
	 * Defaults for a new player: role 0 owned, every role and mount at level 1 rather than 0, and
	 * index 0 open in both normal and inferno levels.
	 */
	public MyGameData() {
		rolePurchased[0] = true;
		java.util.Arrays.fill(roleLev, 1);
		java.util.Arrays.fill(mountLev, 1);
		rankOpen[0] = 1;
		infernoOpen[0] = 1;
	}

	/**
	 * Replaces every field from the stream, array lengths included. An IOException partway, such
	 * as a truncated record, leaves this object part-filled; loadGameData then drops it and builds
	 * a fresh MyGameData.
	 */
	@Override
	public void read(DataInputStream in) throws IOException {
		// readUTF expects the two-byte length prefix that writeUTF puts before the text.
		playerName = in.readUTF();
		playerHeadId = in.readInt();
		gold = in.readInt();
		diamond = in.readInt();
		power = in.readInt();
		powerTime = in.readLong();
		roleFrag = in.readInt();
		itemRelay = in.readInt();
		itemShield = in.readInt();
		itemDeathFly = in.readInt();
		itemOpenFly = in.readInt();
		reviveNum = in.readInt();
		roleSelectId = in.readInt();
		rolePurchased = readBooleans(in);
		roleLev = readInts(in);
		roleAdvance = readInts(in);
		roleDressed = readBooleans(in);
		roleBuyDressed = readBooleans(in);
		mountSelectId = in.readInt();
		mountPurchased = readBooleans(in);
		mountLev = readInts(in);
		petSelectId = in.readInt();
		petHave = readList(in);
		petSize = in.readInt();
		magicHave = readList(in);
		magicSize = in.readInt();
		magicSelect = readInts(in);
		fragmentHave = readInts(in);
		rankOpen = readInts(in);
		rankStar = readInts(in);
		rankScore = readInts(in);
		infernoOpen = readInts(in);
		infernoStar = readInts(in);
		bigRankOpen = readInts(in);
		bigInfernoOpen = readInts(in);
		infernoBXopen = readBooleans(in);
		maxScore = in.readInt();
		bossEndLessBallNum = in.readInt();
		mainQusetFinishNum = in.readInt();
		indianaTeach = in.readBoolean();
		music = in.readBoolean();
		sound = in.readBoolean();
		showButton = in.readBoolean();
		fluency = in.readBoolean();
		operation = in.readBoolean();
		firstlandingYear = in.readInt();
		firstlandingMounth = in.readInt();
		firstlandingDay = in.readInt();
		landingDays = in.readInt();
		luckDrawTimes = in.readInt();
		lookVideoStall = in.readInt();
		buyWeek = in.readBoolean();
		weekGet = in.readBoolean();
		buyMonth = in.readBoolean();
		monthGet = in.readBoolean();
		weekTime = in.readInt();
		monthTime = in.readInt();
		getHDLB = in.readBoolean();
		getFreeLB = in.readBoolean();
		getTYLB = in.readBoolean();
		getFreebirth = in.readBoolean();
		CRJJ = in.readBoolean();
		show2Vma = in.readBoolean();
		updataJCHD = in.readBoolean();
		spendRMB = in.readInt();
		moonTurntable = in.readInt();
		moonFreeTurntable = in.readInt();
		dailyShowTurntable = in.readInt();
		fanliGet = readBooleans(in);
		xiaoMihuodong = readBooleans(in);
		fontShujia = readInts(in);
		fontReward = in.readInt();
		giftGet = readBooleans(in);
		// The day's counts come last and must stay last to match write().
		dailyData.read(in);
	}

	@Override
	public void write(DataOutputStream out) throws IOException {
		// Same order as read().
		out.writeUTF(playerName);
		out.writeInt(playerHeadId);
		out.writeInt(gold);
		out.writeInt(diamond);
		out.writeInt(power);
		out.writeLong(powerTime);
		out.writeInt(roleFrag);
		out.writeInt(itemRelay);
		out.writeInt(itemShield);
		out.writeInt(itemDeathFly);
		out.writeInt(itemOpenFly);
		out.writeInt(reviveNum);
		out.writeInt(roleSelectId);
		writeBooleans(out, rolePurchased);
		writeInts(out, roleLev);
		writeInts(out, roleAdvance);
		writeBooleans(out, roleDressed);
		writeBooleans(out, roleBuyDressed);
		out.writeInt(mountSelectId);
		writeBooleans(out, mountPurchased);
		writeInts(out, mountLev);
		out.writeInt(petSelectId);
		writeList(out, petHave);
		out.writeInt(petSize);
		writeList(out, magicHave);
		out.writeInt(magicSize);
		writeInts(out, magicSelect);
		writeInts(out, fragmentHave);
		writeInts(out, rankOpen);
		writeInts(out, rankStar);
		writeInts(out, rankScore);
		writeInts(out, infernoOpen);
		writeInts(out, infernoStar);
		writeInts(out, bigRankOpen);
		writeInts(out, bigInfernoOpen);
		writeBooleans(out, infernoBXopen);
		out.writeInt(maxScore);
		out.writeInt(bossEndLessBallNum);
		out.writeInt(mainQusetFinishNum);
		out.writeBoolean(indianaTeach);
		out.writeBoolean(music);
		out.writeBoolean(sound);
		out.writeBoolean(showButton);
		out.writeBoolean(fluency);
		out.writeBoolean(operation);
		out.writeInt(firstlandingYear);
		out.writeInt(firstlandingMounth);
		out.writeInt(firstlandingDay);
		out.writeInt(landingDays);
		out.writeInt(luckDrawTimes);
		out.writeInt(lookVideoStall);
		out.writeBoolean(buyWeek);
		out.writeBoolean(weekGet);
		out.writeBoolean(buyMonth);
		out.writeBoolean(monthGet);
		out.writeInt(weekTime);
		out.writeInt(monthTime);
		out.writeBoolean(getHDLB);
		out.writeBoolean(getFreeLB);
		out.writeBoolean(getTYLB);
		out.writeBoolean(getFreebirth);
		out.writeBoolean(CRJJ);
		out.writeBoolean(show2Vma);
		out.writeBoolean(updataJCHD);
		out.writeInt(spendRMB);
		out.writeInt(moonTurntable);
		out.writeInt(moonFreeTurntable);
		out.writeInt(dailyShowTurntable);
		writeBooleans(out, fanliGet);
		writeBooleans(out, xiaoMihuodong);
		writeInts(out, fontShujia);
		out.writeInt(fontReward);
		writeBooleans(out, giftGet);
		dailyData.write(out);
	}

	/**
	 * Format: an int count, then that many ints. For example, a five-role roleLev {1,1,1,1,1}
	 * takes 4 + 5*4 = 24 bytes. A negative count throws NegativeArraySizeException.
	 * Package-private so MyDailyData uses the same format.
	 */
	static int[] readInts(DataInputStream in) throws IOException {
		int[] a = new int[in.readInt()];
		for (int i = 0; i < a.length; i++) a[i] = in.readInt();
		return a;
	}

	static void writeInts(DataOutputStream out, int[] a) throws IOException {
		out.writeInt(a.length);
		for (int v : a) out.writeInt(v);
	}

	/**
	 * Same length-prefixed shape, with one byte per boolean.
	 */
	private static boolean[] readBooleans(DataInputStream in) throws IOException {
		boolean[] a = new boolean[in.readInt()];
		for (int i = 0; i < a.length; i++) a[i] = in.readBoolean();
		return a;
	}

	private static void writeBooleans(DataOutputStream out, boolean[] a) throws IOException {
		out.writeInt(a.length);
		for (boolean v : a) out.writeBoolean(v);
	}

	/**
	 * List form of readInts; the count also sets the initial capacity.
	 */
	private static ArrayList<Integer> readList(DataInputStream in) throws IOException {
		int n = in.readInt();
		ArrayList<Integer> list = new ArrayList<Integer>(n);
		for (int i = 0; i < n; i++) list.add(in.readInt());
		return list;
	}

	private static void writeList(DataOutputStream out, ArrayList<Integer> list) throws IOException {
		out.writeInt(list.size());
		for (int v : list) out.writeInt(v);
	}

	// ---- player ----

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	// ---- gold, diamonds, fragments, power ----

	public int getGold() {
		return gold;
	}

	/**
	 * Plain adder: it changes the balance only, with no daily tracking and no floor at 0.
	 */
	public void addGold(int n) {
		gold += n;
	}

	/**
	 * The spending form: for n = -200, gold drops by 200 and the day's gold use grows by 200. A
	 * positive n only adds gold.
	 */
	public void addGolds(int n) {
		gold += n;
		if (n < 0) dailyData.addGoldUseNum(-n);
	}

	public int getDiamond() {
		return diamond;
	}

	public void addDiamond(int n) {
		diamond += n;
	}

	public void addDiamonds(int n) {
		diamond += n;
		if (n < 0) dailyData.addDiamondUseNum(-n);
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public void addRoleFrag(int n) {
		roleFrag += n;
	}

	/**
	 * Same effect as addRoleFrag; fragments, unlike gold and diamonds, get no daily tracking.
	 */
	public void addRoleFrags(int n) {
		roleFrag += n;
	}

	/**
	 * Power after the refill earned since the last call; also sets MyData.runTime to the seconds
	 * left until the next point (0 when full).
	 */
	public int getPower() {
		// Lazy refill: nothing ticks in the background, and power is brought up to date from
		// powerTime on each call.
		long now = System.currentTimeMillis();
		// At or above full, e.g. after a reward pushes it past 10, powerTime follows now. This way
		// the refill clock starts counting only once power drops.
		if (power >= POWER_MAX) {
			powerTime = now;
			MyData.runTime = 0;
		} else {
			long period = POWER_SECONDS * 1000L;
			// Whole periods elapsed. For example, 700 s after powerTime gives 700000 / 300000 = 2
			// points, with 100 s left over.
			int points = (int) ((now - powerTime) / period);
			if (points > 0) {
				power = Math.min(POWER_MAX, power + points);
				// When full, the clock resets to now. Otherwise it advances by exactly the periods
				// used, keeping the remainder: in the example powerTime moves 600 s forward, so
				// 100 s of the next point are already done.
				powerTime = power >= POWER_MAX ? now : powerTime + points * period;
			}
			// Countdown in seconds until the next point; for the example, (300000 - 100000) / 1000
			// = 200.
			MyData.runTime = power >= POWER_MAX ? 0 : (period - (now - powerTime)) / 1000f;
		}
		return power;
	}

	public void addPower(int n) {
		// The clock restarts only when power goes from full to below full, e.g. spending 1 at 10
		// starts a 300 s wait from now. Below full, the running period continues. No floor is
		// applied to the result.
		if (power >= POWER_MAX && power + n < POWER_MAX) powerTime = System.currentTimeMillis();
		power += n;
	}

	public void addPowers(int n) {
		// Same as addPower; power use is not counted in the day's data.
		addPower(n);
	}

	// ---- items ----

	public int getItem_relay() {
		return itemRelay;
	}

	/**
	 * Each item has two adders with the same effect; neither stops the count going below 0.
	 */
	public void addItemRelay(int n) {
		itemRelay += n;
	}

	public void addItemRelays(int n) {
		itemRelay += n;
	}

	public int getItem_shield() {
		return itemShield;
	}

	public void addItemShield(int n) {
		itemShield += n;
	}

	public void addItemShields(int n) {
		itemShield += n;
	}

	public int getItem_deathFly() {
		return itemDeathFly;
	}

	public void addItemDeathFly(int n) {
		itemDeathFly += n;
	}

	public void addItemDeathFlys(int n) {
		itemDeathFly += n;
	}

	public int getItem_openfly() {
		return itemOpenFly;
	}

	public void addItemOpenFly(int n) {
		itemOpenFly += n;
	}

	public void addItemOpenFlys(int n) {
		itemOpenFly += n;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	/**
	 * Revives are counted one at a time; this class has no way to lower the count.
	 */
	public void addReviveNum() {
		reviveNum++;
	}

	// ---- roles ----

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int id) {
		roleSelectId = id;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	/**
	 * id indexes the array directly; an id at or past the array's length throws
	 * ArrayIndexOutOfBoundsException, as in the other per-id setters.
	 */
	public void setRolePurchased(int id, boolean b) {
		rolePurchased[id] = b;
	}

	public int[] getRoleLev() {
		return roleLev;
	}

	public void addRoleLevs(int id, int n) {
		// No cap against the role's levelMax is applied here.
		roleLev[id] += n;
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	/** Raises the role's advance level by one. */
	public void addRoleAdvances(int id) {
		// No upper bound here; MyCharacter.getSkills treats any value above 2 as advance level 3.
		roleAdvance[id]++;
	}

	public boolean[] getRoleDressed() {
		return roleDressed;
	}

	public void setRoleDressed(int id, boolean b) {
		roleDressed[id] = b;
	}

	public boolean[] getRoleBuyDressed() {
		return roleBuyDressed;
	}

	public void setRoleBuyDressed(int id, boolean b) {
		roleBuyDressed[id] = b;
	}

	// ---- mounts ----

	/** -1 when riding none. */
	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int id) {
		mountSelectId = id;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public void setMountPurchased(int id, boolean b) {
		mountPurchased[id] = b;
	}

	public int[] getMountLev() {
		return mountLev;
	}

	public void addMountLevs(int id, int n) {
		mountLev[id] += n;
	}

	// ---- pets ----

	/** -1 when no pet goes along. */
	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int id) {
		petSelectId = id;
	}

	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	/** Gives the pet with this id. */
	public void addPets(int petId) {
		// Keeps petSize in step with the list for this path only.
		petHave.add(petId);
		petSize++;
	}

	public int getPetSize() {
		return petSize;
	}

	public void setPetSize(int n) {
		// Sets the count alone and leaves petHave untouched, so the two can differ.
		petSize = n;
	}

	// ---- magic ----

	public ArrayList<Integer> getMagicHave() {
		return magicHave;
	}

	public int getMagicSize() {
		return magicSize;
	}

	public void setMagicSize(int n) {
		// Sets the count alone; magicHave is not touched.
		magicSize = n;
	}

	/** The three equipped magic ids, -1 for an empty slot. */
	public int[] getMagicSelect() {
		// The live array, three slots in a new object; writing into it changes what is saved.
		return magicSelect;
	}

	/** Fragments owned, by magic id. */
	public int[] getFragmentHave() {
		return fragmentHave;
	}

	// ---- levels ----

	/** 1 where a normal level is open, by level index. */
	public int[] getRankOpen() {
		return rankOpen;
	}

	/** Best stars (0..3) of each normal level, by level index. */
	public int[] getRankStar() {
		return rankStar;
	}

	/** Best score of each normal level, by level index. */
	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	public boolean[] getInfernoBXopen() {
		return infernoBXopen;
	}

	/** Best endless score. */
	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int score) {
		// Stored as given; no comparison with the current best is made here.
		maxScore = score;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int n) {
		mainQusetFinishNum = n;
	}

	public boolean isIndianaTeach() {
		return indianaTeach;
	}

	public void setIndianaTeach(boolean b) {
		indianaTeach = b;
	}

	// ---- settings ----

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean b) {
		music = b;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean b) {
		sound = b;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean b) {
		showButton = b;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean b) {
		fluency = b;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean b) {
		operation = b;
	}

	// ---- days, sign-in, cards ----

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int y) {
		firstlandingYear = y;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int m) {
		firstlandingMounth = m;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	/** Records the day of this landing; each new landing day moves the sign-in day on (0..8, then round). */
	public void setFirstlandingDay(int d) {
		// Each call moves the sign-in day on, even if d equals the stored day, so it must be
		// called once per new landing day. From -1, the first call gives 0, and 8 wraps to 0.
		firstlandingDay = d;
		landingDays = (landingDays + 1) % 9;
	}

	/** The sign-in day (0..8) of the latest landing day. */
	public int getLandingDays() {
		return landingDays;
	}

	public int getLuckDrawTimes() {
		return luckDrawTimes;
	}

	public void setLuckDrawTimes(int n) {
		luckDrawTimes = n;
	}

	public void setLookVideoStall(int n) {
		lookVideoStall = n;
	}

	public boolean isBuyWeek() {
		return buyWeek;
	}

	public void setBuyWeek(boolean b) {
		buyWeek = b;
	}

	public boolean isWeekGet() {
		return weekGet;
	}

	public void setWeekGet(boolean b) {
		weekGet = b;
	}

	public int getWeekTime() {
		return weekTime;
	}

	public void setWeekTime(int days) {
		weekTime = days;
	}

	public boolean isBuyMonth() {
		return buyMonth;
	}

	public void setBuyMonth(boolean b) {
		buyMonth = b;
	}

	public boolean isMonthGet() {
		return monthGet;
	}

	public void setMonthGet(boolean b) {
		monthGet = b;
	}

	public int getMonthTime() {
		return monthTime;
	}

	public void setMonthTime(int days) {
		monthTime = days;
	}

	// ---- gifts and events ----

	public boolean isGetHDLB() {
		return getHDLB;
	}

	public void setGetHDLB(boolean b) {
		getHDLB = b;
	}

	public boolean isGetFreeLB() {
		return getFreeLB;
	}

	public void setGetFreeLB(boolean b) {
		getFreeLB = b;
	}

	public boolean isGetTYLB() {
		return getTYLB;
	}

	public void setGetTYLB(boolean b) {
		getTYLB = b;
	}

	public void setGetFreebirth(boolean b) {
		getFreebirth = b;
	}

	public boolean isCRJJ() {
		return CRJJ;
	}

	public void setCRJJ(boolean b) {
		CRJJ = b;
	}

	public boolean isShow2Vma() {
		return show2Vma;
	}

	public void setShow2Vma(boolean b) {
		show2Vma = b;
	}

	public boolean isUpdataJCHD() {
		return updataJCHD;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public void addSpendRMBs(int n) {
		// Only accumulates; this class has no setter to reset it.
		spendRMB += n;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public void setMoonTurntable(int n) {
		moonTurntable = n;
	}

	public void addMoonTurntable(int n) {
		// Adds to the count, while setMoonTurntable overwrites it.
		moonTurntable += n;
	}

	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public void setMoonFreeTurntable(int n) {
		moonFreeTurntable = n;
	}

	public void setDailyShowTurntable(int n) {
		dailyShowTurntable = n;
	}

	public boolean[] getFanliGet() {
		return fanliGet;
	}

	public boolean[] getXiaoMihuodong() {
		return xiaoMihuodong;
	}

	public int[] getFontShujia() {
		return fontShujia;
	}

	public int getFontReward() {
		return fontReward;
	}

	public void setFontReward(int n) {
		fontReward = n;
	}

	/** Which activation-code gifts were redeemed, by gift index. */
	public boolean[] getGiftGet() {
		return giftGet;
	}
}
