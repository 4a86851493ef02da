/*
 * Exposes a list to a wheel through WheelAdapter, reading its size and elements live.
 */
package app.wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * List adapter
 */
public class ListWheelAdapter<T> implements WheelAdapter {
    public List<T> items;
  public ListWheelAdapter(List<T> items) {
    this.items = items;
  }
  
  @Override
  public int getItemsCount() {
    return items.size();
  }

  @Override
  public Object getItem(int index) {
    if (index >= 0 && index < items.size()) {
      return items.get(index);
    }
    // Out-of-range indices yield an empty string instead of throwing.
    return "";
  }
  
}
