package zuper.features.job_detail;

/**
 * Each value is the hex number in its name written in decimal, for example 0x7f120097 =
 * 2131886231, so a name and its value must change together. The fields are compile-time constants,
 * and Java copies such constants into every class that reads them, so those classes must be
 * rebuilt after any value changes.
 */
public final class StringResIds {
	/**
	 * Entries are listed in ascending order, but the numbers are not contiguous (0x7f120097 is
	 * followed by 0x7f1200c6), so no value can be worked out from its neighbour.
	 */
	public static final int res_7f120097 = 2131886231;
	public static final int res_7f1200c6 = 2131886278;
	public static final int res_7f1200db = 2131886299;
	public static final int res_7f1200dc = 2131886300;
	public static final int res_7f1200df = 2131886303;
	public static final int res_7f1200e7 = 2131886311;
	public static final int res_7f120126 = 2131886374;
	public static final int res_7f12019a = 2131886490;
	public static final int res_7f12019b = 2131886491;
	public static final int res_7f12019c = 2131886492;
	public static final int res_7f12019f = 2131886495;
	public static final int res_7f1201a0 = 2131886496;
	public static final int res_7f1201a1 = 2131886497;
	public static final int res_7f1201a7 = 2131886503;
	public static final int res_7f1201c8 = 2131886536;
	public static final int res_7f1201c9 = 2131886537;
	public static final int res_7f1201cb = 2131886539;
	public static final int res_7f1201cc = 2131886540;
	public static final int res_7f1201ce = 2131886542;
	public static final int res_7f1201cf = 2131886543;
	public static final int res_7f1201d3 = 2131886547;
	public static final int res_7f12031e = 2131886878;
	public static final int res_7f12037c = 2131886972;
	public static final int res_7f120380 = 2131886976;
	public static final int res_7f120381 = 2131886977;
	public static final int res_7f120382 = 2131886978;
	public static final int res_7f120383 = 2131886979;
	public static final int res_7f120384 = 2131886980;
	public static final int res_7f120385 = 2131886981;
	public static final int res_7f120386 = 2131886982;
	public static final int res_7f120388 = 2131886984;
	public static final int res_7f12038a = 2131886986;
	public static final int res_7f120395 = 2131886997;
	public static final int res_7f120398 = 2131887000;
	public static final int res_7f120399 = 2131887001;
	public static final int res_7f12039a = 2131887002;
	public static final int res_7f12039b = 2131887003;
	public static final int res_7f12039c = 2131887004;
	public static final int res_7f12039d = 2131887005;
	public static final int res_7f12039e = 2131887006;
	public static final int res_7f12039f = 2131887007;
	public static final int res_7f1203a0 = 2131887008;
	public static final int res_7f1203a2 = 2131887010;
	public static final int res_7f1203a3 = 2131887011;
	public static final int res_7f1203a4 = 2131887012;
	public static final int res_7f1203a6 = 2131887014;
	public static final int res_7f1203af = 2131887023;
	public static final int res_7f1203b5 = 2131887029;
	public static final int res_7f1203be = 2131887038;
	public static final int res_7f1203bf = 2131887039;
	public static final int res_7f1203c0 = 2131887040;
	public static final int res_7f1203c1 = 2131887041;
	public static final int res_7f1203c2 = 2131887042;
	public static final int res_7f1203c3 = 2131887043;
	public static final int res_7f1203c5 = 2131887045;
	public static final int res_7f1203c6 = 2131887046;
	public static final int res_7f1203c8 = 2131887048;
	public static final int res_7f1203c9 = 2131887049;
	public static final int res_7f1203ca = 2131887050;
	public static final int res_7f1203cb = 2131887051;
	public static final int res_7f1203cf = 2131887055;
	public static final int res_7f1203d1 = 2131887057;
	public static final int res_7f1203d2 = 2131887058;
	public static final int res_7f1203d3 = 2131887059;
	public static final int res_7f1203d4 = 2131887060;
	public static final int res_7f1203d5 = 2131887061;
	public static final int res_7f1203d6 = 2131887062;
	public static final int res_7f1203d7 = 2131887063;
	public static final int res_7f1203d8 = 2131887064;
	public static final int res_7f1203d9 = 2131887065;
	public static final int res_7f1203da = 2131887066;
	public static final int res_7f1203df = 2131887071;
	public static final int res_7f1203e0 = 2131887072;
	public static final int res_7f1203e1 = 2131887073;
	public static final int res_7f1203e2 = 2131887074;
	public static final int res_7f1203e3 = 2131887075;
	public static final int res_7f1203e4 = 2131887076;
	public static final int res_7f1203e5 = 2131887077;
	public static final int res_7f1203e9 = 2131887081;
	public static final int res_7f1203fa = 2131887098;
	public static final int res_7f1203fd = 2131887101;
	public static final int res_7f1203fe = 2131887102;
	public static final int res_7f1203ff = 2131887103;
	public static final int res_7f120401 = 2131887105;
	public static final int res_7f120402 = 2131887106;
	public static final int res_7f120403 = 2131887107;
	public static final int res_7f120404 = 2131887108;
	public static final int res_7f120405 = 2131887109;
	public static final int res_7f120407 = 2131887111;
	public static final int res_7f120408 = 2131887112;
	public static final int res_7f120409 = 2131887113;
	public static final int res_7f12040a = 2131887114;
	public static final int res_7f12040b = 2131887115;
	public static final int res_7f12040c = 2131887116;
	public static final int res_7f120410 = 2131887120;
	public static final int res_7f120411 = 2131887121;
	public static final int res_7f120412 = 2131887122;
	public static final int res_7f120414 = 2131887124;
	public static final int res_7f120464 = 2131887204;
	public static final int res_7f1205ba = 2131887546;
	public static final int res_7f1205bc = 2131887548;
	public static final int res_7f1205dd = 2131887581;
	public static final int res_7f1205df = 2131887583;
	public static final int res_7f1205f6 = 2131887606;
	public static final int res_7f12060b = 2131887627;
	public static final int res_7f120642 = 2131887682;
	public static final int res_7f120649 = 2131887689;
	public static final int res_7f12064e = 2131887694;
	public static final int res_7f120677 = 2131887735;
	public static final int res_7f12067f = 2131887743;
	public static final int res_7f120698 = 2131887768;
	public static final int res_7f12069a = 2131887770;
	public static final int res_7f1206c5 = 2131887813;
	public static final int res_7f1206d9 = 2131887833;
	public static final int res_7f1206db = 2131887835;
	public static final int res_7f1206eb = 2131887851;
}
