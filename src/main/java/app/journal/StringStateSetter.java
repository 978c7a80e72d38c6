package app.journal;

/**
 * Writes each received string, null included, straight into errorState.
 */
public final class StringStateSetter extends t7.i implements B7.d_2 {
   public Object text;
   public final HomeViewModel3 owner;

   public StringStateSetter(HomeViewModel3 owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      StringStateSetter setter = new StringStateSetter(this.owner, continuation);
      setter.text = value;
      return setter;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      String text = (String)this.text;
      this.owner.errorState.setValue(text);
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((StringStateSetter)this.b((String)arg, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
