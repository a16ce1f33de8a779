/*
 * Declares one shared int array of resource ids, grouped under the RecyclerView name.
 */
package androidx.recyclerview;

public abstract class R$styleable {
   public static final int[] RecyclerView = new int[]{
      16842948, 16842987, 16842993, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969330, 2130969682, 2130969760, 2130969783
   };
}
