package com.app.textbookgacha;

/**
 * Each constant is an Android resource ID laid out as 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x03 for this mipmap table, and a 16-bit entry index. Because these are static final int
 * primitives, Java copies the values into every class that reads them. Changing a value here
 * without recompiling those callers leaves them holding the old number.
 */
public final class R$mipmap {
	/**
	 * Entry indices start at 0 and run without gaps in alphabetical order of the names. Adding or
	 * renaming one image shifts the ID of every name that sorts after it, so these numbers should
	 * not be stored across builds, for example in saved data.
	 */
	public static final int bet_amount_popup    = 0x7f030000;
	public static final int bet_bg              = 0x7f030001;
	public static final int bet_bg_black_layer  = 0x7f030002;
	public static final int bet_btn_high        = 0x7f030003;
	public static final int bet_btn_low         = 0x7f030004;
	public static final int bet_btn_ok          = 0x7f030005;
	public static final int bet_btn_quit        = 0x7f030006;
	/**
	 * The card back sorts directly before the first heart, so bet_card_heart01 is bet_card_back +
	 * 1 (0x7f030007 + 1 = 0x7f030008). Code that steps from the back to a face depends on that
	 * adjacency.
	 */
	public static final int bet_card_back       = 0x7f030007;
	/**
	 * Hearts 01 to 13 are contiguous, so heart rank n is bet_card_heart01 + (n - 1). For example,
	 * rank 5 is 0x7f030008 + 4 = 0x7f03000c, matching bet_card_heart05. The two-digit zero padding
	 * keeps ranks 10 to 13 sorted after 09, which is what makes this arithmetic hold.
	 */
	public static final int bet_card_heart01    = 0x7f030008;
	public static final int bet_card_heart02    = 0x7f030009;
	public static final int bet_card_heart03    = 0x7f03000a;
	public static final int bet_card_heart04    = 0x7f03000b;
	public static final int bet_card_heart05    = 0x7f03000c;
	public static final int bet_card_heart06    = 0x7f03000d;
	public static final int bet_card_heart07    = 0x7f03000e;
	public static final int bet_card_heart08    = 0x7f03000f;
	public static final int bet_card_heart09    = 0x7f030010;
	public static final int bet_card_heart10    = 0x7f030011;
	public static final int bet_card_heart11    = 0x7f030012;
	public static final int bet_card_heart12    = 0x7f030013;
	public static final int bet_card_heart13    = 0x7f030014;
	/**
	 * Spades follow hearts without a gap, so spade rank n is bet_card_heart01 + 13 + (n - 1). For
	 * example, spade 1 is 0x7f030008 + 13 = 0x7f030015. A 26-card index i from 0 to 25 maps to
	 * bet_card_heart01 + i, but only while no new name sorts between or inside the two suits.
	 */
	public static final int bet_card_spade01    = 0x7f030015;
	public static final int bet_card_spade02    = 0x7f030016;
	public static final int bet_card_spade03    = 0x7f030017;
	public static final int bet_card_spade04    = 0x7f030018;
	public static final int bet_card_spade05    = 0x7f030019;
	public static final int bet_card_spade06    = 0x7f03001a;
	public static final int bet_card_spade07    = 0x7f03001b;
	public static final int bet_card_spade08    = 0x7f03001c;
	public static final int bet_card_spade09    = 0x7f03001d;
	public static final int bet_card_spade10    = 0x7f03001e;
	public static final int bet_card_spade11    = 0x7f03001f;
	public static final int bet_card_spade12    = 0x7f030020;
	public static final int bet_card_spade13    = 0x7f030021;
	public static final int bet_continue        = 0x7f030022;
	public static final int bet_or              = 0x7f030023;
	public static final int bet_result          = 0x7f030024;
	public static final int bet_title           = 0x7f030025;
	public static final int bet_tutorial_bg     = 0x7f030026;
	/**
	 * The unsuffixed name sorts before the numbered ones, so bet_tutorial_explanation_1 is
	 * bet_tutorial_explanation + 1, not its base. Step k from 1 to 6 is bet_tutorial_explanation +
	 * k. For example, step 6 is 0x7f030027 + 6 = 0x7f03002d.
	 */
	public static final int bet_tutorial_explanation = 0x7f030027;
	public static final int bet_tutorial_explanation_1 = 0x7f030028;
	public static final int bet_tutorial_explanation_2 = 0x7f030029;
	public static final int bet_tutorial_explanation_3 = 0x7f03002a;
	public static final int bet_tutorial_explanation_4 = 0x7f03002b;
	public static final int bet_tutorial_explanation_5 = 0x7f03002c;
	public static final int bet_tutorial_explanation_6 = 0x7f03002d;
	public static final int bet_tutorial_title  = 0x7f03002e;
	public static final int chr_bg              = 0x7f03002f;
	public static final int chr_btn_line        = 0x7f030030;
	public static final int chr_btn_twitter     = 0x7f030031;
	public static final int chr_deco_description = 0x7f030032;
	public static final int chr_deco_number     = 0x7f030033;
	public static final int chr_deco_number_and_caption = 0x7f030034;
	public static final int chr_deco_stars      = 0x7f030035;
	public static final int chr_deco_title      = 0x7f030036;
	public static final int chr_star_off        = 0x7f030037;
	public static final int chr_star_on         = 0x7f030038;
	public static final int cmn_btn_back        = 0x7f030039;
	public static final int cmn_btn_help        = 0x7f03003a;
	public static final int cmn_header_bg       = 0x7f03003b;
	public static final int cmn_lbl_total_coin  = 0x7f03003c;
	/**
	 * ic_launcher sits among the screen images only because of alphabetical placement. Its index
	 * 0x3d has no meaning beyond that ordering.
	 */
	public static final int ic_launcher         = 0x7f03003d;
	public static final int lib_bg              = 0x7f03003e;
	/**
	 * The 200 full-size entries are contiguous, so number n from 1 to 200 is lib_chara_001 + (n -
	 * 1). For example, n = 200 gives 0x7f03003f + 199 = 0x7f030106, matching lib_chara_200.
	 * Three-digit zero padding is what keeps 010 and 100 in numeric order here.
	 */
	public static final int lib_chara_001       = 0x7f03003f;
	public static final int lib_chara_002       = 0x7f030040;
	public static final int lib_chara_003       = 0x7f030041;
	public static final int lib_chara_004       = 0x7f030042;
	public static final int lib_chara_005       = 0x7f030043;
	public static final int lib_chara_006       = 0x7f030044;
	public static final int lib_chara_007       = 0x7f030045;
	public static final int lib_chara_008       = 0x7f030046;
	public static final int lib_chara_009       = 0x7f030047;
	public static final int lib_chara_010       = 0x7f030048;
	public static final int lib_chara_011       = 0x7f030049;
	public static final int lib_chara_012       = 0x7f03004a;
	public static final int lib_chara_013       = 0x7f03004b;
	public static final int lib_chara_014       = 0x7f03004c;
	public static final int lib_chara_015       = 0x7f03004d;
	public static final int lib_chara_016       = 0x7f03004e;
	public static final int lib_chara_017       = 0x7f03004f;
	public static final int lib_chara_018       = 0x7f030050;
	public static final int lib_chara_019       = 0x7f030051;
	public static final int lib_chara_020       = 0x7f030052;
	public static final int lib_chara_021       = 0x7f030053;
	public static final int lib_chara_022       = 0x7f030054;
	public static final int lib_chara_023       = 0x7f030055;
	public static final int lib_chara_024       = 0x7f030056;
	public static final int lib_chara_025       = 0x7f030057;
	public static final int lib_chara_026       = 0x7f030058;
	public static final int lib_chara_027       = 0x7f030059;
	public static final int lib_chara_028       = 0x7f03005a;
	public static final int lib_chara_029       = 0x7f03005b;
	public static final int lib_chara_030       = 0x7f03005c;
	public static final int lib_chara_031       = 0x7f03005d;
	public static final int lib_chara_032       = 0x7f03005e;
	public static final int lib_chara_033       = 0x7f03005f;
	public static final int lib_chara_034       = 0x7f030060;
	public static final int lib_chara_035       = 0x7f030061;
	public static final int lib_chara_036       = 0x7f030062;
	public static final int lib_chara_037       = 0x7f030063;
	public static final int lib_chara_038       = 0x7f030064;
	public static final int lib_chara_039       = 0x7f030065;
	public static final int lib_chara_040       = 0x7f030066;
	public static final int lib_chara_041       = 0x7f030067;
	public static final int lib_chara_042       = 0x7f030068;
	public static final int lib_chara_043       = 0x7f030069;
	public static final int lib_chara_044       = 0x7f03006a;
	public static final int lib_chara_045       = 0x7f03006b;
	public static final int lib_chara_046       = 0x7f03006c;
	public static final int lib_chara_047       = 0x7f03006d;
	public static final int lib_chara_048       = 0x7f03006e;
	public static final int lib_chara_049       = 0x7f03006f;
	public static final int lib_chara_050       = 0x7f030070;
	public static final int lib_chara_051       = 0x7f030071;
	public static final int lib_chara_052       = 0x7f030072;
	public static final int lib_chara_053       = 0x7f030073;
	public static final int lib_chara_054       = 0x7f030074;
	public static final int lib_chara_055       = 0x7f030075;
	public static final int lib_chara_056       = 0x7f030076;
	public static final int lib_chara_057       = 0x7f030077;
	public static final int lib_chara_058       = 0x7f030078;
	public static final int lib_chara_059       = 0x7f030079;
	public static final int lib_chara_060       = 0x7f03007a;
	public static final int lib_chara_061       = 0x7f03007b;
	public static final int lib_chara_062       = 0x7f03007c;
	public static final int lib_chara_063       = 0x7f03007d;
	public static final int lib_chara_064       = 0x7f03007e;
	public static final int lib_chara_065       = 0x7f03007f;
	public static final int lib_chara_066       = 0x7f030080;
	public static final int lib_chara_067       = 0x7f030081;
	public static final int lib_chara_068       = 0x7f030082;
	public static final int lib_chara_069       = 0x7f030083;
	public static final int lib_chara_070       = 0x7f030084;
	public static final int lib_chara_071       = 0x7f030085;
	public static final int lib_chara_072       = 0x7f030086;
	public static final int lib_chara_073       = 0x7f030087;
	public static final int lib_chara_074       = 0x7f030088;
	public static final int lib_chara_075       = 0x7f030089;
	public static final int lib_chara_076       = 0x7f03008a;
	public static final int lib_chara_077       = 0x7f03008b;
	public static final int lib_chara_078       = 0x7f03008c;
	public static final int lib_chara_079       = 0x7f03008d;
	public static final int lib_chara_080       = 0x7f03008e;
	public static final int lib_chara_081       = 0x7f03008f;
	public static final int lib_chara_082       = 0x7f030090;
	public static final int lib_chara_083       = 0x7f030091;
	public static final int lib_chara_084       = 0x7f030092;
	public static final int lib_chara_085       = 0x7f030093;
	public static final int lib_chara_086       = 0x7f030094;
	public static final int lib_chara_087       = 0x7f030095;
	public static final int lib_chara_088       = 0x7f030096;
	public static final int lib_chara_089       = 0x7f030097;
	public static final int lib_chara_090       = 0x7f030098;
	public static final int lib_chara_091       = 0x7f030099;
	public static final int lib_chara_092       = 0x7f03009a;
	public static final int lib_chara_093       = 0x7f03009b;
	public static final int lib_chara_094       = 0x7f03009c;
	public static final int lib_chara_095       = 0x7f03009d;
	public static final int lib_chara_096       = 0x7f03009e;
	public static final int lib_chara_097       = 0x7f03009f;
	public static final int lib_chara_098       = 0x7f0300a0;
	public static final int lib_chara_099       = 0x7f0300a1;
	public static final int lib_chara_100       = 0x7f0300a2;
	public static final int lib_chara_101       = 0x7f0300a3;
	public static final int lib_chara_102       = 0x7f0300a4;
	public static final int lib_chara_103       = 0x7f0300a5;
	public static final int lib_chara_104       = 0x7f0300a6;
	public static final int lib_chara_105       = 0x7f0300a7;
	public static final int lib_chara_106       = 0x7f0300a8;
	public static final int lib_chara_107       = 0x7f0300a9;
	public static final int lib_chara_108       = 0x7f0300aa;
	public static final int lib_chara_109       = 0x7f0300ab;
	public static final int lib_chara_110       = 0x7f0300ac;
	public static final int lib_chara_111       = 0x7f0300ad;
	public static final int lib_chara_112       = 0x7f0300ae;
	public static final int lib_chara_113       = 0x7f0300af;
	public static final int lib_chara_114       = 0x7f0300b0;
	public static final int lib_chara_115       = 0x7f0300b1;
	public static final int lib_chara_116       = 0x7f0300b2;
	public static final int lib_chara_117       = 0x7f0300b3;
	public static final int lib_chara_118       = 0x7f0300b4;
	public static final int lib_chara_119       = 0x7f0300b5;
	public static final int lib_chara_120       = 0x7f0300b6;
	public static final int lib_chara_121       = 0x7f0300b7;
	public static final int lib_chara_122       = 0x7f0300b8;
	public static final int lib_chara_123       = 0x7f0300b9;
	public static final int lib_chara_124       = 0x7f0300ba;
	public static final int lib_chara_125       = 0x7f0300bb;
	public static final int lib_chara_126       = 0x7f0300bc;
	public static final int lib_chara_127       = 0x7f0300bd;
	public static final int lib_chara_128       = 0x7f0300be;
	public static final int lib_chara_129       = 0x7f0300bf;
	public static final int lib_chara_130       = 0x7f0300c0;
	public static final int lib_chara_131       = 0x7f0300c1;
	public static final int lib_chara_132       = 0x7f0300c2;
	public static final int lib_chara_133       = 0x7f0300c3;
	public static final int lib_chara_134       = 0x7f0300c4;
	public static final int lib_chara_135       = 0x7f0300c5;
	public static final int lib_chara_136       = 0x7f0300c6;
	public static final int lib_chara_137       = 0x7f0300c7;
	public static final int lib_chara_138       = 0x7f0300c8;
	public static final int lib_chara_139       = 0x7f0300c9;
	public static final int lib_chara_140       = 0x7f0300ca;
	public static final int lib_chara_141       = 0x7f0300cb;
	public static final int lib_chara_142       = 0x7f0300cc;
	public static final int lib_chara_143       = 0x7f0300cd;
	public static final int lib_chara_144       = 0x7f0300ce;
	public static final int lib_chara_145       = 0x7f0300cf;
	public static final int lib_chara_146       = 0x7f0300d0;
	public static final int lib_chara_147       = 0x7f0300d1;
	public static final int lib_chara_148       = 0x7f0300d2;
	public static final int lib_chara_149       = 0x7f0300d3;
	public static final int lib_chara_150       = 0x7f0300d4;
	public static final int lib_chara_151       = 0x7f0300d5;
	public static final int lib_chara_152       = 0x7f0300d6;
	public static final int lib_chara_153       = 0x7f0300d7;
	public static final int lib_chara_154       = 0x7f0300d8;
	public static final int lib_chara_155       = 0x7f0300d9;
	public static final int lib_chara_156       = 0x7f0300da;
	public static final int lib_chara_157       = 0x7f0300db;
	public static final int lib_chara_158       = 0x7f0300dc;
	public static final int lib_chara_159       = 0x7f0300dd;
	public static final int lib_chara_160       = 0x7f0300de;
	public static final int lib_chara_161       = 0x7f0300df;
	public static final int lib_chara_162       = 0x7f0300e0;
	public static final int lib_chara_163       = 0x7f0300e1;
	public static final int lib_chara_164       = 0x7f0300e2;
	public static final int lib_chara_165       = 0x7f0300e3;
	public static final int lib_chara_166       = 0x7f0300e4;
	public static final int lib_chara_167       = 0x7f0300e5;
	public static final int lib_chara_168       = 0x7f0300e6;
	public static final int lib_chara_169       = 0x7f0300e7;
	public static final int lib_chara_170       = 0x7f0300e8;
	public static final int lib_chara_171       = 0x7f0300e9;
	public static final int lib_chara_172       = 0x7f0300ea;
	public static final int lib_chara_173       = 0x7f0300eb;
	public static final int lib_chara_174       = 0x7f0300ec;
	public static final int lib_chara_175       = 0x7f0300ed;
	public static final int lib_chara_176       = 0x7f0300ee;
	public static final int lib_chara_177       = 0x7f0300ef;
	public static final int lib_chara_178       = 0x7f0300f0;
	public static final int lib_chara_179       = 0x7f0300f1;
	public static final int lib_chara_180       = 0x7f0300f2;
	public static final int lib_chara_181       = 0x7f0300f3;
	public static final int lib_chara_182       = 0x7f0300f4;
	public static final int lib_chara_183       = 0x7f0300f5;
	public static final int lib_chara_184       = 0x7f0300f6;
	public static final int lib_chara_185       = 0x7f0300f7;
	public static final int lib_chara_186       = 0x7f0300f8;
	public static final int lib_chara_187       = 0x7f0300f9;
	public static final int lib_chara_188       = 0x7f0300fa;
	public static final int lib_chara_189       = 0x7f0300fb;
	public static final int lib_chara_190       = 0x7f0300fc;
	public static final int lib_chara_191       = 0x7f0300fd;
	public static final int lib_chara_192       = 0x7f0300fe;
	public static final int lib_chara_193       = 0x7f0300ff;
	public static final int lib_chara_194       = 0x7f030100;
	public static final int lib_chara_195       = 0x7f030101;
	public static final int lib_chara_196       = 0x7f030102;
	public static final int lib_chara_197       = 0x7f030103;
	public static final int lib_chara_198       = 0x7f030104;
	public static final int lib_chara_199       = 0x7f030105;
	public static final int lib_chara_200       = 0x7f030106;
	/**
	 * lib_chara_locked sorts between the two series at 0x7f030107. An offset from lib_chara_001 of
	 * exactly 200 lands on this image instead of failing. An offset above 200 lands in the low
	 * series, so a bounds check on n (1 to 200) has to come before the addition.
	 */
	public static final int lib_chara_locked    = 0x7f030107;
	/**
	 * The low series mirrors the full-size one. Number n is lib_chara_low_001 + (n - 1), and
	 * lib_chara_low_200 is 0x7f030108 + 199 = 0x7f0301cf. For the same n, the low ID is always the
	 * full-size ID + 201 (0x108 - 0x3f). This fixed gap holds only while lib_chara_locked remains
	 * the single name between the two series.
	 */
	public static final int lib_chara_low_001   = 0x7f030108;
	public static final int lib_chara_low_002   = 0x7f030109;
	public static final int lib_chara_low_003   = 0x7f03010a;
	public static final int lib_chara_low_004   = 0x7f03010b;
	public static final int lib_chara_low_005   = 0x7f03010c;
	public static final int lib_chara_low_006   = 0x7f03010d;
	public static final int lib_chara_low_007   = 0x7f03010e;
	public static final int lib_chara_low_008   = 0x7f03010f;
	public static final int lib_chara_low_009   = 0x7f030110;
	public static final int lib_chara_low_010   = 0x7f030111;
	public static final int lib_chara_low_011   = 0x7f030112;
	public static final int lib_chara_low_012   = 0x7f030113;
	public static final int lib_chara_low_013   = 0x7f030114;
	public static final int lib_chara_low_014   = 0x7f030115;
	public static final int lib_chara_low_015   = 0x7f030116;
	public static final int lib_chara_low_016   = 0x7f030117;
	public static final int lib_chara_low_017   = 0x7f030118;
	public static final int lib_chara_low_018   = 0x7f030119;
	public static final int lib_chara_low_019   = 0x7f03011a;
	public static final int lib_chara_low_020   = 0x7f03011b;
	public static final int lib_chara_low_021   = 0x7f03011c;
	public static final int lib_chara_low_022   = 0x7f03011d;
	public static final int lib_chara_low_023   = 0x7f03011e;
	public static final int lib_chara_low_024   = 0x7f03011f;
	public static final int lib_chara_low_025   = 0x7f030120;
	public static final int lib_chara_low_026   = 0x7f030121;
	public static final int lib_chara_low_027   = 0x7f030122;
	public static final int lib_chara_low_028   = 0x7f030123;
	public static final int lib_chara_low_029   = 0x7f030124;
	public static final int lib_chara_low_030   = 0x7f030125;
	public static final int lib_chara_low_031   = 0x7f030126;
	public static final int lib_chara_low_032   = 0x7f030127;
	public static final int lib_chara_low_033   = 0x7f030128;
	public static final int lib_chara_low_034   = 0x7f030129;
	public static final int lib_chara_low_035   = 0x7f03012a;
	public static final int lib_chara_low_036   = 0x7f03012b;
	public static final int lib_chara_low_037   = 0x7f03012c;
	public static final int lib_chara_low_038   = 0x7f03012d;
	public static final int lib_chara_low_039   = 0x7f03012e;
	public static final int lib_chara_low_040   = 0x7f03012f;
	public static final int lib_chara_low_041   = 0x7f030130;
	public static final int lib_chara_low_042   = 0x7f030131;
	public static final int lib_chara_low_043   = 0x7f030132;
	public static final int lib_chara_low_044   = 0x7f030133;
	public static final int lib_chara_low_045   = 0x7f030134;
	public static final int lib_chara_low_046   = 0x7f030135;
	public static final int lib_chara_low_047   = 0x7f030136;
	public static final int lib_chara_low_048   = 0x7f030137;
	public static final int lib_chara_low_049   = 0x7f030138;
	public static final int lib_chara_low_050   = 0x7f030139;
	public static final int lib_chara_low_051   = 0x7f03013a;
	public static final int lib_chara_low_052   = 0x7f03013b;
	public static final int lib_chara_low_053   = 0x7f03013c;
	public static final int lib_chara_low_054   = 0x7f03013d;
	public static final int lib_chara_low_055   = 0x7f03013e;
	public static final int lib_chara_low_056   = 0x7f03013f;
	public static final int lib_chara_low_057   = 0x7f030140;
	public static final int lib_chara_low_058   = 0x7f030141;
	public static final int lib_chara_low_059   = 0x7f030142;
	public static final int lib_chara_low_060   = 0x7f030143;
	public static final int lib_chara_low_061   = 0x7f030144;
	public static final int lib_chara_low_062   = 0x7f030145;
	public static final int lib_chara_low_063   = 0x7f030146;
	public static final int lib_chara_low_064   = 0x7f030147;
	public static final int lib_chara_low_065   = 0x7f030148;
	public static final int lib_chara_low_066   = 0x7f030149;
	public static final int lib_chara_low_067   = 0x7f03014a;
	public static final int lib_chara_low_068   = 0x7f03014b;
	public static final int lib_chara_low_069   = 0x7f03014c;
	public static final int lib_chara_low_070   = 0x7f03014d;
	public static final int lib_chara_low_071   = 0x7f03014e;
	public static final int lib_chara_low_072   = 0x7f03014f;
	public static final int lib_chara_low_073   = 0x7f030150;
	public static final int lib_chara_low_074   = 0x7f030151;
	public static final int lib_chara_low_075   = 0x7f030152;
	public static final int lib_chara_low_076   = 0x7f030153;
	public static final int lib_chara_low_077   = 0x7f030154;
	public static final int lib_chara_low_078   = 0x7f030155;
	public static final int lib_chara_low_079   = 0x7f030156;
	public static final int lib_chara_low_080   = 0x7f030157;
	public static final int lib_chara_low_081   = 0x7f030158;
	public static final int lib_chara_low_082   = 0x7f030159;
	public static final int lib_chara_low_083   = 0x7f03015a;
	public static final int lib_chara_low_084   = 0x7f03015b;
	public static final int lib_chara_low_085   = 0x7f03015c;
	public static final int lib_chara_low_086   = 0x7f03015d;
	public static final int lib_chara_low_087   = 0x7f03015e;
	public static final int lib_chara_low_088   = 0x7f03015f;
	public static final int lib_chara_low_089   = 0x7f030160;
	public static final int lib_chara_low_090   = 0x7f030161;
	public static final int lib_chara_low_091   = 0x7f030162;
	public static final int lib_chara_low_092   = 0x7f030163;
	public static final int lib_chara_low_093   = 0x7f030164;
	public static final int lib_chara_low_094   = 0x7f030165;
	public static final int lib_chara_low_095   = 0x7f030166;
	public static final int lib_chara_low_096   = 0x7f030167;
	public static final int lib_chara_low_097   = 0x7f030168;
	public static final int lib_chara_low_098   = 0x7f030169;
	public static final int lib_chara_low_099   = 0x7f03016a;
	public static final int lib_chara_low_100   = 0x7f03016b;
	public static final int lib_chara_low_101   = 0x7f03016c;
	public static final int lib_chara_low_102   = 0x7f03016d;
	public static final int lib_chara_low_103   = 0x7f03016e;
	public static final int lib_chara_low_104   = 0x7f03016f;
	public static final int lib_chara_low_105   = 0x7f030170;
	public static final int lib_chara_low_106   = 0x7f030171;
	public static final int lib_chara_low_107   = 0x7f030172;
	public static final int lib_chara_low_108   = 0x7f030173;
	public static final int lib_chara_low_109   = 0x7f030174;
	public static final int lib_chara_low_110   = 0x7f030175;
	public static final int lib_chara_low_111   = 0x7f030176;
	public static final int lib_chara_low_112   = 0x7f030177;
	public static final int lib_chara_low_113   = 0x7f030178;
	public static final int lib_chara_low_114   = 0x7f030179;
	public static final int lib_chara_low_115   = 0x7f03017a;
	public static final int lib_chara_low_116   = 0x7f03017b;
	public static final int lib_chara_low_117   = 0x7f03017c;
	public static final int lib_chara_low_118   = 0x7f03017d;
	public static final int lib_chara_low_119   = 0x7f03017e;
	public static final int lib_chara_low_120   = 0x7f03017f;
	public static final int lib_chara_low_121   = 0x7f030180;
	public static final int lib_chara_low_122   = 0x7f030181;
	public static final int lib_chara_low_123   = 0x7f030182;
	public static final int lib_chara_low_124   = 0x7f030183;
	public static final int lib_chara_low_125   = 0x7f030184;
	public static final int lib_chara_low_126   = 0x7f030185;
	public static final int lib_chara_low_127   = 0x7f030186;
	public static final int lib_chara_low_128   = 0x7f030187;
	public static final int lib_chara_low_129   = 0x7f030188;
	public static final int lib_chara_low_130   = 0x7f030189;
	public static final int lib_chara_low_131   = 0x7f03018a;
	public static final int lib_chara_low_132   = 0x7f03018b;
	public static final int lib_chara_low_133   = 0x7f03018c;
	public static final int lib_chara_low_134   = 0x7f03018d;
	public static final int lib_chara_low_135   = 0x7f03018e;
	public static final int lib_chara_low_136   = 0x7f03018f;
	public static final int lib_chara_low_137   = 0x7f030190;
	public static final int lib_chara_low_138   = 0x7f030191;
	public static final int lib_chara_low_139   = 0x7f030192;
	public static final int lib_chara_low_140   = 0x7f030193;
	public static final int lib_chara_low_141   = 0x7f030194;
	public static final int lib_chara_low_142   = 0x7f030195;
	public static final int lib_chara_low_143   = 0x7f030196;
	public static final int lib_chara_low_144   = 0x7f030197;
	public static final int lib_chara_low_145   = 0x7f030198;
	public static final int lib_chara_low_146   = 0x7f030199;
	public static final int lib_chara_low_147   = 0x7f03019a;
	public static final int lib_chara_low_148   = 0x7f03019b;
	public static final int lib_chara_low_149   = 0x7f03019c;
	public static final int lib_chara_low_150   = 0x7f03019d;
	public static final int lib_chara_low_151   = 0x7f03019e;
	public static final int lib_chara_low_152   = 0x7f03019f;
	public static final int lib_chara_low_153   = 0x7f0301a0;
	public static final int lib_chara_low_154   = 0x7f0301a1;
	public static final int lib_chara_low_155   = 0x7f0301a2;
	public static final int lib_chara_low_156   = 0x7f0301a3;
	public static final int lib_chara_low_157   = 0x7f0301a4;
	public static final int lib_chara_low_158   = 0x7f0301a5;
	public static final int lib_chara_low_159   = 0x7f0301a6;
	public static final int lib_chara_low_160   = 0x7f0301a7;
	public static final int lib_chara_low_161   = 0x7f0301a8;
	public static final int lib_chara_low_162   = 0x7f0301a9;
	public static final int lib_chara_low_163   = 0x7f0301aa;
	public static final int lib_chara_low_164   = 0x7f0301ab;
	public static final int lib_chara_low_165   = 0x7f0301ac;
	public static final int lib_chara_low_166   = 0x7f0301ad;
	public static final int lib_chara_low_167   = 0x7f0301ae;
	public static final int lib_chara_low_168   = 0x7f0301af;
	public static final int lib_chara_low_169   = 0x7f0301b0;
	public static final int lib_chara_low_170   = 0x7f0301b1;
	public static final int lib_chara_low_171   = 0x7f0301b2;
	public static final int lib_chara_low_172   = 0x7f0301b3;
	public static final int lib_chara_low_173   = 0x7f0301b4;
	public static final int lib_chara_low_174   = 0x7f0301b5;
	public static final int lib_chara_low_175   = 0x7f0301b6;
	public static final int lib_chara_low_176   = 0x7f0301b7;
	public static final int lib_chara_low_177   = 0x7f0301b8;
	public static final int lib_chara_low_178   = 0x7f0301b9;
	public static final int lib_chara_low_179   = 0x7f0301ba;
	public static final int lib_chara_low_180   = 0x7f0301bb;
	public static final int lib_chara_low_181   = 0x7f0301bc;
	public static final int lib_chara_low_182   = 0x7f0301bd;
	public static final int lib_chara_low_183   = 0x7f0301be;
	public static final int lib_chara_low_184   = 0x7f0301bf;
	public static final int lib_chara_low_185   = 0x7f0301c0;
	public static final int lib_chara_low_186   = 0x7f0301c1;
	public static final int lib_chara_low_187   = 0x7f0301c2;
	public static final int lib_chara_low_188   = 0x7f0301c3;
	public static final int lib_chara_low_189   = 0x7f0301c4;
	public static final int lib_chara_low_190   = 0x7f0301c5;
	public static final int lib_chara_low_191   = 0x7f0301c6;
	public static final int lib_chara_low_192   = 0x7f0301c7;
	public static final int lib_chara_low_193   = 0x7f0301c8;
	public static final int lib_chara_low_194   = 0x7f0301c9;
	public static final int lib_chara_low_195   = 0x7f0301ca;
	public static final int lib_chara_low_196   = 0x7f0301cb;
	public static final int lib_chara_low_197   = 0x7f0301cc;
	public static final int lib_chara_low_198   = 0x7f0301cd;
	public static final int lib_chara_low_199   = 0x7f0301ce;
	public static final int lib_chara_low_200   = 0x7f0301cf;
	public static final int lib_deco            = 0x7f0301d0;
	/**
	 * Tabs 3 to 7 interleave off and on, so the states are not contiguous per tab. lib_tabN_off is
	 * lib_tab3_off + 2 * (N - 3), and lib_tabN_on is that value + 1. For example, tab 5 off is
	 * 0x7f0301d1 + 4 = 0x7f0301d5, and on is 0x7f0301d6. Numbering starts at 3, so N below 3 or
	 * above 7 has no entry and would reach lib_deco or lib_title instead.
	 */
	public static final int lib_tab3_off        = 0x7f0301d1;
	public static final int lib_tab3_on         = 0x7f0301d2;
	public static final int lib_tab4_off        = 0x7f0301d3;
	public static final int lib_tab4_on         = 0x7f0301d4;
	public static final int lib_tab5_off        = 0x7f0301d5;
	public static final int lib_tab5_on         = 0x7f0301d6;
	public static final int lib_tab6_off        = 0x7f0301d7;
	public static final int lib_tab6_on         = 0x7f0301d8;
	public static final int lib_tab7_off        = 0x7f0301d9;
	public static final int lib_tab7_on         = 0x7f0301da;
	public static final int lib_title           = 0x7f0301db;
	/**
	 * The top_ names sort after every lib_ name, so they begin right after lib_title at
	 * 0x7f0301dc.
	 */
	public static final int top_bet             = 0x7f0301dc;
	public static final int top_bg              = 0x7f0301dd;
	public static final int top_bonus           = 0x7f0301de;
	public static final int top_btn_gatcha      = 0x7f0301df;
	public static final int top_library         = 0x7f0301e0;
	public static final int top_present         = 0x7f0301e1;
	public static final int top_present_shadow  = 0x7f0301e2;
	/**
	 * This is the highest index, 0x1e3, so the table holds 484 entries numbered 0 to 483. Any loop
	 * bounded by this value also covers every non-card, non-character image above.
	 */
	public static final int video_first_frame   = 0x7f0301e3;
}
