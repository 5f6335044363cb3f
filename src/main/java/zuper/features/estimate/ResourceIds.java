package zuper.features.estimate;

/**
 * Resource IDs used by this module. Each value must equal the ID the resource was packaged with. A
 * changed value makes a lookup return a different resource or throw Resources.NotFoundException.
 */
public final class ResourceIds {

  /**
   * These are static final int constants, so the compiler copies each value into every class that
   * uses it. Editing a value here has no effect on a caller until that caller is recompiled too.
   */
  public static final int resourceIdA = 2131362342;

  /**
   * The 0 and 1 suffixes only tell the names apart. Nothing in this class ties a suffixed field's
   * value to its unsuffixed partner.
   */
  public static final int resourceIdA0 = 2131363670;

  public static final int resourceIdB = 2131362363;

  public static final int resourceIdB0 = 2131363673;

  public static final int resourceIdC = 2131362365;

  public static final int resourceIdC0 = 2131363686;

  public static final int resourceIdD = 2131362445;

  public static final int resourceIdD0 = 2131363712;

  public static final int resourceIdE = 2131362448;

  public static final int resourceIdE0 = 2131363730;

  public static final int resourceIdF = 2131362451;

  public static final int resourceIdF0 = 2131363732;

  public static final int resourceIdG = 2131362669;

  public static final int resourceIdG0 = 2131363748;

  public static final int resourceIdH = 2131362710;

  public static final int resourceIdH0 = 2131363763;

  public static final int resourceIdI = 2131362711;

  public static final int resourceIdI0 = 2131363785;

  public static final int resourceIdJ = 2131362724;

  public static final int resourceIdJ0 = 2131363786;

  public static final int resourceIdK = 2131362726;

  public static final int resourceIdK0 = 2131363795;

  public static final int resourceIdL = 2131362730;

  public static final int resourceIdL0 = 2131363803;

  public static final int resourceIdM = 2131362734;

  public static final int resourceIdM0 = 2131363831;

  public static final int resourceIdN = 2131362741;

  public static final int resourceIdN0 = 2131363832;

  public static final int resourceIdO = 2131362744;

  public static final int resourceIdO0 = 2131363833;

  public static final int resourceIdP = 2131362760;

  public static final int resourceIdP0 = 2131363834;

  public static final int resourceIdQ = 2131362810;

  public static final int resourceIdQ0 = 2131363835;

  public static final int resourceIdR = 2131362811;

  public static final int resourceIdR0 = 2131363839;

  public static final int resourceIdS = 2131362814;

  public static final int resourceIdS0 = 2131363881;

  public static final int resourceIdT = 2131362816;

  public static final int resourceIdT0 = 2131363892;

  public static final int resourceIdU = 2131362857;

  public static final int resourceIdU0 = 2131363947;

  public static final int resourceIdV = 2131362862;

  public static final int resourceIdV0 = 2131363975;

  public static final int resourceIdW = 2131362874;

  public static final int resourceIdW0 = 2131364003;

  public static final int resourceIdX = 2131362875;

  public static final int resourceIdX0 = 2131364014;

  public static final int resourceIdY = 2131362876;

  public static final int resourceIdY0 = 2131364023;

  public static final int resourceIdZ = 2131362877;

  public static final int resourceIdZ0 = 2131364028;

  /**
   * All values in this class are distinct. Two fields sharing one value would make an id-based
   * switch or lookup unable to tell them apart.
   */
  public static final int resourceIda = 2131361866;

  public static final int resourceIda0 = 2131362878;

  public static final int resourceIda1 = 2131364041;

  public static final int resourceIdb = 2131361877;

  public static final int resourceIdb0 = 2131362882;

  public static final int resourceIdb1 = 2131364042;

  public static final int resourceIdc = 2131361883;

  public static final int resourceIdc0 = 2131362887;

  public static final int resourceIdc1 = 2131364059;

  public static final int resourceIdd = 2131361887;

  public static final int resourceIdd0 = 2131362893;

  public static final int resourceIdd1 = 2131364070;

  public static final int resourceIde = 2131361913;

  public static final int resourceIde0 = 2131362912;

  public static final int resourceIde1 = 2131364077;

  public static final int resourceIdf = 2131361940;

  public static final int resourceIdf0 = 2131362923;

  public static final int resourceIdf1 = 2131364133;

  public static final int resourceIdg = 2131361990;

  public static final int resourceIdg0 = 2131362924;

  public static final int resourceIdg1 = 2131364178;

  public static final int resourceIdh = 2131361999;

  public static final int resourceIdh0 = 2131362936;

  public static final int resourceIdi = 2131362031;

  public static final int resourceIdi0 = 2131362964;

  public static final int resourceIdj = 2131362063;

  public static final int resourceIdj0 = 2131362975;

  public static final int resourceIdk = 2131362067;

  public static final int resourceIdk0 = 2131362985;

  public static final int resourceIdl = 2131362075;

  public static final int resourceIdl0 = 2131362992;

  public static final int resourceIdm = 2131362090;

  public static final int resourceIdm0 = 2131362995;

  public static final int resourceIdn = 2131362121;

  public static final int resourceIdn0 = 2131363010;

  public static final int resourceIdo = 2131362217;

  public static final int resourceIdo0 = 2131363014;

  public static final int resourceIdp = 2131362250;

  public static final int resourceIdp0 = 2131363047;

  public static final int resourceIdq = 2131362251;

  public static final int resourceIdq0 = 2131363064;

  public static final int resourceIdr = 2131362252;

  public static final int resourceIdr0 = 2131363102;

  public static final int resourceIds = 2131362268;

  public static final int resourceIds0 = 2131363107;

  public static final int resourceIdt = 2131362269;

  public static final int resourceIdt0 = 2131363108;

  public static final int resourceIdu = 2131362293;

  public static final int resourceIdu0 = 2131363119;

  public static final int resourceIdv = 2131362304;

  public static final int resourceIdv0 = 2131363376;

  public static final int resourceIdw = 2131362305;

  public static final int resourceIdw0 = 2131363380;

  public static final int resourceIdx = 2131362308;

  public static final int resourceIdx0 = 2131363618;

  public static final int resourceIdy = 2131362317;

  public static final int resourceIdy0 = 2131363633;

  public static final int resourceIdz = 2131362338;

  public static final int resourceIdz0 = 2131363665;
}
