/*
 * Holds fixed int arrays, each paired with int constants that give positions inside it, so other
 * code can read an entry as ATTRS_n[ATTRS_n_INDEX_k] instead of writing the position as a literal.
 * Each INDEX constant equals the number in its name and lies inside its own array's bounds, and
 * the values in every array rise from first to last. The arrays are built once, when the class is
 * initialized, and every reader shares those same instances; final fixes only each array
 * reference, so an element written by one caller is seen by all. A position means something only
 * against its own array, because many values recur in several arrays at different places.
 */
package h.d.a.b;

/**
 * Attribute sets, each followed by the index constants of its entries.
 */
public final class ResourceIds {
    /**
     * Eight entries at positions 0 to 7, matched one to one by the constants below. The first
     * entry, 16842964, is also position 0 of ATTRS_20 and ATTRS_32. 2130969135, at position 3
     * here, sits at position 9 of ATTRS_20, so pairing an index constant with the wrong set reads
     * a different entry.
     */
    public static final int[] ATTRS_1 = {
        16842964, 16843919, 16844096, 2130969135, 2130969161, 2130969594, 2130969595, 2130970004
    };
    /**
     * Written in hex but equal to plain 0. Every constant in this class is a compile-time
     * constant, so javac copies its value into each class that reads it. Those classes keep the
     * old number until they are recompiled after a change here.
     */
    public static final int ATTRS_1_INDEX_0 = 0x00000000;
    public static final int ATTRS_1_INDEX_1 = 0x00000001;
    public static final int ATTRS_1_INDEX_2 = 0x00000002;
    public static final int ATTRS_1_INDEX_3 = 0x00000003;
    public static final int ATTRS_1_INDEX_4 = 0x00000004;
    public static final int ATTRS_1_INDEX_5 = 0x00000005;
    public static final int ATTRS_1_INDEX_6 = 0x00000006;
    public static final int ATTRS_1_INDEX_7 = 0x00000007;

    /**
     * Two consecutive values: INDEX_0 reads 2130969590 and INDEX_1 reads 2130969591.
     */
    public static final int[] ATTRS_2 = {
        2130969590, 2130969591
    };
    public static final int ATTRS_2_INDEX_0 = 0x00000000;
    public static final int ATTRS_2_INDEX_1 = 0x00000001;

    /**
     * Seven entries at positions 0 to 6. The array length, 7, is one more than the highest
     * constant, so a loop over the set bounded by length visits exactly the named positions.
     */
    public static final int[] ATTRS_3 = {
        2130968660, 2130968670, 2130968672, 2130969392, 2130969693, 2130969784, 2130970176
    };
    public static final int ATTRS_3_INDEX_0 = 0x00000000;
    public static final int ATTRS_3_INDEX_1 = 0x00000001;
    public static final int ATTRS_3_INDEX_2 = 0x00000002;
    public static final int ATTRS_3_INDEX_3 = 0x00000003;
    public static final int ATTRS_3_INDEX_4 = 0x00000004;
    public static final int ATTRS_3_INDEX_5 = 0x00000005;
    public static final int ATTRS_3_INDEX_6 = 0x00000006;

    /**
     * Thirteen entries, but the constants run only from 0 to 11, so the last entry, 2130969936 at
     * position 12, has no named position. ATTRS_4_INDEX_11 reads 2130969933, the same value that
     * ATTRS_27_INDEX_0 reads from its own array.
     */
    public static final int[] ATTRS_4 = {
        16843840, 2130968668, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687,
        2130968688, 2130968689, 2130969366, 2130969933, 2130969936
    };
    public static final int ATTRS_4_INDEX_0 = 0x00000000;
    public static final int ATTRS_4_INDEX_1 = 0x00000001;
    public static final int ATTRS_4_INDEX_2 = 0x00000002;
    public static final int ATTRS_4_INDEX_3 = 0x00000003;
    public static final int ATTRS_4_INDEX_4 = 0x00000004;
    public static final int ATTRS_4_INDEX_5 = 0x00000005;
    public static final int ATTRS_4_INDEX_6 = 0x00000006;
    public static final int ATTRS_4_INDEX_7 = 0x00000007;
    public static final int ATTRS_4_INDEX_8 = 0x00000008;
    public static final int ATTRS_4_INDEX_9 = 0x00000009;
    /**
     * Hex a is 10; the entry at position 10 is 2130969366.
     */
    public static final int ATTRS_4_INDEX_10 = 0x0000000a;
    public static final int ATTRS_4_INDEX_11 = 0x0000000b;

    /**
     * Thirteen entries with a single named position. Positions 8 to 12 hold 2130968951,
     * 2130968952, 2130968954, 2130968955 and 2130968957, which ATTRS_37 holds at positions 0, 1,
     * 3, 4 and 6. The two sets cannot stand in for each other, even where their values overlap.
     */
    public static final int[] ATTRS_5 = {
        16843071, 16843072, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807,
        2130968951, 2130968952, 2130968954, 2130968955, 2130968957
    };
    /**
     * Equal to 3, so it reads 2130968802; positions 0 to 2 hold 16843071, 16843072 and 2130968801.
     */
    public static final int ATTRS_5_INDEX_3 = 0x00000003;

    /**
     * Forty-two entries at positions 0 to 41. Values are not consecutive, so an entry cannot be
     * worked out from its neighbour: positions 25 to 31 run from 2130968871 to 2130968877, but
     * position 32 jumps to 2130969152.
     */
    public static final int[] ATTRS_6 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968830, 2130968831,
        2130968834, 2130968835, 2130968837, 2130968838, 2130968840, 2130968842, 2130968843, 2130968844,
        2130968845, 2130968846, 2130968847, 2130968848, 2130968853, 2130968854, 2130968855, 2130968857,
        2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130969152,
        2130969379, 2130969395, 2130969399, 2130969893, 2130969933, 2130969936, 2130969946, 2130970085,
        2130970089
    };
    public static final int ATTRS_6_INDEX_0 = 0x00000000;
    public static final int ATTRS_6_INDEX_1 = 0x00000001;
    public static final int ATTRS_6_INDEX_2 = 0x00000002;
    public static final int ATTRS_6_INDEX_3 = 0x00000003;
    public static final int ATTRS_6_INDEX_4 = 0x00000004;
    public static final int ATTRS_6_INDEX_5 = 0x00000005;
    public static final int ATTRS_6_INDEX_6 = 0x00000006;
    public static final int ATTRS_6_INDEX_7 = 0x00000007;
    public static final int ATTRS_6_INDEX_8 = 0x00000008;
    public static final int ATTRS_6_INDEX_9 = 0x00000009;
    public static final int ATTRS_6_INDEX_10 = 0x0000000a;
    public static final int ATTRS_6_INDEX_11 = 0x0000000b;
    public static final int ATTRS_6_INDEX_12 = 0x0000000c;
    public static final int ATTRS_6_INDEX_13 = 0x0000000d;
    public static final int ATTRS_6_INDEX_14 = 0x0000000e;
    public static final int ATTRS_6_INDEX_15 = 0x0000000f;
    /**
     * Once the hex passes 0x0f, 0x00000010 means 16, not 10; the suffix in each name gives the
     * position in decimal.
     */
    public static final int ATTRS_6_INDEX_16 = 0x00000010;
    public static final int ATTRS_6_INDEX_17 = 0x00000011;
    public static final int ATTRS_6_INDEX_18 = 0x00000012;
    public static final int ATTRS_6_INDEX_19 = 0x00000013;
    public static final int ATTRS_6_INDEX_20 = 0x00000014;
    public static final int ATTRS_6_INDEX_21 = 0x00000015;
    public static final int ATTRS_6_INDEX_22 = 0x00000016;
    public static final int ATTRS_6_INDEX_23 = 0x00000017;
    public static final int ATTRS_6_INDEX_24 = 0x00000018;
    public static final int ATTRS_6_INDEX_25 = 0x00000019;
    public static final int ATTRS_6_INDEX_26 = 0x0000001a;
    public static final int ATTRS_6_INDEX_27 = 0x0000001b;
    public static final int ATTRS_6_INDEX_28 = 0x0000001c;
    public static final int ATTRS_6_INDEX_29 = 0x0000001d;
    public static final int ATTRS_6_INDEX_30 = 0x0000001e;
    public static final int ATTRS_6_INDEX_31 = 0x0000001f;
    public static final int ATTRS_6_INDEX_32 = 0x00000020;
    public static final int ATTRS_6_INDEX_33 = 0x00000021;
    public static final int ATTRS_6_INDEX_34 = 0x00000022;
    public static final int ATTRS_6_INDEX_35 = 0x00000023;
    public static final int ATTRS_6_INDEX_36 = 0x00000024;
    public static final int ATTRS_6_INDEX_37 = 0x00000025;
    /**
     * 0x27 is 39, reading 2130969946. The constants step from INDEX_37 straight to this one, so
     * position 38, which holds 2130969936, has no name. Inserting an entry anywhere before here
     * would shift this value without changing the constant.
     */
    public static final int ATTRS_6_INDEX_39 = 0x00000027;
    public static final int ATTRS_6_INDEX_40 = 0x00000028;
    public static final int ATTRS_6_INDEX_41 = 0x00000029;

    /**
     * Seven entries. Positions 4 and 6 hold 2130969931 and 2130969963, which ATTRS_21 holds at
     * positions 1 and 2.
     */
    public static final int[] ATTRS_7 = {
        2130968829, 2130968849, 2130968850, 2130968851, 2130969931, 2130969962, 2130969963
    };
    public static final int ATTRS_7_INDEX_0 = 0x00000000;
    public static final int ATTRS_7_INDEX_1 = 0x00000001;
    public static final int ATTRS_7_INDEX_2 = 0x00000002;
    public static final int ATTRS_7_INDEX_3 = 0x00000003;
    public static final int ATTRS_7_INDEX_4 = 0x00000004;
    public static final int ATTRS_7_INDEX_5 = 0x00000005;
    public static final int ATTRS_7_INDEX_6 = 0x00000006;

    /**
     * Two entries, 2130968867 then 2130968870. The values between them are not in this set, so
     * INDEX_1 does not read INDEX_0's value plus one.
     */
    public static final int[] ATTRS_8 = {
        2130968867, 2130968870
    };
    public static final int ATTRS_8_INDEX_0 = 0x00000000;
    public static final int ATTRS_8_INDEX_1 = 0x00000001;

    /**
     * Three entries. The middle one, 2130969685, is the only entry of ATTRS_33, so ATTRS_9_INDEX_1
     * and ATTRS_33_INDEX_0 read the same value from different arrays.
     */
    public static final int[] ATTRS_9 = {
        2130968868, 2130969685, 2130969932
    };
    public static final int ATTRS_9_INDEX_0 = 0x00000000;
    public static final int ATTRS_9_INDEX_1 = 0x00000001;
    public static final int ATTRS_9_INDEX_2 = 0x00000002;

    /**
     * Seventeen entries, each with its own constant. Positions 3 to 9 run from 2130969163 to
     * 2130969169 in steps of one, yet position 10 jumps to 2130969697, so no single formula maps
     * position to value across the set.
     */
    public static final int[] ATTRS_10 = {
        2130968888, 2130968889, 2130968958, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
        2130969168, 2130969169, 2130969697, 2130969913, 2130969915, 2130970005, 2130970113, 2130970114,
        2130970129
    };
    public static final int ATTRS_10_INDEX_0 = 0x00000000;
    public static final int ATTRS_10_INDEX_1 = 0x00000001;
    public static final int ATTRS_10_INDEX_2 = 0x00000002;
    public static final int ATTRS_10_INDEX_3 = 0x00000003;
    public static final int ATTRS_10_INDEX_4 = 0x00000004;
    public static final int ATTRS_10_INDEX_5 = 0x00000005;
    public static final int ATTRS_10_INDEX_6 = 0x00000006;
    public static final int ATTRS_10_INDEX_7 = 0x00000007;
    public static final int ATTRS_10_INDEX_8 = 0x00000008;
    public static final int ATTRS_10_INDEX_9 = 0x00000009;
    public static final int ATTRS_10_INDEX_10 = 0x0000000a;
    public static final int ATTRS_10_INDEX_11 = 0x0000000b;
    public static final int ATTRS_10_INDEX_12 = 0x0000000c;
    public static final int ATTRS_10_INDEX_13 = 0x0000000d;
    public static final int ATTRS_10_INDEX_14 = 0x0000000e;
    public static final int ATTRS_10_INDEX_15 = 0x0000000f;
    public static final int ATTRS_10_INDEX_16 = 0x00000010;

    /**
     * Two consecutive values, 2130969516 and 2130969517, at positions 0 and 1.
     */
    public static final int[] ATTRS_11 = {
        2130969516, 2130969517
    };
    public static final int ATTRS_11_INDEX_0 = 0x00000000;
    public static final int ATTRS_11_INDEX_1 = 0x00000001;

    /**
     * Six entries, named at 0 and at 2 to 5. Position 1 holds 2130969135, which also appears in
     * ATTRS_1, ATTRS_14, ATTRS_20, ATTRS_32 and ATTRS_38, each time at a different position.
     */
    public static final int[] ATTRS_12 = {
        2130968887, 2130969135, 2130969170, 2130969379, 2130969946, 2130969959
    };
    public static final int ATTRS_12_INDEX_0 = 0x00000000;
    public static final int ATTRS_12_INDEX_2 = 0x00000002;
    public static final int ATTRS_12_INDEX_3 = 0x00000003;
    public static final int ATTRS_12_INDEX_4 = 0x00000004;
    public static final int ATTRS_12_INDEX_5 = 0x00000005;

    /**
     * Two entries. The first, 2130968679, is the whole of ATTRS_15, so that one-entry set matches
     * this one at position 0.
     */
    public static final int[] ATTRS_13 = {
        2130968679, 2130968680
    };
    public static final int ATTRS_13_INDEX_0 = 0x00000000;
    public static final int ATTRS_13_INDEX_1 = 0x00000001;

    /**
     * Thirty-seven entries. Positions 6 to 27 hold the run 2130969177 to 2130969198, twenty-two
     * values in steps of one; only 6 and 7 of those positions have constants. Its first entry,
     * 16842766, is also the first entry of ATTRS_44.
     */
    public static final int[] ATTRS_14 = {
        16842766, 2130968668, 2130968669, 2130968691, 2130969135, 2130969152, 2130969177, 2130969178,
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
        2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
        2130969195, 2130969196, 2130969197, 2130969198, 2130969379, 2130969393, 2130969695, 2130969866,
        2130969893, 2130969933, 2130969936, 2130969946, 2130970167
    };
    public static final int ATTRS_14_INDEX_0 = 0x00000000;
    public static final int ATTRS_14_INDEX_1 = 0x00000001;
    public static final int ATTRS_14_INDEX_2 = 0x00000002;
    public static final int ATTRS_14_INDEX_3 = 0x00000003;
    public static final int ATTRS_14_INDEX_4 = 0x00000004;
    public static final int ATTRS_14_INDEX_5 = 0x00000005;
    public static final int ATTRS_14_INDEX_6 = 0x00000006;
    public static final int ATTRS_14_INDEX_7 = 0x00000007;
    /**
     * 0x1c is 28, reading 2130969379, the first value after the run. Because the run sits between
     * INDEX_7 and this constant, an entry added inside the run would move every value from here on
     * while these constants stay fixed.
     */
    public static final int ATTRS_14_INDEX_28 = 0x0000001c;
    public static final int ATTRS_14_INDEX_29 = 0x0000001d;
    public static final int ATTRS_14_INDEX_30 = 0x0000001e;
    public static final int ATTRS_14_INDEX_31 = 0x0000001f;
    public static final int ATTRS_14_INDEX_32 = 0x00000020;
    /**
     * 0x23 is 35, reading 2130969946. Positions 33 and 34, which hold 2130969933 and 2130969936,
     * are passed over by the constants.
     */
    public static final int ATTRS_14_INDEX_35 = 0x00000023;
    public static final int ATTRS_14_INDEX_36 = 0x00000024;

    /**
     * One-entry set; INDEX_0 reads 2130968679, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_15 = {
        2130968679
    };
    public static final int ATTRS_15_INDEX_0 = 0x00000000;

    public static final int[] ATTRS_16 = {
        2130969488, 2130969600
    };
    public static final int ATTRS_16_INDEX_0 = 0x00000000;
    public static final int ATTRS_16_INDEX_1 = 0x00000001;

    /**
     * Three entries: two from the lower range of values and one from the higher, kept in ascending
     * order like every set here.
     */
    public static final int[] ATTRS_17 = {
        16843017, 16843264, 2130969243
    };
    public static final int ATTRS_17_INDEX_0 = 0x00000000;
    public static final int ATTRS_17_INDEX_1 = 0x00000001;
    public static final int ATTRS_17_INDEX_2 = 0x00000002;

    /**
     * Four consecutive values, 2130968661 to 2130968664, so within this set entry k equals
     * 2130968661 plus k; for example, INDEX_3 reads 2130968664.
     */
    public static final int[] ATTRS_18 = {
        2130968661, 2130968662, 2130968663, 2130968664
    };
    public static final int ATTRS_18_INDEX_0 = 0x00000000;
    public static final int ATTRS_18_INDEX_1 = 0x00000001;
    public static final int ATTRS_18_INDEX_2 = 0x00000002;
    public static final int ATTRS_18_INDEX_3 = 0x00000003;

    public static final int[] ATTRS_19 = {
        16843296
    };
    public static final int ATTRS_19_INDEX_0 = 0x00000000;

    /**
     * Twenty-one entries, with constants for every position except 17 and 18, which hold
     * 2130969933 and 2130969936. Positions 1 to 4 carry the same four values that ATTRS_23 holds
     * at positions 0 to 3.
     */
    public static final int[] ATTRS_20 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968968,
        2130969135, 2130969394, 2130969396, 2130969397, 2130969398, 2130969400, 2130969401, 2130969893,
        2130969933, 2130969936, 2130970006, 2130970007
    };
    public static final int ATTRS_20_INDEX_0 = 0x00000000;
    public static final int ATTRS_20_INDEX_1 = 0x00000001;
    public static final int ATTRS_20_INDEX_2 = 0x00000002;
    public static final int ATTRS_20_INDEX_3 = 0x00000003;
    public static final int ATTRS_20_INDEX_4 = 0x00000004;
    public static final int ATTRS_20_INDEX_5 = 0x00000005;
    public static final int ATTRS_20_INDEX_6 = 0x00000006;
    public static final int ATTRS_20_INDEX_7 = 0x00000007;
    public static final int ATTRS_20_INDEX_8 = 0x00000008;
    public static final int ATTRS_20_INDEX_9 = 0x00000009;
    public static final int ATTRS_20_INDEX_10 = 0x0000000a;
    public static final int ATTRS_20_INDEX_11 = 0x0000000b;
    public static final int ATTRS_20_INDEX_12 = 0x0000000c;
    public static final int ATTRS_20_INDEX_13 = 0x0000000d;
    public static final int ATTRS_20_INDEX_14 = 0x0000000e;
    public static final int ATTRS_20_INDEX_15 = 0x0000000f;
    public static final int ATTRS_20_INDEX_16 = 0x00000010;
    /**
     * 0x13 is 19, reading 2130970006. INDEX_20 reads 2130970007, the last entry; ATTRS_24 and
     * ATTRS_37 end with the same pair of values.
     */
    public static final int ATTRS_20_INDEX_19 = 0x00000013;
    public static final int ATTRS_20_INDEX_20 = 0x00000014;

    public static final int[] ATTRS_21 = {
        2130968828, 2130969931, 2130969963
    };
    public static final int ATTRS_21_INDEX_0 = 0x00000000;
    public static final int ATTRS_21_INDEX_1 = 0x00000001;
    public static final int ATTRS_21_INDEX_2 = 0x00000002;

    /**
     * Ten entries, named at 1 to 4 and 6 to 9. Position 0, holding 16843277, and position 5,
     * holding 2130969783, have no constant.
     */
    public static final int[] ATTRS_22 = {
        16843277, 2130969033, 2130969034, 2130969035, 2130969036, 2130969783, 2130969879, 2130970215,
        2130970216, 2130970217
    };
    public static final int ATTRS_22_INDEX_1 = 0x00000001;
    public static final int ATTRS_22_INDEX_2 = 0x00000002;
    public static final int ATTRS_22_INDEX_3 = 0x00000003;
    public static final int ATTRS_22_INDEX_4 = 0x00000004;
    public static final int ATTRS_22_INDEX_6 = 0x00000006;
    public static final int ATTRS_22_INDEX_7 = 0x00000007;
    public static final int ATTRS_22_INDEX_8 = 0x00000008;
    public static final int ATTRS_22_INDEX_9 = 0x00000009;

    /**
     * Ten entries, each named. 2130969481 and 2130969482 sit at positions 5 and 6 here but at 11
     * and 12 in ATTRS_32. 2130969494, the last entry here, is position 19 there.
     */
    public static final int[] ATTRS_23 = {
        16843191, 16843192, 16843193, 16843194, 2130969472, 2130969481, 2130969482, 2130969489,
        2130969490, 2130969494
    };
    public static final int ATTRS_23_INDEX_0 = 0x00000000;
    public static final int ATTRS_23_INDEX_1 = 0x00000001;
    public static final int ATTRS_23_INDEX_2 = 0x00000002;
    public static final int ATTRS_23_INDEX_3 = 0x00000003;
    public static final int ATTRS_23_INDEX_4 = 0x00000004;
    public static final int ATTRS_23_INDEX_5 = 0x00000005;
    public static final int ATTRS_23_INDEX_6 = 0x00000006;
    public static final int ATTRS_23_INDEX_7 = 0x00000007;
    public static final int ATTRS_23_INDEX_8 = 0x00000008;
    public static final int ATTRS_23_INDEX_9 = 0x00000009;

    /**
     * Twelve entries, named at 0 to 6 and at 10 and 11. Positions 7 to 9 hold 2130969933,
     * 2130969936 and 2130970000 and have no constant.
     */
    public static final int[] ATTRS_24 = {
        16843237, 2130968804, 2130968830, 2130968832, 2130968833, 2130968834, 2130969893, 2130969933,
        2130969936, 2130970000, 2130970006, 2130970007
    };
    public static final int ATTRS_24_INDEX_0 = 0x00000000;
    public static final int ATTRS_24_INDEX_1 = 0x00000001;
    public static final int ATTRS_24_INDEX_2 = 0x00000002;
    public static final int ATTRS_24_INDEX_3 = 0x00000003;
    public static final int ATTRS_24_INDEX_4 = 0x00000004;
    public static final int ATTRS_24_INDEX_5 = 0x00000005;
    public static final int ATTRS_24_INDEX_6 = 0x00000006;
    public static final int ATTRS_24_INDEX_10 = 0x0000000a;
    public static final int ATTRS_24_INDEX_11 = 0x0000000b;

    /**
     * This set and ATTRS_26 list the same two values in the same order but are separate array
     * objects. == between them is false, Arrays.equals is true, and a write to one is not seen
     * through the other.
     */
    public static final int[] ATTRS_25 = {
        2130968726, 2130970169
    };
    public static final int ATTRS_25_INDEX_0 = 0x00000000;
    public static final int ATTRS_25_INDEX_1 = 0x00000001;

    public static final int[] ATTRS_26 = {
        2130968726, 2130970169
    };
    public static final int ATTRS_26_INDEX_0 = 0x00000000;
    public static final int ATTRS_26_INDEX_1 = 0x00000001;

    /**
     * Just the pair 2130969933 and 2130969936. ATTRS_4, ATTRS_6, ATTRS_14, ATTRS_20, ATTRS_24,
     * ATTRS_32, ATTRS_37 and ATTRS_44 also hold this pair side by side, at differing positions,
     * for example 11 and 12 in ATTRS_4 and 53 and 54 in ATTRS_44.
     */
    public static final int[] ATTRS_27 = {
        2130969933, 2130969936
    };
    public static final int ATTRS_27_INDEX_0 = 0x00000000;
    public static final int ATTRS_27_INDEX_1 = 0x00000001;

    /**
     * This set and ATTRS_29 differ only at position 0, with 16843958 here and 16842804 there.
     * Their INDEX_1 and INDEX_2 read equal values from either array.
     */
    public static final int[] ATTRS_28 = {
        16843958, 16844159, 2130969597
    };
    public static final int ATTRS_28_INDEX_0 = 0x00000000;
    public static final int ATTRS_28_INDEX_1 = 0x00000001;
    public static final int ATTRS_28_INDEX_2 = 0x00000002;

    public static final int[] ATTRS_29 = {
        16842804, 16844159, 2130969597
    };
    public static final int ATTRS_29_INDEX_0 = 0x00000000;
    public static final int ATTRS_29_INDEX_1 = 0x00000001;
    public static final int ATTRS_29_INDEX_2 = 0x00000002;

    public static final int[] ATTRS_30 = {
        2130968869, 2130969498
    };
    public static final int ATTRS_30_INDEX_0 = 0x00000000;
    public static final int ATTRS_30_INDEX_1 = 0x00000001;

    public static final int[] ATTRS_31 = {
        2130969779
    };
    public static final int ATTRS_31_INDEX_0 = 0x00000000;

    /**
     * Twenty-three entries with constants from 0 to 20. Positions 21 and 22, holding 2130969933
     * and 2130969936, have none. Positions 11 to 17 run from 2130969481 to 2130969487 in steps of
     * one.
     */
    public static final int[] ATTRS_32 = {
        16842964, 16842973, 16843039, 2130969135, 2130969371, 2130969471, 2130969473, 2130969475,
        2130969476, 2130969477, 2130969478, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485,
        2130969486, 2130969487, 2130969491, 2130969494, 2130969707, 2130969933, 2130969936
    };
    public static final int ATTRS_32_INDEX_0 = 0x00000000;
    public static final int ATTRS_32_INDEX_1 = 0x00000001;
    public static final int ATTRS_32_INDEX_2 = 0x00000002;
    public static final int ATTRS_32_INDEX_3 = 0x00000003;
    public static final int ATTRS_32_INDEX_4 = 0x00000004;
    public static final int ATTRS_32_INDEX_5 = 0x00000005;
    public static final int ATTRS_32_INDEX_6 = 0x00000006;
    public static final int ATTRS_32_INDEX_7 = 0x00000007;
    public static final int ATTRS_32_INDEX_8 = 0x00000008;
    public static final int ATTRS_32_INDEX_9 = 0x00000009;
    public static final int ATTRS_32_INDEX_10 = 0x0000000a;
    public static final int ATTRS_32_INDEX_11 = 0x0000000b;
    public static final int ATTRS_32_INDEX_12 = 0x0000000c;
    public static final int ATTRS_32_INDEX_13 = 0x0000000d;
    public static final int ATTRS_32_INDEX_14 = 0x0000000e;
    public static final int ATTRS_32_INDEX_15 = 0x0000000f;
    public static final int ATTRS_32_INDEX_16 = 0x00000010;
    public static final int ATTRS_32_INDEX_17 = 0x00000011;
    public static final int ATTRS_32_INDEX_18 = 0x00000012;
    public static final int ATTRS_32_INDEX_19 = 0x00000013;
    public static final int ATTRS_32_INDEX_20 = 0x00000014;

    public static final int[] ATTRS_33 = {
        2130969685
    };
    public static final int ATTRS_33_INDEX_0 = 0x00000000;

    /**
     * One-entry set like its neighbours above and below: its only valid index is 0.
     */
    public static final int[] ATTRS_34 = {
        2130969457
    };
    public static final int ATTRS_34_INDEX_0 = 0x00000000;

    public static final int[] ATTRS_35 = {
        2130968686
    };
    public static final int ATTRS_35_INDEX_0 = 0x00000000;

    /**
     * Ten entries covering 2130968963 to 2130968973 except 2130968968, which sits at position 8 of
     * ATTRS_20. Up to position 4, entry k is 2130968963 plus k; from position 5 it is 2130968964
     * plus k, so INDEX_9 reads 2130968973.
     */
    public static final int[] ATTRS_36 = {
        2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968969, 2130968970, 2130968971,
        2130968972, 2130968973
    };
    public static final int ATTRS_36_INDEX_0 = 0x00000000;
    public static final int ATTRS_36_INDEX_1 = 0x00000001;
    public static final int ATTRS_36_INDEX_2 = 0x00000002;
    public static final int ATTRS_36_INDEX_3 = 0x00000003;
    public static final int ATTRS_36_INDEX_4 = 0x00000004;
    public static final int ATTRS_36_INDEX_5 = 0x00000005;
    public static final int ATTRS_36_INDEX_6 = 0x00000006;
    public static final int ATTRS_36_INDEX_7 = 0x00000007;
    public static final int ATTRS_36_INDEX_8 = 0x00000008;
    public static final int ATTRS_36_INDEX_9 = 0x00000009;

    /**
     * Eleven entries, named at every position but 7 and 8, which hold 2130969933 and 2130969936.
     * Positions 0 to 6 are the consecutive run 2130968951 to 2130968957.
     */
    public static final int[] ATTRS_37 = {
        2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969933,
        2130969936, 2130970006, 2130970007
    };
    public static final int ATTRS_37_INDEX_0 = 0x00000000;
    public static final int ATTRS_37_INDEX_1 = 0x00000001;
    public static final int ATTRS_37_INDEX_2 = 0x00000002;
    public static final int ATTRS_37_INDEX_3 = 0x00000003;
    public static final int ATTRS_37_INDEX_4 = 0x00000004;
    public static final int ATTRS_37_INDEX_5 = 0x00000005;
    public static final int ATTRS_37_INDEX_6 = 0x00000006;
    public static final int ATTRS_37_INDEX_9 = 0x00000009;
    public static final int ATTRS_37_INDEX_10 = 0x0000000a;

    /**
     * Eight entries, each named. The one lower-range value, 16843039, comes first, and 2130969135
     * sits at position 6.
     */
    public static final int[] ATTRS_38 = {
        16843039, 2130968611, 2130968630, 2130968665, 2130968668, 2130968669, 2130969135, 2130969691
    };
    public static final int ATTRS_38_INDEX_0 = 0x00000000;
    public static final int ATTRS_38_INDEX_1 = 0x00000001;
    public static final int ATTRS_38_INDEX_2 = 0x00000002;
    public static final int ATTRS_38_INDEX_3 = 0x00000003;
    public static final int ATTRS_38_INDEX_4 = 0x00000004;
    public static final int ATTRS_38_INDEX_5 = 0x00000005;
    public static final int ATTRS_38_INDEX_6 = 0x00000006;
    public static final int ATTRS_38_INDEX_7 = 0x00000007;

    /**
     * One entry, 2130970169, which is position 1 of both ATTRS_25 and ATTRS_26.
     */
    public static final int[] ATTRS_39 = {
        2130970169
    };
    public static final int ATTRS_39_INDEX_0 = 0x00000000;

    /**
     * Three entries, all from the lower range of values, at positions 0 to 2.
     */
    public static final int[] ATTRS_40 = {
        16842754, 16842994, 16843087
    };
    public static final int ATTRS_40_INDEX_0 = 0x00000000;
    public static final int ATTRS_40_INDEX_1 = 0x00000001;
    public static final int ATTRS_40_INDEX_2 = 0x00000002;

    /**
     * Twenty-six entries covering 2130970024 to 2130970050 except 2130970047. Up to position 22,
     * entry k is 2130970024 plus k; from position 23 it is 2130970025 plus k, so INDEX_23 reads
     * 2130970048 and INDEX_25 reads 2130970050.
     */
    public static final int[] ATTRS_41 = {
        2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031,
        2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039,
        2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970048,
        2130970049, 2130970050
    };
    public static final int ATTRS_41_INDEX_0 = 0x00000000;
    public static final int ATTRS_41_INDEX_1 = 0x00000001;
    public static final int ATTRS_41_INDEX_2 = 0x00000002;
    public static final int ATTRS_41_INDEX_3 = 0x00000003;
    public static final int ATTRS_41_INDEX_4 = 0x00000004;
    public static final int ATTRS_41_INDEX_5 = 0x00000005;
    public static final int ATTRS_41_INDEX_6 = 0x00000006;
    public static final int ATTRS_41_INDEX_7 = 0x00000007;
    public static final int ATTRS_41_INDEX_8 = 0x00000008;
    public static final int ATTRS_41_INDEX_9 = 0x00000009;
    public static final int ATTRS_41_INDEX_10 = 0x0000000a;
    public static final int ATTRS_41_INDEX_11 = 0x0000000b;
    public static final int ATTRS_41_INDEX_12 = 0x0000000c;
    public static final int ATTRS_41_INDEX_13 = 0x0000000d;
    public static final int ATTRS_41_INDEX_14 = 0x0000000e;
    public static final int ATTRS_41_INDEX_15 = 0x0000000f;
    public static final int ATTRS_41_INDEX_16 = 0x00000010;
    public static final int ATTRS_41_INDEX_17 = 0x00000011;
    public static final int ATTRS_41_INDEX_18 = 0x00000012;
    public static final int ATTRS_41_INDEX_19 = 0x00000013;
    public static final int ATTRS_41_INDEX_20 = 0x00000014;
    public static final int ATTRS_41_INDEX_21 = 0x00000015;
    public static final int ATTRS_41_INDEX_22 = 0x00000016;
    public static final int ATTRS_41_INDEX_23 = 0x00000017;
    public static final int ATTRS_41_INDEX_24 = 0x00000018;
    public static final int ATTRS_41_INDEX_25 = 0x00000019;

    /**
     * Sixteen entries: twelve from the lower range at positions 0 to 11 and four from the higher
     * range at 12 to 15. The constants name 0 to 10, 12 and 14, so positions 11, 13 and 15 are
     * reached only by literal index.
     */
    public static final int[] ATTRS_42 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969233, 2130969241, 2130970057, 2130970088
    };
    public static final int ATTRS_42_INDEX_0 = 0x00000000;
    public static final int ATTRS_42_INDEX_1 = 0x00000001;
    public static final int ATTRS_42_INDEX_2 = 0x00000002;
    public static final int ATTRS_42_INDEX_3 = 0x00000003;
    public static final int ATTRS_42_INDEX_4 = 0x00000004;
    public static final int ATTRS_42_INDEX_5 = 0x00000005;
    public static final int ATTRS_42_INDEX_6 = 0x00000006;
    public static final int ATTRS_42_INDEX_7 = 0x00000007;
    public static final int ATTRS_42_INDEX_8 = 0x00000008;
    public static final int ATTRS_42_INDEX_9 = 0x00000009;
    public static final int ATTRS_42_INDEX_10 = 0x0000000a;
    public static final int ATTRS_42_INDEX_12 = 0x0000000c;
    public static final int ATTRS_42_INDEX_14 = 0x0000000e;

    public static final int[] ATTRS_43 = {
        2130970086
    };
    public static final int ATTRS_43_INDEX_0 = 0x00000000;

    /**
     * Sixty-three entries, the largest set here. Every position has a constant except 53 and 54,
     * which hold 2130969933 and 2130969936.
     */
    public static final int[] ATTRS_44 = {
        16842766, 16842906, 16843088, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701,
        2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968974, 2130968975,
        2130968976, 2130968977, 2130968978, 2130968979, 2130969143, 2130969144, 2130969145, 2130969146,
        2130969147, 2130969148, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
        2130969159, 2130969162, 2130969374, 2130969375, 2130969376, 2130969377, 2130969384, 2130969385,
        2130969386, 2130969387, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969848,
        2130969849, 2130969850, 2130969859, 2130969860, 2130969861, 2130969933, 2130969936, 2130969991,
        2130969992, 2130969993, 2130969994, 2130969995, 2130970015, 2130970016, 2130970017
    };
    public static final int ATTRS_44_INDEX_0 = 0x00000000;
    public static final int ATTRS_44_INDEX_1 = 0x00000001;
    public static final int ATTRS_44_INDEX_2 = 0x00000002;
    public static final int ATTRS_44_INDEX_3 = 0x00000003;
    public static final int ATTRS_44_INDEX_4 = 0x00000004;
    public static final int ATTRS_44_INDEX_5 = 0x00000005;
    public static final int ATTRS_44_INDEX_6 = 0x00000006;
    public static final int ATTRS_44_INDEX_7 = 0x00000007;
    public static final int ATTRS_44_INDEX_8 = 0x00000008;
    public static final int ATTRS_44_INDEX_9 = 0x00000009;
    public static final int ATTRS_44_INDEX_10 = 0x0000000a;
    public static final int ATTRS_44_INDEX_11 = 0x0000000b;
    public static final int ATTRS_44_INDEX_12 = 0x0000000c;
    public static final int ATTRS_44_INDEX_13 = 0x0000000d;
    public static final int ATTRS_44_INDEX_14 = 0x0000000e;
    public static final int ATTRS_44_INDEX_15 = 0x0000000f;
    public static final int ATTRS_44_INDEX_16 = 0x00000010;
    public static final int ATTRS_44_INDEX_17 = 0x00000011;
    public static final int ATTRS_44_INDEX_18 = 0x00000012;
    public static final int ATTRS_44_INDEX_19 = 0x00000013;
    public static final int ATTRS_44_INDEX_20 = 0x00000014;
    public static final int ATTRS_44_INDEX_21 = 0x00000015;
    public static final int ATTRS_44_INDEX_22 = 0x00000016;
    public static final int ATTRS_44_INDEX_23 = 0x00000017;
    public static final int ATTRS_44_INDEX_24 = 0x00000018;
    public static final int ATTRS_44_INDEX_25 = 0x00000019;
    public static final int ATTRS_44_INDEX_26 = 0x0000001a;
    public static final int ATTRS_44_INDEX_27 = 0x0000001b;
    public static final int ATTRS_44_INDEX_28 = 0x0000001c;
    public static final int ATTRS_44_INDEX_29 = 0x0000001d;
    public static final int ATTRS_44_INDEX_30 = 0x0000001e;
    public static final int ATTRS_44_INDEX_31 = 0x0000001f;
    public static final int ATTRS_44_INDEX_32 = 0x00000020;
    public static final int ATTRS_44_INDEX_33 = 0x00000021;
    public static final int ATTRS_44_INDEX_34 = 0x00000022;
    public static final int ATTRS_44_INDEX_35 = 0x00000023;
    public static final int ATTRS_44_INDEX_36 = 0x00000024;
    public static final int ATTRS_44_INDEX_37 = 0x00000025;
    public static final int ATTRS_44_INDEX_38 = 0x00000026;
    public static final int ATTRS_44_INDEX_39 = 0x00000027;
    public static final int ATTRS_44_INDEX_40 = 0x00000028;
    public static final int ATTRS_44_INDEX_41 = 0x00000029;
    public static final int ATTRS_44_INDEX_42 = 0x0000002a;
    public static final int ATTRS_44_INDEX_43 = 0x0000002b;
    public static final int ATTRS_44_INDEX_44 = 0x0000002c;
    public static final int ATTRS_44_INDEX_45 = 0x0000002d;
    public static final int ATTRS_44_INDEX_46 = 0x0000002e;
    public static final int ATTRS_44_INDEX_47 = 0x0000002f;
    public static final int ATTRS_44_INDEX_48 = 0x00000030;
    public static final int ATTRS_44_INDEX_49 = 0x00000031;
    public static final int ATTRS_44_INDEX_50 = 0x00000032;
    public static final int ATTRS_44_INDEX_51 = 0x00000033;
    public static final int ATTRS_44_INDEX_52 = 0x00000034;
    /**
     * 0x37 is 55, reading 2130969991. From here to INDEX_62 (0x3e), each remaining position keeps
     * a constant, ending at the last entry, 2130970017.
     */
    public static final int ATTRS_44_INDEX_55 = 0x00000037;
    public static final int ATTRS_44_INDEX_56 = 0x00000038;
    public static final int ATTRS_44_INDEX_57 = 0x00000039;
    public static final int ATTRS_44_INDEX_58 = 0x0000003a;
    public static final int ATTRS_44_INDEX_59 = 0x0000003b;
    public static final int ATTRS_44_INDEX_60 = 0x0000003c;
    public static final int ATTRS_44_INDEX_61 = 0x0000003d;
    public static final int ATTRS_44_INDEX_62 = 0x0000003e;

    /**
     * Three entries. Position 0, 16842804, is also position 0 of ATTRS_6 and ATTRS_29, so the same
     * constant value reads the same entry in those three sets but nowhere else is that guaranteed.
     */
    public static final int[] ATTRS_45 = {
        16842804, 2130969150, 2130969151
    };
    public static final int ATTRS_45_INDEX_0 = 0x00000000;
    public static final int ATTRS_45_INDEX_1 = 0x00000001;
    public static final int ATTRS_45_INDEX_2 = 0x00000002;
}
