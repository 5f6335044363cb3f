package zuper.features.jobs;

/**
 * Holds only static final int fields and is never meant to hold state. Being compile-time
 * constants, these values are copied into every class that reads them when that class is compiled,
 * so editing a value here has no effect on callers until they are rebuilt. They can also serve as
 * case labels in a switch statement. There, two names with the same value would be a compile
 * error, so every value must stay unique. The values are listed in strictly ascending numeric
 * order. Nothing shown depends on that order, but keeping new entries sorted by value makes
 * duplicates easy to spot.
 */
public final class JobViewIds {
  /**
   * VIEW_a and VIEW_b differ by exactly 1 (2131361866 and 2131361867). Neighbouring values are
   * still separate ids and must not be derived from one another by arithmetic.
   */
  public static final int VIEW_a = 2131361866;

  public static final int VIEW_b = 2131361867;

  public static final int VIEW_c = 2131361878;

  public static final int VIEW_d = 2131361883;

  public static final int VIEW_e = 2131361894;

  public static final int VIEW_f = 2131361895;

  public static final int VIEW_g = 2131361913;

  public static final int VIEW_h = 2131361932;

  public static final int VIEW_i = 2131361933;

  public static final int VIEW_j = 2131361935;

  public static final int VIEW_k = 2131361945;

  public static final int VIEW_l = 2131361946;

  public static final int VIEW_m = 2131361955;

  public static final int VIEW_n = 2131361962;

  public static final int VIEW_o = 2131361963;

  public static final int VIEW_p = 2131361983;

  public static final int VIEW_q = 2131361997;

  public static final int VIEW_r = 2131361999;

  public static final int VIEW_s = 2131362006;

  public static final int VIEW_t = 2131362013;

  public static final int VIEW_u = 2131362030;

  public static final int VIEW_v = 2131362031;

  public static final int VIEW_w = 2131362032;

  public static final int VIEW_x = 2131362043;

  public static final int VIEW_y = 2131362044;

  public static final int VIEW_z = 2131362057;

  public static final int VIEW_A = 2131362063;

  public static final int VIEW_B = 2131362072;

  public static final int VIEW_C = 2131362074;

  public static final int VIEW_D = 2131362075;

  public static final int VIEW_E = 2131362084;

  public static final int VIEW_F = 2131362087;

  public static final int VIEW_G = 2131362097;

  public static final int VIEW_H = 2131362098;

  public static final int VIEW_I = 2131362113;

  public static final int VIEW_J = 2131362121;

  public static final int VIEW_K = 2131362122;

  public static final int VIEW_L = 2131362154;

  public static final int VIEW_M = 2131362252;

  public static final int VIEW_N = 2131362256;

  public static final int VIEW_O = 2131362257;

  public static final int VIEW_P = 2131362258;

  public static final int VIEW_Q = 2131362259;

  public static final int VIEW_R = 2131362262;

  public static final int VIEW_S = 2131362268;

  public static final int VIEW_T = 2131362269;

  public static final int VIEW_U = 2131362273;

  public static final int VIEW_V = 2131362281;

  public static final int VIEW_W = 2131362282;

  public static final int VIEW_X = 2131362283;

  public static final int VIEW_Y = 2131362284;

  public static final int VIEW_Z = 2131362286;

  /**
   * The names restart with a digit suffix after Z (a0, b0, ... then a1, a2). The suffix is part of
   * the name and says nothing about the value.
   */
  public static final int VIEW_a0 = 2131362295;

  public static final int VIEW_b0 = 2131362296;

  public static final int VIEW_c0 = 2131362299;

  public static final int VIEW_d0 = 2131362318;

  public static final int VIEW_e0 = 2131362344;

  public static final int VIEW_f0 = 2131362346;

  public static final int VIEW_g0 = 2131362347;

  public static final int VIEW_h0 = 2131362348;

  public static final int VIEW_i0 = 2131362349;

  public static final int VIEW_j0 = 2131362351;

  public static final int VIEW_k0 = 2131362363;

  public static final int VIEW_l0 = 2131362444;

  public static final int VIEW_m0 = 2131362447;

  public static final int VIEW_n0 = 2131362451;

  public static final int VIEW_o0 = 2131362665;

  public static final int VIEW_p0 = 2131362679;

  public static final int VIEW_q0 = 2131362703;

  public static final int VIEW_r0 = 2131362712;

  public static final int VIEW_s0 = 2131362716;

  public static final int VIEW_t0 = 2131362729;

  public static final int VIEW_u0 = 2131362746;

  public static final int VIEW_v0 = 2131362750;

  public static final int VIEW_w0 = 2131362751;

  public static final int VIEW_x0 = 2131362754;

  public static final int VIEW_y0 = 2131362810;

  public static final int VIEW_z0 = 2131362812;

  public static final int VIEW_A0 = 2131362824;

  public static final int VIEW_B0 = 2131362851;

  public static final int VIEW_C0 = 2131362852;

  public static final int VIEW_D0 = 2131362853;

  public static final int VIEW_E0 = 2131362854;

  public static final int VIEW_F0 = 2131362855;

  public static final int VIEW_G0 = 2131362857;

  public static final int VIEW_H0 = 2131362866;

  public static final int VIEW_I0 = 2131362869;

  public static final int VIEW_J0 = 2131362878;

  public static final int VIEW_K0 = 2131362888;

  public static final int VIEW_L0 = 2131362889;

  public static final int VIEW_M0 = 2131362890;

  public static final int VIEW_N0 = 2131362891;

  public static final int VIEW_O0 = 2131362892;

  public static final int VIEW_P0 = 2131362893;

  public static final int VIEW_Q0 = 2131362899;

  public static final int VIEW_R0 = 2131362914;

  public static final int VIEW_S0 = 2131362915;

  public static final int VIEW_T0 = 2131362916;

  public static final int VIEW_U0 = 2131362917;

  public static final int VIEW_V0 = 2131362918;

  public static final int VIEW_W0 = 2131362923;

  public static final int VIEW_X0 = 2131362924;

  public static final int VIEW_Y0 = 2131362971;

  public static final int VIEW_Z0 = 2131362982;

  public static final int VIEW_a1 = 2131362990;

  public static final int VIEW_b1 = 2131362995;

  public static final int VIEW_c1 = 2131362996;

  public static final int VIEW_d1 = 2131362998;

  public static final int VIEW_e1 = 2131363023;

  public static final int VIEW_f1 = 2131363025;

  public static final int VIEW_g1 = 2131363026;

  public static final int VIEW_h1 = 2131363029;

  public static final int VIEW_i1 = 2131363047;

  public static final int VIEW_j1 = 2131363053;

  public static final int VIEW_k1 = 2131363062;

  public static final int VIEW_l1 = 2131363076;

  public static final int VIEW_m1 = 2131363091;

  public static final int VIEW_n1 = 2131363105;

  public static final int VIEW_o1 = 2131363123;

  public static final int VIEW_p1 = 2131363124;

  public static final int VIEW_q1 = 2131363131;

  public static final int VIEW_r1 = 2131363157;

  public static final int VIEW_s1 = 2131363187;

  public static final int VIEW_t1 = 2131363190;

  public static final int VIEW_u1 = 2131363191;

  public static final int VIEW_v1 = 2131363332;

  public static final int VIEW_w1 = 2131363359;

  public static final int VIEW_x1 = 2131363375;

  public static final int VIEW_y1 = 2131363384;

  public static final int VIEW_z1 = 2131363415;

  public static final int VIEW_A1 = 2131363607;

  public static final int VIEW_B1 = 2131363621;

  public static final int VIEW_C1 = 2131363628;

  public static final int VIEW_D1 = 2131363656;

  public static final int VIEW_E1 = 2131363657;

  public static final int VIEW_F1 = 2131363659;

  public static final int VIEW_G1 = 2131363660;

  public static final int VIEW_H1 = 2131363661;

  public static final int VIEW_I1 = 2131363662;

  public static final int VIEW_J1 = 2131363693;

  public static final int VIEW_K1 = 2131363705;

  public static final int VIEW_L1 = 2131363706;

  public static final int VIEW_M1 = 2131363714;

  public static final int VIEW_N1 = 2131363715;

  public static final int VIEW_O1 = 2131363716;

  public static final int VIEW_P1 = 2131363717;

  public static final int VIEW_Q1 = 2131363718;

  public static final int VIEW_R1 = 2131363727;

  public static final int VIEW_S1 = 2131363728;

  public static final int VIEW_T1 = 2131363730;

  public static final int VIEW_U1 = 2131363762;

  public static final int VIEW_V1 = 2131363764;

  public static final int VIEW_W1 = 2131363765;

  public static final int VIEW_X1 = 2131363769;

  public static final int VIEW_Y1 = 2131363770;

  public static final int VIEW_Z1 = 2131363789;

  public static final int VIEW_a2 = 2131363800;

  public static final int VIEW_b2 = 2131363823;

  public static final int VIEW_c2 = 2131363828;

  public static final int VIEW_d2 = 2131363841;

  public static final int VIEW_e2 = 2131363857;

  public static final int VIEW_f2 = 2131363858;

  public static final int VIEW_g2 = 2131363880;

  public static final int VIEW_h2 = 2131363882;

  public static final int VIEW_i2 = 2131363886;

  public static final int VIEW_j2 = 2131363888;

  public static final int VIEW_k2 = 2131363905;

  public static final int VIEW_l2 = 2131363906;

  public static final int VIEW_m2 = 2131363908;

  public static final int VIEW_n2 = 2131363931;

  public static final int VIEW_o2 = 2131363942;

  public static final int VIEW_p2 = 2131363943;

  public static final int VIEW_q2 = 2131363944;

  public static final int VIEW_r2 = 2131363999;

  public static final int VIEW_s2 = 2131364008;

  public static final int VIEW_t2 = 2131364028;

  public static final int VIEW_u2 = 2131364032;

  public static final int VIEW_v2 = 2131364052;

  public static final int VIEW_w2 = 2131364063;

  public static final int VIEW_x2 = 2131364106;

  public static final int VIEW_y2 = 2131364111;

  public static final int VIEW_z2 = 2131364112;

  public static final int VIEW_A2 = 2131364133;

  public static final int VIEW_B2 = 2131364171;

  /**
   * Last and highest value in the list. An added entry with a larger value belongs after it.
   */
  public static final int VIEW_C2 = 2131364178;
}
