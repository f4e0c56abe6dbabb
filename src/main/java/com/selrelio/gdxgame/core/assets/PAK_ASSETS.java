/*
 * Holds the game's asset catalogue as constants. Each asset kind (texture atlases, UI and level
 * particle effects, map animation, font, sounds, Spine skeletons and packed images) has a folder
 * prefix, an ordered name array and int constants that are positions in that array. A name is
 * found by indexing the array with its constant: SOUND_NAME[SOUND_R_JUMP] is "r_jump.ogg" because
 * SOUND_R_JUMP is 51. For images, packNameStr splits imageNameStr into 39 contiguous start/end
 * slices, and the PACK_ constants number those rows. Nothing here is computed, so any edit must
 * keep each array's order and its constants in step.
 */
package com.selrelio.gdxgame.core.assets;

/**
 * As an interface, every field below is implicitly public, static and final. No method is
 * declared, so a class that implements it gains only the unqualified use of these names and no
 * behaviour.
 */
public interface PAK_ASSETS {

    /**
     * This is a compile-time constant. Its value is copied into each class that reads it when that
     * class is compiled, so changing it here has no effect on those classes until they are
     * recompiled.
     */
    boolean isDebugMode = false;

    /**
     * The trailing slash lets this prefix be joined directly to an entry of TEXTUREATLAS_NAME, so
     * index 0 gives textureAtlas/gameParticle. The entries carry no file extension.
     */
    String TEXTUREATLAS_PATH = "textureAtlas/";
    /**
     * Position in this array is the identity of each atlas, so inserting a name anywhere but at
     * the end shifts every later TEXTUREATLAS_ constant. The final modifier fixes only the array
     * reference: its elements stay writable and are shared by every class that sees this
     * interface.
     */
    String[] TEXTUREATLAS_NAME = {"gameParticle","mapObjects","uiParticle" };
    /**
     * Each value must equal the position of its name in TEXTUREATLAS_NAME: 0 is gameParticle, 1 is
     * mapObjects and 2 is uiParticle.
     */
    int
            TEXTUREATLAS_GAMEPARTICLE = 0,
            TEXTUREATLAS_MAPOBJECTS = 1,
            TEXTUREATLAS_UIPARTICLE = 2;


    /**
     * This folder is spelled UIparticle, with a capital UI, unlike the uiParticle atlas name. On
     * case-sensitive storage the prefix must match the folder's spelling exactly.
     */
    String UIPARTICLE_PATH = "UIparticle/";                //UI粒子动作路径
    /**
     * The array holds 64 effect files, all ending in .px, with their mixed letter case kept as
     * stored (ChengJiu_JieSsuo.px beside ui_teach_finger.px). Because the full file name is kept,
     * prefix plus entry is a complete relative path, for example UIparticle/bombstar.px.
     */
    String[] UIPARTICLE_NAME = {"bombstar.px","ChengJiu_JieSsuo.px","mapsuo1.px","mapsuo2.px","Orangepointappear.px","PK_FaGuang.px","UI_box_open.px","UI_box_open1.px","UI_button_begin.px","UI_button_cjlq.px","UI_button_jubaopen.px","UI_button_kefu.px","UI_button_mibao.px","UI_button_renwu.px","UI_button_shangdian.px","UI_button_xunbao.px","UI_buyLuck.px","UI_buyprop.px","UI_buyprop_chaozhilibao.px","UI_buyprop_goumai.px","UI_buyprop_haohualibao.px","UI_chongwudan01.px","UI_chongwudan02.px","UI_chongwu_bg.px","UI_dexing.px","UI_fabao_bglight.px","UI_FuHuoAnNiu.px","UI_jiahao.px","UI_jifeidian_flash.px","UI_jinbi.px","UI_JinJie_JiNeng.px","UI_jinjie_light01.px","UI_jubaopen_yueka.px","UI_jubaopen_zhouka.px","UI_juese_jiesuo.px","UI_libao_tongyong.px","UI_lVUP_button01.px","UI_lVUP_button02.px","UI_LVUP_jindutiao.px","UI_LVUP_light01.px","UI_lVUP_SJL.px","ui_main_juqing.px","ui_main_tiaozhan.px","ui_main_wuxian.px","UI_map_effect.px","UI_map_effect1.px","UI_map_pao.px","UI_map_pao1.px","UI_qiandao_duihuakuang.px","UI_rankup_flash.px","UI_shangcheng_button01.px","UI_shengli_button01.px","UI_shengli_point01.px","ui_teach_finger.px","UI_teach_jiesuan.px","UI_tili.px","UI_tongguanJL_boom.px","UI_xunbao1.px","UI_xunbao10.px","UI_xunbao2.px","UI_xunbao_button10.px","UI_xunbao_frame.px","UI_zanting_chaozhilibao.px","UI_zuanshi.px"};
    /**
     * Each constant is the file name upper-cased, with .px dropped and UIPARTICLE_ added in front,
     * and its value is that file's position. For example, UIPARTICLE_UI_TILI is 55, and
     * UIPARTICLE_NAME[55] is UI_tili.px.
     */
    int
            UIPARTICLE_BOMBSTAR = 0,
            UIPARTICLE_CHENGJIU_JIESSUO = 1,
            UIPARTICLE_MAPSUO1 = 2,
            UIPARTICLE_MAPSUO2 = 3,
            UIPARTICLE_ORANGEPOINTAPPEAR = 4,
            UIPARTICLE_PK_FAGUANG = 5,
            UIPARTICLE_UI_BOX_OPEN = 6,
            UIPARTICLE_UI_BOX_OPEN1 = 7,
            UIPARTICLE_UI_BUTTON_BEGIN = 8,
            UIPARTICLE_UI_BUTTON_CJLQ = 9,
            UIPARTICLE_UI_BUTTON_JUBAOPEN = 10,
            UIPARTICLE_UI_BUTTON_KEFU = 11,
            UIPARTICLE_UI_BUTTON_MIBAO = 12,
            UIPARTICLE_UI_BUTTON_RENWU = 13,
            UIPARTICLE_UI_BUTTON_SHANGDIAN = 14,
            UIPARTICLE_UI_BUTTON_XUNBAO = 15,
            UIPARTICLE_UI_BUYLUCK = 16,
            UIPARTICLE_UI_BUYPROP = 17,
            UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO = 18,
            UIPARTICLE_UI_BUYPROP_GOUMAI = 19,
            UIPARTICLE_UI_BUYPROP_HAOHUALIBAO = 20,
            UIPARTICLE_UI_CHONGWUDAN01 = 21,
            UIPARTICLE_UI_CHONGWUDAN02 = 22,
            UIPARTICLE_UI_CHONGWU_BG = 23,
            UIPARTICLE_UI_DEXING = 24,
            UIPARTICLE_UI_FABAO_BGLIGHT = 25,
            UIPARTICLE_UI_FUHUOANNIU = 26,
            UIPARTICLE_UI_JIAHAO = 27,
            UIPARTICLE_UI_JIFEIDIAN_FLASH = 28,
            UIPARTICLE_UI_JINBI = 29,
            UIPARTICLE_UI_JINJIE_JINENG = 30,
            UIPARTICLE_UI_JINJIE_LIGHT01 = 31,
            UIPARTICLE_UI_JUBAOPEN_YUEKA = 32,
            UIPARTICLE_UI_JUBAOPEN_ZHOUKA = 33,
            UIPARTICLE_UI_JUESE_JIESUO = 34,
            UIPARTICLE_UI_LIBAO_TONGYONG = 35,
            UIPARTICLE_UI_LVUP_BUTTON01 = 36,
            UIPARTICLE_UI_LVUP_BUTTON02 = 37,
            UIPARTICLE_UI_LVUP_JINDUTIAO = 38,
            UIPARTICLE_UI_LVUP_LIGHT01 = 39,
            UIPARTICLE_UI_LVUP_SJL = 40,
            UIPARTICLE_UI_MAIN_JUQING = 41,
            UIPARTICLE_UI_MAIN_TIAOZHAN = 42,
            UIPARTICLE_UI_MAIN_WUXIAN = 43,
            UIPARTICLE_UI_MAP_EFFECT = 44,
            UIPARTICLE_UI_MAP_EFFECT1 = 45,
            UIPARTICLE_UI_MAP_PAO = 46,
            UIPARTICLE_UI_MAP_PAO1 = 47,
            UIPARTICLE_UI_QIANDAO_DUIHUAKUANG = 48,
            UIPARTICLE_UI_RANKUP_FLASH = 49,
            UIPARTICLE_UI_SHANGCHENG_BUTTON01 = 50,
            UIPARTICLE_UI_SHENGLI_BUTTON01 = 51,
            UIPARTICLE_UI_SHENGLI_POINT01 = 52,
            UIPARTICLE_UI_TEACH_FINGER = 53,
            UIPARTICLE_UI_TEACH_JIESUAN = 54,
            UIPARTICLE_UI_TILI = 55,
            UIPARTICLE_UI_TONGGUANJL_BOOM = 56,
            UIPARTICLE_UI_XUNBAO1 = 57,
            UIPARTICLE_UI_XUNBAO10 = 58,
            UIPARTICLE_UI_XUNBAO2 = 59,
            UIPARTICLE_UI_XUNBAO_BUTTON10 = 60,
            UIPARTICLE_UI_XUNBAO_FRAME = 61,
            UIPARTICLE_UI_ZANTING_CHAOZHILIBAO = 62,
            UIPARTICLE_UI_ZUANSHI = 63;



    /**
     * This has the same slash-terminated form as UIPARTICLE_PATH but points at a separate folder.
     * Resolving a level effect with the UI prefix would look in the wrong directory.
     */
    String GAMEPARTICLE_PATH = "gameParticle/";                //关卡粒子动作路径
    /**
     * This list also has 64 .px entries, but index 0 here is anniu_baodai.px while index 0 in
     * UIPARTICLE_NAME is bombstar.px. A GAMEPARTICLE_ constant is therefore only meaningful
     * against this array, never against the UI one.
     */
    String[] GAMEPARTICLE_NAME = {"anniu_baodai.px","anniu_chaojijuren.px","anniu_dunpai.px","anniu_molichongci.px","anniu_ruyi.px","beidongjineng.px","bgpoint.px","big2S.px","big2S_RED.px","big2x15.px","big2x15_RED.px","big2x2.px","big2x2_RED.px","bossbeijizhong.px","bossdeath.px","bossfangjineng.px","bossjisha2.px","bossskill033.px","coinDisappear.px","countdown.px","dandelion.px","daoju1.px","dianshiCJ.px","fly.px","flyS.px","flyx15.px","flyx2.px","get1k.px","guankashengli1.px","guankashengli2.px","jingji_beiji.px","jingji_gongji.px","jump2.px","Luzhang_huoquan.px","magnet.px","magnetS.px","missileFire.px","misslieLine.px","moveFog.px","neon.px","paopao.px","Propattack.px","sakura.px","shield.px","shieldClear.px","shieldS.px","shieldx15.px","shieldx2.px","space.px","space1.px","space_BLUE.px","speed.px","speedLine.px","tread.px","treadBig.px","UI_JieMianXiuGai_BaoXiang.px","UI_JieMianXiuGai_JianTou.px","ui_missiontext.px","UI_mubiaofenshu.px","UI_zhuahuobaoxiang.px","Ultramanchidaojv.px","yancong_smoke.px","yancong_smoke2.px","yxz_3xing.px"};
    /**
     * The values run 0 to 63 in array order. For example, GAMEPARTICLE_SHIELDX15 is 46, which
     * selects shieldx15.png's neighbour in the list, shieldx15.px, just after shieldx2.px is not
     * reached until 47.
     */
    int
            GAMEPARTICLE_ANNIU_BAODAI = 0,
            GAMEPARTICLE_ANNIU_CHAOJIJUREN = 1,
            GAMEPARTICLE_ANNIU_DUNPAI = 2,
            GAMEPARTICLE_ANNIU_MOLICHONGCI = 3,
            GAMEPARTICLE_ANNIU_RUYI = 4,
            GAMEPARTICLE_BEIDONGJINENG = 5,
            GAMEPARTICLE_BGPOINT = 6,
            GAMEPARTICLE_BIG2S = 7,
            GAMEPARTICLE_BIG2S_RED = 8,
            GAMEPARTICLE_BIG2X15 = 9,
            GAMEPARTICLE_BIG2X15_RED = 10,
            GAMEPARTICLE_BIG2X2 = 11,
            GAMEPARTICLE_BIG2X2_RED = 12,
            GAMEPARTICLE_BOSSBEIJIZHONG = 13,
            GAMEPARTICLE_BOSSDEATH = 14,
            GAMEPARTICLE_BOSSFANGJINENG = 15,
            GAMEPARTICLE_BOSSJISHA2 = 16,
            GAMEPARTICLE_BOSSSKILL033 = 17,
            GAMEPARTICLE_COINDISAPPEAR = 18,
            GAMEPARTICLE_COUNTDOWN = 19,
            GAMEPARTICLE_DANDELION = 20,
            GAMEPARTICLE_DAOJU1 = 21,
            GAMEPARTICLE_DIANSHICJ = 22,
            GAMEPARTICLE_FLY = 23,
            GAMEPARTICLE_FLYS = 24,
            GAMEPARTICLE_FLYX15 = 25,
            GAMEPARTICLE_FLYX2 = 26,
            GAMEPARTICLE_GET1K = 27,
            GAMEPARTICLE_GUANKASHENGLI1 = 28,
            GAMEPARTICLE_GUANKASHENGLI2 = 29,
            GAMEPARTICLE_JINGJI_BEIJI = 30,
            GAMEPARTICLE_JINGJI_GONGJI = 31,
            GAMEPARTICLE_JUMP2 = 32,
            GAMEPARTICLE_LUZHANG_HUOQUAN = 33,
            GAMEPARTICLE_MAGNET = 34,
            GAMEPARTICLE_MAGNETS = 35,
            GAMEPARTICLE_MISSILEFIRE = 36,
            GAMEPARTICLE_MISSLIELINE = 37,
            GAMEPARTICLE_MOVEFOG = 38,
            GAMEPARTICLE_NEON = 39,
            GAMEPARTICLE_PAOPAO = 40,
            GAMEPARTICLE_PROPATTACK = 41,
            GAMEPARTICLE_SAKURA = 42,
            GAMEPARTICLE_SHIELD = 43,
            GAMEPARTICLE_SHIELDCLEAR = 44,
            GAMEPARTICLE_SHIELDS = 45,
            GAMEPARTICLE_SHIELDX15 = 46,
            GAMEPARTICLE_SHIELDX2 = 47,
            GAMEPARTICLE_SPACE = 48,
            GAMEPARTICLE_SPACE1 = 49,
            GAMEPARTICLE_SPACE_BLUE = 50,
            GAMEPARTICLE_SPEED = 51,
            GAMEPARTICLE_SPEEDLINE = 52,
            GAMEPARTICLE_TREAD = 53,
            GAMEPARTICLE_TREADBIG = 54,
            GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 55,
            GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 56,
            GAMEPARTICLE_UI_MISSIONTEXT = 57,
            GAMEPARTICLE_UI_MUBIAOFENSHU = 58,
            GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = 59,
            GAMEPARTICLE_ULTRAMANCHIDAOJV = 60,
            GAMEPARTICLE_YANCONG_SMOKE = 61,
            GAMEPARTICLE_YANCONG_SMOKE2 = 62,
            GAMEPARTICLE_YXZ_3XING = 63;



    /**
     * The only entry here, mapObjects, has the same bare name as TEXTUREATLAS_NAME[1]. Only this
     * folder prefix tells the two apart once they are joined into a path.
     */
    String ANIMATION_PATH = "animation/";                //地图动作路径
    /**
     * This is a one-element array, so the only valid index is 0.
     */
    String[] ANIMATION_NAME = {"mapObjects"};
    /**
     * Index 0 is the sole entry of ANIMATION_NAME.
     */
    int
            ANIMATION_MAPOBJECTS = 0;




    /**
     * This prefix is joined to an entry of FONT_NAME. The .fnt and .png entries share the base
     * name font.
     */
    String FONT_PATH = "font/";                //字体信息文件路径
    /**
     * The descriptor comes first and its page image second. The order matters because FONT_FONT
     * picks an entry by position.
     */
    String[] FONT_NAME = {"font.fnt",
                     "font.png",
                        };
    /**
     * FONT_FONT is 1, so FONT_NAME[FONT_FONT] resolves to font.png. The font.fnt entry at index 0
     * has no constant of its own.
     */
    int
            FONT_FONT = 1;


    /**
     * This slash-terminated prefix is joined to a full file name from SOUND_NAME, giving for
     * example sound/win.mp3.
     */
    String SOUND_PATH = "sound/";                //音频信息文件路径
    /**
     * The 76 entries mix .ogg and .mp3 files. Since each entry keeps its extension, prefix plus
     * entry already names the exact file, and changing a file's format means editing its entry
     * here.
     */
    String[] SOUND_NAME = {
                        "bai_teach_1.ogg",
                        "bai_teach_2.ogg",
                        "bai_teach_3.ogg",
                        "bao_bouns.mp3",
                        "bao_star.mp3",
                        "bg4.ogg",
                        "bossbg.mp3",
                        "bosshurt.ogg",
                        "bossitem.mp3",
                        "bossKill.ogg",
                        "bunengdaoxia.ogg",
                        "chaozan.ogg",
                        "cool.ogg",
                        "duobaochenggong.mp3",
                        "duobaoshibai.mp3",
                        "duoduo_bouns.mp3",
                        "duoduo_star.mp3",
                        "gamebg.ogg",
                        "gongxinin.ogg",
                        "guankakaishi.ogg",
                        "haobang.ogg",
                        "hong_teach_2.ogg",
                        "i_cosume_heart.ogg",
                        "i_magnet.ogg",
                        "i_rush.ogg",
                        "i_shell_break.ogg",
                        "jelly.ogg",
                        "jinjie.ogg",
                        "kufei_bouns.mp3",
                        "kufei_star.mp3",
                        "ledi_star.mp3",
                        "leidi_bouns.mp3",
                        "misstion.ogg",
                        "new.mp3",
                        "nice.ogg",
                        "opensystem.ogg",
                        "renwuwancheng.ogg",
                        "r_alert.ogg",
                        "r_bonus.ogg",
                        "r_ch_die.ogg",
                        "r_end_tutorial.ogg",
                        "r_game_over.ogg",
                        "r_get_flystar.ogg",
                        "r_get_item.ogg",
                        "r_get_star_01.ogg",
                        "r_get_star_02.ogg",
                        "r_get_star_03.ogg",
                        "r_get_star_04.ogg",
                        "r_get_star_05.ogg",
                        "r_get_star_06.ogg",
                        "r_get_star_pet.ogg",
                        "r_jump.ogg",
                        "r_jump_big.ogg",
                        "r_landing.ogg",
                        "r_landing_big.ogg",
                        "r_meteor.ogg",
                        "r_monster_break.ogg",
                        "r_screen_clear.ogg",
                        "r_second_jump_boy.ogg",
                        "r_second_jump_girl.ogg",
                        "r_speedup.ogg",
                        "r_spring.ogg",
                        "she_teacht_1.ogg",
                        "she_teacht_3.ogg",
                        "shuaidaile.ogg",
                        "star1.mp3",
                        "star2.mp3",
                        "star3.mp3",
                        "u_buttom.ogg",
                        "u_cancel.ogg",
                        "u_getpet.ogg",
                        "u_level_up.ogg",
                        "win.mp3",
                        "xiaoai_bouns.mp3",
                        "xiaoai_star.mp3",
                        "zan.ogg",
    };
    /**
     * The values run 0 to 75 in array order and copy each file's spelling. For example, SOUND_WIN
     * is 72, and SOUND_NAME[72] is win.mp3. Removing an entry from SOUND_NAME would shift every
     * constant after it by one.
     */
    int
            SOUND_BAI_TEACH_1 = 0,
            SOUND_BAI_TEACH_2 = 1,
            SOUND_BAI_TEACH_3 = 2,
            SOUND_BAO_BOUNS = 3,
            SOUND_BAO_STAR = 4,
            SOUND_BG4 = 5,
            SOUND_BOSSBG = 6,
            SOUND_BOSSHURT = 7,
            SOUND_BOSSITEM = 8,
            SOUND_BOSSKILL = 9,
            SOUND_BUNENGDAOXIA = 10,
            SOUND_CHAOZAN = 11,
            SOUND_COOL = 12,
            SOUND_DUOBAOCHENGGONG = 13,
            SOUND_DUOBAOSHIBAI = 14,
            SOUND_DUODUO_BOUNS = 15,
            SOUND_DUODUO_STAR = 16,
            SOUND_GAMEBG = 17,
            SOUND_GONGXININ = 18,
            SOUND_GUANKAKAISHI = 19,
            SOUND_HAOBANG = 20,
            SOUND_HONG_TEACH_2 = 21,
            SOUND_I_COSUME_HEART = 22,
            SOUND_I_MAGNET = 23,
            SOUND_I_RUSH = 24,
            SOUND_I_SHELL_BREAK = 25,
            SOUND_JELLY = 26,
            SOUND_JINJIE = 27,
            SOUND_KUFEI_BOUNS = 28,
            SOUND_KUFEI_STAR = 29,
            SOUND_LEDI_STAR = 30,
            SOUND_LEIDI_BOUNS =31,
            SOUND_MISSTION = 32,
            SOUND_NEW = 33,
            SOUND_NICE = 34,
            SOUND_OPENSYSTEM = 35,
            SOUND_RENWUWANCHENG = 36,
            SOUND_R_ALERT = 37,
            SOUND_R_BONUS = 38,
            SOUND_R_CH_DIE = 39,
            SOUND_R_END_TUTORIAL = 40,
            SOUND_R_GAME_OVER = 41,
            SOUND_R_GET_FLYSTAR = 42,
            SOUND_R_GET_ITEM = 43,
            SOUND_R_GET_STAR_01 = 44,
            SOUND_R_GET_STAR_02 = 45,
            SOUND_R_GET_STAR_03 = 46,
            SOUND_R_GET_STAR_04 = 47,
            SOUND_R_GET_STAR_05 = 48,
            SOUND_R_GET_STAR_06 = 49,
            SOUND_R_GET_STAR_PET = 50,
            SOUND_R_JUMP = 51,
            SOUND_R_JUMP_BIG = 52,
            SOUND_R_LANDING = 53,
            SOUND_R_LANDING_BIG = 54,
            SOUND_R_METEOR = 55,
            SOUND_R_MONSTER_BREAK = 56,
            SOUND_R_SCREEN_CLEAR = 57,
            SOUND_R_SECOND_JUMP_BOY = 58,
            SOUND_R_SECOND_JUMP_GIRL = 59,
            SOUND_R_SPEEDUP = 60,
            SOUND_R_SPRING = 61,
            SOUND_SHE_TEACHT_1 = 62,
            SOUND_SHE_TEACHT_3 = 63,
            SOUND_SHUAIDAILE = 64,
            SOUND_STAR1 = 65,
            SOUND_STAR2 = 66,
            SOUND_STAR3 = 67,
            SOUND_U_BUTTOM = 68,
            SOUND_U_CANCEL = 69,
            SOUND_U_GETPET = 70,
            SOUND_U_LEVEL_UP = 71,
            SOUND_WIN = 72,
            SOUND_XIAOAI_BOUNS = 73,
            SOUND_XIAOAI_STAR = 74,
            SOUND_ZAN = 75;

    /**
     * This prefix comes before a bare skeleton name from SPINE_NAME. Those names carry no
     * extension, so the prefix and name alone do not form a complete file name.
     */
    String SPINE_PATH = "spine/";
    /**
     * The array has 54 entries. Index 0 is attackboss and index 53 is zuoqi_3, matching the SPINE_
     * constants below position for position.
     */
    String[] SPINE_NAME = {"attackboss",
                            "baoxiang",
                            "BOSS1_konglong",
                            "BOSS2_zhangyv",
                            "BOSS3_shuiguai",
                            "BOSS4_xingxing",
                            "BOSS5_zhanche",
                            "BOSS6_hongzhaji",
                            "CG",
                            "chongwu1",
                            "chongwu2",
                            "chongwu3",
                            "chongwu4",
                            "chongwu5",
                            "chongwu6",
                            "expression",
                            "finger",
                            "hamo",
                            "hand",
                            "hudieskin0",
                            "hudieskin1",
                            "hulu",
                            "jingangwaskin0",
                            "jingangwaskin1",
                            "JSDLB",
                            "Loot",
                            "mapPART1",
                            "mapPART2",
                            "mapPART3",
                            "mapPART4",
                            "qilin",
                            "qiwaskin0",
                            "qiwaskin1",
                            "renwu01_ledi",
                            "renwu01_lediPF",
                            "renwu02_xiaoai",
                            "renwu02_xiaoaiPF",
                            "renwu03_duoduo",
                            "renwu03_duoduoPF",
                            "renwu04_kufei",
                            "renwu04_kufeiPF",
                            "renwu05_jingzhang",
                            "renwu05_jingzhangPF",
                            "ResultTC",
                            "shejingskin0",
                            "shejingskin1",
                            "TYLB",
                            "XHTips",
                            "xiezidawangskin0",
                            "xiezidawangskin1",
                            "xiongmao",
                            "zuoqi_1",
                            "zuoqi_2",
                            "zuoqi_3"
    };

    /**
     * Each value is the entry's position in SPINE_NAME. For example, SPINE_RENWU01_LEDI is 33 and
     * SPINE_RENWU01_LEDIPF is 34, so the two neighbouring names differ only in the PF suffix and
     * by one in index.
     */
    int
            SPINE_ATTACKBOSS = 0,
            SPINE_BAOXIANG = 1,
            SPINE_BOSS1_KONGLONG = 2,
            SPINE_BOSS2_ZHANGYV = 3,
            SPINE_BOSS3_SHUIGUAI = 4,
            SPINE_BOSS4_XINGXING = 5,
            SPINE_BOSS5_ZHANCHE = 6,
            SPINE_BOSS6_HONGZHAJI = 7,
            SPINE_CG = 8,
            SPINE_CHONGWU1 = 9,
            SPINE_CHONGWU2 = 10,
            SPINE_CHONGWU3 = 11,
            SPINE_CHONGWU4 = 12,
            SPINE_CHONGWU5 = 13,
            SPINE_CHONGWU6 = 14,
            SPINE_EXPRESSION = 15,
            SPINE_FINGER = 16,
            SPINE_HAMO = 17,
            SPINE_HAND = 18,
            SPINE_HUDIESKIN0 = 19,
            SPINE_HUDIESKIN1 = 20,
            SPINE_HULU = 21,
            SPINE_JINGANGWASKIN0 = 22,
            SPINE_JINGANGWASKIN1 = 23,
            SPINE_JSDLB = 24,
            SPINE_LOOT = 25,
            SPINE_MAPPART1 = 26,
            SPINE_MAPPART2 = 27,
            SPINE_MAPPART3 = 28,
            SPINE_MAPPART4 = 29,
            SPINE_QILIN = 30,
            SPINE_QIWASKIN0 = 31,
            SPINE_QIWASKIN1 = 32,
            SPINE_RENWU01_LEDI = 33,
            SPINE_RENWU01_LEDIPF = 34,
            SPINE_RENWU02_XIAOAI = 35,
            SPINE_RENWU02_XIAOAIPF = 36,
            SPINE_RENWU03_DUODUO = 37,
            SPINE_RENWU03_DUODUOPF = 38,
            SPINE_RENWU04_KUFEI = 39,
            SPINE_RENWU04_KUFEIPF = 40,
            SPINE_RENWU05_JINGZHANG = 41,
            SPINE_RENWU05_JINGZHANGPF = 42,
            SPINE_RESULTTC = 43,
            SPINE_SHEJINGSKIN0 = 44,
            SPINE_SHEJINGSKIN1 = 45,
            SPINE_TYLB = 46,
            SPINE_XHTIPS = 47,
            SPINE_XIEZIDAWANGSKIN0 = 48,
            SPINE_XIEZIDAWANGSKIN1 = 49,
            SPINE_XIONGMAO = 50,
            SPINE_ZUOQI_1 = 51,
            SPINE_ZUOQI_2 = 52,
            SPINE_ZUOQI_3 = 53;

    // each entry: first image index, end image index (exclusive), pack name
    String[][] packNameStr = {{"0", "11", "activeValue"},
            {"11", "14", "bg10"},
            {"14", "17", "bg3"},
            {"17", "20", "bg4"},
            {"20", "23", "bg7"},
            {"23", "26", "bg8"},
            {"26", "29", "bg9"},
            {"29", "30", "bgsky"},
            {"30", "91", "button"},
            {"91", "185", "character"},
            {"185", "206", "cover"},
            {"206", "246", "equipment"},
            {"246", "266", "fabao"},
            {"266", "279", "frag"},
            {"279", "309", "gift"},
            {"309", "334", "guanggao"},
            {"334", "339", "head"},
            {"339", "355", "helpAndAbout"},
            {"355", "363", "infernoMap"},
            {"363", "396", "jchd"},
            {"396", "401", "jiaoxue"},
            {"401", "403", "licai"},
            {"403", "406", "lucKDraw"},
            {"406", "415", "normalMap"},
            {"415", "424", "notice"},
            {"424", "438", "number"},
            {"438", "471", "pet"},
            {"471", "497", "public"},
            {"497", "505", "rankingList"},
            {"505", "510", "resurrection"},
            {"510", "538", "settlement"},
            {"538", "550", "shop"},
            {"550", "552", "signIn"},
            {"552", "560", "tihuan"},
            {"560", "566", "treasureHunt"},
            {"566", "597", "treasureIcon"},
            {"597", "603", "xiaomi"},
            {"603", "613", "zhanshi"},
            {"613", "630", "zhuabaoxiang"}};

    /**
     * The array holds 642 file names (IMG_LEN), grouped by the slices in packNameStr. Those slices
     * run without gaps from 0 up to 630, each starting where the previous one ended. Entries 630
     * to 641 lie past the last end and belong to no pack. Within each pack the names follow
     * character-code order, which is why activeValue10 sits at 2, before activeValue2 at 3. Each
     * entry keeps its .png or .jpg extension.
     */
    String[] imageNameStr = {"activeValue0.png",
            "activeValue1.png",
            "activeValue10.png",
            "activeValue2.png",
            "activeValue3.png",
            "activeValue4.png",
            "activeValue5.png",
            "activeValue6.png",
            "activeValue7.png",
            "activeValue8.png",
            "activeValue9.png",
            "bgj0.png",
            "bgj1.png",
            "bgj2.png",
            "bgc0.png",
            "bgc1.png",
            "bgc2.png",
            "bgd0.png",
            "bgd1.png",
            "bgd2.png",
            "bgg0.png",
            "bgg1.png",
            "bgg2.png",
            "bgh0.png",
            "bgh1.png",
            "bgh2.png",
            "bgi0.png",
            "bgi1.png",
            "bgi2.png",
            "bgsky0.png",
            "button0.png",
            "button1.png",
            "button10.png",
            "button11.png",
            "button12.png",
            "button13.png",
            "button14.png",
            "button15.png",
            "button16.png",
            "button17.png",
            "button19.png",
            "button2.png",
            "button21.png",
            "button22.png",
            "button23.png",
            "button24.png",
            "button25.png",
            "button26.png",
            "button27.png",
            "button28.png",
            "button29.png",
            "button3.png",
            "button30.png",
            "button31.png",
            "button32.png",
            "button33.png",
            "button34.png",
            "button35.png",
            "button36.png",
            "button37.png",
            "button38.png",
            "button39.png",
            "button4.png",
            "button40.png",
            "button41.png",
            "button42.png",
            "button43.png",
            "button45.png",
            "button46.png",
            "button47.png",
            "button48.png",
            "button49.png",
            "button5.png",
            "button50.png",
            "button51.png",
            "button52.png",
            "button53.png",
            "button54.png",
            "button55.png",
            "button56.png",
            "button57.png",
            "button58.png",
            "button59.png",
            "button6.png",
            "button60.png",
            "button61.png",
            "button62.png",
            "button63.png",
            "button7.png",
            "button8.png",
            "button9.png",
            "character103.png",
            "character104.png",
            "character105.png",
            "character107.png",
            "character108.png",
            "character109.png",
            "character10a.png",
            "character110.png",
            "character111.png",
            "character112.png",
            "character113.png",
            "character114.png",
            "character115.png",
            "character116.png",
            "character118.png",
            "character119.png",
            "character11a.png",
            "character120.png",
            "character121.png",
            "character122.png",
            "character123.png",
            "character124.png",
            "character125.png",
            "character126.png",
            "character127.png",
            "character128.png",
            "character129.png",
            "character12a.png",
            "character130.png",
            "character131.png",
            "character132.png",
            "character133.png",
            "character134.png",
            "character135.png",
            "character136.png",
            "character137.png",
            "character138.png",
            "character139.png",
            "character13a.png",
            "character140.png",
            "character141.png",
            "character142.png",
            "character143.png",
            "character144.png",
            "character145.png",
            "character146.png",
            "character147.png",
            "character148.png",
            "character149.png",
            "character14a.png",
            "character15a.png",
            "character16a.png",
            "character17a.png",
            "character18a.png",
            "character19a.png",
            "character1a.png",
            "character20a.png",
            "character21a.png",
            "character22a.png",
            "character2a.png",
            "character3a.png",
            "character4a.png",
            "character51.png",
            "character52.png",
            "character54.png",
            "character55.png",
            "character56.png",
            "character57.png",
            "character58.png",
            "character59.png",
            "character5a.png",
            "character60.png",
            "character65.png",
            "character67.png",
            "character6a.png",
            "character70.png",
            "character74.png",
            "character76.png",
            "character77.png",
            "character78.png",
            "character79.png",
            "character7a.png",
            "character80.png",
            "character81.png",
            "character82.png",
            "character83.png",
            "character8a.png",
            "character90.png",
            "character91.png",
            "character92.png",
            "character93.png",
            "character94.png",
            "character95.png",
            "character9a.png",
            "cover00.png",
            "cover01.png",
            "cover02.png",
            "cover03.png",
            "cover04.png",
            "cover05.png",
            "cover06.png",
            "cover07.png",
            "cover08.png",
            "cover09.png",
            "cover10.png",
            "cover11.png",
            "cover12.png",
            "cover122.png",
            "cover13.jpg",
            "cover14.png",
            "cover15.png",
            "cover16.png",
            "cover17.png",
            "cover18.png",
            "cover19.png",
            "equipment0.png",
            "equipment10.png",
            "equipment11.png",
            "equipment12.png",
            "equipment13.png",
            "equipment14.png",
            "equipment16.png",
            "equipment18.png",
            "equipment19.png",
            "equipment20.png",
            "equipment21.png",
            "equipment22.png",
            "equipment23.png",
            "equipment24.png",
            "equipment25.png",
            "equipment26.png",
            "equipment27.png",
            "equipment28.png",
            "equipment29.png",
            "equipment30.png",
            "equipment31.png",
            "equipment32.png",
            "equipment33.png",
            "equipment34.png",
            "equipment35.png",
            "equipment36.png",
            "equipment37.png",
            "equipment40.png",
            "equipment41.png",
            "equipment42.png",
            "equipment43.png",
            "equipment44.png",
            "equipment45.png",
            "equipment46.png",
            "equipment47.png",
            "equipment48.png",
            "equipment49.png",
            "equipment50.png",
            "equipment51.png",
            "equipment52.png",
            "fabao0.png",
            "fabao11.png",
            "fabao12.png",
            "fabao13.png",
            "fabao14.png",
            "fabao15.png",
            "fabao16.png",
            "fabao18.png",
            "fabao19.png",
            "fabao20.png",
            "fabao21.png",
            "fabao22.png",
            "fabao23.png",
            "fabao24.png",
            "fabao25.png",
            "fabao26.png",
            "fabao27.png",
            "fabao7.png",
            "fabao8.png",
            "fabao9.png",
            "frag00.png",
            "frag01.png",
            "frag03.png",
            "frag04.png",
            "frag05.png",
            "frag06.png",
            "frag07.png",
            "frag08.png",
            "frag09.png",
            "frag10.png",
            "frag11.png",
            "frag12.png",
            "frag13.png",
            "gift05.png",
            "gift06.png",
            "gift07.png",
            "gift08.png",
            "gift09.png",
            "gift10.png",
            "gift13.png",
            "gift14.png",
            "gift15.png",
            "gift18.png",
            "gift19.png",
            "gift20.png",
            "gift21.png",
            "gift22.png",
            "gift24.png",
            "gift25.png",
            "gift26.png",
            "gift32.png",
            "gift33.png",
            "gift34.png",
            "gift35.png",
            "gift37.png",
            "gift38.png",
            "gift39.png",
            "gift40.png",
            "gift41.png",
            "gift42.png",
            "gift43.png",
            "gift44.png",
            "gift45.png",
            "guanggao0.png",
            "guanggao1.png",
            "guanggao10.png",
            "guanggao11.png",
            "guanggao12.png",
            "guanggao13.png",
            "guanggao14.png",
            "guanggao15.png",
            "guanggao16.png",
            "guanggao17.png",
            "guanggao18.png",
            "guanggao19.png",
            "guanggao2.png",
            "guanggao20.png",
            "guanggao21.png",
            "guanggao22.png",
            "guanggao23.png",
            "guanggao24.png",
            "guanggao3.png",
            "guanggao4.png",
            "guanggao5.png",
            "guanggao6.png",
            "guanggao7.png",
            "guanggao8.png",
            "guanggao9.png",
            "head0.png",
            "head1.png",
            "head2.png",
            "head3.png",
            "head4.png",
            "helpAndAbout0.png",
            "helpAndAbout1.png",
            "helpAndAbout10.png",
            "helpAndAbout11.png",
            "helpAndAbout12.png",
            "helpAndAbout13.png",
            "helpAndAbout14.png",
            "helpAndAbout15.png",
            "helpAndAbout2.png",
            "helpAndAbout3.png",
            "helpAndAbout4.png",
            "helpAndAbout5.png",
            "helpAndAbout6.png",
            "helpAndAbout7.png",
            "helpAndAbout8.png",
            "helpAndAbout9.png",
            "inferno05.png",
            "inferno06.png",
            "inferno07.png",
            "inferno11.png",
            "inferno12.png",
            "inferno13.png",
            "inferno14.png",
            "inferno15.png",
            "cj0.png",
            "cj1.png",
            "cj10.png",
            "cj11.png",
            "cj2.png",
            "cj3.png",
            "cj4.png",
            "cj5.png",
            "cj6.png",
            "cj7.png",
            "cj8.png",
            "cj9.png",
            "jchd0.png",
            "jchd1.png",
            "jchd2.png",
            "jchd3.png",
            "jizi02.png",
            "jizi08.png",
            "jizi09.png",
            "jizi10.png",
            "jizi11.png",
            "yuandan01.png",
            "yuandan02.png",
            "yuandan05.png",
            "yuandan06.png",
            "yuandan08.png",
            "yuandan09.png",
            "yuandan10.png",
            "yuandan11.png",
            "yuandan12.png",
            "yuandan13.png",
            "yuandan14.png",
            "yuandan15.png",
            "jiaoxue002.png",
            "jiaoxue003.png",
            "jiaoxue004.png",
            "jiaoxue005.png",
            "jiaoxue006.png",
            "licai2.png",
            "licai3.png",
            "lucKDraw0.png",
            "lucKDraw1.png",
            "lucKDraw2.png",
            "normal00.png",
            "normal02.png",
            "normal03.png",
            "normal04.png",
            "normal05.png",
            "normal06.png",
            "normal09.png",
            "normal10.png",
            "normal11.png",
            "notice1.png",
            "notice10.png",
            "notice2.png",
            "notice3.png",
            "notice4.png",
            "notice6.png",
            "notice7.png",
            "notice8.png",
            "notice9.png",
            "number0.png",
            "number1.png",
            "number10.png",
            "number11.png",
            "number12.png",
            "number13.png",
            "number14.png",
            "number15.png",
            "number2.png",
            "number3.png",
            "number4.png",
            "number5.png",
            "number8.png",
            "number9.png",
            "pet0.png",
            "pet1.png",
            "pet10.png",
            "pet11.png",
            "pet12.png",
            "pet13.png",
            "pet14.png",
            "pet15.png",
            "pet16.png",
            "pet17.png",
            "pet18.png",
            "pet19.png",
            "pet20.png",
            "pet21.png",
            "pet22.png",
            "pet23.png",
            "pet24.png",
            "pet25.png",
            "pet26.png",
            "pet27.png",
            "pet28.png",
            "pet29.png",
            "pet30.png",
            "pet31.png",
            "pet32.png",
            "pet33.png",
            "pet34.png",
            "pet4.png",
            "pet5.png",
            "pet6.png",
            "pet7.png",
            "pet8.png",
            "pet9.png",
            "bg.jpg",
            "gonggao001.png",
            "public0.png",
            "public001.png",
            "public003.png",
            "public004.png",
            "public005.png",
            "public006.png",
            "public007.png",
            "public008.png",
            "public009.png",
            "public010.png",
            "public011.png",
            "public012.png",
            "public013.png",
            "public014.png",
            "public1.png",
            "public2.png",
            "shop13.png",
            "shop14.png",
            "shop15.png",
            "shop16.png",
            "shop17.png",
            "shop18.png",
            "shop19.png",
            "shop23.png",
            "rankingList1.png",
            "rankingList2.png",
            "rankingList3.png",
            "rankingList4.png",
            "rankingList5.png",
            "rankingList6.png",
            "rankingList7.png",
            "rankingList8.png",
            "resurrection0.png",
            "resurrection1.png",
            "resurrection2.png",
            "resurrection3.png",
            "resurrection4.png",
            "settlement10.png",
            "settlement11.png",
            "settlement14.png",
            "settlement17.png",
            "settlement18.png",
            "settlement19.png",
            "settlement20.png",
            "settlement21.png",
            "settlement22.png",
            "settlement23.png",
            "settlement24.png",
            "settlement25.png",
            "settlement26.png",
            "settlement27.png",
            "settlement28.png",
            "settlement29.png",
            "settlement3.png",
            "settlement30.png",
            "settlement31.png",
            "settlement32.png",
            "settlement33.png",
            "settlement34.png",
            "settlement4.png",
            "settlement5.png",
            "settlement6.png",
            "settlement7.png",
            "settlement8.png",
            "settlement9.png",
            "shop0.png",
            "shop1.png",
            "shop11.png",
            "shop2.png",
            "shop20.png",
            "shop21.png",
            "shop22.png",
            "shop4.png",
            "shop5.png",
            "shop7.png",
            "shop8.png",
            "shop9.png",
            "signIn1.png",
            "signIn2.png",
            "gift36.png",
            "jchd7.png",
            "jchd8.png",
            "notice5.png",
            "yuandan00.png",
            "yuandan03.png",
            "yuandan04.png",
            "yuandan07.png",
            "treasureHunt2.png",
            "treasureHunt3.png",
            "treasureHunt4.png",
            "treasureHunt5.png",
            "treasureHunt7.png",
            "treasureHunt8.png",
            "treasureIcon0.png",
            "treasureIcon1.png",
            "treasureIcon10.png",
            "treasureIcon11.png",
            "treasureIcon12.png",
            "treasureIcon13.png",
            "treasureIcon14.png",
            "treasureIcon15.png",
            "treasureIcon16.png",
            "treasureIcon17.png",
            "treasureIcon18.png",
            "treasureIcon19.png",
            "treasureIcon2.png",
            "treasureIcon20.png",
            "treasureIcon21.png",
            "treasureIcon22.png",
            "treasureIcon23.png",
            "treasureIcon24.png",
            "treasureIcon25.png",
            "treasureIcon26.png",
            "treasureIcon27.png",
            "treasureIcon28.png",
            "treasureIcon29.png",
            "treasureIcon3.png",
            "treasureIcon30.png",
            "treasureIcon4.png",
            "treasureIcon5.png",
            "treasureIcon6.png",
            "treasureIcon7.png",
            "treasureIcon8.png",
            "treasureIcon9.png",
            "xiaomi1.png",
            "xiaomi2.png",
            "xiaomi3.png",
            "xiaomi4.png",
            "xiaomi5.png",
            "xiaomi6.png",
            "bg2.jpg",
            "zhanshi001.png",
            "zhanshi005.png",
            "zhanshi006.png",
            "zhanshi007.png",
            "zhanshi008.png",
            "zhanshi009.png",
            "zhanshi014.png",
            "zhanshi021.png",
            "zhanshi022.png",
            "zhuabaoxiang001.png",
            "zhuabaoxiang002.png",
            "zhuabaoxiang004.png",
            "zhuabaoxiang005.png",
            "zhuabaoxiang006.png",
            "zhuabaoxiang007.png",
            "zhuabaoxiang008.png",
            "zhuabaoxiang009.png",
            "zhuabaoxiang011.png",
            "zhuabaoxiang012.png",
            "zhuabaoxiang013.png",
            "zhuabaoxiang014.png",
            "zhuabaoxiang015.png",
            "zhuabaoxiang016.png",
            "zhuabaoxiang017.png",
            "zhuabaoxiang018.png",
            "zhuabaoxiang019.png",
            "black.png",
            "inferno00.jpg",
            "inferno01.jpg",
            "inferno02.jpg",
            "inferno03.jpg",
            "inferno04.jpg",
            "normal07.jpg",
            "normal08.jpg",
            "normal13.png",
            "normal14.png",
            "qblq.png",
            "zhonggao.png"};



    /**
     * Each IMG_ constant is its file's position in imageNameStr, named after the file upper-cased
     * without its extension. Row 0 of packNameStr gives activeValue the slice 0 to 11, so this
     * constant and the next ten are that pack's eleven images.
     */
    int IMG_ACTIVEVALUE0 = 0;
    int IMG_ACTIVEVALUE1 = 1;
    /**
     * The value is 2, not 10, because the string "activeValue10" sorts before "activeValue2". The
     * digit suffix therefore does not predict the index.
     */
    int IMG_ACTIVEVALUE10 = 2;
    int IMG_ACTIVEVALUE2 = 3;
    int IMG_ACTIVEVALUE3 = 4;
    int IMG_ACTIVEVALUE4 = 5;
    int IMG_ACTIVEVALUE5 = 6;
    int IMG_ACTIVEVALUE6 = 7;
    int IMG_ACTIVEVALUE7 = 8;
    int IMG_ACTIVEVALUE8 = 9;
    int IMG_ACTIVEVALUE9 = 10;
    /**
     * This opens the slice 11 to 14 that packNameStr files under bg10. Its three bgj images belong
     * to PACK_BG10 even though the file prefix does not match the pack name.
     */
    int IMG_BGJ0 = 11;
    int IMG_BGJ1 = 12;
    int IMG_BGJ2 = 13;
    /**
     * This opens pack bg3, slice 14 to 17, which holds the three bgc images.
     */
    int IMG_BGC0 = 14;
    int IMG_BGC1 = 15;
    int IMG_BGC2 = 16;
    /**
     * This opens pack bg4, slice 17 to 20, which holds the three bgd images.
     */
    int IMG_BGD0 = 17;
    int IMG_BGD1 = 18;
    int IMG_BGD2 = 19;
    /**
     * This opens pack bg7, slice 20 to 23, which holds the three bgg images.
     */
    int IMG_BGG0 = 20;
    int IMG_BGG1 = 21;
    int IMG_BGG2 = 22;
    /**
     * This opens pack bg8, slice 23 to 26, which holds the three bgh images.
     */
    int IMG_BGH0 = 23;
    int IMG_BGH1 = 24;
    int IMG_BGH2 = 25;
    /**
     * This opens pack bg9, slice 26 to 29, which holds the three bgi images.
     */
    int IMG_BGI0 = 26;
    int IMG_BGI1 = 27;
    int IMG_BGI2 = 28;
    /**
     * Index 29 is the whole of pack bgsky, whose slice 29 to 30 contains exactly one image.
     */
    int IMG_BGSKY0 = 29;
    /**
     * This opens pack button, slice 30 to 91, which holds 61 images. The file numbers skip 18, 20
     * and 44, and the names sort as strings, so a button number cannot be turned into an index by
     * arithmetic.
     */
    int IMG_BUTTON0 = 30;
    int IMG_BUTTON1 = 31;
    int IMG_BUTTON10 = 32;
    int IMG_BUTTON11 = 33;
    int IMG_BUTTON12 = 34;
    int IMG_BUTTON13 = 35;
    int IMG_BUTTON14 = 36;
    int IMG_BUTTON15 = 37;
    int IMG_BUTTON16 = 38;
    int IMG_BUTTON17 = 39;
    /**
     * The value 40 directly follows IMG_BUTTON17 at 39 because no button18 file is listed.
     */
    int IMG_BUTTON19 = 40;
    int IMG_BUTTON2 = 41;
    int IMG_BUTTON21 = 42;
    int IMG_BUTTON22 = 43;
    int IMG_BUTTON23 = 44;
    int IMG_BUTTON24 = 45;
    int IMG_BUTTON25 = 46;
    int IMG_BUTTON26 = 47;
    int IMG_BUTTON27 = 48;
    int IMG_BUTTON28 = 49;
    int IMG_BUTTON29 = 50;
    int IMG_BUTTON3 = 51;
    int IMG_BUTTON30 = 52;
    int IMG_BUTTON31 = 53;
    int IMG_BUTTON32 = 54;
    int IMG_BUTTON33 = 55;
    int IMG_BUTTON34 = 56;
    int IMG_BUTTON35 = 57;
    int IMG_BUTTON36 = 58;
    int IMG_BUTTON37 = 59;
    int IMG_BUTTON38 = 60;
    int IMG_BUTTON39 = 61;
    int IMG_BUTTON4 = 62;
    int IMG_BUTTON40 = 63;
    int IMG_BUTTON41 = 64;
    int IMG_BUTTON42 = 65;
    int IMG_BUTTON43 = 66;
    int IMG_BUTTON45 = 67;
    int IMG_BUTTON46 = 68;
    int IMG_BUTTON47 = 69;
    int IMG_BUTTON48 = 70;
    int IMG_BUTTON49 = 71;
    int IMG_BUTTON5 = 72;
    int IMG_BUTTON50 = 73;
    int IMG_BUTTON51 = 74;
    int IMG_BUTTON52 = 75;
    int IMG_BUTTON53 = 76;
    int IMG_BUTTON54 = 77;
    int IMG_BUTTON55 = 78;
    int IMG_BUTTON56 = 79;
    int IMG_BUTTON57 = 80;
    int IMG_BUTTON58 = 81;
    int IMG_BUTTON59 = 82;
    int IMG_BUTTON6 = 83;
    int IMG_BUTTON60 = 84;
    int IMG_BUTTON61 = 85;
    int IMG_BUTTON62 = 86;
    int IMG_BUTTON63 = 87;
    int IMG_BUTTON7 = 88;
    int IMG_BUTTON8 = 89;
    int IMG_BUTTON9 = 90;
    /**
     * This opens pack character, slice 91 to 185, which holds 94 images. Names with an a suffix
     * are interleaved by character order rather than grouped together.
     */
    int IMG_CHARACTER103 = 91;
    int IMG_CHARACTER104 = 92;
    int IMG_CHARACTER105 = 93;
    int IMG_CHARACTER107 = 94;
    int IMG_CHARACTER108 = 95;
    int IMG_CHARACTER109 = 96;
    /**
     * The value is 97, just after IMG_CHARACTER109 at 96, because the character 9 sorts before the
     * letter a.
     */
    int IMG_CHARACTER10A = 97;
    int IMG_CHARACTER110 = 98;
    int IMG_CHARACTER111 = 99;
    int IMG_CHARACTER112 = 100;
    int IMG_CHARACTER113 = 101;
    int IMG_CHARACTER114 = 102;
    int IMG_CHARACTER115 = 103;
    int IMG_CHARACTER116 = 104;
    int IMG_CHARACTER118 = 105;
    int IMG_CHARACTER119 = 106;
    int IMG_CHARACTER11A = 107;
    int IMG_CHARACTER120 = 108;
    int IMG_CHARACTER121 = 109;
    int IMG_CHARACTER122 = 110;
    int IMG_CHARACTER123 = 111;
    int IMG_CHARACTER124 = 112;
    int IMG_CHARACTER125 = 113;
    int IMG_CHARACTER126 = 114;
    int IMG_CHARACTER127 = 115;
    int IMG_CHARACTER128 = 116;
    int IMG_CHARACTER129 = 117;
    int IMG_CHARACTER12A = 118;
    int IMG_CHARACTER130 = 119;
    int IMG_CHARACTER131 = 120;
    int IMG_CHARACTER132 = 121;
    int IMG_CHARACTER133 = 122;
    int IMG_CHARACTER134 = 123;
    int IMG_CHARACTER135 = 124;
    int IMG_CHARACTER136 = 125;
    int IMG_CHARACTER137 = 126;
    int IMG_CHARACTER138 = 127;
    int IMG_CHARACTER139 = 128;
    int IMG_CHARACTER13A = 129;
    int IMG_CHARACTER140 = 130;
    int IMG_CHARACTER141 = 131;
    int IMG_CHARACTER142 = 132;
    int IMG_CHARACTER143 = 133;
    int IMG_CHARACTER144 = 134;
    int IMG_CHARACTER145 = 135;
    int IMG_CHARACTER146 = 136;
    int IMG_CHARACTER147 = 137;
    int IMG_CHARACTER148 = 138;
    int IMG_CHARACTER149 = 139;
    int IMG_CHARACTER14A = 140;
    int IMG_CHARACTER15A = 141;
    int IMG_CHARACTER16A = 142;
    int IMG_CHARACTER17A = 143;
    int IMG_CHARACTER18A = 144;
    int IMG_CHARACTER19A = 145;
    int IMG_CHARACTER1A = 146;
    int IMG_CHARACTER20A = 147;
    int IMG_CHARACTER21A = 148;
    int IMG_CHARACTER22A = 149;
    int IMG_CHARACTER2A = 150;
    int IMG_CHARACTER3A = 151;
    int IMG_CHARACTER4A = 152;
    int IMG_CHARACTER51 = 153;
    int IMG_CHARACTER52 = 154;
    int IMG_CHARACTER54 = 155;
    int IMG_CHARACTER55 = 156;
    int IMG_CHARACTER56 = 157;
    int IMG_CHARACTER57 = 158;
    int IMG_CHARACTER58 = 159;
    int IMG_CHARACTER59 = 160;
    int IMG_CHARACTER5A = 161;
    int IMG_CHARACTER60 = 162;
    int IMG_CHARACTER65 = 163;
    int IMG_CHARACTER67 = 164;
    int IMG_CHARACTER6A = 165;
    int IMG_CHARACTER70 = 166;
    int IMG_CHARACTER74 = 167;
    int IMG_CHARACTER76 = 168;
    int IMG_CHARACTER77 = 169;
    int IMG_CHARACTER78 = 170;
    int IMG_CHARACTER79 = 171;
    int IMG_CHARACTER7A = 172;
    int IMG_CHARACTER80 = 173;
    int IMG_CHARACTER81 = 174;
    int IMG_CHARACTER82 = 175;
    int IMG_CHARACTER83 = 176;
    int IMG_CHARACTER8A = 177;
    int IMG_CHARACTER90 = 178;
    int IMG_CHARACTER91 = 179;
    int IMG_CHARACTER92 = 180;
    int IMG_CHARACTER93 = 181;
    int IMG_CHARACTER94 = 182;
    int IMG_CHARACTER95 = 183;
    int IMG_CHARACTER9A = 184;
    /**
     * This opens pack cover, slice 185 to 206, which holds 21 images.
     */
    int IMG_COVER00 = 185;
    int IMG_COVER01 = 186;
    int IMG_COVER02 = 187;
    int IMG_COVER03 = 188;
    int IMG_COVER04 = 189;
    int IMG_COVER05 = 190;
    int IMG_COVER06 = 191;
    int IMG_COVER07 = 192;
    int IMG_COVER08 = 193;
    int IMG_COVER09 = 194;
    int IMG_COVER10 = 195;
    int IMG_COVER11 = 196;
    int IMG_COVER12 = 197;
    /**
     * This sits between IMG_COVER12 (197) and IMG_COVER13 (199) because the '.' in cover12.png
     * sorts before the '2' in cover122.png.
     */
    int IMG_COVER122 = 198;
    /**
     * The file is cover13.jpg, unlike its png neighbours. The constant name drops the extension,
     * so the real file type can only be read from imageNameStr[199].
     */
    int IMG_COVER13 = 199;
    int IMG_COVER14 = 200;
    int IMG_COVER15 = 201;
    int IMG_COVER16 = 202;
    int IMG_COVER17 = 203;
    int IMG_COVER18 = 204;
    int IMG_COVER19 = 205;
    /**
     * This opens pack equipment, slice 206 to 246, which holds 40 images.
     */
    int IMG_EQUIPMENT0 = 206;
    int IMG_EQUIPMENT10 = 207;
    int IMG_EQUIPMENT11 = 208;
    int IMG_EQUIPMENT12 = 209;
    int IMG_EQUIPMENT13 = 210;
    int IMG_EQUIPMENT14 = 211;
    int IMG_EQUIPMENT16 = 212;
    int IMG_EQUIPMENT18 = 213;
    int IMG_EQUIPMENT19 = 214;
    int IMG_EQUIPMENT20 = 215;
    int IMG_EQUIPMENT21 = 216;
    int IMG_EQUIPMENT22 = 217;
    int IMG_EQUIPMENT23 = 218;
    int IMG_EQUIPMENT24 = 219;
    int IMG_EQUIPMENT25 = 220;
    int IMG_EQUIPMENT26 = 221;
    int IMG_EQUIPMENT27 = 222;
    int IMG_EQUIPMENT28 = 223;
    int IMG_EQUIPMENT29 = 224;
    int IMG_EQUIPMENT30 = 225;
    int IMG_EQUIPMENT31 = 226;
    int IMG_EQUIPMENT32 = 227;
    int IMG_EQUIPMENT33 = 228;
    int IMG_EQUIPMENT34 = 229;
    int IMG_EQUIPMENT35 = 230;
    int IMG_EQUIPMENT36 = 231;
    int IMG_EQUIPMENT37 = 232;
    int IMG_EQUIPMENT40 = 233;
    int IMG_EQUIPMENT41 = 234;
    int IMG_EQUIPMENT42 = 235;
    int IMG_EQUIPMENT43 = 236;
    int IMG_EQUIPMENT44 = 237;
    int IMG_EQUIPMENT45 = 238;
    int IMG_EQUIPMENT46 = 239;
    int IMG_EQUIPMENT47 = 240;
    int IMG_EQUIPMENT48 = 241;
    int IMG_EQUIPMENT49 = 242;
    int IMG_EQUIPMENT50 = 243;
    int IMG_EQUIPMENT51 = 244;
    int IMG_EQUIPMENT52 = 245;
    /**
     * This opens pack fabao, slice 246 to 266, which holds 20 images. Because of string order,
     * fabao7, fabao8 and fabao9 come last, at 263 to 265.
     */
    int IMG_FABAO0 = 246;
    int IMG_FABAO11 = 247;
    int IMG_FABAO12 = 248;
    int IMG_FABAO13 = 249;
    int IMG_FABAO14 = 250;
    int IMG_FABAO15 = 251;
    int IMG_FABAO16 = 252;
    int IMG_FABAO18 = 253;
    int IMG_FABAO19 = 254;
    int IMG_FABAO20 = 255;
    int IMG_FABAO21 = 256;
    int IMG_FABAO22 = 257;
    int IMG_FABAO23 = 258;
    int IMG_FABAO24 = 259;
    int IMG_FABAO25 = 260;
    int IMG_FABAO26 = 261;
    int IMG_FABAO27 = 262;
    int IMG_FABAO7 = 263;
    int IMG_FABAO8 = 264;
    int IMG_FABAO9 = 265;
    /**
     * This opens pack frag, slice 266 to 279, which holds 13 images.
     */
    int IMG_FRAG00 = 266;
    int IMG_FRAG01 = 267;
    int IMG_FRAG03 = 268;
    int IMG_FRAG04 = 269;
    int IMG_FRAG05 = 270;
    int IMG_FRAG06 = 271;
    int IMG_FRAG07 = 272;
    int IMG_FRAG08 = 273;
    int IMG_FRAG09 = 274;
    int IMG_FRAG10 = 275;
    int IMG_FRAG11 = 276;
    int IMG_FRAG12 = 277;
    int IMG_FRAG13 = 278;
    /**
     * This opens pack gift, slice 279 to 309, which holds 30 images. gift36 is not in this slice;
     * it sits at 552, inside pack tihuan.
     */
    int IMG_GIFT05 = 279;
    int IMG_GIFT06 = 280;
    int IMG_GIFT07 = 281;
    int IMG_GIFT08 = 282;
    int IMG_GIFT09 = 283;
    int IMG_GIFT10 = 284;
    int IMG_GIFT13 = 285;
    int IMG_GIFT14 = 286;
    int IMG_GIFT15 = 287;
    int IMG_GIFT18 = 288;
    int IMG_GIFT19 = 289;
    int IMG_GIFT20 = 290;
    int IMG_GIFT21 = 291;
    int IMG_GIFT22 = 292;
    int IMG_GIFT24 = 293;
    int IMG_GIFT25 = 294;
    int IMG_GIFT26 = 295;
    int IMG_GIFT32 = 296;
    int IMG_GIFT33 = 297;
    int IMG_GIFT34 = 298;
    int IMG_GIFT35 = 299;
    int IMG_GIFT37 = 300;
    int IMG_GIFT38 = 301;
    int IMG_GIFT39 = 302;
    int IMG_GIFT40 = 303;
    int IMG_GIFT41 = 304;
    int IMG_GIFT42 = 305;
    int IMG_GIFT43 = 306;
    int IMG_GIFT44 = 307;
    int IMG_GIFT45 = 308;
    /**
     * This opens pack guanggao, slice 309 to 334, which holds 25 images.
     */
    int IMG_GUANGGAO0 = 309;
    int IMG_GUANGGAO1 = 310;
    int IMG_GUANGGAO10 = 311;
    int IMG_GUANGGAO11 = 312;
    int IMG_GUANGGAO12 = 313;
    int IMG_GUANGGAO13 = 314;
    int IMG_GUANGGAO14 = 315;
    int IMG_GUANGGAO15 = 316;
    int IMG_GUANGGAO16 = 317;
    int IMG_GUANGGAO17 = 318;
    int IMG_GUANGGAO18 = 319;
    int IMG_GUANGGAO19 = 320;
    int IMG_GUANGGAO2 = 321;
    int IMG_GUANGGAO20 = 322;
    int IMG_GUANGGAO21 = 323;
    int IMG_GUANGGAO22 = 324;
    int IMG_GUANGGAO23 = 325;
    int IMG_GUANGGAO24 = 326;
    int IMG_GUANGGAO3 = 327;
    int IMG_GUANGGAO4 = 328;
    int IMG_GUANGGAO5 = 329;
    int IMG_GUANGGAO6 = 330;
    int IMG_GUANGGAO7 = 331;
    int IMG_GUANGGAO8 = 332;
    int IMG_GUANGGAO9 = 333;
    /**
     * This opens pack head, slice 334 to 339, which holds 5 images.
     */
    int IMG_HEAD0 = 334;
    int IMG_HEAD1 = 335;
    int IMG_HEAD2 = 336;
    int IMG_HEAD3 = 337;
    int IMG_HEAD4 = 338;
    /**
     * This opens pack helpAndAbout, slice 339 to 355, which holds 16 images.
     */
    int IMG_HELPANDABOUT0 = 339;
    int IMG_HELPANDABOUT1 = 340;
    int IMG_HELPANDABOUT10 = 341;
    int IMG_HELPANDABOUT11 = 342;
    int IMG_HELPANDABOUT12 = 343;
    int IMG_HELPANDABOUT13 = 344;
    int IMG_HELPANDABOUT14 = 345;
    int IMG_HELPANDABOUT15 = 346;
    int IMG_HELPANDABOUT2 = 347;
    int IMG_HELPANDABOUT3 = 348;
    int IMG_HELPANDABOUT4 = 349;
    int IMG_HELPANDABOUT5 = 350;
    int IMG_HELPANDABOUT6 = 351;
    int IMG_HELPANDABOUT7 = 352;
    int IMG_HELPANDABOUT8 = 353;
    int IMG_HELPANDABOUT9 = 354;
    /**
     * This opens pack infernoMap, slice 355 to 363, which holds 8 images. inferno00 to inferno04
     * are jpg files at 631 to 635, past every pack slice.
     */
    int IMG_INFERNO05 = 355;
    int IMG_INFERNO06 = 356;
    int IMG_INFERNO07 = 357;
    int IMG_INFERNO11 = 358;
    int IMG_INFERNO12 = 359;
    int IMG_INFERNO13 = 360;
    int IMG_INFERNO14 = 361;
    int IMG_INFERNO15 = 362;
    /**
     * This opens pack jchd, slice 363 to 396, which holds 33 images. The slice mixes four file
     * prefixes: cj, jchd, jizi and yuandan.
     */
    int IMG_CJ0 = 363;
    int IMG_CJ1 = 364;
    int IMG_CJ10 = 365;
    int IMG_CJ11 = 366;
    int IMG_CJ2 = 367;
    int IMG_CJ3 = 368;
    int IMG_CJ4 = 369;
    int IMG_CJ5 = 370;
    int IMG_CJ6 = 371;
    int IMG_CJ7 = 372;
    int IMG_CJ8 = 373;
    int IMG_CJ9 = 374;
    /**
     * Only jchd0 to jchd3 fall in pack jchd. jchd7 and jchd8 are at 553 and 554, inside pack
     * tihuan.
     */
    int IMG_JCHD0 = 375;
    int IMG_JCHD1 = 376;
    int IMG_JCHD2 = 377;
    int IMG_JCHD3 = 378;
    int IMG_JIZI02 = 379;
    int IMG_JIZI08 = 380;
    int IMG_JIZI09 = 381;
    int IMG_JIZI10 = 382;
    int IMG_JIZI11 = 383;
    /**
     * yuandan01 to yuandan15 (384 to 395) close the jchd slice. yuandan00, 03, 04 and 07 lie at
     * 556 to 559 in pack tihuan.
     */
    int IMG_YUANDAN01 = 384;
    int IMG_YUANDAN02 = 385;
    int IMG_YUANDAN05 = 386;
    int IMG_YUANDAN06 = 387;
    int IMG_YUANDAN08 = 388;
    int IMG_YUANDAN09 = 389;
    int IMG_YUANDAN10 = 390;
    int IMG_YUANDAN11 = 391;
    int IMG_YUANDAN12 = 392;
    int IMG_YUANDAN13 = 393;
    int IMG_YUANDAN14 = 394;
    int IMG_YUANDAN15 = 395;
    /**
     * This opens pack jiaoxue, slice 396 to 401, which holds 5 images.
     */
    int IMG_JIAOXUE002 = 396;
    int IMG_JIAOXUE003 = 397;
    int IMG_JIAOXUE004 = 398;
    int IMG_JIAOXUE005 = 399;
    int IMG_JIAOXUE006 = 400;
    /**
     * This opens pack licai, slice 401 to 403, which holds 2 images.
     */
    int IMG_LICAI2 = 401;
    int IMG_LICAI3 = 402;
    /**
     * This opens pack lucKDraw, slice 403 to 406, which holds 3 images. The constant upper-cases
     * the mixed-case file name.
     */
    int IMG_LUCKDRAW0 = 403;
    int IMG_LUCKDRAW1 = 404;
    int IMG_LUCKDRAW2 = 405;
    /**
     * This opens pack normalMap, slice 406 to 415, which holds 9 images. normal07, normal08,
     * normal13 and normal14 are at 636 to 639, outside every pack.
     */
    int IMG_NORMAL00 = 406;
    int IMG_NORMAL02 = 407;
    int IMG_NORMAL03 = 408;
    int IMG_NORMAL04 = 409;
    int IMG_NORMAL05 = 410;
    int IMG_NORMAL06 = 411;
    int IMG_NORMAL09 = 412;
    int IMG_NORMAL10 = 413;
    int IMG_NORMAL11 = 414;
    /**
     * This opens pack notice, slice 415 to 424, which holds 9 images. notice5 is at 555, inside
     * pack tihuan.
     */
    int IMG_NOTICE1 = 415;
    int IMG_NOTICE10 = 416;
    int IMG_NOTICE2 = 417;
    int IMG_NOTICE3 = 418;
    int IMG_NOTICE4 = 419;
    int IMG_NOTICE6 = 420;
    int IMG_NOTICE7 = 421;
    int IMG_NOTICE8 = 422;
    int IMG_NOTICE9 = 423;
    /**
     * This opens pack number, slice 424 to 438, which holds 14 images.
     */
    int IMG_NUMBER0 = 424;
    int IMG_NUMBER1 = 425;
    int IMG_NUMBER10 = 426;
    int IMG_NUMBER11 = 427;
    int IMG_NUMBER12 = 428;
    int IMG_NUMBER13 = 429;
    int IMG_NUMBER14 = 430;
    int IMG_NUMBER15 = 431;
    int IMG_NUMBER2 = 432;
    int IMG_NUMBER3 = 433;
    int IMG_NUMBER4 = 434;
    int IMG_NUMBER5 = 435;
    int IMG_NUMBER8 = 436;
    int IMG_NUMBER9 = 437;
    /**
     * This opens pack pet, slice 438 to 471, which holds 33 images.
     */
    int IMG_PET0 = 438;
    int IMG_PET1 = 439;
    int IMG_PET10 = 440;
    int IMG_PET11 = 441;
    int IMG_PET12 = 442;
    int IMG_PET13 = 443;
    int IMG_PET14 = 444;
    int IMG_PET15 = 445;
    int IMG_PET16 = 446;
    int IMG_PET17 = 447;
    int IMG_PET18 = 448;
    int IMG_PET19 = 449;
    int IMG_PET20 = 450;
    int IMG_PET21 = 451;
    int IMG_PET22 = 452;
    int IMG_PET23 = 453;
    int IMG_PET24 = 454;
    int IMG_PET25 = 455;
    int IMG_PET26 = 456;
    int IMG_PET27 = 457;
    int IMG_PET28 = 458;
    int IMG_PET29 = 459;
    int IMG_PET30 = 460;
    int IMG_PET31 = 461;
    int IMG_PET32 = 462;
    int IMG_PET33 = 463;
    int IMG_PET34 = 464;
    int IMG_PET4 = 465;
    int IMG_PET5 = 466;
    int IMG_PET6 = 467;
    int IMG_PET7 = 468;
    int IMG_PET8 = 469;
    int IMG_PET9 = 470;
    /**
     * bg.jpg opens pack public, slice 471 to 497, which holds 26 images. The slice also covers
     * gonggao001 and the shop13 to shop23 files.
     */
    int IMG_BG = 471;
    int IMG_GONGGAO001 = 472;
    int IMG_PUBLIC0 = 473;
    int IMG_PUBLIC001 = 474;
    int IMG_PUBLIC003 = 475;
    int IMG_PUBLIC004 = 476;
    int IMG_PUBLIC005 = 477;
    int IMG_PUBLIC006 = 478;
    int IMG_PUBLIC007 = 479;
    int IMG_PUBLIC008 = 480;
    int IMG_PUBLIC009 = 481;
    int IMG_PUBLIC010 = 482;
    int IMG_PUBLIC011 = 483;
    int IMG_PUBLIC012 = 484;
    int IMG_PUBLIC013 = 485;
    int IMG_PUBLIC014 = 486;
    int IMG_PUBLIC1 = 487;
    int IMG_PUBLIC2 = 488;
    /**
     * shop13 to shop23 (489 to 496) belong to pack public, not to pack shop, whose slice is 538 to
     * 550.
     */
    int IMG_SHOP13 = 489;
    int IMG_SHOP14 = 490;
    int IMG_SHOP15 = 491;
    int IMG_SHOP16 = 492;
    int IMG_SHOP17 = 493;
    int IMG_SHOP18 = 494;
    int IMG_SHOP19 = 495;
    int IMG_SHOP23 = 496;
    /**
     * This opens pack rankingList, slice 497 to 505, which holds 8 images.
     */
    int IMG_RANKINGLIST1 = 497;
    int IMG_RANKINGLIST2 = 498;
    int IMG_RANKINGLIST3 = 499;
    int IMG_RANKINGLIST4 = 500;
    int IMG_RANKINGLIST5 = 501;
    int IMG_RANKINGLIST6 = 502;
    int IMG_RANKINGLIST7 = 503;
    int IMG_RANKINGLIST8 = 504;
    /**
     * This opens pack resurrection, slice 505 to 510, which holds 5 images.
     */
    int IMG_RESURRECTION0 = 505;
    int IMG_RESURRECTION1 = 506;
    int IMG_RESURRECTION2 = 507;
    int IMG_RESURRECTION3 = 508;
    int IMG_RESURRECTION4 = 509;
    /**
     * This opens pack settlement, slice 510 to 538, which holds 28 images.
     */
    int IMG_SETTLEMENT10 = 510;
    int IMG_SETTLEMENT11 = 511;
    int IMG_SETTLEMENT14 = 512;
    int IMG_SETTLEMENT17 = 513;
    int IMG_SETTLEMENT18 = 514;
    int IMG_SETTLEMENT19 = 515;
    int IMG_SETTLEMENT20 = 516;
    int IMG_SETTLEMENT21 = 517;
    int IMG_SETTLEMENT22 = 518;
    int IMG_SETTLEMENT23 = 519;
    int IMG_SETTLEMENT24 = 520;
    int IMG_SETTLEMENT25 = 521;
    int IMG_SETTLEMENT26 = 522;
    int IMG_SETTLEMENT27 = 523;
    int IMG_SETTLEMENT28 = 524;
    int IMG_SETTLEMENT29 = 525;
    int IMG_SETTLEMENT3 = 526;
    int IMG_SETTLEMENT30 = 527;
    int IMG_SETTLEMENT31 = 528;
    int IMG_SETTLEMENT32 = 529;
    int IMG_SETTLEMENT33 = 530;
    int IMG_SETTLEMENT34 = 531;
    int IMG_SETTLEMENT4 = 532;
    int IMG_SETTLEMENT5 = 533;
    int IMG_SETTLEMENT6 = 534;
    int IMG_SETTLEMENT7 = 535;
    int IMG_SETTLEMENT8 = 536;
    int IMG_SETTLEMENT9 = 537;
    /**
     * This opens pack shop, slice 538 to 550, which holds the remaining 12 shop images.
     */
    int IMG_SHOP0 = 538;
    int IMG_SHOP1 = 539;
    int IMG_SHOP11 = 540;
    int IMG_SHOP2 = 541;
    int IMG_SHOP20 = 542;
    int IMG_SHOP21 = 543;
    int IMG_SHOP22 = 544;
    int IMG_SHOP4 = 545;
    int IMG_SHOP5 = 546;
    int IMG_SHOP7 = 547;
    int IMG_SHOP8 = 548;
    int IMG_SHOP9 = 549;
    /**
     * This opens pack signIn, slice 550 to 552, which holds 2 images.
     */
    int IMG_SIGNIN1 = 550;
    int IMG_SIGNIN2 = 551;
    /**
     * This opens pack tihuan, slice 552 to 560, which holds 8 images. None of its files start with
     * tihuan: it holds gift36, jchd7, jchd8, notice5 and four yuandan files.
     */
    int IMG_GIFT36 = 552;
    int IMG_JCHD7 = 553;
    int IMG_JCHD8 = 554;
    int IMG_NOTICE5 = 555;
    int IMG_YUANDAN00 = 556;
    int IMG_YUANDAN03 = 557;
    int IMG_YUANDAN04 = 558;
    int IMG_YUANDAN07 = 559;
    /**
     * This opens pack treasureHunt, slice 560 to 566, which holds 6 images.
     */
    int IMG_TREASUREHUNT2 = 560;
    int IMG_TREASUREHUNT3 = 561;
    int IMG_TREASUREHUNT4 = 562;
    int IMG_TREASUREHUNT5 = 563;
    int IMG_TREASUREHUNT7 = 564;
    int IMG_TREASUREHUNT8 = 565;
    /**
     * This opens pack treasureIcon, slice 566 to 597, which holds 31 images.
     */
    int IMG_TREASUREICON0 = 566;
    int IMG_TREASUREICON1 = 567;
    int IMG_TREASUREICON10 = 568;
    int IMG_TREASUREICON11 = 569;
    int IMG_TREASUREICON12 = 570;
    int IMG_TREASUREICON13 = 571;
    int IMG_TREASUREICON14 = 572;
    int IMG_TREASUREICON15 = 573;
    int IMG_TREASUREICON16 = 574;
    int IMG_TREASUREICON17 = 575;
    int IMG_TREASUREICON18 = 576;
    int IMG_TREASUREICON19 = 577;
    int IMG_TREASUREICON2 = 578;
    int IMG_TREASUREICON20 = 579;
    int IMG_TREASUREICON21 = 580;
    int IMG_TREASUREICON22 = 581;
    int IMG_TREASUREICON23 = 582;
    int IMG_TREASUREICON24 = 583;
    int IMG_TREASUREICON25 = 584;
    int IMG_TREASUREICON26 = 585;
    int IMG_TREASUREICON27 = 586;
    int IMG_TREASUREICON28 = 587;
    int IMG_TREASUREICON29 = 588;
    int IMG_TREASUREICON3 = 589;
    int IMG_TREASUREICON30 = 590;
    int IMG_TREASUREICON4 = 591;
    int IMG_TREASUREICON5 = 592;
    int IMG_TREASUREICON6 = 593;
    int IMG_TREASUREICON7 = 594;
    int IMG_TREASUREICON8 = 595;
    int IMG_TREASUREICON9 = 596;
    /**
     * This opens pack xiaomi, slice 597 to 603, which holds 6 images.
     */
    int IMG_XIAOMI1 = 597;
    int IMG_XIAOMI2 = 598;
    int IMG_XIAOMI3 = 599;
    int IMG_XIAOMI4 = 600;
    int IMG_XIAOMI5 = 601;
    int IMG_XIAOMI6 = 602;
    /**
     * bg2.jpg opens pack zhanshi, slice 603 to 613, which holds 10 images, because "bg2" sorts
     * before "zhanshi".
     */
    int IMG_BG2 = 603;
    int IMG_ZHANSHI001 = 604;
    int IMG_ZHANSHI005 = 605;
    int IMG_ZHANSHI006 = 606;
    int IMG_ZHANSHI007 = 607;
    int IMG_ZHANSHI008 = 608;
    int IMG_ZHANSHI009 = 609;
    int IMG_ZHANSHI014 = 610;
    int IMG_ZHANSHI021 = 611;
    int IMG_ZHANSHI022 = 612;
    /**
     * This opens pack zhuabaoxiang, slice 613 to 630, which holds 17 images. It is the last row in
     * packNameStr.
     */
    int IMG_ZHUABAOXIANG001 = 613;
    int IMG_ZHUABAOXIANG002 = 614;
    int IMG_ZHUABAOXIANG004 = 615;
    int IMG_ZHUABAOXIANG005 = 616;
    int IMG_ZHUABAOXIANG006 = 617;
    int IMG_ZHUABAOXIANG007 = 618;
    int IMG_ZHUABAOXIANG008 = 619;
    int IMG_ZHUABAOXIANG009 = 620;
    int IMG_ZHUABAOXIANG011 = 621;
    int IMG_ZHUABAOXIANG012 = 622;
    int IMG_ZHUABAOXIANG013 = 623;
    int IMG_ZHUABAOXIANG014 = 624;
    int IMG_ZHUABAOXIANG015 = 625;
    int IMG_ZHUABAOXIANG016 = 626;
    int IMG_ZHUABAOXIANG017 = 627;
    int IMG_ZHUABAOXIANG018 = 628;
    int IMG_ZHUABAOXIANG019 = 629;
    /**
     * At 630, this is the first image past the last pack end. It and the eleven images after it,
     * up to 641, are reachable only through their IMG_ constants, not through any PACK_ row.
     */
    int IMG_BLACK = 630;
    int IMG_INFERNO00 = 631;
    int IMG_INFERNO01 = 632;
    int IMG_INFERNO02 = 633;
    int IMG_INFERNO03 = 634;
    int IMG_INFERNO04 = 635;
    int IMG_NORMAL07 = 636;
    int IMG_NORMAL08 = 637;
    int IMG_NORMAL13 = 638;
    int IMG_NORMAL14 = 639;
    int IMG_QBLQ = 640;
    /**
     * This is the highest valid image index and the last entry of imageNameStr.
     */
    int IMG_ZHONGGAO = 641;
    /**
     * This is the number of entries in imageNameStr, one more than the last index. A loop over 0
     * to IMG_LEN - 1 visits every image, and appending an image requires raising this value along
     * with adding its constant.
     */
    int IMG_LEN = 642;

    /**
     * Each PACK_ value is a row of packNameStr. Row fields 0 and 1 are strings and must be parsed
     * to int before use as indices into imageNameStr.
     */
    int PACK_ACTIVEVALUE = 0;
    int PACK_BG10 = 1;
    int PACK_BG3 = 2;
    int PACK_BG4 = 3;
    int PACK_BG7 = 4;
    int PACK_BG8 = 5;
    int PACK_BG9 = 6;
    int PACK_BGSKY = 7;
    /**
     * For example, packNameStr[PACK_BUTTON] is {"30", "91", "button"}, which parses to 91 - 30 =
     * 61 images, from IMG_BUTTON0 to IMG_BUTTON9.
     */
    int PACK_BUTTON = 8;
    int PACK_CHARACTER = 9;
    int PACK_COVER = 10;
    int PACK_EQUIPMENT = 11;
    int PACK_FABAO = 12;
    int PACK_FRAG = 13;
    int PACK_GIFT = 14;
    int PACK_GUANGGAO = 15;
    int PACK_HEAD = 16;
    int PACK_HELPANDABOUT = 17;
    /**
     * The pack is named infernoMap while its files are named inferno. A lookup by pack name must
     * use the third field of the row, not an image prefix.
     */
    int PACK_INFERNOMAP = 18;
    int PACK_JCHD = 19;
    int PACK_JIAOXUE = 20;
    int PACK_LICAI = 21;
    int PACK_LUCKDRAW = 22;
    /**
     * Row 23 covers 406 to 415. This is the same kind of case as infernoMap: the pack name
     * normalMap differs from the file prefix normal.
     */
    int PACK_NORMALMAP = 23;
    int PACK_NOTICE = 24;
    int PACK_NUMBER = 25;
    int PACK_PET = 26;
    /**
     * Row 27 covers 471 to 497, including bg.jpg, gonggao001 and the shop13 to shop23 images as
     * well as the public files.
     */
    int PACK_PUBLIC = 27;
    int PACK_RANKINGLIST = 28;
    int PACK_RESURRECTION = 29;
    int PACK_SETTLEMENT = 30;
    int PACK_SHOP = 31;
    int PACK_SIGNIN = 32;
    /**
     * Row 33 covers 552 to 560. No image file carries the tihuan prefix, so this pack can only be
     * found through this row.
     */
    int PACK_TIHUAN = 33;
    int PACK_TREASUREHUNT = 34;
    int PACK_TREASUREICON = 35;
    int PACK_XIAOMI = 36;
    int PACK_ZHANSHI = 37;
    /**
     * This is the last of the 39 rows, covering 613 to 630. No PACK_ constant covers images 630 to
     * 641.
     */
    int PACK_ZHUABAOXIANG = 38;
}
