/*
 * Serves the consecutive integers minValue through maxValue as wheel items, index 0 mapping to
 * minValue.
 */
package app.wheel;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

    public int minValue;
    public int maxValue;
  public NumericWheelAdapter(int minValue, int maxValue) {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }
  
  @Override
  public int getItemsCount() {
    // Both ends are inclusive, e.g. 1 to 12 gives 12 items.
    return maxValue - minValue + 1;
  }

  @Override
  public Object getItem(int index) {
    if (index >= 0 && index < getItemsCount()) {
      return minValue + index;
    }
    // Out-of-range indices return 0.
    return 0;
  }

}
