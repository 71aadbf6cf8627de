/*
 * Holds a label and a value, and writes them as a one-entry JSON object when the subclass's
 * isValid accepts the value. Reads of either field go through dispatch, which evaluates integer
 * arithmetic over its arguments and then calls currentLabel or currentValue on the Parameter in
 * args[0]. Callers fill the remaining arguments from Opaque.nextInt. All instances share the
 * static counters primaryCounter and secondaryCounter, which toJson, clear and both readers step,
 * each keeping them within 0..127.
 */
package atd.parameters;

import atd.json.JsonSerializable;
import atd.util.Opaque;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Parameter<T> implements JsonSerializable {
   /**
    * Each method writes one of these counters from the other plus a constant, mod 128.
    */
   private static int primaryCounter = 1;
   private static int secondaryCounter;
   private String label;
   private T value;

   // Resolves through an opaque predicate to either the label or the value of the Parameter in args[0].
   public static Object dispatch(int first, int key, int second, int third, int keyComplement, int fourth, Object[] args) {
      // Callers pair key and keyComplement so that they sum to 0 for the value read (-1632602498
      // and 1632602498) and to 1 for the label read (754367138 and -754367137). All products wrap
      // in 32-bit int arithmetic.
      int notKey = ~key;
      int orMask = ~third | notKey;
      int andMask = ~orMask;
      int leftTerm = ~(notKey | keyComplement) | andMask;
      int middleTerm = ~(notKey | ~keyComplement | third) | ~(orMask | keyComplement) | ~(key | keyComplement | third);
      int rightTerm = ~(third | key) | (keyComplement | andMask);
      int linear = key + keyComplement + first + 5090439 * second + -1076018391 * fourth;
      int square = linear * linear;
      int mixed = key * -1092730454 + 799718796 + keyComplement * -1092731068 + leftTerm * -307 + middleTerm * -307
            + rightTerm * 307 + first * -1092730761 + second * 1582232257 + fourth * 741505039 + square * -1125187584;
      // A result other than 1 selects currentValue; exactly 1 selects currentLabel.
      if (1425068070 * key - 1475346432 + 1088368604 * keyComplement + leftTerm * -168349733 + -168349733 * middleTerm
            + 168349733 * rightTerm + 1256718336 * first + 1616379904 * second + -1222115328 * fourth
            + 1028194304 * square + mixed * mixed * -410583040 != 1) {
         return currentValue(args);
      }
      return currentLabel(args);
   }

   /**
    * Stores both arguments as given and accepts null for either.
    */
   public Parameter(String label, T value) {
      this.label = label;
      this.value = value;
   }

   @Override
   public JSONObject toJson() throws JSONException {
      int zero = 2 % 2;
      JSONObject obj = new JSONObject();
      Object[] args = {this};
      int opaque = Opaque.nextInt();
      Object value = dispatch(Opaque.nextInt(), -1632602498, Opaque.nextInt(), opaque, 1632602498,
            Opaque.nextInt(), args);
      // After validation, label and value are each read again through their own dispatch call
      // before the put.
      if (isValid((T) value)) {
         int step = secondaryCounter + 19;
         primaryCounter = step % 128;
         if (step % 2 == 0) {
            Object[] labelArgs = {this};
            int labelOpaque = Opaque.nextInt();
            String label = (String) dispatch(Opaque.nextInt(), 754367138, Opaque.nextInt(), labelOpaque,
                  -754367137, Opaque.nextInt(), labelArgs);
            Object[] valueArgs = {this};
            int valueOpaque = Opaque.nextInt();
            Object current = dispatch(Opaque.nextInt(), -1632602498, Opaque.nextInt(), valueOpaque, 1632602498,
                  Opaque.nextInt(), valueArgs);
            obj.put(label, current);
            throw null;
         }

         Object[] labelArgs = {this};
         int labelOpaque = Opaque.nextInt();
         String label = (String) dispatch(Opaque.nextInt(), 754367138, Opaque.nextInt(), labelOpaque, -754367137,
               Opaque.nextInt(), labelArgs);
         Object[] valueArgs = {this};
         int valueOpaque = Opaque.nextInt();
         Object current = dispatch(Opaque.nextInt(), -1632602498, Opaque.nextInt(), valueOpaque, 1632602498,
               Opaque.nextInt(), valueArgs);
         obj.put(label, current);
         int nextStep = primaryCounter + 51;
         secondaryCounter = nextStep % 128;
         int nextParity = nextStep % 2;
      }

      int state = secondaryCounter;
      // Adds without +: (s & 0x21) + (s | 0x21) equals s + 33, so from 0 primaryCounter becomes
      // 33.
      int low = state & 0x21;
      int high = -(-(state ^ 0x21 | low));
      int sum = (low ^ high) + ((high & low) << 1);
      primaryCounter = sum % 128;
      if (sum % 2 == 0) {
         int crash = 49 / 0;
      }

      return obj;
   }

   /**
    * Nulls both fields. Afterwards getLabel and getValue return null, and toJson passes null to
    * isValid.
    */
   public void clear() {
      int zero = 2 % 2;
      int step = primaryCounter + 47;
      int state = step % 128;
      secondaryCounter = state;
      int parity = step % 2;
      label = null;
      value = null;
      // The bit expression reduces to state + 0x6d. For example, state 10 gives 119, which is
      // stored mod 128.
      int next = ((state ^ 0x6d | state & 0x6d) << 1) - ~-(~state & 0x6d | state & ~0x6d) - 1;
      primaryCounter = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
   }

   /**
    * Reads the label of the Parameter in args[0]. A first element that is not a Parameter fails
    * the cast.
    */
   private static Object currentLabel(Object[] args) {
      Parameter parameter = (Parameter) args[0];
      int zero = 2 % 2;
      int counter = primaryCounter;
      int step = counter + 75;
      secondaryCounter = step % 128;
      int parity = step % 2;
      String label = parameter.label;
      if (parity != 0) {
         ((Object) null).hashCode();
         throw null;
      }

      // Reduces to counter + 0x65: twice (counter | 0x65) minus (counter ^ 0x65). From counter 3
      // that is 206 - 102 = 104.
      int shared = counter & 0x65;
      int doubled = (counter ^ 0x65 | shared) << 1;
      int negated = -((counter | 0x65) & ~shared);
      int sum = (doubled ^ negated) + ((negated & doubled) << 1);
      secondaryCounter = sum % 128;
      int sumParity = sum % 2;
      return label;
   }

   private static Object currentValue(Object[] args) {
      Parameter parameter = (Parameter) args[0];
      int zero = 2 % 2;
      int counter = secondaryCounter;
      int mixed = counter | 0x2d;
      // Reduces to counter + 0x2d, so counter 0 gives 45 for primaryCounter.
      int step = (mixed << 1) - (~(counter & 0x2d) & mixed);
      int state = step % 128;
      primaryCounter = state;
      int parity = step % 2;
      Object value = parameter.value;
      int shared = state & 0xb;
      // Adds 11 the same way, as (state ^ 0xb) + 2 * (state & 0xb). From 45 that is 38 + 18 = 56.
      int next = ((state | 0xb) & ~shared) - ~(shared << 1) - 1;
      secondaryCounter = next % 128;
      if (next % 2 != 0) {
         throw null;
      }

      return value;
   }

   /**
    * The cast to T is unchecked, so a wrong type only shows up where the caller uses the result.
    */
   protected final T getValue() {
      Object[] args = {this};
      int opaque = Opaque.nextInt();
      Object value = dispatch(Opaque.nextInt(), -1632602498, Opaque.nextInt(), opaque, 1632602498,
            Opaque.nextInt(), args);
      return (T) value;
   }

   protected final String getLabel() {
      Object[] args = {this};
      int opaque = Opaque.nextInt();
      return (String) dispatch(Opaque.nextInt(), 754367138, Opaque.nextInt(), opaque, -754367137,
            Opaque.nextInt(), args);
   }

   /**
    * toJson calls this with the current value, which is null after clear. Returning false keeps
    * the pair out of the JSON.
    */
   abstract boolean isValid(T value);
}
