/*
 * Coroutine body that narrows HomeViewModel's entry list to titles containing a query and
 * publishes the result to homeState. It reads the unfiltered list from itemsState and writes only
 * homeState, so successive queries filter the full list rather than the previous result. When
 * nothing matches, a second write records the query as the empty-list search text.
 */
package app.journal;

import app.journal.state.SearchState;
import app.model.TagEntry;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterItemsByQuery extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel owner;
   public final String query;

   public FilterItemsByQuery(HomeViewModel owner, String query, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FilterItemsByQuery(this.owner, this.query, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      HomeViewModel owner = this.owner;
      // itemsState must hold a List of TagEntry; each element is cast when its title is read.
      Iterable items = (List)owner.itemsState.getValue();
      ArrayList matches = new ArrayList();
      Iterator iterator = items.iterator();

      // Keep the entries whose title matches the query.
      while(iterator.hasNext()) {
         Object item = iterator.next();
         // The test is a case-insensitive substring check: query "mor" keeps "Morning Pages" but
         // not "Evening", and an empty query keeps every entry.
         if (StringsKt.contains(((TagEntry)item).getTitle(), this.query, true)) {
            matches.add(item);
         }
      }

      SearchState s = owner.getHomeState();
      SearchState filtered = s.copy(s.getSearchText(), s.getSelectedUserTag(), matches, s.getListOfUserTags(), s.getJournalsWithSequences(), s.getSearchTextForEmptyList(), s.isJournalListEmpty(), s.isLoading(), s.getDateRange(), s.getDeleteId());
      MutableState homeState = owner.homeState;
      homeState.setValue(filtered);
      // The filtered list is written first whether or not anything matched; when there are
      // matches, the empty-list search text keeps its previous value.
      if (matches.isEmpty()) {
         homeState.setValue(filtered.copy(filtered.getSearchText(), filtered.getSelectedUserTag(), filtered.getEntryList(), filtered.getListOfUserTags(), filtered.getJournalsWithSequences(), this.query, filtered.isJournalListEmpty(), filtered.isLoading(), filtered.getDateRange(), filtered.getDeleteId()));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((FilterItemsByQuery)this.create((CoroutineScope)arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
