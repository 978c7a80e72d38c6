/*
 * List view whose size is one more than matchResult.a's group count and whose elements come from
 * its group(index) calls.
 */
package app.regex;

import K7.h_2;

public final class MatchGroupList extends o7.d_2 {
   public final h_2 matchResult;

   public MatchGroupList(h_2 matchResult) {
      super(0);
      this.matchResult = matchResult;
   }

   @Override
   public final int a() {
      // With two groups the list has size 3, indices 0 to 2.
      return this.matchResult.a.groupCount() + 1;
   }

   @Override
   public final boolean contains(Object element) {
      // Non-String arguments are answered directly, false here and -1 in indexOf and lastIndexOf,
      // without reaching the superclass.
      return element instanceof String ? super.contains((String)element) : false;
   }

   @Override
   public final Object get(int index) {
      String group = this.matchResult.a.group(index);
      String value = group;
      // A null group is returned as "", so get never yields null.
      if (group == null) {
         value = "";
      }

      return value;
   }

   @Override
   public final int indexOf(Object element) {
      return element instanceof String ? super.indexOf((String)element) : -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      return element instanceof String ? super.lastIndexOf((String)element) : -1;
   }
}
