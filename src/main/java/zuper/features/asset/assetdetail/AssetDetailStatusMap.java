/*
 * Table indexed by Status2 ordinal in which SUCCESS holds 1 and every other status keeps the
 * default 0.
 */
package zuper.features.asset.assetdetail;

import zuper.libraries.data.resource2.Status2;

public final class AssetDetailStatusMap {
  public static final int[] $SwitchMap$zuper$libraries$data$resource2$Status2 = new int[Status2.values().length];

  static {
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.SUCCESS.ordinal()] = 1;
  }
}
