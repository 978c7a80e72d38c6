package app.journal;

/**
 * Pushes each received number into fontScale as a Float. floatValue narrows, so a double such as
 * 1.15 may lose precision.
 */
public final class FloatStateSetter extends t7.i implements B7.d_2 {
   public float value;
   public final HomeViewModel3 owner;

   public FloatStateSetter(HomeViewModel3 owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      FloatStateSetter setter = new FloatStateSetter(this.owner, continuation);
      setter.value = ((Number)value).floatValue();
      return setter;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      float value = this.value;
      P7.b0_2 fontScale = this.owner.fontScale;
      Float boxed = value;
      fontScale.k(null, boxed);
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      float value = ((Number)arg).floatValue();
      return ((FloatStateSetter)this.b(value, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
