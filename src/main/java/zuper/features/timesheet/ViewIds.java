package zuper.features.timesheet;

/**
 * No two constants share a value. As compile-time constants they are copied into the classes that
 * use them, so a change takes effect only after those classes are recompiled.
 */
public final class ViewIds {
  /**
   * The upper group ascends from A to Z and sits between lowerZ and lowerA0. For example, upperZ
   * is 2131362872, below lowerA0 at 2131362911.
   */
  public static final int viewIdUpperA = 2131362339;

  /**
   * The upper0 group ascends from 2131363685 to 2131364033, above lowerZ0 and below lowerA1.
   */
  public static final int viewIdUpperA0 = 2131363685;

  public static final int viewIdUpperB = 2131362345;

  public static final int viewIdUpperB0 = 2131363694;

  public static final int viewIdUpperC = 2131362352;

  public static final int viewIdUpperC0 = 2131363703;

  public static final int viewIdUpperD = 2131362356;

  public static final int viewIdUpperD0 = 2131363741;

  public static final int viewIdUpperE = 2131362357;

  public static final int viewIdUpperE0 = 2131363774;

  public static final int viewIdUpperF = 2131362358;

  public static final int viewIdUpperF0 = 2131363823;

  public static final int viewIdUpperG = 2131362450;

  public static final int viewIdUpperG0 = 2131363824;

  public static final int viewIdUpperH = 2131362452;

  public static final int viewIdUpperH0 = 2131363828;

  public static final int viewIdUpperI = 2131362516;

  public static final int viewIdUpperI0 = 2131363844;

  public static final int viewIdUpperJ = 2131362673;

  public static final int viewIdUpperJ0 = 2131363845;

  public static final int viewIdUpperK = 2131362678;

  public static final int viewIdUpperK0 = 2131363943;

  public static final int viewIdUpperL = 2131362712;

  public static final int viewIdUpperL0 = 2131363944;

  public static final int viewIdUpperM = 2131362740;

  public static final int viewIdUpperM0 = 2131363975;

  public static final int viewIdUpperN = 2131362743;

  public static final int viewIdUpperN0 = 2131363977;

  public static final int viewIdUpperO = 2131362744;

  public static final int viewIdUpperO0 = 2131363978;

  public static final int viewIdUpperP = 2131362750;

  public static final int viewIdUpperP0 = 2131363979;

  public static final int viewIdUpperQ = 2131362751;

  public static final int viewIdUpperQ0 = 2131363980;

  public static final int viewIdUpperR = 2131362767;

  public static final int viewIdUpperR0 = 2131363981;

  public static final int viewIdUpperS = 2131362794;

  public static final int viewIdUpperS0 = 2131363982;

  public static final int viewIdUpperT = 2131362839;

  public static final int viewIdUpperT0 = 2131363983;

  public static final int viewIdUpperU = 2131362840;

  public static final int viewIdUpperU0 = 2131363984;

  public static final int viewIdUpperV = 2131362841;

  public static final int viewIdUpperV0 = 2131364015;

  public static final int viewIdUpperW = 2131362842;

  public static final int viewIdUpperW0 = 2131364017;

  public static final int viewIdUpperX = 2131362865;

  public static final int viewIdUpperX0 = 2131364019;

  public static final int viewIdUpperY = 2131362871;

  public static final int viewIdUpperY0 = 2131364032;

  public static final int viewIdUpperZ = 2131362872;

  public static final int viewIdUpperZ0 = 2131364033;

  /**
   * Values ascend in letter order within each group, and the groups follow one another without
   * overlap: lower, upper, lower0, upper0, lower1. For example, lowerZ is 2131362338 and upperA is
   * 2131362339. A new value should not fall on an existing one.
   */
  public static final int viewIdLowerA = 2131361870;

  /**
   * The lower0 group ascends from 2131362911 to 2131363683, above upperZ and below upperA0.
   */
  public static final int viewIdLowerA0 = 2131362911;

  /**
   * The lower1 group ascends from 2131364048 to 2131364167 and holds the highest values. It has no
   * Y or Z member, so it ends at lowerX1.
   */
  public static final int viewIdLowerA1 = 2131364048;

  public static final int viewIdLowerB = 2131361891;

  public static final int viewIdLowerB0 = 2131362912;

  public static final int viewIdLowerB1 = 2131364049;

  public static final int viewIdLowerC = 2131361892;

  public static final int viewIdLowerC0 = 2131362913;

  public static final int viewIdLowerC1 = 2131364052;

  public static final int viewIdLowerD = 2131361913;

  public static final int viewIdLowerD0 = 2131362919;

  public static final int viewIdLowerD1 = 2131364056;

  public static final int viewIdLowerE = 2131361990;

  public static final int viewIdLowerE0 = 2131362925;

  public static final int viewIdLowerE1 = 2131364057;

  public static final int viewIdLowerF = 2131361992;

  public static final int viewIdLowerF0 = 2131362926;

  public static final int viewIdLowerF1 = 2131364058;

  public static final int viewIdLowerG = 2131361995;

  public static final int viewIdLowerG0 = 2131362927;

  public static final int viewIdLowerG1 = 2131364059;

  public static final int viewIdLowerH = 2131362013;

  public static final int viewIdLowerH0 = 2131362933;

  public static final int viewIdLowerH1 = 2131364061;

  public static final int viewIdLowerI = 2131362038;

  public static final int viewIdLowerI0 = 2131362963;

  public static final int viewIdLowerI1 = 2131364062;

  public static final int viewIdLowerJ = 2131362043;

  public static final int viewIdLowerJ0 = 2131362966;

  public static final int viewIdLowerJ1 = 2131364063;

  public static final int viewIdLowerK = 2131362044;

  public static final int viewIdLowerK0 = 2131363001;

  public static final int viewIdLowerK1 = 2131364072;

  public static final int viewIdLowerL = 2131362092;

  public static final int viewIdLowerL0 = 2131363025;

  public static final int viewIdLowerL1 = 2131364073;

  public static final int viewIdLowerM = 2131362135;

  public static final int viewIdLowerM0 = 2131363026;

  public static final int viewIdLowerM1 = 2131364080;

  public static final int viewIdLowerN = 2131362149;

  public static final int viewIdLowerN0 = 2131363029;

  public static final int viewIdLowerN1 = 2131364081;

  public static final int viewIdLowerO = 2131362150;

  public static final int viewIdLowerO0 = 2131363053;

  public static final int viewIdLowerO1 = 2131364084;

  public static final int viewIdLowerP = 2131362154;

  public static final int viewIdLowerP0 = 2131363059;

  public static final int viewIdLowerP1 = 2131364096;

  public static final int viewIdLowerQ = 2131362176;

  public static final int viewIdLowerQ0 = 2131363100;

  public static final int viewIdLowerQ1 = 2131364097;

  public static final int viewIdLowerR = 2131362179;

  public static final int viewIdLowerR0 = 2131363113;

  public static final int viewIdLowerR1 = 2131364098;

  public static final int viewIdLowerS = 2131362180;

  public static final int viewIdLowerS0 = 2131363124;

  public static final int viewIdLowerS1 = 2131364119;

  public static final int viewIdLowerT = 2131362181;

  public static final int viewIdLowerT0 = 2131363218;

  public static final int viewIdLowerT1 = 2131364132;

  public static final int viewIdLowerU = 2131362217;

  public static final int viewIdLowerU0 = 2131363332;

  public static final int viewIdLowerU1 = 2131364133;

  public static final int viewIdLowerV = 2131362266;

  public static final int viewIdLowerV0 = 2131363349;

  public static final int viewIdLowerV1 = 2131364165;

  public static final int viewIdLowerW = 2131362271;

  public static final int viewIdLowerW0 = 2131363383;

  public static final int viewIdLowerW1 = 2131364166;

  public static final int viewIdLowerX = 2131362301;

  public static final int viewIdLowerX0 = 2131363681;

  public static final int viewIdLowerX1 = 2131364167;

  public static final int viewIdLowerY = 2131362302;

  public static final int viewIdLowerY0 = 2131363682;

  public static final int viewIdLowerZ = 2131362338;

  public static final int viewIdLowerZ0 = 2131363683;
}
