package app.journal;

import app.journal.state.SearchState;
import app.model.TagEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterItemsByQuery extends t7.i implements B7.d_2 {
   public final HomeViewModel owner;
   public final String query;

   public FilterItemsByQuery(HomeViewModel owner, String query, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      return new FilterItemsByQuery(this.owner, this.query, continuation);
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      HomeViewModel owner = this.owner;
      // The list is read once, so items added afterwards show only when the filter runs again.
      Iterable items = (List)owner.itemsState.getValue();
      ArrayList matches = new ArrayList();
      Iterator iterator = items.iterator();

      // Keep the entries whose title matches the query.
      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (K7.m_2.Y(((TagEntry)item).title, this.query, true)) {
            matches.add(item);
         }
      }

      // Matches are published first. When none match, a second write follows carrying the query,
      // so observers may briefly see the empty list alone.
      SearchState filtered = SearchState.copy(owner.getHomeState(), null, null, null, matches, null, false, null, null, 1005);
      V.h0_2 homeState = owner.homeState;
      homeState.setValue(filtered);
      if (matches.isEmpty()) {
         homeState.setValue(SearchState.copy(owner.getHomeState(), null, null, null, null, this.query, false, null, null, 991));
      }

      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((FilterItemsByQuery)this.b((M7.D_2)arg, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
