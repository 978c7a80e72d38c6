package app.journal;

import app.model.ScreenState;

public final class ModeSelector extends t7.i implements B7.d_2 {
   public Object name;
   public final HomeViewModel3 owner;

   public ModeSelector(HomeViewModel3 owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      ModeSelector selector = new ModeSelector(this.owner, continuation);
      selector.name = value;
      return selector;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      String name = (String)this.name;
      // valueOf needs an exact constant name. Any other string, case changes included, throws
      // IllegalArgumentException, and null throws NullPointerException.
      this.owner.sourceState.j(ScreenState.valueOf(name));
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((ModeSelector)this.b((String)arg, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
