/*
 * Holds a fixed table of eighteen resource identifiers in one public static int array.
 */
package app.resids;

public abstract class ResourceIds {
   public static final int[] ids = {0x7F0403A5, 0x7F0403A6, 0x7F0403AA, 0x7F0403AB, 0x7F0403AC, 0x7F0403AD, 0x7F0403AE,
      0x7F0403AF, 0x7F0403C3, 0x7F0403D0, 0x7F0403D3, 0x7F0403D4, 0x7F0403D5, 0x7F0403D6, 0x7F0403D7, 0x7F0403D8, 0x7F0403D9, 0x7F0403DC};
}
