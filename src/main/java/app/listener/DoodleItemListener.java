/*
 * Single-method callback that receives a FilterItem through onItemApplied.
 */
package app.listener;

import filter.FilterItem;

public interface DoodleItemListener {
  void onItemApplied(FilterItem item);
}
