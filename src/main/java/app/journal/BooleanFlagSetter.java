package app.journal;

/**
 * Mirrors each received boolean into the owner's isRefreshing state. A fresh instance per call
 * keeps each flag apart.
 */
public final class BooleanFlagSetter extends t7.i implements B7.d_2 {
   public boolean flag;
   public final ReadingViewModel owner;

   public BooleanFlagSetter(ReadingViewModel owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      BooleanFlagSetter setter = new BooleanFlagSetter(this.owner, continuation);
      setter.flag = ((Boolean)value).booleanValue();
      return setter;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      boolean flag = this.flag;
      this.owner.isRefreshing.setValue(flag);
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((BooleanFlagSetter)this.b(flag, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
